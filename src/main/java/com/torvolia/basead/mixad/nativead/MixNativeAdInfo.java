/*
 * Native ad info for a mixed ad: the BaseAd is held through MediationNativeAdInfo, and this class
 * adds an adapter setter.
 */
package com.torvolia.basead.mixad.nativead;

import com.torvolia.core.api.BaseAd;
import com.torvolia.core.common.mix.view.api.MediationNativeAdInfo;

public class MixNativeAdInfo extends MediationNativeAdInfo {
   public MixNativeAdInfo(BaseAd baseAd) {
      super(baseAd);
   }

   // nothing in the library reads the adapter
   public void setNativeAdAdapter(MixNativeAdAdapter nativeAdAdapter) {
   }
}
