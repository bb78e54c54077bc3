/*
 * FrameLayout base for the ad views, offering the recorded tap point to event code and a shared
 * helper that adds a top-end text control.
 */
package com.torvolia.core.common.mix.view.api;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Base of every ad view; it keeps where the last tap went down on it.
 */
public abstract class MixAdView extends FrameLayout {
   private Point clickedArea;

   protected MixAdView(Context context) {
      super(context);
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      // Only ACTION_DOWN updates the point, so moves and lifts keep it. Coordinates are relative
      // to this view and truncated, so 12.7, 40.2 becomes 12, 40.
      if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
         this.clickedArea = new Point((int)event.getX(), (int)event.getY());
      }
      // Recording first and then delegating leaves child touch handling unchanged.
      return super.dispatchTouchEvent(event);
   }

   public Point getClickedArea() {
      return this.clickedArea;
   }

   /** A close or skip control at the parent's top end. */
   public static void addControl(FrameLayout parent, String word, OnClickListener listener) {
      TextView control = new TextView(parent.getContext());
      control.setText(word);
      control.setTextColor(Color.WHITE);
      control.setBackgroundColor(Color.DKGRAY);
      // Padding is in raw pixels, not scaled for screen density.
      control.setPadding(24, 24, 24, 24);
      control.setOnClickListener(listener);
      parent.addView(control, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
   }
}
