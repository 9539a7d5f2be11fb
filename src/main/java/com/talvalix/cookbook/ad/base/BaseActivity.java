/*
 * Holds three stateless listener classes for the ad service: one for revenue paid, one for the
 * load status of each ad source, and one for native custom rendering. Every callback only writes
 * to the log under the tag "AdBase", so a single instance can be shared across screens. The outer
 * class has no members of its own besides that tag.
 */
package com.talvalix.cookbook.ad.base;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdCustomRender;
import com.anythink.nativead.api.ATNativeMaterial;

/**
 * Shared ad listeners for the screens that show ads. They only log what they receive.
 */
public class BaseActivity {
    private static final String TAG = "AdBase";

    public static class AdRevenueListenerImpl implements ATAdRevenueListener {
        @Override
        public void onAdRevenuePaid(ATAdInfo adInfo) {
            Log.i(TAG, "onAdRevenuePaid:\n" + adInfo);
        }
    }

    public static class ATAdSourceStatusListenerImpl implements ATAdSourceStatusListener {
        @Override
        public void onAdSourceAttempt(ATAdInfo adInfo) {
            Log.i(TAG, "onAdSourceAttempt:\n" + adInfo);
        }

        @Override
        public void onAdSourceLoadFilled(ATAdInfo adInfo) {
            Log.i(TAG, "onAdSourceLoadFilled:\n" + adInfo);
        }

        @Override
        public void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError) {
            // The ad info and the error's full text go into one entry, so a failed source can be
            // matched to its placement.
            Log.i(TAG, "onAdSourceLoadFail:\n" + adInfo + "\n" + adError.getFullErrorInfo());
        }
    }

    /**
     * Leaves the drawing to the ad service (returns null).
     */
    public static class NativeAdCustomRender implements ATNativeAdCustomRender {
        /**
         * The context is accepted but not stored.
         */
        public NativeAdCustomRender(Context context) {
        }

        @Override
        public View getMediationViewFromNativeAd(ATNativeMaterial material, ATAdInfo adInfo) {
            Log.i(TAG, "getMediationViewFromNativeAd: title=" + material.getTitle() + "\n" + adInfo);
            // Returning null means no custom view is supplied for this material.
            return null;
        }
    }
}
