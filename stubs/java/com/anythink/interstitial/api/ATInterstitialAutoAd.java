// Stand-in for the ad service, which can't be had here.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

/** addPlacementId fills the placement's cache; a show takes it and opens a Dialog with "关闭". */
public final class ATInterstitialAutoAd {
    static final Set<String> sReady = new HashSet<>();
    private static ATInterstitialAutoLoadListener sLoadListener;

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        sLoadListener = listener;
    }

    /**
     * The loaded callback fires at once here, not after a network load as in the SDK.
     */
    public static void addPlacementId(String placementId) {
        sReady.add(placementId);
        if (sLoadListener != null) {
            sLoadListener.onInterstitialAutoLoaded(placementId);
        }
    }

    public static void removePlacementId(String placementId) {
        sReady.remove(placementId);
    }

    public static boolean isAdReady(String placementId) {
        return sReady.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATInterstitialAutoEventListener listener, ATAdRevenueListener revenueListener) {
        if (!sReady.remove(placementId)) {
            listener.onInterstitialAdVideoError(new AdError("no ad ready for " + placementId));
            return;
        }
        ATAdInfo info = new ATAdInfo(placementId, showConfig, null);
        // The SDK shows the ad in its own screen, whereas this stub opens a fullscreen Dialog
        // holding a single close button.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Button close = new Button(activity);
        close.setId(android.R.id.closeButton);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onInterstitialAdClose(info);
        });
        dialog.setContentView(close);
        dialog.setCancelable(false);
        dialog.show();
        listener.onInterstitialAdShow(info);
    }
}
