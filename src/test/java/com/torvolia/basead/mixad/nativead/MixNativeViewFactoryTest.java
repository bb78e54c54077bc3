/*
 * Drives MixNativeViewFactory under Robolectric as an app would, checking which ad view
 * createView() builds for each format, config and custom renderer, and how show() opens a
 * BaseATActivity to display it. Every test shares one MixAd and one request id, and uses
 * AppListener instances that record each callback as a string in events, so each test can assert
 * the exact order of forwarded events. The network's side is played by calling the
 * SimpleNativeEventListener read back from the ad after a factory is built. Touches, clicks,
 * sensor events and looper time are driven through Robolectric and its shadows.
 */
package com.torvolia.basead.mixad.nativead;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.torvolia.basead.mixad.adapter.MixAdConfig;
import com.torvolia.basead.mixad.nativead.source.MixAdSource;
import com.torvolia.basead.ui.BaseATActivity;
import com.torvolia.basead.ui.thirdparty.ThirdPartyBannerTUView;
import com.torvolia.basead.ui.thirdparty.ThirdPartyFullScreenTUView;
import com.torvolia.basead.ui.thirdparty.ThirdPartyHalfScreenTUView;
import com.torvolia.basead.ui.thirdparty.ThirdPartyNativeTemplateView;
import com.torvolia.basead.ui.thirdparty.ThirdPartySelfRenderScreenTUView;
import com.torvolia.basead.ui.thirdparty.ThirdPartySplashTUView;
import com.torvolia.core.api.BaseAd;
import com.torvolia.core.api.TUNativeAdCustomRender;
import com.torvolia.core.api.TUNativeAdInfo;
import com.torvolia.core.api.TUNetworkConfirmInfo;
import com.torvolia.core.basead.params.AdShowParams;
import com.torvolia.core.common.base.SimpleNativeEventListener;
import com.torvolia.core.common.entity.AdUnitInfo;
import com.torvolia.core.common.entity.AdUnitSetting;
import com.torvolia.core.common.mix.ShakeInteraction;
import com.torvolia.core.common.mix.ad.MixAd;
import com.torvolia.core.common.mix.params.MixAdParams;
import com.torvolia.core.common.mix.view.ClickTrackingEventListener;
import com.torvolia.core.common.mix.view.api.MixAdRenderer;
import com.torvolia.core.common.mix.view.api.MixAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Each job as an app meets it: createView() and show() on MixNativeViewFactory. */
@RunWith(RobolectricTestRunner.class)
public class MixNativeViewFactoryTest {
   /**
    * Callbacks in arrival order; JUnit builds a new test instance per test method, so this starts
    * empty in each test.
    */
   private final List<String> events = new ArrayList<>();
   /**
    * The ad that params() wraps; tests read its native event listener back after creating a view
    * to fire network events.
    */
   private final MixAd ad = new MixAd();
   private final String requestId = UUID.randomUUID().toString();
   /**
    * A fully set-up activity that serves as the context for views and, in show(), as the activity
    * that starts the next one.
    */
   private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

   private MixAdParams params(BaseAd baseAd, int format, MixAdConfig config, TUNativeAdCustomRender render) {
      AdUnitSetting setting = new AdUnitSetting();
      setting.format = format;
      setting.customSetting = config;
      // Each call makes a new AppListener, but all of them write into the same events list.
      return new MixAdParams(baseAd, this.activity, render, null, null, setting, new AdUnitInfo<Object>(), this.requestId, new AppListener());
   }

   private MixAdView create(int format, MixAdConfig config, TUNativeAdCustomRender render) {
      return new MixNativeViewFactory(params(this.ad, format, config, render)).createView();
   }

   /**
    * Builds the view from a MixAdSource instead of MixAdParams, reusing params() only for the
    * setting, unit info and listener, and adding the template size and dontCountDown flag.
    */
   private MixAdView fromSource(TUNativeAdInfo info, int format, int width, int height, boolean dontCountDown) {
      MixAdParams params = params(null, format, new MixAdConfig(true, 1, 2, 0), null);
      return new MixNativeViewFactory(new MixAdSource.MixAdSourceBuilder().setContext(this.activity).setNativeAdInfo(info).setAdUnitSetting(params.getAdUnitSetting()).setAdUnitInfo(params.getAdUnitInfo()).setEventListener(params.getEventListener()).setTemplateWidth(width).setTemplateHeight(height).setDontCountDown(dontCountDown).build()).createView();
   }

