/*
 * Immutable pairing of an ad with opaque information about its source, given to a custom renderer
 * together with the native ad info.
 */
package com.torvolia.core.api;

public class TUAdInfo {
   private final BaseAd baseAd;
   private final Object adSourceInfo;

   public TUAdInfo(BaseAd baseAd, Object adSourceInfo) {
      this.baseAd = baseAd;
      this.adSourceInfo = adSourceInfo;
   }

   public BaseAd getBaseAd() {
      return this.baseAd;
   }

   public Object getAdSourceInfo() {
      return this.adSourceInfo;
   }
}
