/*
 * Banner ad view made up of a close control that notifies the optional listener; the view itself
 * neither hides nor removes anything.
 */
package com.torvolia.basead.ui.thirdparty;

import android.content.Context;
import android.view.View;

import com.torvolia.core.api.BaseAd;
import com.torvolia.core.common.entity.AdUnitInfo;
import com.torvolia.core.common.entity.AdUnitSetting;
import com.torvolia.core.common.mix.view.api.MixAdView;

public class ThirdPartyBannerTUView extends MixAdView {
   public ThirdPartyBannerTUView(Context context, BaseAd ad, AdUnitSetting setting, AdUnitInfo<?> info, final ThirdPartyViewListener listener) {
      super(context);
      addControl(this, "Close", new OnClickListener() {
         @Override
         public final void onClick(View view) {
            // With a null listener the close control does nothing.
            if (listener != null) {
               listener.onClose();
            }
         }
      });
   }
}
