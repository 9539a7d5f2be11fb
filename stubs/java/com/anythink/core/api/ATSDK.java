// Stand-in for the ad service, which can't be had here.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public final class ATSDK {
    private static final String TAG = "ATSDK";

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        Log.i(TAG, "init appId=" + appId + ", appKey=" + appKey);
    }
}
