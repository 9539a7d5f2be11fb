// Stand-in for the ad service, which can't be had here.
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    public static void init(Context context, String appId, String appKey) {
    }
}
