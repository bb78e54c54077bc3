package com.torvolia.basead.mixad.nativead;

import com.torvolia.core.api.BaseAd;
import com.torvolia.core.common.mix.view.api.MediationNativeAdInfo;

public class MixNativeAdInfo extends MediationNativeAdInfo {
   private MixNativeAdAdapter nativeAdAdapter;

   public MixNativeAdInfo(BaseAd baseAd) {
      super(baseAd);
   }

   public void setNativeAdAdapter(MixNativeAdAdapter nativeAdAdapter) {
      this.nativeAdAdapter = nativeAdAdapter;
   }
}
