package com.torvolia.basead.mixad.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.torvolia.basead.mixad.adapter.MixAdConfig;
import com.torvolia.basead.mixad.nativead.source.MixAdSource;
import com.torvolia.basead.ui.thirdparty.ThirdPartyBannerTUView;
import com.torvolia.basead.ui.thirdparty.ThirdPartyFullScreenTUView;
import com.torvolia.basead.ui.thirdparty.ThirdPartyHalfScreenTUView;
import com.torvolia.basead.ui.thirdparty.ThirdPartyNativeTemplateView;
import com.torvolia.basead.ui.thirdparty.ThirdPartySelfRenderScreenTUView;
import com.torvolia.basead.ui.thirdparty.ThirdPartySplashTUView;
import com.torvolia.core.api.BaseAd;
import com.torvolia.core.api.TUNativeAdCustomRender;
import com.torvolia.core.api.TUNativeAdInfo;
import com.torvolia.core.common.mix.ShakeInteraction;
import com.torvolia.core.common.mix.ad.MixAd;
import com.torvolia.core.common.mix.params.MixAdParams;
import com.torvolia.core.common.mix.view.api.MixAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CreateViewTest {
   private static MixAdView create(int format, MixAdConfig config, TUNativeAdCustomRender render) {
      return new MixNativeViewFactory(TestAds.params(new MixAd(), format, config, render, null, "create")).createView();
   }

   private static View shake(ViewGroup view) {
      for (int i = 0; i < view.getChildCount(); i++) {
         if (view.getChildAt(i) instanceof ShakeInteraction) {
            return view.getChildAt(i);
         }
      }
      return null;
   }

   private static MixAdView fromSource(TUNativeAdInfo info, int format, int templateWidth, int templateHeight) {
      MixAdParams params = TestAds.params(new MixAd(), format, new MixAdConfig(true, 1, 2, 0), null, null, "source");
      return new MixNativeViewFactory(new MixAdSource.MixAdSourceBuilder().setContext(params.getContext()).setNativeAdInfo(info).setAdUnitSetting(params.getAdUnitSetting()).setAdUnitInfo(params.getAdUnitInfo()).setTemplateWidth(templateWidth).setTemplateHeight(templateHeight).build()).createView();
   }

   @Test
   public void createViewGivesTheViewOfEachFormat() {
      MixAdConfig shakeMode = new MixAdConfig(true, 1, 1, 0);
      MixAdView splash = create(3, shakeMode, null);
      assertTrue(splash instanceof ThirdPartySplashTUView);
      assertEquals(148, shake(splash).getLayoutParams().height);
      assertTrue(create(2, shakeMode, null) instanceof ThirdPartyBannerTUView);
      assertTrue(create(0, shakeMode, null) instanceof ThirdPartyNativeTemplateView);
      assertEquals(ThirdPartyFullScreenTUView.class, create(4, shakeMode, null).getClass());
      MixAdView half = create(4, new MixAdConfig(true, 2, 1, 0), null);
      assertTrue(half instanceof ThirdPartyHalfScreenTUView && shake(half) != null);
      assertEquals(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels / 2, half.getLayoutParams().height);
      View appView = new View(RuntimeEnvironment.getApplication());
      MixAdView selfRender = create(2, new MixAdConfig(false, 1, 2, 0), (nativeAdInfo, adInfo) -> appView);
      assertTrue(selfRender instanceof ThirdPartySelfRenderScreenTUView);
      assertSame(selfRender, appView.getParent());
   }

   @Test
   public void customRenderServesOnlyWithoutDefaultRenderAndWithAView() {
      View appView = new View(RuntimeEnvironment.getApplication());
      assertTrue(create(2, new MixAdConfig(true, 1, 2, 0), (nativeAdInfo, adInfo) -> appView) instanceof ThirdPartyBannerTUView);
      assertTrue(create(2, new MixAdConfig(false, 1, 2, 0), (nativeAdInfo, adInfo) -> null) instanceof ThirdPartyBannerTUView);
   }

   @Test
   @Config(qualifiers = "xhdpi")
   public void shakeControlShowsOnlyInShakeModeOneSizedInDp() {
      assertEquals(296, shake(create(4, new MixAdConfig(true, 1, 1, 0), null)).getLayoutParams().width);
      assertNull(shake(create(3, new MixAdConfig(true, 1, 2, 0), null)));
      assertNull(shake(create(3, null, null)));
   }

   @Test
   public void nativeTemplateTakesTheTemplateSizeAndDefaultsForNonPositiveSides() {
      ViewGroup.LayoutParams size = fromSource(new MixNativeAdInfo(new MixAd()), 0, 320, 200).getLayoutParams();
      assertEquals("320x200", size.width + "x" + size.height);
      size = fromSource(new MixNativeAdInfo(new MixAd()), 0, 0, -5).getLayoutParams();
      assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, size.width);
      assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, size.height);
   }

   @Test
   public void wrongInputsGiveNoViewAndAThrowIsReported() {
      assertNull(new MixNativeViewFactory((MixAdParams)null).createView());
      assertNull(new MixNativeViewFactory(TestAds.params(new BaseAd() {}, 2, null, null, null, "x")).createView());
      MixAdParams params = TestAds.params(new MixAd(), 2, null, null, null, "x");
      assertNull(new MixNativeViewFactory(new MixAdParams(params.getBaseAd(), null, null, null, null, params.getAdUnitSetting(), params.getAdUnitInfo(), "x", null)).createView());
      assertNull(new MixNativeViewFactory(new MixAdParams(params.getBaseAd(), params.getContext(), null, null, null, null, params.getAdUnitInfo(), "x", null)).createView());
      assertNull(new MixNativeViewFactory(new MixAdParams(params.getBaseAd(), params.getContext(), null, null, null, params.getAdUnitSetting(), null, "x", null)).createView());
      assertNull(create(7, null, null));

      ShadowLog.clear();
      assertNull(fromSource(new TUNativeAdInfo() {}, 2, 0, 0));
      assertTrue(ShadowLog.getLogsForTag("ErrorReporter").get(0).msg.startsWith("createView error:2 class "));
   }
}
