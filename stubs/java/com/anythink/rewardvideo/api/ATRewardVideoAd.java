// Stand-in for the ad service, which can't be had here.
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.dlopt.api.ATAppDownloadListener;

import java.util.Map;

public class ATRewardVideoAd {
    private final String mPlacementId;
    private ATRewardVideoExListener mListener;

    public ATRewardVideoAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATRewardVideoExListener listener) {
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

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /**
     * The SDK loads over the network and calls back later, whereas this stub marks the placement
     * ready and calls onRewardedVideoAdLoaded at once.
     */
    public void load() {
        ATRewardVideoAutoAd.sReady.add(mPlacementId);
        if (mListener != null) {
            mListener.onRewardedVideoAdLoaded();
        }
    }

    public boolean isAdReady() {
        return ATRewardVideoAutoAd.isAdReady(mPlacementId);
    }
}
