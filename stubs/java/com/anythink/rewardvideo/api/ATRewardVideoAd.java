// Stand-in for the ad service, which can't be had here.
package com.anythink.rewardvideo.api;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;

import java.util.Map;

/**
 * One rewarded-video placement. load() fills the same per-placement cache the auto loader uses,
 * and isAdReady() answers from it; showing goes through {@link ATRewardVideoAutoAd#show}.
 */
public class ATRewardVideoAd {
    private static final String TAG = "ATRewardVideoAd";

    private final String mPlacementId;
    private ATRewardVideoExListener mListener;
    private ATAdRevenueListener mRevenueListener;
    private ATAdSourceStatusListener mSourceStatusListener;
    private ATAppDownloadListener mDownloadListener;
    private ATAdMultipleLoadedListener mMultipleLoadedListener;
    private Map<String, Object> mLocalExtra;

    public ATRewardVideoAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.i(TAG, "entryAdScenario placementId=" + placementId + ", scenarioId=" + scenarioId);
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        mListener = listener;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        mRevenueListener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        mSourceStatusListener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
        mDownloadListener = listener;
    }

    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
        mMultipleLoadedListener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        mLocalExtra = localExtra;
    }

    public void load() {
        ATAdInfo info = new ATAdInfo(mPlacementId, null, null);
        if (mSourceStatusListener != null) {
            mSourceStatusListener.onAdSourceAttempt(info);
        }
        if (mPlacementId == null || mPlacementId.isEmpty()) {
            AdError error = new AdError("2001", "placement id is empty");
            if (mSourceStatusListener != null) {
                mSourceStatusListener.onAdSourceLoadFail(info, error);
            }
            if (mListener != null) {
                mListener.onRewardedVideoAdFailed(error);
            }
            return;
        }
        ATRewardVideoAutoAd.sReady.add(mPlacementId);
        if (mSourceStatusListener != null) {
            mSourceStatusListener.onAdSourceLoadFilled(info);
        }
        if (mListener != null) {
            mListener.onRewardedVideoAdLoaded();
        }
    }

    public boolean isAdReady() {
        return ATRewardVideoAutoAd.isAdReady(mPlacementId);
    }
}
