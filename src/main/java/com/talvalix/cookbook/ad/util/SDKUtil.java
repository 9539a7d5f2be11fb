/*
 * Initialises the ad service with a fixed app id and key. The synchronized flag makes repeat or
 * concurrent calls return at once after the first success.
 */
package com.talvalix.cookbook.ad.util;

import android.content.Context;

import com.anythink.core.api.ATSDK;

/**
 * Initialises the ad service, once per process.
 */
public class SDKUtil {
    private static final String APP_ID = "cookbook_app_id";
    private static final String APP_KEY = "cookbook_app_key";
    private static boolean sInited;

    public static synchronized void initSDK(Context context) {
        // A null context returns without setting the flag, so a later call with a real context
        // still initialises.
        if (sInited || context == null) {
            return;
        }
        // The application context is passed so that no Activity is held by the service.
        ATSDK.init(context.getApplicationContext(), APP_ID, APP_KEY);
        sInited = true;
    }
}
