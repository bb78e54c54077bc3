/*
 * Small static helpers: converting dp to pixels with the screen density, and flattening a stack
 * trace into text with one frame per line.
 */
package com.torvolia.core.common.utils;

import android.content.Context;

public class CommonUtils {
   public static int dip2px(Context context, float dp) {
      // Rounds to the nearest pixel, e.g. 10.3 dp at density 1.5 is 15.45 and becomes 15.
      return Math.round(dp * context.getResources().getDisplayMetrics().density);
   }

   public static String stackTraceToString(StackTraceElement[] stackTrace) {
      StringBuilder builder = new StringBuilder();
      for (StackTraceElement element : stackTrace) {
         // Each frame ends with a newline, so an empty array gives an empty string.
         builder.append(element).append('\n');
      }
      return builder.toString();
   }
}