   /**
    * Returns the first direct child that is a ShakeInteraction, or null if none; grandchildren are
    * not searched.
    */
   private static View shake(ViewGroup view) {
      for (int i = 0; i < view.getChildCount(); i++) {
         if (view.getChildAt(i) instanceof ShakeInteraction) {
            return view.getChildAt(i);
         }
      }
      return null;
   }

   /**
    * Format codes traced here: 3 gives a splash, 2 a banner, 0 a native template and 4 full
    * screen, or half screen when the config's second argument is 2.
    */
   @Test
   public void createViewGivesTheViewOfEachFormat() {
      MixAdConfig shakeMode = new MixAdConfig(true, 1, 1, 0);
      MixAdView splash = create(3, shakeMode, null);
      assertTrue(splash instanceof ThirdPartySplashTUView);
      // The splash's shake control is 148 px tall at the default density.
      assertEquals(148, shake(splash).getLayoutParams().height);
      assertTrue(create(2, shakeMode, null) instanceof ThirdPartyBannerTUView);
      assertTrue(create(0, shakeMode, null) instanceof ThirdPartyNativeTemplateView);
      assertEquals(ThirdPartyFullScreenTUView.class, create(4, shakeMode, null).getClass());
      MixAdView half = create(4, new MixAdConfig(true, 2, 1, 0), null);
      assertTrue(half instanceof ThirdPartyHalfScreenTUView && shake(half) != null);
      // Half the display height, by integer division.
      assertEquals(this.activity.getResources().getDisplayMetrics().heightPixels / 2, half.getLayoutParams().height);
      View appView = new View(this.activity);
      // A config with false as the first argument plus a renderer that returns a view turns format
      // 2 into a self-render view.
      MixAdView selfRender = create(2, new MixAdConfig(false, 1, 2, 0), (nativeAdInfo, adInfo) -> appView);
      assertTrue(selfRender instanceof ThirdPartySelfRenderScreenTUView);
      // The renderer's view is added directly into the self-render view.
      assertSame(selfRender, appView.getParent());
      // A renderer returning null falls back to the plain banner.
      assertTrue(create(2, new MixAdConfig(false, 1, 2, 0), (nativeAdInfo, adInfo) -> null) instanceof ThirdPartyBannerTUView);
   }

   @Test
   @Config(qualifiers = "xhdpi")
   public void shakeControlShowsOnlyInShakeModeOneSizedInDp() {
      // 296 px at xhdpi's density 2 is 148 dp, so the control's size is given in dp and scaled by
      // density.
      assertEquals(296, shake(create(4, new MixAdConfig(true, 1, 1, 0), null)).getLayoutParams().width);
      // A second config argument of 2 gives no shake control, and a null config gives none either.
      assertNull(shake(create(3, new MixAdConfig(true, 1, 2, 0), null)));
      assertNull(shake(create(3, null, null)));
   }

   /**
    * Positive template sides are used as given; zero or negative ones fall back to MATCH_PARENT
    * width and WRAP_CONTENT height.
    */
   @Test
   public void nativeTemplateTakesTheTemplateSizeAndDefaultsForNonPositiveSides() {
      ViewGroup.LayoutParams size = fromSource(new MixNativeAdInfo(this.ad), 0, 320, 200, false).getLayoutParams();
      assertEquals("320x200", size.width + "x" + size.height);
      size = fromSource(new MixNativeAdInfo(this.ad), 0, 0, -5, false).getLayoutParams();
      assertEquals(ViewGroup.LayoutParams.MATCH_PARENT + "x" + ViewGroup.LayoutParams.WRAP_CONTENT, size.width + "x" + size.height);
   }

