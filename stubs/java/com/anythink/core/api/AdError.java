// Stand-in for the ad service, which can't be had here.
package com.anythink.core.api;

public class AdError {
    private final String mDesc;

    public AdError(String desc) {
        mDesc = desc;
    }

    public String getFullErrorInfo() {
        return mDesc;
    }
}
