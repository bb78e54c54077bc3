/*
 * Native event listener that can also be given the point where the ad was last tapped.
 */
package com.torvolia.core.common.mix.view;

import android.graphics.Point;

import com.torvolia.core.common.mix.view.api.MixNativeAdEventListener;

public interface ClickTrackingEventListener extends MixNativeAdEventListener {
   void setClickedArea(Point area);
}
