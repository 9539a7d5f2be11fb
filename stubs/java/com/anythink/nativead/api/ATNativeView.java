// Stand-in for the ad service, which can't be had here.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Container for a native ad, usable in layouts; {@link NativeAd#renderAdContainer} fills it.
 */
public class ATNativeView extends ATNativeAdView {
    public ATNativeView(Context context) {
        super(context);
    }

    public ATNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
