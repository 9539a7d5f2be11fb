// Stand-in for the ad service, which can't be had here.
package com.anythink.nativead.api;

public class ATNativeMaterial {
    public String getTitle() {
        return "精选推荐";
    }

    public String getDescriptionText() {
        return "示例广告";
    }

    public String getCallToActionText() {
        return "查看详情";
    }

    public int getNativeAdInteractionType() {
        return 0;
    }
}
