/*
 * Same as the full-screen view, event relay included, but half the display height and centred
 * vertically.
 */
package com.torvolia.basead.ui.thirdparty;

import android.content.Context;
import android.view.Gravity;

import com.torvolia.core.api.BaseAd;
import com.torvolia.core.common.entity.AdUnitInfo;
import com.torvolia.core.common.entity.AdUnitSetting;
import com.torvolia.core.common.mix.ShakeInteraction;

public class ThirdPartyHalfScreenTUView extends ThirdPartyFullScreenTUView {
   public ThirdPartyHalfScreenTUView(Context context, AdUnitSetting setting, AdUnitInfo<?> info, String requestId, int format, int orientation, BaseAd ad, ShakeInteraction shakeInteraction) {
      super(context, setting, info, requestId, format, orientation, ad, shakeInteraction);
      // Integer division: a 2340-pixel-high display gives 1170, and an odd height such as 1081
      // gives 540.
      int height = context.getResources().getDisplayMetrics().heightPixels / 2;
      // These are FrameLayout params, so the centre gravity applies only inside a FrameLayout
      // parent.
      setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.CENTER));
   }
}
