/*
 * Holds the inputs for rendering one mixed native ad: where to draw, what to draw, at what
 * template size and orientation, and whom to tell about its events. It is assembled with
 * MixAdSourceBuilder, stored in MixAdManager under its request id, and read back by BaseATActivity
 * to build the view. Only the mediation view can change after build.
 */
package com.torvolia.basead.mixad.nativead.source;

import android.content.Context;
import android.view.View;

import com.torvolia.basead.mixad.adapter.MixAdAdapterWrapper;
import com.torvolia.basead.mixad.adapter.MixAdEventForwarder;
import com.torvolia.core.api.TUNativeAdInfo;
import com.torvolia.core.common.entity.AdUnitInfo;
import com.torvolia.core.common.entity.AdUnitSetting;
import com.torvolia.core.common.mix.view.api.MixNativeAdEventListener;

/**
 * The fields are private and written only by the nested builder or by setMediationView. Any field
 * left unset keeps the Java default: null for references, false for the flag, and 0 for the size
 * and orientation.
 */
public class MixAdSource {
   private Context context;
   private TUNativeAdInfo nativeAdInfo;
   private AdUnitSetting adUnitSetting;
   private AdUnitInfo<?> adUnitInfo;
   private String requestId;
   private MixNativeAdEventListener eventListener;
   private boolean dontCountDown;
   private int templateWidth;
   private int templateHeight;
   private int orientation;
   /**
    * Null until setMediationView is called.
    */
   private View mediationView;

   public Context getContext() {
      return this.context;
   }

   public TUNativeAdInfo getNativeAdInfo() {
      return this.nativeAdInfo;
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

   public boolean isDontCountDown() {
      return this.dontCountDown;
   }

   public int getTemplateWidth() {
      return this.templateWidth;
   }

   public int getTemplateHeight() {
      return this.templateHeight;
   }

   public int getOrientation() {
      return this.orientation;
   }

   public View getMediationView() {
      return this.mediationView;
   }

   public void setMediationView(View mediationView) {
      this.mediationView = mediationView;
   }

   /**
    * Each setter writes one field and returns this, so calls chain in any order; a setter called
    * twice keeps the last value.
    */
   public static class MixAdSourceBuilder {
      private final MixAdSource source = new MixAdSource();

      public MixAdSourceBuilder setContext(Context context) {
         this.source.context = context;
         return this;
      }

      public MixAdSourceBuilder setNativeAdInfo(TUNativeAdInfo nativeAdInfo) {
         this.source.nativeAdInfo = nativeAdInfo;
         return this;
      }

      // nothing in the library reads these two
      public MixAdSourceBuilder setAdapterWrapper(MixAdAdapterWrapper adapterWrapper) {
         // Returns the builder unchanged so the call can stay in a chain.
         return this;
      }

      public MixAdSourceBuilder setEventForwarder(MixAdEventForwarder eventForwarder) {
         return this;
      }

      public MixAdSourceBuilder setAdUnitSetting(AdUnitSetting adUnitSetting) {
         this.source.adUnitSetting = adUnitSetting;
         return this;
      }

      public MixAdSourceBuilder setAdUnitInfo(AdUnitInfo<?> adUnitInfo) {
         this.source.adUnitInfo = adUnitInfo;
         return this;
      }

      /**
       * This id is the key under which MixAdManager and AdEventBus hold this ad's source and
       * listener; a null id is stored as is.
       */
      public MixAdSourceBuilder setRequestId(String requestId) {
         this.source.requestId = requestId;
         return this;
      }

      public MixAdSourceBuilder setEventListener(MixNativeAdEventListener eventListener) {
         this.source.eventListener = eventListener;
         return this;
      }

      public MixAdSourceBuilder setDontCountDown(boolean dontCountDown) {
         this.source.dontCountDown = dontCountDown;
         return this;
      }

      public MixAdSourceBuilder setTemplateWidth(int templateWidth) {
         this.source.templateWidth = templateWidth;
         return this;
      }

      public MixAdSourceBuilder setTemplateHeight(int templateHeight) {
         this.source.templateHeight = templateHeight;
         return this;
      }

      public MixAdSourceBuilder setOrientation(int orientation) {
         this.source.orientation = orientation;
         return this;
      }

      /**
       * Returns the builder's own instance, not a copy, so setters called after build still change
       * it, and calling build twice gives the same object.
       */
      public MixAdSource build() {
         return this.source;
      }
   }
}
