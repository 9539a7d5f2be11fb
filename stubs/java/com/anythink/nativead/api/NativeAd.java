// Stand-in for the ad service, which can't be had here.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.dlopt.api.ATAppDownloadListener;

/** A self-rendered ad: renderAdContainer shows the app's view, prepare reports the impression once. */
public class NativeAd {
    private final ATAdInfo mAdInfo;
    private ATNativeEventExListener mEventListener;
    private boolean mImpressed;

    NativeAd(ATAdInfo adInfo) {
        mAdInfo = adInfo;
    }

    /**
     * Returns the same fixed texts every time, not the content of an ad.
     */
    public ATNativeMaterial getAdMaterial() {
        return new ATNativeMaterial();
    }

    public boolean isNativeExpress() {
        return false;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        mEventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void renderAdContainer(ATNativeView container, View selfRenderView) {
        if (selfRenderView.getParent() instanceof ViewGroup) {
            ((ViewGroup) selfRenderView.getParent()).removeView(selfRenderView);
        }
        selfRenderView.setVisibility(View.VISIBLE);
        container.addView(selfRenderView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The SDK reports an impression when the ad view is actually shown, whereas this stub reports
     * it on the first prepare call.
     */
    public void prepare(ATNativeView container, ATNativePrepareInfo info) {
        if (!mImpressed && mEventListener != null) {
            mImpressed = true;
            mEventListener.onAdImpressed(container, mAdInfo);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destory() {
        mEventListener = null;
    }
}
