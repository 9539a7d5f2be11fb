/*
 * Shows a two-column grid of entries fetched from a remote endpoint under three tabs, and each tab
 * caches the list it fetched so later selections reuse it. Tapping an entry either opens
 * DetailsActivity at once or, when LCAppcation.isShowAd(3) holds, plays a rewarded video and opens
 * details only if that video played to its end and was then closed. Interstitials are attempted 2
 * s after setup and again 20 s after each resume, through a main-looper timer armed in onResume
 * and cleared in onPause. The ad objects and auto-load registrations made along the way are kept
 * in fields, and onDestroy unregisters them and detaches their listeners.
 */
package com.talvalix.cookbook.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.util.ToastUtil;
import com.talvalix.cookbook.DetailsActivity;
import com.talvalix.cookbook.LCAppcation;
import com.talvalix.cookbook.MainActivity;
import com.talvalix.cookbook.R;
import com.talvalix.cookbook.ad.util.SDKUtil;
import com.talvalix.cookbook.bean.RandomBean;
import com.talvalix.cookbook.fragment.Adapter.HomeRecommendAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Layout, view lookup, data setup and click wiring come from the BaseActivity hooks setLayout,
 * setView, setData and setClick, and this class supplies each one.
 */
public class CarefullyChosenActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack;
    private TextView tvLatest;
    private TextView tvHottest;
    private TextView tvOptimal;
    private RecyclerView rvChosen;

    /**
     * Per-tab caches: an empty list means the tab has not fetched yet or its last fetch returned
     * nothing, and selecting that tab then calls loadData again.
     */
    private List<RandomBean.DataBean> latestList;
    private List<RandomBean.DataBean> hottestList;
    private List<RandomBean.DataBean> optimalList;

    /**
     * Selected tab: 1 for latest, 2 for hottest, 3 for optimal, matching the cases in onClick. It
     * starts at 1, so the first loadData result fills latestList.
     */
    private int type = 1;
    private HomeRecommendAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_carefully_chosen;
    }

    @Override
    protected void setView() {
        ivBack = fvbi(R.id.iv_back);
        tvLatest = fvbi(R.id.tv_chosen_latest);
        tvHottest = fvbi(R.id.tv_chosen_hottest);
        tvOptimal = fvbi(R.id.tv_chosen_optimal);
        rvChosen = fvbi(R.id.rv_chosen);
    }

    @Override
    protected void setData() {
        latestList = new ArrayList<>();
        hottestList = new ArrayList<>();
        optimalList = new ArrayList<>();

        // The adapter starts on the empty latestList. Content reaches it only through submitList,
        // so later reassignment of the list fields does not change what it shows.
        adapter = new HomeRecommendAdapter(mContext ,latestList);
        // Two columns per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rvChosen.setLayoutManager(manager);
        adapter.setOnRecommendClickListener(new HomeRecommendAdapter.OnRecommendClickListener() {
            @Override
            public void onRecommendClick(int position, RandomBean.DataBean data) {
                // Kept in a field so the reward-video close callback in autoEventListener can open
                // details for this entry after playback.
                CarefullyChosenActivity.this.data = data;
                if (LCAppcation.getInstance().isShowAd(3)) {
                    // Each tap re-initialises auto-loading and builds a new reward ad object. The
                    // placement map is keyed by id, so repeated taps still leave one entry for
                    // onDestroy to remove.
                    initAutoLoad();
                    initRewardVideoAd(LCAppcation.rewardVideoAdId);
                    isAdReady();

                    // After 1000 ms the scenario is entered, and the auto-loaded video is shown
                    // only if the freshly built instance reports ready. Otherwise nothing else
                    // happens for this tap and details do not open.
                    new Handler().postDelayed(() -> {
                        // entryScenario
                        ATRewardVideoAd.entryAdScenario(LCAppcation.rewardVideoAdId, "reward_video_ad_show_1");
                        // show
                        if (mRewardVideoAd != null && mRewardVideoAd.isAdReady()) {
                            CarefullyChosenActivity.this.showAd();
                        }
                    }, 1000);
                } else {
                    // With the ad switch off, the tapped entry is passed to details directly under
                    // the "data" extra, the same key the post-video path uses.
                    Intent intent = new Intent(mContext, DetailsActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);
                }
            }
        });
        rvChosen.setAdapter(adapter);

        loadData();

        // Attempts an interstitial once on setup. The 2000 ms delay gives auto-loading time to
        // fetch before readiness is checked.
        if (LCAppcation.getInstance().isShowAd(2)) {
            cpInitInterstitialAd();
            cpInitAutoLoad();
            isCpAdReady();
            new Handler().postDelayed(() -> {
                ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
                // mInterstitialAd cannot be null here, because cpInitInterstitialAd assigned it
                // just before the delay was posted.
                if (mInterstitialAd.isAdReady()) {
                    cpShowAd();
                }
            }, 2000);
        }
    }

    /**
     * Every tab sends the same request with empty parameters. Which cache receives the result
     * depends only on the value of type when the response arrives.
     */
    private void loadData() {
        HashMap<String, String> infoMap = new HashMap<>();
        HttpBuiler.getInfo("http://203.0.113.10:8093/caipu/info/randomTen", infoMap).build().execute(new GenericsCallback<RandomBean>(new JsonGenericsSerializator()) {
            // A failure is toasted. The grid keeps whatever it showed before, and the selected
            // tab's list stays empty.
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onResponse(RandomBean response, int id) {
                // Only a 200 code with a non-empty list is used. Any other response is dropped
                // without a toast, so the tab's cache stays empty and the next tap on that tab
                // fetches again.
                if (response.getCode() == 200 && !response.getData().isEmpty()) {
                    // The result is filed under the tab selected when the response arrives, not
                    // when the request was sent. Switching tabs while a request is in flight files
                    // it under the new tab.
                    if (type == 1) {
                        latestList = response.getData();
                    } else if (type == 2) {
                        hottestList = response.getData();
                    } else if (type == 3) {
                        optimalList = response.getData();
                    }
                    // The grid switches to the new list even if the user changed tabs meanwhile,
                    // which keeps it in line with the cache the result was filed under.
                    adapter.submitList(response.getData());
                }
            }
        });
    }

    @Override
    protected void setClick() {
        ivBack.setOnClickListener(this);
        tvLatest.setOnClickListener(this);
        tvHottest.setOnClickListener(this);
        tvOptimal.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All three tabs are reset to the unselected colour and background first, and the matching
        // case then highlights one. The back button goes through the same reset before finish().
        tvLatest.setTextColor(ContextCompat.getColor(mContext, R.color.anythink_77E0AA));
        tvHottest.setTextColor(ContextCompat.getColor(mContext, R.color.anythink_77E0AA));
        tvOptimal.setTextColor(ContextCompat.getColor(mContext, R.color.anythink_77E0AA));
        tvLatest.setBackgroundResource(R.mipmap.tab_search_u);
        tvHottest.setBackgroundResource(R.mipmap.tab_search_u);
        tvOptimal.setBackgroundResource(R.mipmap.tab_search_u);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_chosen_latest:
                type = 1;
                // A cached non-empty list is shown at once. An empty one triggers loadData, which
                // fills the cache for type 1 once a valid response arrives.
                if (latestList.isEmpty()) {
                    loadData();
                } else {
                    adapter.submitList(latestList);
                }
                tvLatest.setTextColor(ContextCompat.getColor(mContext, R.color.anythink_37BD7B));
                tvLatest.setBackgroundResource(R.mipmap.tab_search);
                break;
            case R.id.tv_chosen_hottest:
                type = 2;
                // Same caching rule as the latest tab, applied to type 2.
                if (hottestList.isEmpty()) {
                    loadData();
                } else {
                    adapter.submitList(hottestList);
                }
                tvHottest.setTextColor(ContextCompat.getColor(mContext, R.color.anythink_37BD7B));
                tvHottest.setBackgroundResource(R.mipmap.tab_search);
                break;
            case R.id.tv_chosen_optimal:
                type = 3;
                // Same caching rule as the latest tab, applied to type 3.
                if (optimalList.isEmpty()) {
                    loadData();
                } else {
                    adapter.submitList(optimalList);
                }
                tvOptimal.setTextColor(ContextCompat.getColor(mContext, R.color.anythink_37BD7B));
                tvOptimal.setBackgroundResource(R.mipmap.tab_search);
                break;
        }
    }

    /**
     * Bound to the main looper, so inactivityRunnable and the ad calls it makes run on the UI
     * thread.
     */
    private Handler inactivityHandler = new Handler(Looper.getMainLooper());
    /**
     * Gates inactivityRunnable. onPause resets it to false, so each new visible stretch allows an
     * attempt.
     */
    private boolean isShow = false;

    /**
     * Arms the one-shot inactivity timer each time the screen becomes visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 重置定时器
        resetInactivityTimer();
    }

    /**
     * Clears any pending timer so no interstitial is attempted while the screen is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        //停止计时
        stopInactivityTimer();
        isShow = false;
    }

    /**
     * Runs once per arming: it does not repost itself, so at most one interstitial attempt is made
     * 20 s after each resume unless the activity pauses first. The ad setup and the 2 s readiness
     * delay mirror those in setData.
     */
    protected Runnable inactivityRunnable = new Runnable() {
        @Override
        public void run() {
            // Both the isShow flag and the ad switch must allow it. Otherwise the timer expires
            // with no effect.
            if (!isShow && LCAppcation.getInstance().isShowAd(2)) {
                cpInitInterstitialAd();
                cpInitAutoLoad();
                isCpAdReady();
                new Handler().postDelayed(() -> {
                    ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
                    if (mInterstitialAd.isAdReady()) {
                        cpShowAd();
                    }
                }, 2000);
            }
        }
    };

    /**
     * Removing the previous callback first guarantees that only one run is pending, even if
     * onResume happens twice without a pause in between. 20000 ms is 20 s.
     */
    private void resetInactivityTimer() {
        // 移除之前的定时器
        inactivityHandler.removeCallbacks(inactivityRunnable);
        // 设置新的定时器
        inactivityHandler.postDelayed(inactivityRunnable, 20000);
    }

    private void stopInactivityTimer() {
        inactivityHandler.removeCallbacks(inactivityRunnable);
    }

    /**
     * Assigned by cpInitInterstitialAd. It stays null until an interstitial is first requested,
     * which is why onDestroy guards it.
     */
    private ATInterstitial mInterstitialAd;
    /**
     * Assigned on each entry tap by initRewardVideoAd, so it holds the most recently built
     * instance.
     */
    private ATRewardVideoAd mRewardVideoAd;
    /**
     * The entry from the last tap. The reward close callback passes it to DetailsActivity.
     */
    private RandomBean.DataBean data;

    /**
     * The inactivity callback needs no removal here, because onPause, which runs before onDestroy,
     * already removed it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();


        // Each interstitial placement this activity registered for auto-loading is unregistered,
        // so the SDK stops refilling it after the screen is gone.
        for (Map.Entry<String, Boolean> entry : mCpAutoLoadPlacementIdMap.entrySet()) {
            String placementId = entry.getKey();
            //Remove the advertisements you want to load automatically; no longer load automatically.
            ATInterstitialAutoAd.removePlacementId(placementId);
        }
        // Detaches every listener set on the last interstitial object so its callbacks no longer
        // reach this activity.
        if (mInterstitialAd != null) {
            //Release listeners
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
            mInterstitialAd.setAdMultipleLoadedListener(null);
        }

        // Same unregistration as above, for the reward-video auto-load placements.
        for (Map.Entry<String, Boolean> entry : mAutoLoadPlacementIdMap.entrySet()) {
            String placementId = entry.getKey();
            //Remove the advertisements you want to load automatically; no longer load automatically.
            ATRewardVideoAutoAd.removePlacementId(placementId);
        }
        // Only the latest reward ad object is reachable here. Instances replaced by earlier taps
        // are not detached.
        if (mRewardVideoAd != null) {
            //Release listeners
            mRewardVideoAd.setAdSourceStatusListener(null);
            mRewardVideoAd.setAdDownloadListener(null);
            mRewardVideoAd.setAdListener(null);
            mRewardVideoAd.setAdMultipleLoadedListener(null);
        }
    }

    /**
     * Builds a new interstitial object on each call and replaces the field. Its ad listener only
     * logs, and the show-time events go to cpAutoEventListener instead.
     */
    private void cpInitInterstitialAd() {
        mInterstitialAd = new ATInterstitial(this, LCAppcation.interstitialAdId);
        // The nested listener and render types come from the app's ad BaseActivity, not from the
        // hfd BaseActivity this class extends.
        mInterstitialAd.setAdRevenueListener(new com.talvalix.cookbook.ad.base.BaseActivity.AdRevenueListenerImpl());
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
                Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + b);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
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

        mInterstitialAd.setAdSourceStatusListener(new com.talvalix.cookbook.ad.base.BaseActivity.ATAdSourceStatusListenerImpl());
    }

    /**
     * Records the interstitial placement ids registered for auto-loading, so onDestroy can remove
     * each one. Only the keys are used.
     */
    private final Map<String, Boolean> mCpAutoLoadPlacementIdMap = new HashMap<>();
    /**
     * Receives auto-load results for interstitial placements and only logs them.
     */
    private final ATInterstitialAutoLoadListener cpAutoLoadListener = new ATInterstitialAutoLoadListener() {
        @Override
        public void onInterstitialAutoLoaded(String placementId) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoaded");
        }

        @Override
        public void onInterstitialAutoLoadFail(String placementId, AdError adError) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + adError.getFullErrorInfo());
        }
    };

    /**
     * Passed to ATInterstitialAutoAd.show in cpShowAd. Of its callbacks, only the show event does
     * more than log.
     */
    private final ATInterstitialAutoEventListener cpAutoEventListener = new ATInterstitialAutoEventListener() {

        @Override
        public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
            Log.i(TAG, "onInterstitialAdClicked:" + atAdInfo.toString());
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo atAdInfo) {
            Log.i(TAG, "onInterstitialAdShow1111111111:" + atAdInfo.toString());
            // Each shown interstitial is handed to MainActivity.reportInfo.
            MainActivity.reportInfo(atAdInfo);
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo atAdInfo) {
            Log.i(TAG, "onInterstitialAdClose:" + atAdInfo.toString());
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
            Log.i(TAG, "onInterstitialAdVideoStart:" + atAdInfo.toString());
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
            Log.i(TAG, "onInterstitialAdVideoEnd:" + atAdInfo.toString());
        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {
            Log.i(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuc) {
            Log.i(TAG, "onDeeplinkCallback:\n" + atAdInfo.toString() + "| isSuccess:" + isSuc);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + atAdInfo.toString());
        }
    };

    /**
     * Starts interstitial auto-loading and registers the configured interstitial id. Putting the
     * same id again overwrites the map entry, so there are no duplicates.
     */
    private void cpInitAutoLoad() {
        ATInterstitialAutoAd.init(this, null, cpAutoLoadListener);
        String id = LCAppcation.interstitialAdId;
        mCpAutoLoadPlacementIdMap.put(id, true);
        ATInterstitialAutoAd.addPlacementId(id);
    }

    /**
     * The scenario id must match the one passed to ATInterstitial.entryAdScenario in setData and
     * inactivityRunnable.
     */
    private ATShowConfig getCpATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("interstitial_ad_show_1");
        builder.showCustomExt("interstitial_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Initialises the SDK through SDKUtil, then loads directly on the interstitial object with a
     * custom native render and empty extras. It returns early if cpInitInterstitialAd has not run
     * yet.
     */
    private void cpLoadAd() {
        SDKUtil.initSDK(this);
        if (mInterstitialAd == null) {
            return;
        }
        Map<String, Object> serverExtra = new HashMap<>();

        mInterstitialAd.setNativeAdCustomRender(new com.talvalix.cookbook.ad.base.BaseActivity.NativeAdCustomRender(this));
        mInterstitialAd.setLocalExtra(serverExtra);

        mInterstitialAd.load();
    }

    /**
     * Queries readiness of the auto-loaded interstitial placement for the configured id.
     */
    private void isCpAdReady() {
        ATInterstitialAutoAd.isAdReady(LCAppcation.interstitialAdId);
    }

    /**
     * Shows from the auto-load pool, not from mInterstitialAd, with the fixed interstitial show
     * config and cpAutoEventListener for events.
     */
    private void cpShowAd() {
        ATInterstitialAutoAd.show(this, LCAppcation.interstitialAdId, getCpATShowConfig(), cpAutoEventListener, new com.talvalix.cookbook.ad.base.BaseActivity.AdRevenueListenerImpl());
    }

    /**
     * Show-time listener for reward videos played through showAd. It alone drives navigation to
     * details, by pairing the play-end event with the close event.
     */
    final ATRewardVideoAutoEventListener autoEventListener = new ATRewardVideoAutoEventListener() {

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + entity.toString());
            // Each reward video start is reported through MainActivity.reportInfo.
            MainActivity.reportInfo(entity);
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdPlayEnd1:\n" + entity.toString());
            // Set only when the video plays to its end. The close callback below consumes it.
            onRewardedVideoAdPlayEnd = true;
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdPlayFailed:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdClosed:\n" + entity.toString());
            // Details open only if this playback reached its end; the flag is cleared here, so a
            // later video closed early does not navigate.
            if (onRewardedVideoAdPlayEnd) {
                onRewardedVideoAdPlayEnd = false;
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("data",data);
                startActivity(intent);
            }
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + entity.toString());
        }

        // The reward payload is dumped through printRewardInfo. Logging here and in onRewardFailed
        // uses error level.
        @Override
        public void onReward(ATAdInfo entity) {
            Log.e(TAG, "onReward:\n" + entity.toString());
            printRewardInfo("onReward rewardInfo", entity);
        }

        @Override
        public void onRewardFailed(ATAdInfo entity) {
            Log.e(TAG, "onRewardFailed:\n" + entity.toString());
            printRewardInfo("onRewardFailed rewardInfo", entity);
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:\n" + entity.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + entity.toString());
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
        public void onRewardedVideoAdAgainPlayFailed(AdError error, ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayFailed:\n" + entity.toString() + "｜error：" + error.getFullErrorInfo());
        }

        @Override
        public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayClicked:\n" + entity.toString());
        }

        @Override
        public void onAgainReward(ATAdInfo entity) {
            Log.i(TAG, "onAgainReward:\n" + entity.toString());
            printRewardInfo("onAgainReward rewardInfo", entity);
        }

        @Override
        public void onAgainRewardFailed(ATAdInfo entity) {
            Log.i(TAG, "onAgainRewardFailed:\n" + entity.toString());
            printRewardInfo("onAgainRewardFailed rewardInfo", entity);
        }
    };


    /**
     * Records the reward-video placement ids registered for auto-loading, so onDestroy can remove
     * each one.
     */
    private final Map<String, Boolean> mAutoLoadPlacementIdMap = new HashMap<>();
    /**
     * True only between a completed playback and the following close event.
     */
    private boolean onRewardedVideoAdPlayEnd = false;

    /**
     * 激励视频广告自动加载回调Listener
     */
    public final ATRewardVideoAutoLoadListener autoLoadListener = new ATRewardVideoAutoLoadListener() {
        // Each auto-load success refreshes the local extras of the configured reward id. That id
        // is used rather than the placementId argument, and since initAutoLoad registers only that
        // id, the two coincide.
        @Override
        public void onRewardVideoAutoLoaded(final String placementId) {
            String id = LCAppcation.rewardVideoAdId;
            initPlacementIdLocalExtra(id);
            Log.i(TAG, "PlacementId:" + id + ": onRewardVideoAutoLoaded");
        }

        @Override
        public void onRewardVideoAutoLoadFail(final String placementId, AdError adError) {
            Log.i(TAG, "PlacementId:" + placementId + ": onRewardVideoAutoLoadFail:\n" + adError.getFullErrorInfo());
        }
    };

    /**
     * Builds a new reward ad object per call and replaces the field. Its listener only logs,
     * because playback goes through ATRewardVideoAutoAd.show and therefore reports to
     * autoEventListener.
     */
    private void initRewardVideoAd(String id) {
        mRewardVideoAd = new ATRewardVideoAd(this, id);
        mRewardVideoAd.setAdRevenueListener(new com.talvalix.cookbook.ad.base.BaseActivity.AdRevenueListenerImpl());
        mRewardVideoAd.setAdListener(new ATRewardVideoExListener() {

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
                Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + b);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: " + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayStart:\n" + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayEnd:\n" + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayFailed error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayClicked: " + atAdInfo.toString());
            }

            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAgainReward:\n" + atAdInfo.toString());
                printRewardInfo("onAgainReward rewardInfo", atAdInfo);
            }

            @Override
            public void onAgainRewardFailed(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAgainRewardFailed:\n" + atAdInfo.toString());
                printRewardInfo("onAgainRewardFailed rewardInfo", atAdInfo);
            }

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
                printRewardInfo("onReward rewardInfo", entity);
            }

            @Override
            public void onRewardFailed(ATAdInfo entity) {
                Log.i(TAG, "onRewardFailed:\n" + entity.toString());
                printRewardInfo("onRewardFailed rewardInfo", entity);
            }
        });

        mRewardVideoAd.setAdSourceStatusListener(new com.talvalix.cookbook.ad.base.BaseActivity.ATAdSourceStatusListenerImpl());
    }

    /**
     * Starts reward-video auto-loading with autoLoadListener and registers the configured reward
     * id, recording it for removal in onDestroy.
     */
    private void initAutoLoad() {
        //Initialize the auto-load ad logic and set the auto-load ad service ad listener, which can be set to null.
        ATRewardVideoAutoAd.init(this, null, autoLoadListener);

        String id = LCAppcation.rewardVideoAdId;

        mAutoLoadPlacementIdMap.put(id, true);
        //Add placementId that needs to be automatically loaded
        ATRewardVideoAutoAd.addPlacementId(id);
    }

    /**
     * Initialises the SDK through SDKUtil, sets fixed extras and loads directly on the reward ad
     * object. It returns early if initRewardVideoAd has not run yet.
     */
    private void loadAd() {
        SDKUtil.initSDK(this);
        if (mRewardVideoAd == null) {
            return;
        }
        Map<String, Object> serverExtra = new HashMap<>();
        serverExtra.put("user_id", "test_userid_001");
        serverExtra.put("user_custom_data", "test_userdata_001");

        mRewardVideoAd.setLocalExtra(serverExtra);
        mRewardVideoAd.load();
    }

    /**
     * Queries auto-load readiness only after a reward ad object has been built.
     */
    private void isAdReady() {
        if (mRewardVideoAd == null) {
            return;
        }
        ATRewardVideoAutoAd.isAdReady(LCAppcation.rewardVideoAdId);
    }

    /**
     * Plays from the auto-load pool with the fixed reward show config. Events go to
     * autoEventListener, whose close handler opens details.
     */
    private void showAd() {
        ATRewardVideoAutoAd.show(this, LCAppcation.rewardVideoAdId, getATShowConfig(), autoEventListener, new com.talvalix.cookbook.ad.base.BaseActivity.AdRevenueListenerImpl());
    }

    /**
     * Scenario id and custom ext are fixed. The scenario must match entryAdScenario in
     * onRecommendClick.
     */
    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("reward_video_ad_show_1");
        builder.showCustomExt("reward_video_ad_show_custom_ext");
        return builder.build();
    }


    /**
     * Sets per-placement extras for auto-loaded reward videos. The custom data carries the
     * placement id and the current time, so for placementId "abc" at 12345 ms the value is
     * "test_userdata_001_abc_12345".
     */
    public static void initPlacementIdLocalExtra(String placementId) {
        String userId = "test_userid_001";
        String userdata = "test_userdata_001_" + placementId + "_" + System.currentTimeMillis();
        Map<String, Object> serverExtra = new HashMap<>();
        serverExtra.put("user_id", userId);
        serverExtra.put("user_custom_data", userdata);
        Log.i(TAG, "Set PlacementId:" + placementId + ": UserId:" + userId + "| userdata:" + userdata);
        ATRewardVideoAutoAd.setLocalExtra(placementId, serverExtra);
    }


    /**
     * Static so the static helpers initPlacementIdLocalExtra and printRewardInfo can log under the
     * same tag.
     */
    private static final String TAG = "CarefullyChosenActivity";

    /**
     * Logs each entry of the nested "at_reward_info" map at error level, prefixed with the
     * caller's tag. With the value {amount=1} and tag "onReward rewardInfo" it logs "onReward
     * rewardInfo: key=amount, value=1".
     */
    private static void printRewardInfo(String tag, ATAdInfo entity) {
        Map<String, Object> rewardMap = entity.getExtInfoMap();

        if (rewardMap != null) {
            Object rewardInfoObj = rewardMap.get("at_reward_info");
            // instanceof is false for null, so a missing key, like a missing ext map, is skipped
            // without logging anything.
            if (rewardInfoObj instanceof Map) {
                Map<String, Object> secondMap = (Map<String, Object>) rewardInfoObj;
                Iterator<Map.Entry<String, Object>> iterator = secondMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    Log.e(TAG, tag + ": key=" + key + ", value=" + value);
                }
            }
        }
    }
}
