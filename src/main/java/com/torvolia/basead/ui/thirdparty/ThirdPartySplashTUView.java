/*
 * Splash ad view with a clickable ad area, an optional shake control and a skip control. Attaching
 * it to a window starts a 5-second timer unless counting down is turned off. A skip tap or the end
 * of the timer calls close, which cancels the timer and calls onClose on the listener. Detaching
 * also cancels the timer, so a removed view never closes late.
 */
package com.torvolia.basead.ui.thirdparty;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.torvolia.core.api.BaseAd;
import com.torvolia.core.common.entity.AdUnitInfo;
import com.torvolia.core.common.entity.AdUnitSetting;
import com.torvolia.core.common.mix.ShakeInteraction;
import com.torvolia.core.common.mix.view.api.MixAdView;

/** Once shown, it closes itself after its countdown unless told not to count down. */
public class ThirdPartySplashTUView extends MixAdView {
   private static final long COUNTDOWN_MS = 5000L;
   private final ThirdPartyViewListener listener;
   private final FrameLayout adArea;
   private boolean dontCountDown;
   /**
    * A single Runnable instance, so removeCallbacks cancels exactly what postDelayed queued.
    */
   private final Runnable countdown = new Runnable() {
      @Override
      public final void run() {
         close();
      }
   };

   public ThirdPartySplashTUView(Context context, AdUnitSetting setting, AdUnitInfo info, ThirdPartyViewListener listener, String extra, BaseAd ad, ShakeInteraction shakeInteraction) {
      super(context);
      this.listener = listener;
      this.adArea = new FrameLayout(context);
      // Clickable, so touches on the ad area are consumed by it.
      this.adArea.setClickable(true);
      addView(this.adArea, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      // Added after the ad area so it draws above it.
      if (shakeInteraction != null) {
         addView(shakeInteraction);
      }
      addControl(this, "Skip", new OnClickListener() {
         @Override
         public final void onClick(View view) {
            close();
         }
      });
   }

   /**
    * Read only on attach, so it must be set before the view is attached. Changing it later neither
    * starts nor stops a running timer.
    */
   public void setDontCountDown(boolean dontCountDown) {
      this.dontCountDown = dontCountDown;
   }

   /**
    * After this, touches on the ad area are no longer consumed by it.
    */
   public void disableHWVideoViewClickable() {
      this.adArea.setClickable(false);
   }

   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Attaching again after a detach restarts the full 5 seconds, because the detach removed the
      // pending run.
      if (!this.dontCountDown) {
         postDelayed(this.countdown, COUNTDOWN_MS);
      }
   }

   @Override
   protected void onDetachedFromWindow() {
      removeCallbacks(this.countdown);
      super.onDetachedFromWindow();
   }

   private void close() {
      // Cancels first, so a skip tap does not leave the timer to call onClose a second time;
      // another skip tap still calls it again.
      removeCallbacks(this.countdown);
      if (this.listener != null) {
         this.listener.onClose();
      }
   }
}
