// Stand-in for the ad service, which can't be had here.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Native ad loader for one placement. Each makeAdRequest() caches one ad; getNativeAd() takes one
 * out of the cache.
 */
public class ATNative {
    private static final String TAG = "ATNative";

    private final String mPlacementId;
    private ATNativeNetworkListener mListener;
    private ATAdSourceStatusListener mSourceStatusListener;
    private ATAdMultipleLoadedListener mMultipleLoadedListener;
    private Map<String, Object> mLocalExtra;
    private int mCachedCount;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        mPlacementId = placementId;
        mListener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.i(TAG, "entryAdScenario placementId=" + placementId + ", scenarioId=" + scenarioId);
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        mListener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        mSourceStatusListener = listener;
    }

    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
        mMultipleLoadedListener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        mLocalExtra = localExtra;
    }

    public void makeAdRequest() {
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
                mListener.onNativeAdLoadFail(error);
            }
            return;
        }
        mCachedCount++;
        if (mSourceStatusListener != null) {
            mSourceStatusListener.onAdSourceLoadFilled(info);
        }
        if (mListener != null) {
            mListener.onNativeAdLoaded();
        }
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(mCachedCount > 0);
    }

    public List<ATAdInfo> checkValidAdCaches() {
        List<ATAdInfo> caches = new ArrayList<>();
        for (int i = 0; i < mCachedCount; i++) {
            caches.add(new ATAdInfo(mPlacementId, null, null));
        }
        return caches;
    }

    /**
     * Takes one ad from the cache, or returns null when there is none.
     */
    public NativeAd getNativeAd(ATShowConfig showConfig) {
        if (mCachedCount == 0) {
            return null;
        }
        mCachedCount--;
        ATNativeMaterial material = new ATNativeMaterial("精选推荐", "广告位 " + mPlacementId + " 的示例广告", "查看详情", 0);
        return new NativeAd(new ATAdInfo(mPlacementId, showConfig, null), material);
    }
}
