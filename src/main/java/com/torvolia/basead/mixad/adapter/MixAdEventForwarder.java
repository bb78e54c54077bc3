package com.torvolia.basead.mixad.adapter;

import com.torvolia.core.common.mix.ad.MixAd;

/** Stand-in for the network's event forwarder: only built and handed on. */
public class MixAdEventForwarder {
   public MixAdEventForwarder(MixAd mixAd, Object eventCallback, Object eventExtra) {
   }
}
