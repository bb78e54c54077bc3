/*
 * Base for ad event listeners in which every method is an empty default, so subclasses override
 * only the events they relay. BaseAd holds one listener, and the views shown install theirs on it.
 */
package com.torvolia.core.common.base;

import android.content.Context;
import android.view.View;

import com.torvolia.core.api.TUNetworkConfirmInfo;

public class SimpleNativeEventListener {
   public void onAdImpressed() {
   }

   public void onAdClicked(View view) {
   }

   public void onAdVideoStart() {
   }

   public void onAdVideoEnd() {
   }

   public void onAdVideoError(String code, String desc) {
   }

   public void onDeeplinkCallback(boolean success) {
   }

   public void onDownloadConfirmCallback(Context context, View view, TUNetworkConfirmInfo confirmInfo) {
   }

   public void onAdDislikeButtonClick() {
   }
}
