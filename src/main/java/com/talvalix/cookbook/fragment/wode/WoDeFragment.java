/*
 * Hosts a screen of rows that open the agreement and feedback screens, and drives a banner ad and
 * an interstitial ad. When isShowAd(1) allows it, initView builds the banner, places it in its
 * container and schedules its load one second later. When isShowAd(2) allows it, a 20 s timer
 * armed in onResume and cancelled in onPause sets up an interstitial with auto-loading and, two
 * seconds later, shows it if ready. One main-looper handler carries every delayed step, so
 * onDestroy clears them together before tearing down the banner, the auto-load placements and the
 * interstitial listeners.
 */
package com.talvalix.cookbook.fragment.wode;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.hfd.common.base.BaseFragment;
import com.talvalix.cookbook.LCAppcation;
import com.talvalix.cookbook.MainActivity;
import com.talvalix.cookbook.R;
import com.talvalix.cookbook.ad.base.BaseActivity;
import com.talvalix.cookbook.ad.util.SDKUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * @Describe 我的
 */
public class WoDeFragment extends BaseFragment {
    private static final String TAG = "WoDeFragment";
    /**
     * line_ysgl and line_yjfk get their click listeners in initClick, which relies on initView
     * having assigned them.
     */
    LinearLayout line_ysgl,line_yjfk,line_dqbb;
    /**
     * Built only when isShowAd(1) is true in initView and otherwise left null, which is why
     * addBannerViewToContainer and onDestroy check it before use.
     */
    private ATBannerView mBannerView;
    private FrameLayout mBannerViewContainer;
    private final Map<String, Boolean> mAutoLoadPlacementIdMap = new HashMap<>();
    /**
     * Placement ids registered for interstitial auto-loading. onDestroy walks the keys and removes
     * each from ATInterstitialAutoAd; the stored value is always true and only the keys matter.
     */
    private final Map<String, Boolean> mCpAutoLoadPlacementIdMap = new HashMap<>();
    /**
     * Bound to the main looper, so the inactivity runnable and the delayed loads run on the UI
     * thread. onDestroy removes whatever is still pending.
     */
    private Handler inactivityHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced by a new instance on each inactivity firing. onDestroy clears the listeners of
     * whichever instance is current at that point.
     */
    private ATInterstitial mInterstitialAd;
    /**
     * The inactivity runnable proceeds only while this is false, and onPause sets it back to
     * false.
     */
    private boolean isShow=false;
    private ATRewardVideoAd mRewardVideoAd;
    @Override
    protected void initData() {}

    @Override
    protected int setLayout() {
        return R.layout.fragment_wode;
    }

