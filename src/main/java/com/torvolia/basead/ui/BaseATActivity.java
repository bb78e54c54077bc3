/*
 * Activity that shows the ad view for one request on a black full-screen root. start passes only
 * the request id through the intent. onCreate uses that id to fetch the MixAdSource from
 * MixAdManager and build the view; if that fails, it calls onShowFailed on the stored callback and
 * finishes. The close control calls onClose on the AdEventBus listener for that id, then finishes.
 */
package com.torvolia.basead.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.torvolia.basead.event.AdEventBus;
import com.torvolia.basead.mixad.MixAdManager;
import com.torvolia.basead.mixad.nativead.MixNativeViewFactory;
import com.torvolia.basead.mixad.nativead.source.MixAdSource;
import com.torvolia.core.basead.params.AdShowParams;
import com.torvolia.core.common.mix.view.api.MixAdRenderer;
import com.torvolia.core.common.mix.view.api.MixAdView;

public class BaseATActivity extends Activity {
   private static final String EXTRA_REQUEST_ID = "requestId";

   /**
    * Only the id crosses the intent, so the source and the callback must already be in
    * MixAdManager under params.requestId.
    */
   public static void start(Activity activity, AdShowParams params) {
      Intent intent = new Intent(activity, BaseATActivity.class);
      intent.putExtra(EXTRA_REQUEST_ID, params.requestId);
      activity.startActivity(intent);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      final String requestId = getIntent().getStringExtra(EXTRA_REQUEST_ID);
      MixAdSource source = MixAdManager.getInstance().getAdSource(requestId);
      MixAdView adView = source == null ? null : new MixNativeViewFactory(source).createView();
      // Covers both cases: no source registered, or a factory that returned null. Finishing before
      // setContentView means nothing is drawn.
      if (adView == null) {
         MixAdRenderer.Callback callback = MixAdManager.getInstance().getCallback(requestId);
         if (callback != null) {
            callback.onShowFailed();
         }
         finish();
         return;
      }

      FrameLayout root = new FrameLayout(this);
      // Black fills any space the ad view leaves uncovered.
      root.setBackgroundColor(Color.BLACK);
      root.addView(adView);
      // Added after the ad view so the control draws on top of it.
      MixAdView.addControl(root, "Close", new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            AdEventBus.Listener listener = AdEventBus.getInstance().getListener(requestId);
            if (listener != null) {
               listener.onClose();
            }
            finish();
         }
      });
      setContentView(root);
   }
}
