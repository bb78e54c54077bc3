/*
 * Builds the on-screen view for a mixed-in ad and starts the activity that shows it. Each factory
 * is backed by one MixAdSource, either passed in or assembled from MixAdParams with an adapter
 * wrapper, an event forwarder and a native ad info. createView first tries a custom render's
 * mediation view, then picks a splash, banner, native template, full screen or half screen view by
 * the ad unit format. It wires each view's ad callbacks to the source's event listener. show
 * registers an event bus listener, then stores the callback and source in MixAdManager under the
 * request id, all before BaseATActivity is started.
 */
package com.torvolia.basead.mixad.nativead;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torvolia.basead.error.VideoErrorEvent;
import com.torvolia.basead.event.AdEventBus;
import com.torvolia.basead.event.ImpressionEvent;
import com.torvolia.basead.mixad.MixAdManager;
import com.torvolia.basead.mixad.adapter.MixAdAdapterWrapper;
import com.torvolia.basead.mixad.adapter.MixAdConfig;
import com.torvolia.basead.mixad.adapter.MixAdEventForwarder;
import com.torvolia.basead.mixad.nativead.source.MixAdSource;
import com.torvolia.basead.mixad.shake.MixShakeAdWrapper;
import com.torvolia.basead.ui.BaseATActivity;
import com.torvolia.basead.ui.thirdparty.ThirdPartyBannerTUView;
import com.torvolia.basead.ui.thirdparty.ThirdPartyFullScreenTUView;
import com.torvolia.basead.ui.thirdparty.ThirdPartyHalfScreenTUView;
import com.torvolia.basead.ui.thirdparty.ThirdPartyNativeTemplateView;
import com.torvolia.basead.ui.thirdparty.ThirdPartySelfRenderScreenTUView;
import com.torvolia.basead.ui.thirdparty.ThirdPartySplashTUView;
import com.torvolia.basead.ui.thirdparty.ThirdPartyViewListener;
import com.torvolia.core.api.BaseAd;
import com.torvolia.core.api.TUNativeAdCustomRender;
import com.torvolia.core.api.TUNativeAdInfo;
import com.torvolia.core.api.TUNetworkConfirmInfo;
import com.torvolia.core.basead.params.AdShowParams;
import com.torvolia.core.common.base.AdInfoHelper;
import com.torvolia.core.common.base.SdkEnvironment;
import com.torvolia.core.common.base.SimpleNativeEventListener;
import com.torvolia.core.common.entity.AdUnitInfo;
import com.torvolia.core.common.entity.AdUnitSetting;
import com.torvolia.core.common.mix.ShakeInteraction;
import com.torvolia.core.common.mix.ad.MixAd;
import com.torvolia.core.common.mix.params.MixAdParams;
import com.torvolia.core.common.mix.view.ClickTrackingEventListener;
import com.torvolia.core.common.mix.view.api.MediationNativeAdInfo;
import com.torvolia.core.common.mix.view.api.MixAdRenderer;
import com.torvolia.core.common.mix.view.api.MixAdView;
import com.torvolia.core.common.mix.view.api.MixNativeAdEventListener;
import com.torvolia.core.common.report.ErrorReporter;
import com.torvolia.core.common.utils.CommonUtils;

import java.lang.ref.WeakReference;

/**
 * The only state is mixAdSource. When it is null, every method here returns null or does nothing.
 */
public class MixNativeViewFactory implements MixAdRenderer {
   private static final String TAG = "m";
   private MixAdSource mixAdSource;

   public MixNativeViewFactory(MixAdSource mixAdSource) {
      this.mixAdSource = mixAdSource;
   }

   /**
    * When params is null or its ad is not a MixAd, mixAdSource stays null, so createView returns
    * null and show does nothing.
    */
   public MixNativeViewFactory(MixAdParams params) {
      if (params != null) {
         BaseAd baseAd = params.getBaseAd();
         if (baseAd instanceof MixAd) {
            Context context = params.getContext();
            TUNativeAdCustomRender render = params.getCustomRender();
            MixAd mixBaseAd = (MixAd)baseAd;
            MixAdAdapterWrapper adapterWrapper = new MixAdAdapterWrapper(mixBaseAd);
            MixAdEventForwarder eventForwarder = new MixAdEventForwarder(mixBaseAd, params.getEventCallback(), params.getEventExtra());
            // The same MixAd backs the adapter wrapper, the event forwarder and the native ad
            // info, so all three work on one ad.
            this.mixAdSource = new MixAdSource.MixAdSourceBuilder().setContext(context).setNativeAdInfo(createAdInfo(render, baseAd)).setAdapterWrapper(adapterWrapper).setEventForwarder(eventForwarder).setAdUnitSetting(params.getAdUnitSetting()).setAdUnitInfo(params.getAdUnitInfo()).setRequestId(params.getRequestId()).setEventListener(params.getEventListener()).build();
         }
      }

   }

