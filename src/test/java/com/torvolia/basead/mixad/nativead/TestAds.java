package com.torvolia.basead.mixad.nativead;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import com.torvolia.basead.mixad.adapter.MixAdConfig;
import com.torvolia.core.api.BaseAd;
import com.torvolia.core.api.TUNativeAdCustomRender;
import com.torvolia.core.api.TUNetworkConfirmInfo;
import com.torvolia.core.common.entity.AdUnitInfo;
import com.torvolia.core.common.entity.AdUnitSetting;
import com.torvolia.core.common.mix.params.MixAdParams;
import com.torvolia.core.common.mix.view.ClickTrackingEventListener;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The params an app would build, and an app listener that records what reaches it. */
final class TestAds {
   static MixAdParams params(BaseAd ad, int format, MixAdConfig config, TUNativeAdCustomRender render, Recorder listener, String requestId) {
      AdUnitSetting setting = new AdUnitSetting();
      setting.format = format;
      setting.customSetting = config;
      return new MixAdParams(ad, RuntimeEnvironment.getApplication(), render, null, null, setting, new AdUnitInfo<Object>(), requestId, listener);
   }

   static final class Recorder implements ClickTrackingEventListener {
      final List<String> events = new ArrayList<>();

      @Override public void setClickedArea(Point area) { this.events.add("area " + area); }
      @Override public void onClose() { this.events.add("close"); }
      @Override public void onAdImpressed() { this.events.add("impressed"); }
      @Override public void onAdClicked(View view) { this.events.add("clicked"); }
      @Override public void onDeeplinkCallback(boolean success) { this.events.add("deeplink " + success); }
      @Override public void onDownloadConfirmCallback(Context context, View view, TUNetworkConfirmInfo info) { this.events.add("confirm"); }
      @Override public void onVideoError(String code, String desc) { this.events.add("error " + code + " " + desc); }
      @Override public void onAdVideoStart() { this.events.add("start"); }
      @Override public void onAdVideoEnd() { this.events.add("end"); }
   }
}
