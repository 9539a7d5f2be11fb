// Stand-in for the ad service, which can't be had here.
package com.anythink.nativead.api;

import android.view.View;

public class ATNativePrepareInfo {
    private View mCtaView;

    public View getCtaView() {
        return mCtaView;
    }

    public void setCtaView(View ctaView) {
        mCtaView = ctaView;
    }
}