   /**
    * Each bad input yields null instead of an exception: null params, an ad that is not a MixAd,
    * params without a context, unknown format 7, and a source whose info is not a MixNativeAdInfo.
    */
   @Test
   public void wrongInputsGiveNoViewAndAThrowIsReported() {
      assertNull(new MixNativeViewFactory((MixAdParams)null).createView());
      assertNull(new MixNativeViewFactory(params(new BaseAd() {}, 2, null, null)).createView());
      MixAdParams params = params(this.ad, 2, null, null);
      assertNull(new MixNativeViewFactory(new MixAdParams(this.ad, null, null, null, null, params.getAdUnitSetting(), params.getAdUnitInfo(), "x", null)).createView());
      assertNull(create(7, null, null));
      // Cleared first so the first ErrorReporter entry read belongs to the source-built case.
      ShadowLog.clear();
      assertNull(fromSource(new TUNativeAdInfo() {}, 2, 0, 0, false));
      assertTrue(ShadowLog.getLogsForTag("ErrorReporter").get(0).msg.startsWith("createView error:2 class "));
   }

   @Test
   public void theAdsEventsAndTheControlsReachTheAppListener() {
      MixAdView splash = create(3, null, null);
      // The listener installed by the splash's factory; later create() calls on the same ad
      // install their own.
      SimpleNativeEventListener network = this.ad.getNativeEventListener();
      network.onAdImpressed();
      // The repeated impression adds nothing: one "impressed" reaches the app.
      network.onAdImpressed();
      network.onAdClicked(null);
      network.onDeeplinkCallback(true);
      network.onDownloadConfirmCallback(null, null, null);
      // Video start on a splash reaches no app callback; the expected list has no "start".
      network.onAdVideoStart();
      // The splash's first child ignores taps; its second child is a close control, the first of
      // three closes below.
      assertFalse(splash.getChildAt(0).isClickable());
      splash.getChildAt(1).performClick();
      create(2, null, null).getChildAt(0).performClick();
      create(0, new MixAdConfig(true, 1, 2, 0), null).getChildAt(0).performClick();
      // Creating a self-render full-screen view sends no event; it replaces the ad's listener,
      // hence the fresh read on the next line.
      create(4, new MixAdConfig(false, 1, 2, 0), (nativeAdInfo, adInfo) -> new View(this.activity));
      this.ad.getNativeEventListener().onAdVideoEnd();
      assertEquals(List.of("impressed", "clicked", "deeplink true", "confirm", "close", "close", "close", "end"), this.events);
   }

