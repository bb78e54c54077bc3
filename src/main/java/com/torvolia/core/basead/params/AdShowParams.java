/*
 * Mutable show request. BaseATActivity.start reads only requestId, so that field must be set
 * before the call.
 */
package com.torvolia.core.basead.params;

import com.torvolia.core.common.entity.AdUnitInfo;
import com.torvolia.core.common.entity.AdUnitSetting;

public class AdShowParams {
   public String requestId;
   public AdUnitInfo<?> adUnitInfo;
   public AdUnitSetting adUnitSetting;
   public boolean hasMediationView;
}
