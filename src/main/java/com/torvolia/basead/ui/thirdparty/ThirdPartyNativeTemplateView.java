/*
 * Native template ad view with an optional close control. init records the media area size, and
 * the two getters return it.
 */
package com.torvolia.basead.ui.thirdparty;

import android.content.Context;
import android.view.View;

import com.torvolia.core.api.BaseAd;
import com.torvolia.core.common.entity.AdUnitInfo;
import com.torvolia.core.common.entity.AdUnitSetting;
import com.torvolia.core.common.mix.view.api.MixAdView;

/** The media area is this view, which its caller sizes from getMediaViewWidth/Height. */
public class ThirdPartyNativeTemplateView extends MixAdView {
   private int mediaViewWidth;
   private int mediaViewHeight;

   public ThirdPartyNativeTemplateView(Context context, AdUnitInfo<?> info, AdUnitSetting setting, boolean showClose, final ThirdPartyViewListener listener, BaseAd ad) {
      super(context);
      // With showClose false the view has no close control, and the listener is never called.
      if (showClose) {
         addControl(this, "Close", new OnClickListener() {
            @Override
            public final void onClick(View view) {
               if (listener != null) {
                  listener.onClose();
               }
            }
         });
      }
   }

   // every style is drawn the same plain way
   public void init(int width, int height, int style) {
      // Stores the sizes unchecked; both getters return 0 until init runs.
      this.mediaViewWidth = width;
      this.mediaViewHeight = height;
   }

   public int getMediaViewWidth() {
      return this.mediaViewWidth;
   }

   public int getMediaViewHeight() {
      return this.mediaViewHeight;
   }
}