   /**
    * Wraps the ad in a MixNativeAdInfo whose adapter is a MixNativeAdAdapter over the same ad. It
    * keeps the custom render, which may be null, for the mediation view step in createView.
    */
   private static TUNativeAdInfo createAdInfo(TUNativeAdCustomRender render, BaseAd ad) {
      MixNativeAdInfo adInfo = new MixNativeAdInfo(ad);
      adInfo.setNativeAdAdapter(new MixNativeAdAdapter(ad));
      adInfo.setCustomRender(render);
      return adInfo;
   }

   // Size of the shake view for the given ad format
   private static int getSizeForType(Context context, String type) {
      int size = 0;
      // Matches the type by hashCode first and by equals second; "2", "3" and "4" hash to 50, 51
      // and 52. For example "3" gives dip2px of 148, while "0" or any other type falls through and
      // leaves 0.
      switch (type.hashCode()) {
         case 50:
            if (type.equals("2")) {
               size = CommonUtils.dip2px(context, 50.0F);
            }
            break;
         case 51:
            if (type.equals("3")) {
               size = CommonUtils.dip2px(context, 148.0F);
            }
            break;
         case 52:
            if (type.equals("4")) {
               size = CommonUtils.dip2px(context, 148.0F);
            }
      }

      return size;
   }

   private MixAdView createSplashView(MixAdSource source, BaseAd ad, Context context, AdUnitSetting setting, AdUnitInfo info, ShakeInteraction shakeInteraction) {
      if (source == null) {
         return null;
      } else {
         // the impression is reported only once
         final boolean[] viewImpression = new boolean[]{false};
         // The listener is read once and captured. A one-element array holds the flag because the
         // anonymous listener below can only capture effectively final locals, yet it must flip
         // the flag.
         final MixNativeAdEventListener eventListener = source.getEventListener();
         final ThirdPartySplashTUView splashView = new ThirdPartySplashTUView(context, setting, info, new ThirdPartyViewListener() {
            @Override
            public void onClose() {
               if (eventListener != null) {
                  eventListener.onClose();
               }
            }
         }, "", ad, shakeInteraction);
         // Routes the ad's native callbacks to the source listener; the view's own close goes
         // through the ThirdPartyViewListener above instead.
         ad.setNativeEventListener(new SimpleNativeEventListener() {
            @Override
            public final void onAdImpressed() {
               if (!viewImpression[0]) {
                  viewImpression[0] = true;
                  if (eventListener != null) {
                     eventListener.onAdImpressed();
                  }
               }

            }

            @Override
            public final void onAdClicked(View view) {
               if (eventListener != null) {
                  // The clicked view is not passed on; the listener receives null here.
                  eventListener.onAdClicked(null);
               }

            }

            @Override
            public final void onAdVideoStart() {
               // Calls disableHWVideoViewClickable on the splash view captured above once video
               // starts, which is why splashView is final.
               splashView.disableHWVideoViewClickable();
            }

            @Override
            public final void onDeeplinkCallback(boolean success) {
               if (eventListener != null) {
                  eventListener.onDeeplinkCallback(success);
               }

            }

            @Override
            public final void onDownloadConfirmCallback(Context confirmContext, View view, TUNetworkConfirmInfo confirmInfo) {
               if (eventListener != null) {
                  eventListener.onDownloadConfirmCallback(confirmContext, view, confirmInfo);
               }

            }
         });
         // Copies the source's no-countdown flag onto the view before it is returned.
         splashView.setDontCountDown(source.isDontCountDown());
         return splashView;
      }
   }

