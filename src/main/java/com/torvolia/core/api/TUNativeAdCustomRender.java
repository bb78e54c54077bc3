/*
 * Hook through which an app supplies its own view for a mediated native ad, given the ad's native
 * info and ad info.
 */
package com.torvolia.core.api;

import android.view.View;

public interface TUNativeAdCustomRender {
   View getMediationViewFromNativeAd(TUNativeAdInfo nativeAdInfo, TUAdInfo adInfo);
}
