// Stand-in for the ad service, which can't be had here.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

/**
 * Lets the app draw a native-style ad shown in another format (e.g. a banner); returning null
 * leaves the ad service's own view.
 */
public interface ATNativeAdCustomRender {
    View getMediationViewFromNativeAd(ATNativeMaterial material, ATAdInfo adInfo);
}
