/*
 * Receives the events of a mix native ad view (closing, impression, click, deeplink and
 * download-confirm outcomes, video progress and errors) so an implementer can react to each.
 */
package com.torvolia.core.common.mix.view.api;

import android.content.Context;
import android.view.View;

import com.torvolia.core.api.TUNetworkConfirmInfo;

public interface MixNativeAdEventListener {
   void onClose();

   void onAdImpressed();

   void onAdClicked(View view);

   void onDeeplinkCallback(boolean success);

   void onDownloadConfirmCallback(Context context, View view, TUNetworkConfirmInfo confirmInfo);

   void onVideoError(String code, String desc);

   void onAdVideoStart();

   void onAdVideoEnd();
}
