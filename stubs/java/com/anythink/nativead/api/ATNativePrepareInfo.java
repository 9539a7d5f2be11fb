// Stand-in for the ad service, which can't be had here.
package com.anythink.nativead.api;

import android.view.View;

import java.util.List;

/**
 * Views of a self-rendered ad, filled by the app before {@link NativeAd#prepare}: the
 * call-to-action view and the views that take clicks.
 */
public class ATNativePrepareInfo {
    private View mCtaView;
    private List<View> mClickViewList;

    public View getCtaView() {
        return mCtaView;
    }

    public void setCtaView(View ctaView) {
        mCtaView = ctaView;
    }

    public List<View> getClickViewList() {
        return mClickViewList;
    }

    public void setClickViewList(List<View> clickViewList) {
        mClickViewList = clickViewList;
    }
}
