/*
 * Ad view that wraps a view rendered by the caller and relays the ad's native events to a
 * MixNativeAdEventListener. The listener must be set before init, because init reads it once.
 * Setting it later has no effect until init runs again, and init with no listener returns without
 * touching the ad.
 */
package com.torvolia.basead.ui.thirdparty;

import android.content.Context;
import android.view.View;

import com.torvolia.core.api.BaseAd;
import com.torvolia.core.api.TUNetworkConfirmInfo;
import com.torvolia.core.common.base.SimpleNativeEventListener;
import com.torvolia.core.common.entity.AdUnitInfo;
import com.torvolia.core.common.entity.AdUnitSetting;
import com.torvolia.core.common.mix.view.api.MixAdView;
import com.torvolia.core.common.mix.view.api.MixNativeAdEventListener;

public class ThirdPartySelfRenderScreenTUView extends MixAdView {
   private final BaseAd baseAd;
   private MixNativeAdEventListener eventListener;

   public ThirdPartySelfRenderScreenTUView(Context context, AdUnitSetting setting, AdUnitInfo<?> info, String requestId, int format, int orientation, BaseAd ad, View mediationView, Object adPrepareInfo) {
      super(context);
      this.baseAd = ad;
      // mediationView must be non-null and must have no parent, as addView requires.
      addView(mediationView);
   }

   public void setMixNativeAdEventListener(MixNativeAdEventListener eventListener) {
      this.eventListener = eventListener;
   }

   public void init() {
      // Captured in a final local, so the callbacks keep this listener even if
      // setMixNativeAdEventListener is called again.
      final MixNativeAdEventListener listener = this.eventListener;
      if (listener == null) {
         return;
      }
      // Replaces whatever listener the ad had, including one installed by another view for the
      // same ad. Dislike clicks are not overridden and keep the empty default.
      this.baseAd.setNativeEventListener(new SimpleNativeEventListener() {
         @Override
         public final void onAdImpressed() {
            listener.onAdImpressed();
         }

         @Override
         public final void onAdClicked(View view) {
            listener.onAdClicked(view);
         }

         @Override
         public final void onAdVideoStart() {
            listener.onAdVideoStart();
         }

         @Override
         public final void onAdVideoEnd() {
            listener.onAdVideoEnd();
         }

         @Override
         public final void onAdVideoError(String code, String desc) {
            // The ad's onAdVideoError maps to onVideoError on the mix listener, with code and
            // description unchanged.
            listener.onVideoError(code, desc);
         }

         @Override
         public final void onDeeplinkCallback(boolean success) {
            listener.onDeeplinkCallback(success);
         }

         @Override
         public final void onDownloadConfirmCallback(Context context, View view, TUNetworkConfirmInfo confirmInfo) {
            listener.onDownloadConfirmCallback(context, view, confirmInfo);
         }
      });
   }
}
