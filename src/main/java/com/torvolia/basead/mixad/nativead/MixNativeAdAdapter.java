package com.torvolia.basead.mixad.nativead;

import com.torvolia.core.api.BaseAd;

/** Stand-in for the network's native adapter: only built and handed on. */
public class MixNativeAdAdapter {
   public MixNativeAdAdapter(BaseAd baseAd) {
   }
}