   private MixAdView createBannerView(MixAdSource source, BaseAd ad, Context context, AdUnitSetting setting, AdUnitInfo<?> info) {
      if (source == null) {
         return null;
      } else {
         // the impression is reported only once
         final boolean[] viewImpression = new boolean[]{false};
         final MixNativeAdEventListener eventListener = source.getEventListener();
         final ThirdPartyBannerTUView bannerView = new ThirdPartyBannerTUView(context, ad, setting, info, new ThirdPartyViewListener() {
            @Override
            public void onClose() {
               if (eventListener != null) {
                  eventListener.onClose();
               }
            }
         });
         ad.setNativeEventListener(new SimpleNativeEventListener() {
            @Override
            public final void onAdImpressed() {
               if (!viewImpression[0]) {
                  viewImpression[0] = true;
                  if (eventListener != null) {
                     eventListener.onAdImpressed();
                  }
               }

            }

            @Override
            public final void onAdClicked(View view) {
               if (eventListener != null) {
                  // The clicked area is read from the banner view at click time and set before
                  // onAdClicked, so the listener has it when it handles the click.
                  if (eventListener instanceof ClickTrackingEventListener) {
                     ((ClickTrackingEventListener)eventListener).setClickedArea(bannerView.getClickedArea());
                  }

                  eventListener.onAdClicked(null);
               }

            }

            @Override
            public final void onDeeplinkCallback(boolean success) {
               if (eventListener != null) {
                  eventListener.onDeeplinkCallback(success);
               }

            }

            @Override
            public final void onDownloadConfirmCallback(Context confirmContext, View view, TUNetworkConfirmInfo confirmInfo) {
               if (eventListener != null) {
                  eventListener.onDownloadConfirmCallback(confirmContext, view, confirmInfo);
               }

            }

            @Override
            public final void onAdDislikeButtonClick() {
               // A dislike tap runs the base handling, then is reported to the source listener as
               // a close.
               super.onAdDislikeButtonClick();
               if (eventListener != null) {
                  eventListener.onClose();
               }

            }
         });
         return bannerView;
      }
   }

   private MixAdView createNativeTemplateView(MixAdSource source, BaseAd ad, Context context, AdUnitSetting setting, AdUnitInfo<?> info) {
      if (source == null) {
         return null;
      } else {
         // Unlike the splash and banner views, no native event listener is set on the ad here;
         // only the close callback is wired.
         final MixNativeAdEventListener eventListener = source.getEventListener();
         ThirdPartyNativeTemplateView templateView = new ThirdPartyNativeTemplateView(context, info, setting, true, new ThirdPartyViewListener() {
            @Override
            public void onClose() {
               if (eventListener != null) {
                  eventListener.onClose();
               }
            }
         }, ad);
         // The media view size is read only after init has been given the source's template width
         // and height and the template style.
         templateView.init(source.getTemplateWidth(), source.getTemplateHeight(), setting.customSetting.getTemplateStyle());
         int mediaViewWidth = templateView.getMediaViewWidth();
         int mediaViewHeight = templateView.getMediaViewHeight();
         // Defaults to full width and wrap content, and takes each positive media dimension
         // instead. For example, a media width of 0 and height of 300 gives MATCH_PARENT by 300.
         ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         if (mediaViewWidth > 0) {
            layoutParams.width = mediaViewWidth;
         }

         if (mediaViewHeight > 0) {
            layoutParams.height = mediaViewHeight;
         }

         templateView.setLayoutParams(layoutParams);
         return templateView;
      }
   }

   /**
    * Asks the custom render for a mediation view ahead of showing and caches it on the source.
    * Returns true only when the setting is a MixAdConfig without default render, the ad info is a
    * MediationNativeAdInfo, a render exists, and that render returns a non-null view.
    */
   private static boolean renderMediationView(MixAdSource source) {
      if (source == null) {
         return false;
      } else {
         AdUnitSetting setting = source.getAdUnitSetting();
         if (setting.customSetting instanceof MixAdConfig && !setting.customSetting.isDefaultRender()) {
            TUNativeAdInfo adInfo = source.getNativeAdInfo();
            if (adInfo instanceof MediationNativeAdInfo) {
               MediationNativeAdInfo mediationAdInfo = (MediationNativeAdInfo)adInfo;
               BaseAd baseAd = mediationAdInfo.getBaseAd();
               TUNativeAdCustomRender render = mediationAdInfo.getCustomRender();
               if (render != null) {
                  View mediationView = render.getMediationViewFromNativeAd(adInfo, AdInfoHelper.create(baseAd, mediationAdInfo.getAdSourceInfo()));
                  if (mediationView != null) {
                     source.setMediationView(mediationView);
                     return true;
                  }
               }
            }
         }

         return false;
      }
   }

