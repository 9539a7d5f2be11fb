/*
 * Shows six category images, and a tap on any of them opens ClassificationListActivity with type 3
 * and a category title. When LCAppcation.isShowAd(4) is true, it also loads and shows one native
 * ad. initData builds the ATNative loader and requests an ad sized to the ad view's width in a 4:3
 * box. Two seconds later it shows the ad if one is cached. showYsAd renders the ad either as an
 * express ad or into the self-render view, wires its event, dislike and download callbacks, and
 * keeps it in mNativeAd. The lifecycle methods forward resume and pause to that ad. onDestroy
 * drops pending delayed work, destroys the ad and clears the loader's listeners.
 */
package com.talvalix.cookbook.fragment.classification;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.hfd.common.base.BaseFragment;
import com.talvalix.cookbook.LCAppcation;
import com.talvalix.cookbook.MainActivity;
import com.talvalix.cookbook.R;
import com.talvalix.cookbook.ad.base.BaseActivity;
import com.talvalix.cookbook.ad.util.SDKUtil;
import com.talvalix.cookbook.ad.util.SelfRenderViewUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassificationFragment extends BaseFragment implements View.OnClickListener {
    /**
     * All six are routed to onClick, which tells them apart by view id.
     */
    private ImageView ivHomeCooking, ivHealth, ivMaternity, ivParty, ivBaking, ivBaby;


    protected void printLogOnUI(String message) {
    }

    /**
     * Bound to the main looper, so the delayed show runs on the UI thread; onDestroy clears it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Loader for the placement, created in initData and used to request, check and take the cached
     * ad.
     */
    private ATNative mATNative;
    /**
     * The ad currently shown, or null. showYsAd destroys and replaces any old one, and destroyAd
     * clears it.
     */
    private NativeAd mNativeAd;
    private static final String TAG = "HomeFragment";
    private ATNativeView mATNativeView;
    /**
     * Layout filled with the ad's material when the ad is not an express ad, then handed to
     * renderAdContainer.
     */
    private View mSelfRenderView;

    @Override
    protected int setLayout() {
        return R.layout.fragment_classification;
    }

    @Override
    protected void initView() {
        ivHomeCooking = fvbi(R.id.iv_classification_home_cooking);
        ivHealth = fvbi(R.id.iv_classification_health);
        ivMaternity = fvbi(R.id.iv_classification_maternity);
        ivParty = fvbi(R.id.iv_classification_party);
        ivBaking = fvbi(R.id.iv_classification_baking);
        ivBaby = fvbi(R.id.iv_classification_baby);

        mATNativeView = fvbi(R.id.native_ad_view);
        mSelfRenderView = fvbi(R.id.native_selfrender_view);

    }

    @Override
    protected void initClick() {
        ivHomeCooking.setOnClickListener(this);
        ivHealth.setOnClickListener(this);
        ivMaternity.setOnClickListener(this);
        ivParty.setOnClickListener(this);
        ivBaking.setOnClickListener(this);
        ivBaby.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (LCAppcation.getInstance().isShowAd(4)) {
            initATNativeAd(LCAppcation.naviteAdId);
            // Uses the ad view's width if layout has already given it one, otherwise the screen
            // width. For example, a 1080-pixel screen gives a 1080 by 810 request, since 1080 * 3
            // / 4 = 810 in integer division.
            int width = 0;
            if (mATNativeView.getWidth() != 0) {
                width = mATNativeView.getWidth();
            } else {
                width = getResources().getDisplayMetrics().widthPixels;
            }
            loadYsAd(width, width * 3 / 4);
            isYsAdReady();
            // The show waits two seconds for the request started above. If no ad is cached by
            // then, nothing is shown and this code schedules no retry.
            handler.postDelayed(() -> {
                // Records entry into the same scenario id that getYsATShowConfig passes when the
                // ad is taken.
                ATNative.entryAdScenario(LCAppcation.naviteAdId, "native_ad_show_1");
                if (isYsAdReady()) {
                    showYsAd();
                }
            }, 2000);
        }

    }

    @Override
    public void onClick(View v) {
        // Every category sends type 3; only the title extra differs, chosen by which of the six
        // images was tapped.
        Intent intent = new Intent(mContext, ClassificationListActivity.class);
        intent.putExtra("type", 3);
        switch (v.getId()) {
            case R.id.iv_classification_home_cooking:
                intent.putExtra("title", "家常菜");
                break;
            case R.id.iv_classification_health:
                intent.putExtra("title", "健康饮食");
                break;
            case R.id.iv_classification_maternity:
                intent.putExtra("title", "孕婴食谱");
                break;
            case R.id.iv_classification_party:
                intent.putExtra("title", "宴客聚会");
                break;
            case R.id.iv_classification_baking:
                intent.putExtra("title", "烘培甜品");
                break;
            case R.id.iv_classification_baby:
                intent.putExtra("title", "宝宝辅食");
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // Forwards resume to the shown ad. mNativeAd is null before any ad is shown and after
        // destroyAd.
        if (mNativeAd != null) {
            mNativeAd.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mNativeAd != null) {
            mNativeAd.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Removing callbacks keeps the delayed show from running after destruction. The loader's
        // listeners are then cleared so it holds no references to them.
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        destroyAd();
        if (mATNative != null) {
            mATNative.setAdListener(null);
            mATNative.setAdSourceStatusListener(null);
            mATNative.setAdMultipleLoadedListener(null);
        }
    }

    /**
     * Scenario id and custom ext handed to getNativeAd when the ad is taken from the cache.
     */
    private ATShowConfig getYsATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("native_ad_show_1");
        builder.showCustomExt("native_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Runs when the user presses the ad's close button; the ad is destroyed and its view hidden.
     */
    private void exitNativePanel() {
        destroyAd();
    }

    /**
     * Empties and hides the ad view before destroying the ad. It then nulls mNativeAd, so
     * onResume, onPause and a second call all skip it.
     */
    public void destroyAd() {
        if (mNativeAd != null) {
            mATNativeView.removeAllViews();
            mATNativeView.setVisibility(View.GONE);
            mNativeAd.destory();
            mNativeAd = null;
        }
    }

    private void initATNativeAd(String placementId) {
        // The network listener only logs load success or failure. Showing is driven by the delayed
        // check in initData, not by this callback.
        mATNative = new ATNative(getActivity(), placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                printLogOnUI("onNativeAdLoaded load success...");
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                printLogOnUI("onNativeAdLoadFail load fail...：" + adError.getFullErrorInfo());
            }
        });
        mATNative.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());
    }

    private void loadYsAd(int width, int height) {
        // The SDK is initialised through SDKUtil before the request is made.
        SDKUtil.initSDK(getActivity());
        printLogOnUI(getString(R.string.anythink_ad_status_loading));
        // The requested size goes to the loader as local extras under key_width and key_height.
        // They are set before makeAdRequest so the request carries them.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", width);
        localMap.put("key_height", height);
        mATNative.setLocalExtra(localMap);
        mATNative.makeAdRequest();
    }

    private boolean isYsAdReady() {
        // Readiness comes from checkAdStatus. The valid-cache list is only logged; a null list
        // logs a size of 0.
        boolean isReady = mATNative.checkAdStatus().isReady();
        printLogOnUI("isAdReady：" + isReady);
        List<ATAdInfo> list = mATNative.checkValidAdCaches();
        Log.i(TAG, "Valid Cahce size:" + (list != null ? list.size() : 0));
        if (list != null) {
            for (ATAdInfo info : list) {
                Log.i(TAG, "\nCahce detail:" + info.toString());
            }
        }
        return isReady;
    }

    private void showYsAd() {
        // Takes a cached ad for this scenario config. Null means nothing is cached, and the else
        // branch only logs.
        NativeAd nativeAd = mATNative.getNativeAd(getYsATShowConfig());
        if (nativeAd != null) {
            // A previously shown ad is destroyed before its reference is replaced, so it is not
            // left alive.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;
            mNativeAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());
            mNativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean isSuccess) {
                    printLogOnUI("onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
                }

                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    printLogOnUI("native ad onAdImpressed:\n" + atAdInfo.toString());
                    // Each impression is passed to MainActivity.reportInfo.
                    MainActivity.reportInfo(atAdInfo);
                }

                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    printLogOnUI("native ad onAdClicked:\n" + atAdInfo.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                    printLogOnUI("onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                    printLogOnUI("onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
                    printLogOnUI("onAdVideoProgress");
                }
            });
            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    printLogOnUI("native ad onAdCloseButtonClick");
                    exitNativePanel();
                }
            });
            // Old views are removed before rendering, so the container holds only the new ad.
            mATNativeView.removeAllViews();
            // bindSelfRenderView fills this for self-rendered ads. It is then used to find the
            // call-to-action view and is passed to prepare.
            final ATNativePrepareInfo nativePrepareInfo = new ATNativePrepareExInfo();
            try {
                // Express ads render themselves into the container. Other ads first have their
                // material bound into mSelfRenderView, which is then rendered. A render exception
                // is only printed, and the code still goes on to prepare and show the view.
                if (mNativeAd.isNativeExpress()) {
                    mNativeAd.renderAdContainer(mATNativeView, null);
                } else {
                    SelfRenderViewUtil.bindSelfRenderView(getActivity(), mNativeAd.getAdMaterial(), mSelfRenderView, nativePrepareInfo);
                    mNativeAd.renderAdContainer(mATNativeView, mSelfRenderView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Download-state labels are wired only for self-rendered ads whose interaction type is
            // 1 and whose CTA view is a TextView.
            if (!mNativeAd.isNativeExpress() && mNativeAd.getAdMaterial().getNativeAdInteractionType() == 1 && nativePrepareInfo.getCtaView() != null && nativePrepareInfo.getCtaView() instanceof TextView) {
                TextView ctaTextView = (TextView) nativePrepareInfo.getCtaView();
                mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                    @Override
                    public void onDownloadStart(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        // Each label change is posted to the CTA view, so it runs on that view's
                        // UI thread whatever thread the callback arrives on.
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("暂停下载");
                                printLogOnUI("onDownloadStart totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadUpdate(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Progress updates keep the same label as the start state.
                                ctaTextView.setText("暂停下载");
                                printLogOnUI("onDownloadUpdate totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadPause(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("恢复下载");
                                printLogOnUI("onDownloadPause totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadFinish(ATAdInfo atAdInfo, long totalBytes, String fileName, String appName) {
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("立即安装");
                                printLogOnUI("onDownloadFinish totalBytes:" + totalBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadFail(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        ctaTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("开始下载");
                                printLogOnUI("onDownloadFail totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onInstalled(ATAdInfo atAdInfo, String fileName, String appName) {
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
            // prepare runs after rendering and listener setup, and the container becomes visible
            // last.
            mNativeAd.prepare(mATNativeView, nativePrepareInfo);
            mATNativeView.setVisibility(View.VISIBLE);
        } else {
            printLogOnUI("this placement no cache!");
        }
    }
}
