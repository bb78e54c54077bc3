/*
 * Process-wide holder of one Context used for reporting; it is null until setReportContext is
 * called, and each later call replaces it.
 */
package com.torvolia.core.common.base;

import android.content.Context;

public class SdkEnvironment {
   private static final SdkEnvironment INSTANCE = new SdkEnvironment();
   private Context reportContext;

   public static SdkEnvironment getInstance() {
      return INSTANCE;
   }

   public Context getReportContext() {
      return this.reportContext;
   }

   public void setReportContext(Context reportContext) {
      this.reportContext = reportContext;
   }
}
