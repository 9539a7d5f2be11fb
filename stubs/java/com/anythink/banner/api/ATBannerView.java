// Stand-in for the ad service, which can't be had here.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdCustomRender;
import com.anythink.nativead.api.ATNativeMaterial;

import java.util.Map;

/**
 * Banner for one placement. loadAd() puts a placeholder into the view (a "广告" text on a solid
 * background, or the custom render's view) and reports onBannerLoaded then onBannerShow. Tapping
 * the placeholder reports a click; the "关闭" control (id android.R.id.closeButton) empties the
 * view and reports onBannerClose.
 */
public class ATBannerView extends FrameLayout {
    private static final String TAG = "ATBannerView";

    private String mPlacementId;
    private ATShowConfig mShowConfig;
    private ATBannerExListener mListener;
    private ATAdRevenueListener mRevenueListener;
    private ATAdSourceStatusListener mSourceStatusListener;
    private ATNativeAdCustomRender mCustomRender;
    private Map<String, Object> mLocalExtra;
    private boolean mDestroyed;

    public ATBannerView(Context context) {
        super(context);
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.i(TAG, "entryAdScenario placementId=" + placementId + ", scenarioId=" + scenarioId);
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
        mRevenueListener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        mSourceStatusListener = listener;
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender customRender) {
        mCustomRender = customRender;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        mLocalExtra = localExtra;
    }

    public void loadAd() {
        if (mDestroyed) {
            return;
        }
        final ATAdInfo info = new ATAdInfo(mPlacementId, mShowConfig, null);
        if (mSourceStatusListener != null) {
            mSourceStatusListener.onAdSourceAttempt(info);
        }
        if (mPlacementId == null || mPlacementId.isEmpty()) {
            AdError error = new AdError("2001", "placement id is empty");
            if (mSourceStatusListener != null) {
                mSourceStatusListener.onAdSourceLoadFail(info, error);
            }
            if (mListener != null) {
                mListener.onBannerFailed(error);
            }
            return;
        }
        if (mSourceStatusListener != null) {
            mSourceStatusListener.onAdSourceLoadFilled(info);
        }

        removeAllViews();
        View content = null;
        if (mCustomRender != null) {
            ATNativeMaterial material = new ATNativeMaterial("广告", "", "", 0);
            content = mCustomRender.getMediationViewFromNativeAd(material, info);
        }
        if (content == null) {
            TextView placeholder = new TextView(getContext());
            placeholder.setText("广告");
            placeholder.setTextSize(18);
            placeholder.setTextColor(Color.parseColor("#333333"));
            placeholder.setBackgroundColor(Color.parseColor("#FFE082"));
            placeholder.setGravity(Gravity.CENTER);
            content = placeholder;
        }
        content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBannerClicked(info);
                }
            }
        });
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView close = new TextView(getContext());
        close.setId(android.R.id.closeButton);
        close.setText("关闭");
        close.setTextColor(Color.parseColor("#333333"));
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAllViews();
                if (mListener != null) {
                    mListener.onBannerClose(info);
                }
            }
        });
        addView(close, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));

        if (mListener != null) {
            mListener.onBannerLoaded();
            mListener.onBannerShow(info);
        }
        if (mRevenueListener != null) {
            mRevenueListener.onAdRevenuePaid(info);
        }
    }

    public void destroy() {
        mDestroyed = true;
        removeAllViews();
        mListener = null;
        mRevenueListener = null;
        mSourceStatusListener = null;
        mCustomRender = null;
    }
}