   @Test
   public void bannerCountsOneImpressionAndSetsTheTapAreaBeforeTheClick() {
      // The touch only stores its point; the area reaches the app just before the click, not at
      // touch time.
      create(2, null, null).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30, 40, 0));
      this.ad.getNativeEventListener().onAdImpressed();
      this.ad.getNativeEventListener().onAdImpressed();
      this.ad.getNativeEventListener().onAdClicked(null);
      // On a banner the dislike button closes the ad.
      this.ad.getNativeEventListener().onAdDislikeButtonClick();
      assertEquals(List.of("impressed", "area Point(30, 40)", "clicked", "close"), this.events);
   }

   @Test
   public void splashClosesAfterItsCountdownUnlessTheSourceSaysNot() {
      this.activity.setContentView(create(3, null, null));
      // At 4999 ms nothing has fired; the 5000th millisecond brings exactly one close.
      ShadowLooper.idleMainLooper(4999, MILLISECONDS);
      assertTrue(this.events.isEmpty());
      ShadowLooper.idleMainLooper(1, MILLISECONDS);
      assertEquals(List.of("close"), this.events);
      // With dontCountDown set, a full minute passes with no further close.
      this.activity.setContentView(fromSource(new MixNativeAdInfo(this.ad), 3, 0, 0, true));
      ShadowLooper.idleMainLooper(60000, MILLISECONDS);
      assertEquals(List.of("close"), this.events);
   }

   @Test
   public void aShakePastTheThresholdIsAClick() {
      SensorManager sensorManager = (SensorManager)this.activity.getSystemService(Context.SENSOR_SERVICE);
      Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
      // The accelerometer is added to the shadow SensorManager before the view goes on screen, so
      // the shake control can listen to it.
      shadowOf(sensorManager).addSensor(sensor);
      this.activity.setContentView(create(3, new MixAdConfig(true, 1, 1, 0), null));
      // Resting gravity on z, about 9.81 m/s², stays under the threshold; three times that counts
      // as a shake and is reported as one click.
      shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {0, 0, SensorManager.GRAVITY_EARTH}).build());
      assertTrue(this.events.isEmpty());
      shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {0, 0, 3 * SensorManager.GRAVITY_EARTH}).build());
      assertEquals(List.of("clicked"), this.events);
   }

   /**
    * Calls show() with the shared request id and a callback that records "no view", then runs the
    * BaseATActivity that show() started through to setup.
    */
   private BaseATActivity show(MixAdParams params) {
      AdShowParams showParams = new AdShowParams();
      showParams.requestId = this.requestId;
      new MixNativeViewFactory(params).show(this.activity, showParams, () -> this.events.add("no view"));
      return Robolectric.buildActivity(BaseATActivity.class, shadowOf(this.activity).getNextStartedActivity()).setup().get();
   }

   /**
    * The first child of the content frame, i.e. the root layout the shown activity set.
    */
   private static ViewGroup root(Activity shown) {
      return (ViewGroup)((ViewGroup)shown.findViewById(android.R.id.content)).getChildAt(0);
   }

   @Test
   public void showShowsTheAdFullScreenAndForwardsItsEvents() {
      MixAdView adView = (MixAdView)root(show(params(this.ad, 4, null, null))).getChildAt(0);
      assertTrue(adView instanceof ThirdPartyFullScreenTUView);
      // The touch at (5, 6) reaches the app as the clicked area just before the click.
      adView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 6, 0));
      SimpleNativeEventListener network = this.ad.getNativeEventListener();
      network.onAdImpressed();
      network.onAdClicked(null);
      network.onAdVideoStart();
      network.onAdVideoEnd();
      // Unlike the splash, the full-screen view forwards video start, end and error.
      network.onAdVideoError("7", "bad");
      network.onDeeplinkCallback(false);
      assertEquals(List.of("impressed", "area Point(5, 6)", "clicked", "start", "end", "error 7 bad", "deeplink false"), this.events);
   }

   @Test
   public void closeFinishesAndTellsTheAppOnce() {
      BaseATActivity shown = show(params(this.ad, 4, null, null));
      // Child 1 of the root is the close control; the second tap must not produce a second close.
      root(shown).getChildAt(1).performClick();
      root(shown).getChildAt(1).performClick();
      // An impression arriving after close is no longer forwarded.
      this.ad.getNativeEventListener().onAdImpressed();
      assertTrue(shown.isFinishing());
      assertEquals(List.of("close"), this.events);
   }

   @Test
   public void withNoViewTheCallbackIsToldAndTheActivityFinishes() {
      // Format 7 builds no view, so the callback runs and the activity finishes itself.
      assertTrue(show(params(this.ad, 7, null, null)).isFinishing());
      assertEquals(List.of("no view"), this.events);
   }

   @Test
   public void theViewRenderedDuringShowIsTheOneShown() {
      View appView = new View(this.activity);
      // The renderer runs exactly once, during show(), and creating its view sends no other event.
      show(params(this.ad, 4, new MixAdConfig(false, 1, 2, 0), (nativeAdInfo, adInfo) -> {
         this.events.add("render");
         return appView;
      }));
      assertTrue(appView.isAttachedToWindow());
      assertEquals(List.of("render"), this.events);
   }

   /**
    * Records each callback as a short string; the area entry uses Point's toString, e.g. "area
    * Point(30, 40)".
    */
   private final class AppListener implements ClickTrackingEventListener {
      @Override public void setClickedArea(Point area) { events.add("area " + area); }
      @Override public void onClose() { events.add("close"); }
      @Override public void onAdImpressed() { events.add("impressed"); }
      @Override public void onAdClicked(View view) { events.add("clicked"); }
      @Override public void onDeeplinkCallback(boolean success) { events.add("deeplink " + success); }
      @Override public void onDownloadConfirmCallback(Context context, View view, TUNetworkConfirmInfo info) { events.add("confirm"); }
      @Override public void onVideoError(String code, String desc) { events.add("error " + code + " " + desc); }
      @Override public void onAdVideoStart() { events.add("start"); }
      @Override public void onAdVideoEnd() { events.add("end"); }
   }
}
