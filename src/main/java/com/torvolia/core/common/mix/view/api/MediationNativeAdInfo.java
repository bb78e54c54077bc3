/*
 * Native info for a mediated ad: the BaseAd is fixed at construction, while the custom renderer
 * can be set or replaced and is null until set.
 */
package com.torvolia.core.common.mix.view.api;

import com.torvolia.basead.mixad.shake.MixShakeAdWrapper;
import com.torvolia.core.api.BaseAd;
import com.torvolia.core.api.TUNativeAdCustomRender;
import com.torvolia.core.api.TUNativeAdInfo;

public abstract class MediationNativeAdInfo extends TUNativeAdInfo {
   private final BaseAd baseAd;
   private TUNativeAdCustomRender customRender;

   /**
    * Protected, so instances come only from subclasses such as MixNativeAdInfo.
    */
   protected MediationNativeAdInfo(BaseAd baseAd) {
      this.baseAd = baseAd;
   }

   public BaseAd getBaseAd() {
      return this.baseAd;
   }

   public TUNativeAdCustomRender getCustomRender() {
      return this.customRender;
   }

   public void setCustomRender(TUNativeAdCustomRender customRender) {
      this.customRender = customRender;
   }

   // nothing in the library reads the wrapper
   public void setShakeAdWrapper(MixShakeAdWrapper shakeAdWrapper) {
   }

   // a mediated ad keeps no ad-source or prepare info of its own
   public Object getAdSourceInfo() {
      return null;
   }

   public Object getAdPrepareInfo() {
      return null;
   }
}
