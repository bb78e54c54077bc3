package com.torvolia.core.common.entity;

import com.torvolia.basead.mixad.adapter.MixAdConfig;

public class AdUnitSetting {
   /** 0 native template, 2 banner, 3 splash, 4 full or half screen. */
   public int format;
   public MixAdConfig customSetting;
}