   @Override
   public final MixAdView createView() {
      MixAdSource source = this.mixAdSource;
      if (source == null) {
         return null;
      }
      // -1 stays in the error report tag when a failure happens before the format is read, giving
      // "createView error:-1".
      int format = -1;
      try {
         AdUnitSetting setting = source.getAdUnitSetting();
         AdUnitInfo info = this.mixAdSource.getAdUnitInfo();
         Context sourceContext = this.mixAdSource.getContext();
         int orientation = this.mixAdSource.getOrientation();
         String requestId = this.mixAdSource.getRequestId();
         // A missing context, setting or unit info yields no view rather than an exception.
         if (sourceContext == null || setting == null || info == null) {
            return null;
         }

         Context context = sourceContext;
         if (sourceContext instanceof Activity) {
            context = new WeakReference<>(sourceContext).get();
         }

         boolean defaultRender;
         int fullScreenMode;
         int shakeMode;
         MixAdConfig config;
         // Without a MixAdConfig the defaults are default render on, full screen mode 1 and shake
         // mode 2. So the custom render path and the shake view are both skipped, and format 4
         // gets the full screen view.
         if (setting.customSetting instanceof MixAdConfig) {
            config = setting.customSetting;
            defaultRender = config.isDefaultRender();
            fullScreenMode = config.getFullScreenMode();
            shakeMode = config.getShakeMode();
         } else {
            config = null;
            defaultRender = true;
            fullScreenMode = 1;
            shakeMode = 2;
         }

         format = setting.format;

         // The cast expects a MediationNativeAdInfo. Any other type throws and ends in the catch
         // below with a null view.
         MediationNativeAdInfo nativeAdInfo = (MediationNativeAdInfo)this.mixAdSource.getNativeAdInfo();
         BaseAd baseAd = nativeAdInfo.getBaseAd();
         // A shake wrapper is attached to the ad info on every call, even when no shake view is
         // created further down.
         MixShakeAdWrapper shakeWrapper = new MixShakeAdWrapper(context, baseAd, config);
         nativeAdInfo.setShakeAdWrapper(shakeWrapper);
         TUNativeAdCustomRender render = nativeAdInfo.getCustomRender();

         // a custom render supplies its own view for the mediated ad
         if (render != null && !defaultRender) {
            // Reuses the view cached by renderMediationView during show, and asks the render again
            // only when none was cached.
            View mediationView = this.mixAdSource.getMediationView();
            if (mediationView == null) {
               mediationView = render.getMediationViewFromNativeAd(nativeAdInfo, AdInfoHelper.create(baseAd, nativeAdInfo.getAdSourceInfo()));
            }

            // If the render gives no view, control falls through to the format switch below, as
            // with default rendering.
            if (mediationView != null) {
               ThirdPartySelfRenderScreenTUView selfRenderView = new ThirdPartySelfRenderScreenTUView(context, setting, info, requestId, format, orientation, baseAd, mediationView, nativeAdInfo.getAdPrepareInfo());
               // Only formats 2 and 4 get the event listener and init here; other formats return
               // the self render view without either.
               if (String.valueOf(format).equals("2") || String.valueOf(format).equals("4")) {
                  selfRenderView.setMixNativeAdEventListener(this.mixAdSource.getEventListener());
                  selfRenderView.init();
               }

               return selfRenderView;
            }
         }

         String formatType = String.valueOf(format);
         ShakeInteraction shakeInteraction = null;
         // With shake mode 1 a square shake view is made from the format size. For example, format
         // 3 gets 148dp by 148dp, and format 0 gets size 0.
         if (shakeMode == 1) {
            int size = getSizeForType(context, formatType);
            shakeInteraction = shakeWrapper.createShakeView(size, size, null);
         }

         // format 3: splash, 2: banner, 0: native template, 4: full or half screen
         switch (formatType) {
            case "3":
               return createSplashView(this.mixAdSource, baseAd, context, setting, info, shakeInteraction);
            case "2":
               return createBannerView(this.mixAdSource, baseAd, context, setting, info);
            case "0":
               return createNativeTemplateView(this.mixAdSource, baseAd, context, setting, info);
            case "4":
               // Full screen mode 1 picks the full screen view; any other value picks the half
               // screen view.
               if (fullScreenMode == 1) {
                  return new ThirdPartyFullScreenTUView(context, setting, info, requestId, format, orientation, baseAd, shakeInteraction);
               }

               return new ThirdPartyHalfScreenTUView(context, setting, info, requestId, format, orientation, baseAd, shakeInteraction);
            // A format outside 0, 2, 3 and 4 produces no view.
            default:
               return null;
         }
      } catch (Throwable e) {
         // Any failure is reported with the format, the message and the stack trace and becomes a
         // null view, so callers have to handle null.
         ErrorReporter.reportError("createView error:".concat(String.valueOf(format)), e.getMessage() + ", " + CommonUtils.stackTraceToString(e.getStackTrace()), SdkEnvironment.getInstance().getReportContext());
         e.getStackTrace()[0].toString();
         return null;
      }
   }

