/*
 * Wraps Android platform constructors and one field write in static methods, so callers reach
 * these ad selection, notification, media session, input method and accessibility types only
 * through this class. Each method either returns a fresh object built from its arguments or writes
 * one argument into another, with no shared state and no required call order.
 */
package androidx.emoji2.text.flatbuffer;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.AdSelectionFromOutcomesConfig;
import android.adservices.adselection.GetAdSelectionDataRequest;
import android.adservices.adselection.PersistAdSelectionResultRequest;
import android.adservices.adselection.ReportEventRequest;
import android.adservices.adselection.ReportImpressionRequest;
import android.adservices.adselection.UpdateAdCounterHistogramRequest;
import android.adservices.common.AdData;
import android.adservices.common.AdTechIdentifier;
import android.app.Notification;
import android.media.session.MediaSessionManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.util.Map;

/**
 * Holds no fields, so every method's result depends only on its arguments.
 */
public final class Utf8Old$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ AdSelectionConfig.Builder newAdSelectionConfigBuilder() {
        return new AdSelectionConfig.Builder();
    }

    public static /* synthetic */ AdSelectionFromOutcomesConfig.Builder newAdSelectionFromOutcomesConfigBuilder() {
        return new AdSelectionFromOutcomesConfig.Builder();
    }

    public static /* synthetic */ GetAdSelectionDataRequest.Builder newGetAdSelectionDataRequestBuilder() {
        return new GetAdSelectionDataRequest.Builder();
    }

    public static /* synthetic */ PersistAdSelectionResultRequest.Builder newPersistAdSelectionResultRequestBuilder() {
        return new PersistAdSelectionResultRequest.Builder();
    }

    /**
     * All four arguments go straight to the builder constructor in the same order, and no values
     * are checked here.
     */
    public static /* synthetic */ ReportEventRequest.Builder newReportEventRequestBuilder(long adSelectionId, String eventKey, String eventData, int reportingDestinations) {
        return new ReportEventRequest.Builder(adSelectionId, eventKey, eventData, reportingDestinations);
    }

    /**
     * Builds the request from the selection id alone; the overload below also passes a config
     * object.
     */
    public static /* synthetic */ ReportImpressionRequest newReportImpressionRequest(long adSelectionId) {
        return new ReportImpressionRequest(adSelectionId);
    }

    public static /* synthetic */ ReportImpressionRequest newReportImpressionRequest(long adSelectionId, AdSelectionConfig adSelectionConfig) {
        return new ReportImpressionRequest(adSelectionId, adSelectionConfig);
    }

    /**
     * The three arguments are forwarded unchanged, so any range rules on them are left to the
     * platform constructor.
     */
    public static /* synthetic */ UpdateAdCounterHistogramRequest.Builder newUpdateAdCounterHistogramRequestBuilder(long adSelectionId, int adEventType, AdTechIdentifier adTechIdentifier) {
        return new UpdateAdCounterHistogramRequest.Builder(adSelectionId, adEventType, adTechIdentifier);
    }

    public static /* synthetic */ AdData.Builder newAdDataBuilder() {
        return new AdData.Builder();
    }

    public static /* synthetic */ Notification.DecoratedMediaCustomViewStyle newDecoratedMediaCustomViewStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    public static /* synthetic */ MediaSessionManager.RemoteUserInfo newRemoteUserInfo(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    /**
     * Stores the array reference itself, so later writes to that array show through the editor
     * info, and a null argument is stored as null.
     */
    public static /* synthetic */ void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        editorInfo.contentMimeTypes = mimeTypes;
    }

    /**
     * Hands the map to the constructor as given, with no check or conversion here.
     */
    public static /* synthetic */ AccessibilityNodeInfo.TouchDelegateInfo newTouchDelegateInfo(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    /**
     * These three bodies are empty, so a call only causes this class to be loaded and initialized
     * if it is not already, which has no further effect since the class holds no static state.
     */
    public static /* synthetic */ void ensureLoadedOnce() {
    }

    public static /* synthetic */ void ensureLoadedTwice() {
    }

    public static /* synthetic */ void ensureLoaded() {
    }
}
