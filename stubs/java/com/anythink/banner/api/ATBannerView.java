// Stand-in for the ad service, which can't be had here.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATShowConfig;
import com.anythink.nativead.api.ATNativeAdCustomRender;

import java.util.Map;

/** loadAd() shows a plain "广告" placeholder and reports onBannerLoaded then onBannerShow. */
public class ATBannerView extends FrameLayout {
    private String mPlacementId;
    private ATShowConfig mShowConfig;
    private ATBannerExListener mListener;

    public ATBannerView(Context context) {
        super(context);
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setPlacementId(String placementId) {
        mPlacementId = placementId;
    }

    public void setShowConfig(ATShowConfig showConfig) {
        mShowConfig = showConfig;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        mListener = listener;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender customRender) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /**
     * The SDK fetches the ad over the network and calls back later, whereas this stub fills the
     * view and fires both callbacks before returning.
     */
    public void loadAd() {
        TextView placeholder = new TextView(getContext());
        placeholder.setText("广告");
        placeholder.setTextColor(Color.parseColor("#333333"));
        placeholder.setBackgroundColor(Color.parseColor("#FFE082"));
        placeholder.setGravity(Gravity.CENTER);
        removeAllViews();
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mListener != null) {
            mListener.onBannerLoaded();
            mListener.onBannerShow(new ATAdInfo(mPlacementId, mShowConfig, null));
        }
    }

    public void destroy() {
        removeAllViews();
        mListener = null;
    }
}
