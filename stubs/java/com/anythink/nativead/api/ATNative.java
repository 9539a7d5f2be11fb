// Stand-in for the ad service, which can't be had here.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Native ads of one placement: each makeAdRequest() caches one ad, getNativeAd() takes one. */
public class ATNative {
    private final String mPlacementId;
    private ATNativeNetworkListener mListener;
    private int mCachedCount;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        mPlacementId = placementId;
        mListener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        mListener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /**
     * The SDK requests an ad over the network and reports later, whereas this stub only counts one
     * more cached ad and reports it loaded at once.
     */
    public void makeAdRequest() {
        mCachedCount++;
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

    public NativeAd getNativeAd(ATShowConfig showConfig) {
        if (mCachedCount == 0) {
            return null;
        }
        mCachedCount--;
        return new NativeAd(new ATAdInfo(mPlacementId, showConfig, null));
    }
}