   @Override
   public final void show(Activity activity, AdShowParams params, MixAdRenderer.Callback callback) {
      // A missing activity, params or source makes this a silent no-op: no listener is registered
      // and no activity is started.
      if (activity != null) {
         if (params != null) {
            MixAdSource source = this.mixAdSource;
            if (source != null) {
               // The source's unit info and setting overwrite whatever params carried, so the
               // started screen gets the source's values.
               params.adUnitInfo = source.getAdUnitInfo();
               params.adUnitSetting = this.mixAdSource.getAdUnitSetting();
               final String requestId = params.requestId;
               final MixNativeAdEventListener eventListener = this.mixAdSource.getEventListener();
               // The bus listener is keyed by the request id and forwards screen events to the
               // source listener captured above.
               AdEventBus.getInstance().register(requestId, new AdEventBus.Listener() {
                  @Override
                  public final void onImpression(ImpressionEvent event) {
                     if (eventListener != null) {
                        eventListener.onAdImpressed();
                     }
                  }

                  @Override
                  public final void onVideoError(VideoErrorEvent error) {
                     if (eventListener != null) {
                        // A null error still reports onVideoError, with an empty code and
                        // description.
                        if (error != null) {
                           eventListener.onVideoError(error.getCode(), error.getDesc());
                           return;
                        }
                        eventListener.onVideoError("", "");
                     }
                  }

                  @Override
                  public final void onVideoStart() {
                     if (eventListener != null) {
                        eventListener.onAdVideoStart();
                     }
                  }

                  @Override
                  public final void onVideoEnd() {
                     if (eventListener != null) {
                        eventListener.onAdVideoEnd();
                     }
                  }

                  @Override
                  public final void onClose() {
                     // Drops this listener from the bus for the request id before the close is
                     // forwarded.
                     AdEventBus.getInstance().unregister(requestId);
                     if (eventListener != null) {
                        eventListener.onClose();
                     }
                  }

                  @Override
                  public final void onClick(ImpressionEvent event) {
                     // The clicked area is copied from the event only when the listener tracks
                     // clicks and the event is present; the click itself is forwarded either way.
                     if (eventListener instanceof ClickTrackingEventListener && event != null) {
                        ((ClickTrackingEventListener)eventListener).setClickedArea(event.clickedArea);
                     }
                     if (eventListener != null) {
                        eventListener.onAdClicked(null);
                     }
                  }

                  @Override
                  public final void onDeeplinkCallback(boolean success) {
                     if (eventListener != null) {
                        eventListener.onDeeplinkCallback(success);
                     }
                  }

                  @Override
                  public final void onReward() {
                  }
               });
               // The callback and source are stored under the same request id as the bus listener,
               // so all three are in place before BaseATActivity.start.
               MixAdManager.getInstance().putCallback(requestId, callback);
               MixAdManager.getInstance().putAdSource(requestId, this.mixAdSource);
               // Resolves the mediation view ahead of time. When one is found it is cached on the
               // source, and the flag on params marks that a mediation view exists.
               if (renderMediationView(this.mixAdSource)) {
                  params.hasMediationView = true;
               }
               // Starts the screen with params carrying the request id, the unit info and setting,
               // and the mediation flag set above.
               BaseATActivity.start(activity, params);
            }
         }
      }
   }
}