    @Override
    protected void initView() {
        line_ysgl = fvbi(R.id.line_ysgl);
        line_yjfk = fvbi(R.id.line_yjfk);
        line_dqbb = fvbi(R.id.line_dqbb);
        // 创建广告
        mBannerViewContainer = fvbi(R.id.adview_container);
        // When isShowAd(1) is false, the whole banner setup and its delayed load are skipped.
        if(LCAppcation.getInstance().isShowAd(1)){
            initBannerView();
            // Must follow initBannerView: addBannerViewToContainer does nothing while mBannerView
            // is still null.
            addBannerViewToContainer();
            mBannerView.setPlacementId(LCAppcation.bannerAdId);
            // The scenario id entered here is the same one getBannerATShowConfig puts into the
            // show config.
            ATBannerView.entryAdScenario(LCAppcation.bannerAdId, "banner_ad_show_1");
            mBannerView.setShowConfig(getBannerATShowConfig());
            // Loading starts 1000 ms after setup, unless onDestroy removes it first.
            inactivityHandler.postDelayed(() -> loadBannerAd(),1000);

        }
    }
    @Override
    protected void initClick() {
        line_ysgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toClass(AgreementActivity.class);
            }
        });
        line_yjfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toClass(FeedBackActivity.class);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending post on this handler: the delayed banner load, the
        // inactivity runnable and any 2 s show step it queued. None of them then runs against a
        // destroyed fragment.
        inactivityHandler.removeCallbacksAndMessages(null);

        if (mBannerViewContainer != null) {
            // The banner is detached from its container before destroy is called on it.
            mBannerViewContainer.removeAllViews();
        }

        if (mBannerView != null) {
            mBannerView.destroy();
        }

        // Removes each placement that initAutoLoad added. Because the map only ever gains the
        // interstitial id, at most one entry is walked.
        Iterator<Map.Entry<String, Boolean>> it = mCpAutoLoadPlacementIdMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Boolean> entry = it.next();
            String placementId = entry.getKey();
            ATInterstitialAutoAd.removePlacementId(placementId);
        }

        // The ad listener set in initInterstitialAd is an anonymous inner class referring to this
        // fragment. Nulling it and the other three listeners removes those references from the ad
        // object.
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
            mInterstitialAd.setAdMultipleLoadedListener(null);
        }
    }
    /******************--------需要集成的广告--------*****************/

    private void initBannerView() {
        // Creates the banner against the host activity and attaches listeners but does not load
        // it. Revenue and source-status callbacks go to the shared implementations in the ad
        // BaseActivity. The banner listener only logs, apart from its show and close handling.
        mBannerView = new ATBannerView(getActivity());
        mBannerView.setVisibility(View.VISIBLE);
        mBannerView.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());
        mBannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onDeeplinkCallback(boolean isSuccess, ATAdInfo entity, boolean status) {
                Log.i(TAG, "onDeeplinkCallback:" + entity.toString() + "--status:" + status);
            }

            @Override
            public void onDownloadConfirm(Context activity, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm:" + entity.toString() + " networkConfirmInfo:" + networkConfirmInfo);

            }

            @Override
            public void onBannerLoaded() {
                Log.i(TAG, "onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError error) {
                Log.i(TAG, "onBannerFailed: " + error.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                Log.i(TAG, "onBannerClicked:" + entity.toString());
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.i(TAG, "onBannerShow:" + entity.toString());
                // A show makes the container visible again after an earlier close hid it, then
                // reports the impression through MainActivity.reportInfo.
                mBannerViewContainer.setVisibility(View.VISIBLE);
                MainActivity.reportInfo(entity);
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // Both views are hidden here. onBannerShow restores only the container, while
                // loadBannerAd restores both.
                mBannerView.setVisibility(View.GONE);
                mBannerViewContainer.setVisibility(View.GONE);
                Log.i(TAG, "onBannerClose:" + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                Log.i(TAG, "onBannerAutoRefreshed:" + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError error) {
                Log.i(TAG, "onBannerAutoRefreshFail: " + error.getFullErrorInfo());
            }
        });
        // banner广告源状态监听
        mBannerView.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());
    }

    /**
     * Runs from the 1 s delayed post in initView, after the banner has been built and placed. It
     * runs SDKUtil.initSDK, makes both views visible, and passes the screen width and a 90 dp
     * height as local extras before loadAd. On a 1080 px wide screen at density 3.0, the extras
     * are key_width 1080 and key_height 270.
     */
    private void loadBannerAd() {

        SDKUtil.initSDK(getActivity());
        mBannerView.setVisibility(View.VISIBLE);
        mBannerViewContainer.setVisibility(View.VISIBLE);

        // banner尺寸
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", getResources().getDisplayMetrics().widthPixels);
        localMap.put("key_height", dip2px( 90));
        mBannerView.setLocalExtra(localMap);
        mBannerView.setNativeAdCustomRender(new BaseActivity.NativeAdCustomRender(getActivity()));
        mBannerView.loadAd();
    }

    /**
     * The banner fills the width and takes the container's layout height. With either view null,
     * nothing is added.
     */
    private void addBannerViewToContainer() {
        if (mBannerViewContainer != null && mBannerView != null) {
            mBannerViewContainer.addView(mBannerView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    mBannerViewContainer.getLayoutParams().height));
        }
    }

    /**
     * Carries the same scenario id that initView passes to ATBannerView.entryAdScenario.
     */
    private ATShowConfig getBannerATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        // 自定义场景id
        builder.scenarioId("banner_ad_show_1");
        // 透传展示时信息
        builder.showCustomExt("banner_ad_show_custom_ext");
        return builder.build();
    }
    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast. For example, 90 dp at density
     * 2.75 gives 247.5 + 0.5 = 248.0, which becomes 248.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the 20 s countdown from zero.
        resetInactivityTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopInactivityTimer();
        // Clearing the gate lets the next countdown after a resume go ahead.
        isShow=false;
    }
    /**
     * Removing before posting keeps at most one inactivity runnable queued, even if this runs
     * twice without a pause in between.
     */
    private void resetInactivityTimer() {
        inactivityHandler.removeCallbacks(inactivityRunnable);
        inactivityHandler.postDelayed(inactivityRunnable, 20000);

    }

    private void stopInactivityTimer() {
        // Only the inactivity runnable is removed. A 2 s show step it already posted stays queued
        // until it runs or onDestroy clears the handler.
        inactivityHandler.removeCallbacks(inactivityRunnable);
    }
    // 停留20秒后展示插屏广告
    protected Runnable inactivityRunnable = new Runnable() {
        @Override
        public void run() {
            // Each firing builds a fresh ATInterstitial and registers the placement for
            // auto-loading. It then posts a step that runs 2 s later, enters the scenario, and
            // shows the ad only if mInterstitialAd reports ready. If the ad is not ready, nothing
            // is shown and no new countdown starts until the next resume.
            if(!isShow){
                if(LCAppcation.getInstance().isShowAd(2)){
                    initInterstitialAd();
                    initAutoLoad();
                    isAdReady();
                    inactivityHandler.postDelayed(() -> {
                        ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
                        // Readiness is read from the newly created mInterstitialAd, while showAd
                        // goes through ATInterstitialAutoAd for the same placement id.
                        if (mInterstitialAd.isAdReady()) {
                            showAd();
                        }

                    },2000);
                }
            }

        }
    };

    /**
     * Binds the new instance to mContext and the interstitial placement. Revenue and source-status
     * callbacks go to the shared implementations, and this listener only logs.
     */
    private void initInterstitialAd() {
        mInterstitialAd = new ATInterstitial(mContext, LCAppcation.interstitialAdId);
        mInterstitialAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());
        // 设置监听
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean status) {
                Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + status);
            }

            @Override
            public void onDownloadConfirm(Context activity, ATAdInfo atAdInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: adInfo=" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdLoaded() {
                Log.i(TAG, "onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(TAG, "onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdClicked:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdShow:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdClose:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdVideoStart:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdVideoEnd:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(TAG, "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
            }
        });

        mInterstitialAd.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());
    }
    /**
     * Records the placement id in mCpAutoLoadPlacementIdMap so onDestroy can remove it later.
     * Running this on every firing puts the same key again, so the map keeps a single entry.
     */
    private void initAutoLoad() {
        // 设置自动加载监听
        ATInterstitialAutoAd.init(mContext, null, autoLoadListener);
        // 设置自动加载广告位
        String placementId = LCAppcation.interstitialAdId;
        mCpAutoLoadPlacementIdMap.put(placementId, true);
        ATInterstitialAutoAd.addPlacementId(placementId);
    }
    /**
     * Carries the same scenario id that the 2 s show step enters with
     * ATInterstitial.entryAdScenario.
     */
    private ATShowConfig getATShowConfig() {

        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        // 自定义场景id
        builder.scenarioId("interstitial_ad_show_1");
        // 透传展示时信息
        builder.showCustomExt("interstitial_ad_show_custom_ext");
        return builder.build();
    }
    /**
     * SDKUtil.initSDK runs even when no interstitial exists yet, and then the method returns
     * early. Otherwise the custom render and an empty local-extras map are set before load.
     */
    private void loadAd() {
        SDKUtil.initSDK(mContext);
        if (mInterstitialAd == null) {
            return;
        }
        HashMap<String, Object> localMap = new HashMap<>();
        mInterstitialAd.setNativeAdCustomRender(new BaseActivity.NativeAdCustomRender(mContext));
        mInterstitialAd.setLocalExtra(localMap);
        mInterstitialAd.load();

    }

    private void isAdReady(){
        ATInterstitialAutoAd.isAdReady(LCAppcation.interstitialAdId);
    }

    private void showAd() {
        // Casts mContext to Activity, so the fragment's context must be an Activity when the show
        // step runs.
        ATInterstitialAutoAd.show((Activity)mContext, LCAppcation.interstitialAdId, getATShowConfig(), autoEventListener, new BaseActivity.AdRevenueListenerImpl());
    }

    // 插屏自动加载监听
    private final ATInterstitialAutoLoadListener autoLoadListener = new ATInterstitialAutoLoadListener() {
        @Override
        public void onInterstitialAutoLoaded(String placementId) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoaded");
        }

        @Override
        public void onInterstitialAutoLoadFail(String placementId, AdError adError) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + adError.getFullErrorInfo());
        }
    };

    // 插屏展示监听
    private final ATInterstitialAutoEventListener autoEventListener = new ATInterstitialAutoEventListener() {
        @Override
        public void onInterstitialAdClicked(ATAdInfo adInfo) {
            Log.i(TAG, "onInterstitialAdClicked:" + adInfo.toString());

        }

        @Override
        public void onInterstitialAdShow(ATAdInfo adInfo) {
            // Besides logging, a show is reported through MainActivity.reportInfo, as onBannerShow
            // does for the banner.
            Log.i(TAG, "onInterstitialAdShow1111111111:" + adInfo.toString());
            // 广告展示
            MainActivity.reportInfo(adInfo);
        }

        @Override

        public void onInterstitialAdClose(ATAdInfo adInfo) {
            // 广告关闭
            Log.i(TAG, "onInterstitialAdClose:" + adInfo.toString());
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
            Log.i(TAG, "onInterstitialAdVideoStart:" + adInfo.toString());
        }

        @Override

        public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
            Log.i(TAG, "onInterstitialAdVideoEnd:" + adInfo.toString());
        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {
            Log.i(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:\n" + adInfo.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + adInfo.toString());
        }
    };

}
