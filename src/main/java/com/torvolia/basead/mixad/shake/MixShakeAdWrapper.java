/*
 * Builds the shake control for an ad. A click on it goes first to whatever native event listener
 * the ad holds at that moment, then to an optional listener from the caller.
 */
package com.torvolia.basead.mixad.shake;

import android.content.Context;
import android.view.View;

import com.torvolia.basead.mixad.adapter.MixAdConfig;
import com.torvolia.core.api.BaseAd;
import com.torvolia.core.common.base.SimpleNativeEventListener;
import com.torvolia.core.common.mix.ShakeInteraction;

/** A shake of, or a tap on, the control is a click through the ad's native event listener. */
public class MixShakeAdWrapper {
   private final Context context;
   private final BaseAd baseAd;

   public MixShakeAdWrapper(Context context, BaseAd baseAd, MixAdConfig config) {
      this.context = context;
      this.baseAd = baseAd;
   }

   /**
    * Each call makes a new control of width by height. The ad's listener is fetched at click time,
    * not here, so a listener set later, such as the one ThirdPartyFullScreenTUView installs, still
    * receives the click.
    */
   public ShakeInteraction createShakeView(int width, int height, final View.OnClickListener listener) {
      ShakeInteraction shakeView = new ShakeInteraction(this.context, width, height);
      shakeView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            SimpleNativeEventListener eventListener = MixShakeAdWrapper.this.baseAd.getNativeEventListener();
            // Either listener may be absent; a null one is skipped instead of failing the click.
            if (eventListener != null) {
               eventListener.onAdClicked(view);
            }
            if (listener != null) {
               listener.onClick(view);
            }
         }
      });
      return shakeView;
   }
}
