/*
 * Runs the recipe app's home screen. It shows three fixed meal categories in a horizontal strip
 * and fills a two-column grid of recommended recipes from a network request. Three kinds of ads
 * are mixed into that flow. A recipe tap either opens DetailsActivity directly or first plays a
 * reward video, and after a video the details screen is opened from the close callback only if the
 * video played to the end. A native ad is requested in initData and shown two seconds later, while
 * an inactivity countdown started in onResume and cancelled in onPause tries an interstitial after
 * twenty seconds; all delayed steps share one main-looper Handler that onDestroy clears before
 * releasing the ads and their auto-load placements.
 */
package com.talvalix.cookbook.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.hfd.common.base.BaseFragment;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.util.ToastUtil;
import com.talvalix.cookbook.DetailsActivity;
import com.talvalix.cookbook.LCAppcation;
import com.talvalix.cookbook.MainActivity;
import com.talvalix.cookbook.R;
import com.talvalix.cookbook.ad.base.BaseActivity;
import com.talvalix.cookbook.ad.util.SDKUtil;
import com.talvalix.cookbook.ad.util.SelfRenderViewUtil;
import com.talvalix.cookbook.bean.DailyBean;
import com.talvalix.cookbook.bean.RandomBean;
import com.talvalix.cookbook.fragment.Adapter.HomeDailyAdapter;
import com.talvalix.cookbook.fragment.Adapter.HomeRecommendAdapter;
import com.talvalix.cookbook.fragment.classification.ClassificationListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "HomeFragment";
    private RelativeLayout rlSearch;
    private LinearLayout llMore;
    private RecyclerView rvDaily;
    private RecyclerView rvRecommend;
    /**
     * Holds three hard-coded entries, and each entry's list index is sent as the "type" extra, so
     * reordering them changes which type value goes with each title.
     */
    private List<DailyBean> dailyList;
    /**
     * Starts empty and is passed to the recommend adapter; the response data reaches the grid
     * through the adapter's submitList.
     */
    private List<RandomBean.DataBean> randomList;
    // 原生广告 View
    private View mSelfRenderView;
    /**
     * Holds the native ad bound to mATNativeView, or null when none is shown. showYsAd destroys
     * the previous ad before replacing it, and destroyAd resets this field to null.
     */
    private NativeAd mNativeAd;
    /**
     * Created only when the native-ad check in initData passes, so any use outside that branch has
     * to allow for null, as onDestroy does.
     */
    private ATNative mATNative;
    /**
     * Replaced with a new instance on every recommend tap that takes the reward path, and checked
     * for readiness by the delayed show step.
     */
    private ATRewardVideoAd mRewardVideoAd;
    private ATNativeView mATNativeView;
    /**
     * Created by cpInitInterstitialAd each time the inactivity runnable passes its check, so the
     * delayed show step it posts always finds this field set.
     */
    private ATInterstitial mInterstitialAd;

    /**
     * Bound to the main looper, so the inactivity runnable and the delayed ad steps run on the UI
     * thread. onDestroy removes whatever is still pending.
     */
    private Handler inactivityHandler = new Handler(Looper.getMainLooper());
    /**
     * Gates the inactivity interstitial: the runnable acts only while this is false, and onPause
     * sets it back to false.
     */
    private boolean isShow = false;

    @Override
    protected int setLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // Looks up the views that initClick and initData dereference, so this lookup has to run
        // before either of them.
        rlSearch = fvbi(R.id.rl_home_search);
        llMore = fvbi(R.id.ll_home_more);
        rvDaily = fvbi(R.id.rv_home_daily);
        rvRecommend = fvbi(R.id.rv_home_recommend);

        // 广告的容器
        mATNativeView = fvbi(R.id.native_ad_view);
        // 自渲染的容器
        mSelfRenderView = fvbi(R.id.native_selfrender_view);
    }

    @Override
    protected void initClick() {
        // Both views share this fragment as listener, and onClick tells them apart by view id.
        rlSearch.setOnClickListener(this);
        llMore.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Both lists are created fresh each time initData runs, so earlier adapters do not share
        // them.
        dailyList = new ArrayList<>();
        randomList = new ArrayList<>();
        dailyList.add(new DailyBean(R.mipmap.img_daily1, "早餐"));
        dailyList.add(new DailyBean(R.mipmap.img_daily2, "午餐"));
        dailyList.add(new DailyBean(R.mipmap.img_daily3, "晚餐"));
        HomeDailyAdapter dailyAdapter = new HomeDailyAdapter(dailyList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation keeps the three meal tiles in one scrollable row above the grid.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDaily.setLayoutManager(layoutManager);
        dailyAdapter.setOnDailyClickListener(new HomeDailyAdapter.OnDailyClickListener() {
            @Override
            public void onDailyClick(int position) {
                // Tapping the second tile (position 1) sends that entry's tag as "title" and 1 as
                // "type", so the type is always the tile's index, 0 to 2.
                Intent intent = new Intent(mContext, ClassificationListActivity.class);
                intent.putExtra("title", dailyList.get(position).getTag());
                intent.putExtra("type", position);
                startActivity(intent);
            }
        });
        rvDaily.setAdapter(dailyAdapter);

        HomeRecommendAdapter recommendAdapter = new HomeRecommendAdapter(mContext, randomList);
        // Two spans per row, so recipes fill left to right, two at a time.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvRecommend.setLayoutManager(gridLayoutManager);
        recommendAdapter.setOnRecommendClickListener(new HomeRecommendAdapter.OnRecommendClickListener() {
            @Override
            public void onRecommendClick(int position, RandomBean.DataBean data) {
                // Stores the tapped recipe in a field because, on the reward path, the details
                // screen is opened later from the close callback, which receives only ad info.
                HomeFragment.this.data = data;
                // When this check fails, the details screen opens at once with no ad.
                if (LCAppcation.getInstance().isShowAd(3)){
                    // Each tap registers the auto-load placement and builds a new reward instance,
                    // then waits one second before showing. If no ad is ready by then, neither the
                    // video nor the details screen appears for that tap.
                    initJlAutoLoad();
                    initJlRewardVideoAd(LCAppcation.rewardVideoAdId);
                    isJlAdReady();
                    inactivityHandler.postDelayed(() -> {
                        // Uses the same scenario id as getJlATShowConfig, so the entry and the
                        // later show are recorded under one scenario.
                        ATRewardVideoAd.entryAdScenario(LCAppcation.rewardVideoAdId, "reward_video_ad_show_1");
                        // Readiness is read from the instance built by this tap, while showJlAd
                        // shows through the auto-load API for the same placement id.
                        if (mRewardVideoAd != null && mRewardVideoAd.isAdReady()) {
                            showJlAd();
                        }
                    }, 1000);
                }else{
                    // Sends the recipe under the "data" key, the same key the reward close
                    // callback uses, so DetailsActivity gets the same extra on both paths.
                    Intent intent = new Intent(mContext, DetailsActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);
                }

            }
        });
        rvRecommend.setAdapter(recommendAdapter);

        Map<String, String> map = new HashMap<>();
        // Sends an empty parameter map. The request is asynchronous, so the grid starts empty and
        // fills only when onResponse runs.
        HttpBuiler.getInfo("http://203.0.113.10:8093/caipu/info/randomTen", map).build()
                .execute(new GenericsCallback<RandomBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(RandomBean response, int id) {
                        // The grid is filled only on code 200 with a non-empty list. Any other
                        // response leaves it empty; a failed request is toasted in onError.
                        if (response.getCode() == 200 && !response.getData().isEmpty()) {
                            recommendAdapter.submitList(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Shows the exception message in a short toast and leaves the grid as it
                        // was.
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });

        // When this check fails, the whole native-ad block is skipped: mATNative stays null, and
        // no native ad is requested or shown.
        if (LCAppcation.getInstance().isShowAd(4)){

        /* 初始化原生广告 */
        initATNativeAd(LCAppcation.naviteAdId);
        /* 自渲染原生广告- 拉取 */
        int width = 0;
        // If the container has not been measured yet, its width reads 0, and the full screen width
        // is used instead.
        if (mATNativeView.getWidth() != 0) {
            width = mATNativeView.getWidth();
        } else {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            width = metrics.widthPixels;
        }
        /* 自渲染原生广告的宽、高，宽高比 4:3 */
        int height = width * 3 / 4;
        // Integer arithmetic drops any fraction: a width of 1080 gives 1080*3/4 = 810, and 1001
        // gives 3003/4 = 750.
        loadYsAd(width, height);

        /* 2秒后展示原生广告 */
        isYsAdReady();
        // Checks readiness once, two seconds after the request. If the ad is not cached by then,
        // nothing is shown and no further check is scheduled.
        inactivityHandler.postDelayed(() -> {
            // Enters the scenario whose id matches getYsATShowConfig before the show decision is
            // made.
            ATNative.entryAdScenario(LCAppcation.naviteAdId, "native_ad_show_1");
            if (isYsAdReady()) {
                showYsAd();
            }
        }, 2000);
            }
    }

    @Override
    public void onClick(View v) {
        // Ids with no case fall through the switch without any action.
        switch (v.getId()) {
            case R.id.rl_home_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;

            case R.id.ll_home_more:
                startActivity(new Intent(mContext, CarefullyChosenActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        // Passes the resume to the native ad before the fragment's own onResume, mirroring the
        // order in onPause.
        if (mNativeAd != null) {
            mNativeAd.onResume();
        }
        super.onResume();
        resetInactivityTimer(); // 监听用户活跃状态
    }

    @Override
    public void onPause() {
        // Pauses the native ad first, then the fragment, then cancels the countdown.
        if (mNativeAd != null) {
            mNativeAd.onPause();
        }
        super.onPause();
        // Removes only the pending inactivity runnable; show steps it has already posted stay
        // queued until they run or onDestroy clears the handler.
        stopInactivityTimer();
        // Clears the gate so the next countdown after a resume can try an interstitial again.
        isShow=false;
    }


    private void resetInactivityTimer() {
        // Removing before posting keeps at most one countdown pending, so repeated resumes restart
        // the 20-second wait instead of stacking several.
        inactivityHandler.removeCallbacks(inactivityRunnable);
        inactivityHandler.postDelayed(inactivityRunnable, 20_000); // 20秒没活跃就弹广告
    }

    private void stopInactivityTimer() {
        inactivityHandler.removeCallbacks(inactivityRunnable);
    }

    /**
     * Fires once per countdown and does not re-post itself, so another interstitial attempt needs
     * a new onResume.
     */
    protected Runnable inactivityRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isShow && LCAppcation.getInstance().isShowAd(2)){
                // On each firing it builds a fresh interstitial instance and registers the
                // auto-load placement, then checks readiness two seconds later.
                cpInitInterstitialAd();
                cpInitAutoLoad();
                isCpAdReady();
                inactivityHandler.postDelayed(() -> {
                    // Enters the same scenario id that getCpATShowConfig passes to the show call.
                    ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
                    // mInterstitialAd was assigned just before this delay was posted, so it is set
                    // here; if it is not ready, this firing shows nothing.
                    if (mInterstitialAd.isAdReady()) {
                        cpShowAd();
                    }
                }, 2000);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable and message, including the countdown and any
        // delayed show step, so none of them runs after destroy.
        inactivityHandler.removeCallbacksAndMessages(null);
        /* 释放原生广告资源 */
        destroyAd();

        /* 释放自渲染广告的监听 */
        if (mATNative != null) {
            mATNative.setAdListener(null);
            mATNative.setAdSourceStatusListener(null);
            mATNative.setAdMultipleLoadedListener(null);
        }

        /* 移除插屏相关接口的资源 */
        for (Map.Entry<String, Boolean> entry : mCpAutoLoadPlacementIdMap.entrySet()) {
            String placementId = entry.getKey();
            ATInterstitialAutoAd.removePlacementId(placementId);
        }

        // Detaches the listeners from the last interstitial instance created; earlier instances
        // were replaced in the field and are not reached here.
        if (null != mInterstitialAd) {
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
            mInterstitialAd.setAdMultipleLoadedListener(null);
        }

        /* 释放激励相关接口的资源 */
        for (Map.Entry<String, Boolean> entry : mAutoLoadPlacementIdMap.entrySet()) {
            String placementId = entry.getKey();
            ATRewardVideoAutoAd.removePlacementId(placementId);
        }
        if (mRewardVideoAd != null) {
            mRewardVideoAd.setAdSourceStatusListener(null);
            mRewardVideoAd.setAdDownloadListener(null);
            mRewardVideoAd.setAdListener(null);
            mRewardVideoAd.setAdMultipleLoadedListener(null);
        }
    }

    /*
          初始化广告1:插屏广告
     */
    private void cpInitInterstitialAd() {
        //创建ATInterstitial对象
        mInterstitialAd = new ATInterstitial(getActivity(), LCAppcation.interstitialAdId); // 插屏广告
        //设置监听
        mInterstitialAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());
        // Every callback of this listener only writes to the log; showing and impression reporting
        // go through cpAutoEventListener instead.
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: adInfo=" + adInfo.toString());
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
            public void onInterstitialAdClicked(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdClicked:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdShow:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdClose:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdVideoStart:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdVideoEnd:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(TAG, "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
            }

        });
        // Adds a shared source-status listener after the ad listener is set.
        mInterstitialAd.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());
    }

   /**
    * Records interstitial placement ids registered for auto-loading so onDestroy can remove them;
    * only the keys are read.
    */
   private final Map<String, Boolean> mCpAutoLoadPlacementIdMap = new HashMap<>();

    private void cpInitAutoLoad() {
        // Initialises the auto-load API on every inactivity firing, with cpAutoLoadListener as the
        // load listener.
        ATInterstitialAutoAd.init(getActivity(), null, cpAutoLoadListener);
        String placementId = LCAppcation.interstitialAdId;
        // Records the id before it is added to auto-loading, so onDestroy will remove it.
        mCpAutoLoadPlacementIdMap.put(placementId, true);
        /* 添加缓存任务 */
        ATInterstitialAutoAd.addPlacementId(placementId);
    }

    /**
     * Both callbacks only log the placement id and, on failure, the full error text.
     */
    private final ATInterstitialAutoLoadListener cpAutoLoadListener = new ATInterstitialAutoLoadListener() {

        public void onInterstitialAutoLoaded(String ph) {
            Log.i(TAG, "PlacementId:" + ph + ": onInterstitialAutoLoaded");
        }

        public void onInterstitialAutoLoadFail(String ph, AdError adError) {
            Log.i(TAG, "PlacementId:" + ph + ": onInterstitialAutoLoadFail:\n" + adError.getFullErrorInfo());
        }

    };

    /**
     * 插屏广告展示配置
     */
    private ATShowConfig getCpATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        // Matches the scenario id entered in the inactivity runnable just before the show.
        builder.scenarioId("interstitial_ad_show_1");
        builder.showCustomExt("interstitial_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * 插屏广告-拉取
     */
    private void cpLoadAd() {
        // Initialises the SDK before the null check, so that step runs even when no interstitial
        // instance exists yet.
        SDKUtil.initSDK(getActivity());
        if (mInterstitialAd == null) {
            return;
        }

        // Sets an empty local-extra map and a custom native renderer on the instance before
        // starting the load.
        Map<String, Object> localMap = new HashMap<String, Object>();
        mInterstitialAd.setNativeAdCustomRender(new BaseActivity.NativeAdCustomRender(getActivity()));
        mInterstitialAd.setLocalExtra(localMap);
        mInterstitialAd.load();
    }

    /**
     * 缓存读取-判断是否有符合条件的缓存
     */
    private void isCpAdReady() {
        ATInterstitialAutoAd.isAdReady(LCAppcation.interstitialAdId);
    }

    /**
     * 插屏广告展示接口
     */
    private void cpShowAd() {
        // Shows through the auto-load API for the app's interstitial id, passing the show config,
        // the event listener and a fresh revenue listener.
        ATInterstitialAutoAd.show(getActivity(), LCAppcation.interstitialAdId,
                getCpATShowConfig(), cpAutoEventListener, new BaseActivity.AdRevenueListenerImpl());
    }

    /**
     * 插屏广告展示监听
     */
    private final ATInterstitialAutoEventListener cpAutoEventListener = new ATInterstitialAutoEventListener() {
        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClicked:" + entity.toString());
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdShow1111111111:" + entity.toString());
            // Reports the ad info through MainActivity when the interstitial is shown.
            MainActivity.reportInfo(entity);
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClose:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoStart:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoEnd:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {
            Log.i(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:\n" + entity.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + adInfo.toString());
        }

    };

    /*
        激励视频
     */
    private boolean onRewardedVideoAdPlayEnd = false;
    /**
     * Holds the recipe from the most recent recommend tap; onRewardedVideoAdClosed reads it to
     * open the details screen.
     */
    private RandomBean.DataBean data;

    private void initJlRewardVideoAd(String unitid) {
        // Each call builds a new instance for the given unit id and replaces whatever the field
        // held before.
        mRewardVideoAd = new ATRewardVideoAd(getActivity(), unitid);
        mRewardVideoAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());
        // These callbacks only log. The reward callbacks also dump the reward payload through
        // printJlRewardInfo.
        mRewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i(TAG, "onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
                Log.i(TAG, "onRewardedVideoAdFailed error:" + errorCode.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayEnd:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayFailed:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdClosed:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + entity.toString());
            }

            @Override
            public void onReward(ATAdInfo entity) {
                Log.e(TAG, "onReward:\n" + entity.toString());
                printJlRewardInfo("onReward rewardInfo", entity);
            }

            @Override
            public void onRewardFailed(ATAdInfo entity) {
                Log.i(TAG, "onRewardFailed:\n" + entity.toString());
                printJlRewardInfo("onRewardFailed rewardInfo", entity);
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: " + adInfo.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayStart:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayEnd:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError errorCode, ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayFailed error: " + errorCode.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayClicked: " + entity.toString());
            }

            @Override
            public void onAgainReward(ATAdInfo entity) {
                Log.i(TAG, "onAgainReward:\n" + entity.toString());
                printJlRewardInfo("onAgainReward rewardInfo", entity);
            }

            @Override
            public void onAgainRewardFailed(ATAdInfo entity) {
                Log.i(TAG, "onAgainRewardFailed:\n" + entity.toString());
                printJlRewardInfo("onAgainRewardFailed rewardInfo", entity);
            }
        });
        // Attaches the shared source-status listener last, after the ad listener.
        mRewardVideoAd.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());
    }

    /**
     * Records reward-video placement ids added to auto-loading so onDestroy can remove each one
     * once.
     */
    private final Map<String, Boolean> mAutoLoadPlacementIdMap = new HashMap<>();

    private void initJlAutoLoad() {
        // Initialises the reward auto-load API on every reward-path tap, using autoJlLoadListener
        // for load results.
        ATRewardVideoAutoAd.init(getActivity(), null, autoJlLoadListener);
        String placementId = LCAppcation.rewardVideoAdId;
        mAutoLoadPlacementIdMap.put(placementId, true);
        /* 添加缓存任务 */
        ATRewardVideoAutoAd.addPlacementId(placementId);
    }

   public final ATRewardVideoAutoLoadListener autoJlLoadListener = new ATRewardVideoAutoLoadListener() {
        // Ignores the placementId argument: the local extra is set, and the log line written, for
        // LCAppcation.rewardVideoAdId.
        public void onRewardVideoAutoLoaded(String placementId) {
            /* 设置激励视频相关接口的LocalExtra */
            String unitId = LCAppcation.rewardVideoAdId;
            initJlPlacementIdLocalExtra(unitId);

            Log.i(TAG, "PlacementId:" + unitId + ": onRewardVideoAutoLoaded");
        }

        public void onRewardVideoAutoLoadFail(String placementId, AdError adError) {
            Log.i(TAG, "PlacementId:" + placementId + ": onRewardVideoAutoLoadFail:\n" + adError.getFullErrorInfo());
        }
    };

    /**
     * 激励视频广告-拉取
     */
    private void loadJlAd() {
        // Initialises the SDK first and returns early when no reward instance has been built yet.
        SDKUtil.initSDK(getActivity());

        if (mRewardVideoAd == null) {
            return;
        }
        Map<String, Object> localMap = new HashMap<String, Object>();
        // Sets fixed user id and custom-data strings as local extras before starting the load.
        localMap.put("user_id", "test_userid_001");
        localMap.put("user_custom_data", "test_userdata_001");
        mRewardVideoAd.setLocalExtra(localMap);

        mRewardVideoAd.load();
    }

    /**
     * 激励视频广告-判断是否有广告缓存
     */
    private void isJlAdReady() {
        if (mRewardVideoAd == null) {
            return;
        }
        ATRewardVideoAutoAd.isAdReady(LCAppcation.rewardVideoAdId);
    }

    /**
     * 激励视频广告-展示
     */
    private void showJlAd() {
        // Shows through the auto-load API with autoJlEventListener, which carries the full-play
        // flag and opens the details screen.
        ATRewardVideoAutoAd.show(getActivity(), LCAppcation.rewardVideoAdId,
                getJlATShowConfig(), autoJlEventListener, new BaseActivity.AdRevenueListenerImpl());
    }

    final ATRewardVideoAutoEventListener autoJlEventListener = new ATRewardVideoAutoEventListener() {

        public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + adInfo.toString());
            // Reports the ad info through MainActivity when playback starts.
            MainActivity.reportInfo(adInfo);
        }

        public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayEnd1:\n" + adInfo.toString());
            // Set only when the video plays to its end; onRewardedVideoAdClosed reads this flag
            // and clears it.
            onRewardedVideoAdPlayEnd = true;
        }

        public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayFailed:\n" + adInfo.toString());
        }

        public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdClosed:\n" + adInfo.toString());
            // If the video is closed without a full play, the flag stays false and the details
            // screen does not open. If it played through, the flag is cleared and the recipe from
            // the last tap is opened.
            if (onRewardedVideoAdPlayEnd){
                // 每次播放完整后只放行一次
                onRewardedVideoAdPlayEnd = false;
                // Opens the details screen with the recipe stored by the last tap, under the same
                // "data" key as the direct path.
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }
        }

        public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + adInfo.toString());

        }

        public void onReward(ATAdInfo adInfo) {
            Log.e(TAG, "onReward:\n" + adInfo.toString());
            printJlRewardInfo("onReward rewardInfo", adInfo);
        }

        public void onRewardFailed(ATAdInfo adInfo) {
            Log.e(TAG, "onRewardFailed:\n" + adInfo.toString());
            printJlRewardInfo("onRewardFailed rewardInfo", adInfo);
        }

        public void onDeeplinkCallback(ATAdInfo adInfo, boolean status) {
            Log.i(TAG, "onDeeplinkCallback:\n" + adInfo.toString() + "| isSuccess:" + status);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + adInfo.toString());
        }

        public void onRewardedVideoAdAgainPlayStart(ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayStart:\n" + adInfo.toString());
        }

        public void onRewardedVideoAdAgainPlayEnd(ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayEnd:\n" + adInfo.toString());

        }

        public void onRewardedVideoAdAgainPlayFailed(AdError errorCode, ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayFailed:\n" + adInfo.toString() + "｜error：" + errorCode.getFullErrorInfo());
        }

        public void onRewardedVideoAdAgainPlayClicked(ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayClicked:\n" + adInfo.toString());
        }

        public void onAgainReward(ATAdInfo adInfo) {
            Log.i(TAG, "onAgainReward:\n" + adInfo.toString());
            printJlRewardInfo("onAgainReward rewardInfo", adInfo);
        }

        public void onAgainRewardFailed(ATAdInfo adInfo) {
            Log.i(TAG, "onAgainRewardFailed:\n" + adInfo.toString());
            printJlRewardInfo("onAgainRewardFailed rewardInfo", adInfo);
        }

    };

    /**
     * 激励视频展示配置
     **/
    private ATShowConfig getJlATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        // Matches the scenario id entered one second after the tap, before the show.
        builder.scenarioId("reward_video_ad_show_1");
        builder.showCustomExt("reward_video_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * 初始化RewardVideo PlacementId对应的LocalExtra
     *
     * @param placementId
     */
    public static void initJlPlacementIdLocalExtra(String placementId) {
        // Appends the placement id and the current millisecond time, so placement "p1" at time
        // 1700 gives "test_userdata_001_p1_1700", and each call produces distinct custom data.
        String userCustomData = "test_userdata_001_" + placementId + "_" + System.currentTimeMillis();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", "test_userid_001");
        map.put("user_custom_data", userCustomData);

        Log.i(TAG, "Set PlacementId:" + placementId + ": UserId:test_userid_001| userdata:" + userCustomData);

        // Attaches the extras to the placement in the auto-load API rather than to a single ad
        // instance.
        ATRewardVideoAutoAd.setLocalExtra(placementId, map);
    }

    private static void printJlRewardInfo(String operate, ATAdInfo entity) {
        // The ext map may be null, and the reward entry is logged only when it is a Map; the cast
        // to Map<String, Object> is unchecked.
        Map<String, Object> extMaps = entity.getExtInfoMap();
        if (null != extMaps) {
            Object obj = extMaps.get("at_reward_info");
            if (obj instanceof Map) {
                Map<String, Object> rewardInfoMap = (Map<String, Object>) obj;
                for (Map.Entry<String, Object> entry : rewardInfoMap.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // Logs each key and value with the operation label, so one reward with two
                    // fields produces two lines.
                    Log.e(TAG, operate + ": key=" + key + ", value=" + value);
                }
            }
        }
    }

    /*
        原生广告
     */
    /**
     * 原生广告展示配置
     */
    private ATShowConfig getYsATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        // Matches the scenario id entered two seconds after the native request in initData.
        builder.scenarioId("native_ad_show_1");
        builder.showCustomExt("native_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * 直接关闭原生广告界面
     */
    private void exitNativePanel() {
        // The close button goes through here to destroyAd, which hides and releases the native ad.
        destroyAd();
    }


    public void destroyAd() {
        // Does nothing when no native ad is held, so repeated calls, such as from the close button
        // and then onDestroy, do nothing the second time.
        if (mNativeAd != null) {
            mATNativeView.removeAllViews();
            mATNativeView.setVisibility(View.GONE);
            mNativeAd.destory();
            mNativeAd = null;
        }
    }

    private void initATNativeAd(String nativID) {

        // Creates the native loader for the given id with a listener for load success and failure;
        // the request itself is started later in loadYsAd.
        mATNative = new ATNative(getActivity(), nativID, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                printLogOnUI("onNativeAdLoaded load success...");
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                printLogOnUI("onNativeAdLoadFail load fail...：" + adError.getFullErrorInfo());
            }
        });
        // Attaches the shared source-status listener to the native loader.
        mATNative.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());

    }

    /*
         自渲染原生广告- 拉取
         @param width
         @param height
         */
    private void loadYsAd(int width, int height) {
        SDKUtil.initSDK(getActivity());
        printLogOnUI(getString(R.string.anythink_ad_status_loading));

        // Width and height go to the loader as local extras under key_width and key_height before
        // the request is made, so they apply to this request.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", width); // 自渲染广告的宽度
        localMap.put("key_height", height); // 自渲染广告的高度
        mATNative.setLocalExtra(localMap);

        mATNative.makeAdRequest();
    }

    /**
     * 自渲染原生广告- 判断是否有广告缓存
     *
     * @return
     */
    private boolean isYsAdReady() {
        // Returns the loader's ready flag; the list of valid caches is only logged, and a null
        // list is logged as size 0.
        boolean isReady = mATNative.checkAdStatus().isReady();
        printLogOnUI("isAdReady：" + isReady);
        List<ATAdInfo> models = mATNative.checkValidAdCaches();
        Log.i(TAG, "Valid Cahce size:" + (models != null ? models.size() : 0));
        if (models != null) {
            for (ATAdInfo adInfo : models) {
                Log.i(TAG, "\nCahce detail:" + adInfo.toString());
            }
        }
        return isReady;
    }

    /**
     * 自渲染原生广告- 展示
     */
    private void showYsAd() {
        // Gets null when no cached ad is available, which leads to the else branch at the end.
        NativeAd nativeAd = mATNative.getNativeAd(getYsATShowConfig());
        if (nativeAd != null) {
            // Destroys the previous ad before the field is replaced, so the old ad is released.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;
            mNativeAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());
            mNativeAd.setNativeEventListener(new ATNativeEventExListener() {

                @Override
                public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo entity, boolean isSuccess) {
                    printLogOnUI("onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
                }

                /**
                 * 广告展示回调
                 * @param atNativeAdView
                 * @param entity
                 */
                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                    printLogOnUI("native ad onAdImpressed:\n" + entity.toString());
                    // Reports the ad info through MainActivity on each impression.
                    MainActivity.reportInfo(entity);
                }

                /**
                 * 广告点击回调
                 *
                 * @param atNativeAdView
                 * @param entity
                 */
                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                    printLogOnUI("native ad onAdClicked:\n" + entity.toString());
                }

                /**
                 * 广告视频播放开始回调
                 * @param atNativeAdView
                 */
                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                    printLogOnUI("onAdVideoStart");

                }

                /**
                 * 广告视频播放结束回调
                 * @param atNativeAdView
                 */
                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                    printLogOnUI("onAdVideoEnd");
                }

                /**
                 * 广告视频播放进度回调
                 * @param atNativeAdView
                 * @param i
                 */
                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
                    printLogOnUI("onAdVideoProgress");
                }
            });

            // Pressing the ad's close button ends in destroyAd, which clears and hides the
            // container and destroys the ad.
            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                /**
                 * 点击关闭按钮时关闭原生广告
                 * @param atNativeAdView
                 * @param atAdInfo
                 */
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    printLogOnUI("native ad onAdCloseButtonClick");
                    exitNativePanel();
                }
            });
            // Clears views left from a previous ad before the new one is rendered into the same
            // container.
            mATNativeView.removeAllViews();
            ATNativePrepareInfo info = null;
            try {
                // Creates info before the branch so both paths can pass it to prepare. The express
                // path renders with no self-render view; the self-render path first binds the
                // material into mSelfRenderView and fills info.
                info = new ATNativePrepareExInfo();
                if (mNativeAd.isNativeExpress()) {
                    mNativeAd.renderAdContainer(mATNativeView, null);
                } else {
                    // 绑定自渲染view并填充ATNativePrepareInfo
                    SelfRenderViewUtil.bindSelfRenderView(getActivity(), mNativeAd.getAdMaterial(), mSelfRenderView, info);
                    mNativeAd.renderAdContainer(mATNativeView, mSelfRenderView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            /* 下载类自渲染广告，用CTA按钮显示下载状态 */
            if (!mNativeAd.isNativeExpress()
                    && mNativeAd.getAdMaterial().getNativeAdInteractionType() == 1
                    && info.getCtaView() != null
                    && info.getCtaView() instanceof TextView) {
                // The cast is safe because the condition above already checked that the CTA view
                // is a TextView.
                final TextView ctaTextView = (TextView) info.getCtaView();
                // The download callbacks move the CTA label through states: start and update show
                // the pause label, pause shows resume, finish shows install, install shows open,
                // and failure goes back to the start label.
                mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                    @Override
                    public void onDownloadStart(final ATAdInfo adInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                        // The callback is posted to the view so that the text change runs on the
                        // UI thread, whatever thread the download callback arrives on.
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("暂停下载");
                                printLogOnUI("onDownloadStart totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });

                    }

                    @Override
                    public void onDownloadUpdate(final ATAdInfo adInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("暂停下载");
                                printLogOnUI("onDownloadUpdate totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });

                    }

                    @Override
                    public void onDownloadPause(final ATAdInfo adInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("恢复下载");
                                printLogOnUI("onDownloadPause totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });

                    }

                    @Override
                    public void onDownloadFinish(final ATAdInfo adInfo, final long totalBytes, final String fileName, final String appName) {
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("立即安装");
                                printLogOnUI("onDownloadFinish totalBytes:" + totalBytes + ",appName:" + appName);
                            }
                        });

                    }

                    @Override
                    public void onDownloadFail(final ATAdInfo adInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("开始下载");
                                printLogOnUI("onDownloadFail totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });

                    }

                    @Override
                    public void onInstalled(final ATAdInfo adInfo, final String fileName, final String appName) {
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("打开应用");
                                printLogOnUI("onInstalled appName:" + appName);
                            }
                        });

                    }
                });
            }

            // Binds the ad to the container with info, which stays unfilled on the express path,
            // and only then makes the container visible.
            mNativeAd.prepare(mATNativeView, info);
            mATNativeView.setVisibility(View.VISIBLE);

        } else {
            // Reached when the loader had no cached ad; the container keeps its current content
            // and visibility.
            printLogOnUI("this placement no cache!");
        }
    }


    protected void printLogOnUI(String log) {

    }

}
