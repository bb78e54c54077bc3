/*
 * Factory that wraps an ad and its source information in a new TUAdInfo on each call.
 */
package com.torvolia.core.common.base;

import com.torvolia.core.api.BaseAd;
import com.torvolia.core.api.TUAdInfo;

public class AdInfoHelper {
   public static TUAdInfo create(BaseAd baseAd, Object adSourceInfo) {
      return new TUAdInfo(baseAd, adSourceInfo);
   }
}
