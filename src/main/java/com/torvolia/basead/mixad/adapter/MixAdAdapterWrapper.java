package com.torvolia.basead.mixad.adapter;

import com.torvolia.core.common.mix.ad.MixAd;

/** Stand-in for the network adapter's wrapper: only built and handed on. */
public class MixAdAdapterWrapper {
   public MixAdAdapterWrapper(MixAd mixAd) {
   }
}
