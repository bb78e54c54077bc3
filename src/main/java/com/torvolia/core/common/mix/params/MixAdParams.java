/*
 * Immutable bundle of everything a mixed-ad request carries, fixed at construction and read back
 * through getters. The event callback and extra are typed Object and kept opaque, matching the
 * arguments MixAdEventForwarder accepts. The request id is the same key that MixAdManager and
 * AdEventBus use.
 */
package com.torvolia.core.common.mix.params;

import android.content.Context;

import com.torvolia.core.api.BaseAd;
import com.torvolia.core.api.TUNativeAdCustomRender;
import com.torvolia.core.common.entity.AdUnitInfo;
import com.torvolia.core.common.entity.AdUnitSetting;
import com.torvolia.core.common.mix.view.api.MixNativeAdEventListener;

public class MixAdParams {
   private final BaseAd baseAd;
   private final Context context;
   private final TUNativeAdCustomRender customRender;
   private final Object eventCallback;
   private final Object eventExtra;
   private final AdUnitSetting adUnitSetting;
   private final AdUnitInfo<?> adUnitInfo;
   private final String requestId;
   private final MixNativeAdEventListener eventListener;

   /**
    * No argument is checked; nulls are stored and returned as given.
    */
   public MixAdParams(BaseAd baseAd, Context context, TUNativeAdCustomRender customRender, Object eventCallback, Object eventExtra, AdUnitSetting adUnitSetting, AdUnitInfo<?> adUnitInfo, String requestId, MixNativeAdEventListener eventListener) {
      this.baseAd = baseAd;
      this.context = context;
      this.customRender = customRender;
      this.eventCallback = eventCallback;
      this.eventExtra = eventExtra;
      this.adUnitSetting = adUnitSetting;
      this.adUnitInfo = adUnitInfo;
      this.requestId = requestId;
      this.eventListener = eventListener;
   }

   public BaseAd getBaseAd() {
      return this.baseAd;
   }

   public Context getContext() {
      return this.context;
   }

   public TUNativeAdCustomRender getCustomRender() {
      return this.customRender;
   }

   /**
    * Opaque value; this class neither inspects nor converts it.
    */
   public Object getEventCallback() {
      return this.eventCallback;
   }

   public Object getEventExtra() {
      return this.eventExtra;
   }

   public AdUnitSetting getAdUnitSetting() {
      return this.adUnitSetting;
   }

   public AdUnitInfo<?> getAdUnitInfo() {
      return this.adUnitInfo;
   }

   public String getRequestId() {
      return this.requestId;
   }

   public MixNativeAdEventListener getEventListener() {
      return this.eventListener;
   }
}
