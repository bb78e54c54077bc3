/*
 * Immutable rendering settings for an ad unit, carried as AdUnitSetting.customSetting. The ints
 * are stored as given, with no range check.
 */
package com.torvolia.basead.mixad.adapter;

/** fullScreenMode 1: full screen, else half; shakeMode 1 shows the shake control. */
public class MixAdConfig {
   private final boolean defaultRender;
   private final int fullScreenMode;
   private final int shakeMode;
   private final int templateStyle;

   /**
    * Example: new MixAdConfig(false, 2, 0, 0) asks for a half-screen view with no shake control,
    * because neither mode is 1.
    */
   public MixAdConfig(boolean defaultRender, int fullScreenMode, int shakeMode, int templateStyle) {
      this.defaultRender = defaultRender;
      this.fullScreenMode = fullScreenMode;
      this.shakeMode = shakeMode;
      this.templateStyle = templateStyle;
   }

   public boolean isDefaultRender() {
      return this.defaultRender;
   }

   public int getFullScreenMode() {
      return this.fullScreenMode;
   }

   public int getShakeMode() {
      return this.shakeMode;
   }

   public int getTemplateStyle() {
      return this.templateStyle;
   }
}
