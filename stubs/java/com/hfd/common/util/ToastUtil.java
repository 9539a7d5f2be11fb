// Replaces the common library com.hfd.common, which can't be had here.
package com.hfd.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts on the application context. {@link #init(Context)} must be called first, from
 * Application.onCreate.
 */
public final class ToastUtil {
    private static Context sContext;

    private ToastUtil() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showShortToast(String msg) {
        if (sContext == null) {
            throw new IllegalStateException("ToastUtil.init(Context) was not called");
        }
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }
}
