// Stand-in for the ad service, which can't be had here.
package com.anythink.nativead.api;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.dlopt.api.ATAppDownloadListener;

/**
 * One self-rendered native ad taken from an ATNative. renderAdContainer moves the app's view into
 * the container and adds a "关闭" control (id android.R.id.closeButton) that tells the dislike
 * listener; prepare reports the impression and makes the prepare info's click views report clicks.
 */
public class NativeAd {
    private static final String TAG = "NativeAd";

    private final ATAdInfo mAdInfo;
    private final ATNativeMaterial mMaterial;
    private ATNativeEventExListener mEventListener;
    private ATNativeDislikeListener mDislikeListener;
    private ATAdRevenueListener mRevenueListener;
    private ATAppDownloadListener mDownloadListener;
    private boolean mImpressed;
    private boolean mDestroyed;

    NativeAd(ATAdInfo adInfo, ATNativeMaterial material) {
        mAdInfo = adInfo;
        mMaterial = material;
    }

    public ATNativeMaterial getAdMaterial() {
        return mMaterial;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        mEventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        mDislikeListener = listener;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        mRevenueListener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
        mDownloadListener = listener;
    }

    /**
     * Puts the ad into the container: the given self-render view (taken from its old parent and
     * made visible), or a plain title text when there is none.
     */
    public void renderAdContainer(final ATNativeView container, View selfRenderView) {
        View content = selfRenderView;
        if (content == null) {
            TextView title = new TextView(container.getContext());
            title.setText(mMaterial.getTitle());
            content = title;
        }
        ViewParent parent = content.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(content);
        }
        content.setVisibility(View.VISIBLE);
        container.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView close = new TextView(container.getContext());
        close.setId(android.R.id.closeButton);
        close.setText("关闭");
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mDestroyed && mDislikeListener != null) {
                    mDislikeListener.onAdCloseButtonClick(container, mAdInfo);
                }
            }
        });
        container.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void prepare(final ATNativeView container, ATNativePrepareInfo info) {
        if (mDestroyed) {
            return;
        }
        if (info != null && info.getClickViewList() != null) {
            for (View view : info.getClickViewList()) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mDestroyed && mEventListener != null) {
                            mEventListener.onAdClicked(container, mAdInfo);
                        }
                    }
                });
            }
        }
        if (!mImpressed) {
            mImpressed = true;
            if (mEventListener != null) {
                mEventListener.onAdImpressed(container, mAdInfo);
            }
            if (mRevenueListener != null) {
                mRevenueListener.onAdRevenuePaid(mAdInfo);
            }
        }
    }

    public void onResume() {
        Log.i(TAG, "onResume " + mAdInfo.getPlacementId());
    }

    public void onPause() {
        Log.i(TAG, "onPause " + mAdInfo.getPlacementId());
    }

    public void destory() {
        mDestroyed = true;
        mEventListener = null;
        mDislikeListener = null;
        mRevenueListener = null;
        mDownloadListener = null;
    }
}
