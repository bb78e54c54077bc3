/*
 * Full-screen ad view that fills its parent, can show a shake control, and installs its own native
 * event listener on the ad. Each network event is relayed to whichever AdEventBus listener is
 * registered for the view's request id at that moment. Impressions and clicks carry the last tap
 * point the view recorded. Download-confirm and dislike events fall through to the empty defaults
 * of SimpleNativeEventListener.
 */
package com.torvolia.basead.ui.thirdparty;

import android.content.Context;
import android.view.View;

import com.torvolia.basead.error.VideoErrorEvent;
import com.torvolia.basead.event.AdEventBus;
import com.torvolia.basead.event.ImpressionEvent;
import com.torvolia.core.api.BaseAd;
import com.torvolia.core.common.base.SimpleNativeEventListener;
import com.torvolia.core.common.entity.AdUnitInfo;
import com.torvolia.core.common.entity.AdUnitSetting;
import com.torvolia.core.common.mix.ShakeInteraction;
import com.torvolia.core.common.mix.view.api.MixAdView;

/** Posts the ad's events to the AdEventBus listener of its request id. */
public class ThirdPartyFullScreenTUView extends MixAdView {
   /**
    * Key for AdEventBus lookups; fixed for the life of the view.
    */
   private final String requestId;

   public ThirdPartyFullScreenTUView(Context context, AdUnitSetting setting, AdUnitInfo<?> info, String requestId, int format, int orientation, BaseAd ad, ShakeInteraction shakeInteraction) {
      super(context);
      this.requestId = requestId;
      // Fills the parent in both directions; the half-screen subclass replaces these params after
      // this constructor returns.
      setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      // Without a shake control the view starts with no children.
      if (shakeInteraction != null) {
         addView(shakeInteraction);
      }
      // Replaces any listener already on the ad. A shake control built by MixShakeAdWrapper for
      // the same ad therefore reports its clicks through onAdClicked here.
      ad.setNativeEventListener(new SimpleNativeEventListener() {
         @Override
         public final void onAdImpressed() {
            AdEventBus.Listener listener = busListener();
            if (listener != null) {
               listener.onImpression(newEvent());
            }
         }

         @Override
         public final void onAdClicked(View view) {
            AdEventBus.Listener listener = busListener();
            if (listener != null) {
               // The clicked view argument is not passed on; the bus receives the tap point
               // instead.
               listener.onClick(newEvent());
            }
         }

         @Override
         public final void onAdVideoStart() {
            AdEventBus.Listener listener = busListener();
            if (listener != null) {
               listener.onVideoStart();
            }
         }

         @Override
         public final void onAdVideoEnd() {
            AdEventBus.Listener listener = busListener();
            if (listener != null) {
               listener.onVideoEnd();
            }
         }

         @Override
         public final void onAdVideoError(String code, String desc) {
            AdEventBus.Listener listener = busListener();
            if (listener != null) {
               // Code and description pass through unchanged, nulls included.
               listener.onVideoError(new VideoErrorEvent(code, desc));
            }
         }

         @Override
         public final void onDeeplinkCallback(boolean success) {
            AdEventBus.Listener listener = busListener();
            if (listener != null) {
               listener.onDeeplinkCallback(success);
            }
         }
      });
   }

   // looked up at each event: after a close the request id has no listener
   private AdEventBus.Listener busListener() {
      return AdEventBus.getInstance().getListener(this.requestId);
   }

   /**
    * Builds a fresh event on each call. clickedArea stays null until the first touch goes down on
    * this view, for example for an impression that comes before any tap.
    */
   private ImpressionEvent newEvent() {
      ImpressionEvent event = new ImpressionEvent();
      event.clickedArea = getClickedArea();
      return event;
   }
}
