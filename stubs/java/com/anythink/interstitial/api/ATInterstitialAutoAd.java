// Stand-in for the ad service, which can't be had here.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

/**
 * Auto loader for interstitials. A registered placement is filled at once and refilled after each
 * show, until it is removed. A show is a full-screen Dialog with a "关闭" button
 * (id android.R.id.closeButton): onInterstitialAdShow when it opens, onInterstitialAdClose when it
 * is closed.
 */
public final class ATInterstitialAutoAd {
    /** Placements registered with addPlacementId. */
    static final Set<String> sRegistered = new HashSet<>();
    /** Placements holding a loaded ad (from the auto loader or ATInterstitial.load()). */
    static final Set<String> sReady = new HashSet<>();
    private static ATInterstitialAutoLoadListener sLoadListener;

    private ATInterstitialAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        sLoadListener = listener;
        if (placementIds != null) {
            for (String placementId : placementIds) {
                addPlacementId(placementId);
            }
        }
    }

    public static void addPlacementId(String placementId) {
        if (placementId == null || placementId.isEmpty()) {
            if (sLoadListener != null) {
                sLoadListener.onInterstitialAutoLoadFail(placementId, new AdError("2001", "placement id is empty"));
            }
            return;
        }
        sRegistered.add(placementId);
        fill(placementId);
    }

    public static void removePlacementId(String placementId) {
        sRegistered.remove(placementId);
        sReady.remove(placementId);
    }

    public static boolean isAdReady(String placementId) {
        return sReady.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            final ATInterstitialAutoEventListener listener, ATAdRevenueListener revenueListener) {
        if (!sReady.remove(placementId)) {
            if (listener != null) {
                listener.onInterstitialAdVideoError(new AdError("4001", "no ad ready for placement " + placementId));
            }
            return;
        }
        final ATAdInfo info = new ATAdInfo(placementId, showConfig, null);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundColor(Color.BLACK);
        TextView label = new TextView(activity);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setTextSize(24);
        content.addView(label);
        Button close = new Button(activity);
        close.setId(android.R.id.closeButton);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!dialog.isShowing()) {
                    return;
                }
                dialog.dismiss();
                if (listener != null) {
                    listener.onInterstitialAdClose(info);
                }
            }
        });
        content.addView(close);
        dialog.setContentView(content);
        // only the close button ends the ad
        dialog.setCancelable(false);
        dialog.show();
        if (listener != null) {
            listener.onInterstitialAdShow(info);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(info);
        }
        // the auto loader refills a placement that is still registered
        if (sRegistered.contains(placementId)) {
            fill(placementId);
        }
    }

    private static void fill(String placementId) {
        sReady.add(placementId);
        if (sLoadListener != null) {
            sLoadListener.onInterstitialAutoLoaded(placementId);
        }
    }
}
