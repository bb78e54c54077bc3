package com.torvolia.core.api;

import com.torvolia.core.common.base.SimpleNativeEventListener;

/** The ad of one network, handed in by its adapter, which reports events to the listener. */
public abstract class BaseAd {
   private SimpleNativeEventListener nativeEventListener;

   public void setNativeEventListener(SimpleNativeEventListener nativeEventListener) {
      this.nativeEventListener = nativeEventListener;
   }

   public SimpleNativeEventListener getNativeEventListener() {
      return this.nativeEventListener;
   }
}
