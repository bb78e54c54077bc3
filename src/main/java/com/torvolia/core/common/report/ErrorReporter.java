/*
 * Reports an error only by writing the key and message, joined by a space, to the Android error
 * log under the ErrorReporter tag.
 */
package com.torvolia.core.common.report;

import android.content.Context;
import android.util.Log;

public class ErrorReporter {
   private static final String TAG = "ErrorReporter";

   public static void reportError(String key, String message, Context context) {
      Log.e(TAG, key + " " + message);
   }
}
