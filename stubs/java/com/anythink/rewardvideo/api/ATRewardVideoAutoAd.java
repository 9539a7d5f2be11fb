// Stand-in for the ad service, which can't be had here.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * addPlacementId fills the placement's cache; a show takes it and opens a Dialog with "关闭". The
 * video ends (PlayEnd, onReward) after PLAY_DURATION_MS unless closed before.
 */
public final class ATRewardVideoAutoAd {
    public static final long PLAY_DURATION_MS = 5000L;

    static final Set<String> sReady = new HashSet<>();
    private static ATRewardVideoAutoLoadListener sLoadListener;

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        sLoadListener = listener;
    }

    public static void addPlacementId(String placementId) {
        sReady.add(placementId);
        if (sLoadListener != null) {
            sLoadListener.onRewardVideoAutoLoaded(placementId);
        }
    }

    public static void removePlacementId(String placementId) {
        sReady.remove(placementId);
    }

    public static boolean isAdReady(String placementId) {
        return sReady.contains(placementId);
    }

    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
    }

    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATRewardVideoAutoEventListener listener, ATAdRevenueListener revenueListener) {
        ATAdInfo info = new ATAdInfo(placementId, showConfig, null);
        if (!sReady.remove(placementId)) {
            listener.onRewardedVideoAdPlayFailed(new AdError("no ad ready for " + placementId), info);
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable playEnd = () -> {
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
        };
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Button close = new Button(activity);
        close.setId(android.R.id.closeButton);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            dialog.dismiss();
            handler.removeCallbacks(playEnd);
            listener.onRewardedVideoAdClosed(info);
        });
        dialog.setContentView(close);
        dialog.setCancelable(false);
        dialog.show();
        listener.onRewardedVideoAdPlayStart(info);
        handler.postDelayed(playEnd, PLAY_DURATION_MS);
    }
}
