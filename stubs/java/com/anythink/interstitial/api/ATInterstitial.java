// Stand-in for the ad service, which can't be had here.
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.anythink.nativead.api.ATNativeAdCustomRender;

import java.util.Map;

public class ATInterstitial {
    private final String mPlacementId;
    private ATInterstitialExListener mListener;

    public ATInterstitial(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATInterstitialExListener listener) {
        mListener = listener;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender customRender) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /**
     * The SDK loads over the network and calls back later, whereas this stub marks the placement
     * ready and calls onInterstitialAdLoaded before returning.
     */
    public void load() {
        ATInterstitialAutoAd.sReady.add(mPlacementId);
        if (mListener != null) {
            mListener.onInterstitialAdLoaded();
        }
    }

    public boolean isAdReady() {
        return ATInterstitialAutoAd.isAdReady(mPlacementId);
    }
}
