package com.torvolia.core.common.mix.view.api;

import android.app.Activity;

import com.torvolia.core.basead.params.AdShowParams;

public interface MixAdRenderer {
   MixAdView createView();

   void show(Activity activity, AdShowParams params, Callback callback);

   interface Callback {
      /** The full-screen activity had no view to show and has closed. */
      void onShowFailed();
   }
}
