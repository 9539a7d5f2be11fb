// Stand-in for the ad service, which can't be had here.
package com.anythink.core.api;

public class ATAdStatusInfo {
    private final boolean mReady;

    public ATAdStatusInfo(boolean ready) {
        mReady = ready;
    }

    public boolean isReady() {
        return mReady;
    }
}
