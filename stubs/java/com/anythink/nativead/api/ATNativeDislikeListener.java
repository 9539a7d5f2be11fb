// Stand-in for the ad service, which can't be had here.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

/**
 * Told when the close control of a rendered native ad is tapped.
 */
public interface ATNativeDislikeListener {
    void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo adInfo);
}
