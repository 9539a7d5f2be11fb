// Stand-in for the ad service, which can't be had here.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Auto loader for rewarded videos. A registered placement is filled at once and refilled after
 * each show, until it is removed. A show is a full-screen Dialog with a "关闭" button
 * (id android.R.id.closeButton): onRewardedVideoAdPlayStart when it opens, onRewardedVideoAdPlayEnd
 * and onReward {@link #PLAY_DURATION_MS} later on the main looper, onRewardedVideoAdClosed when it
 * is closed. Closing before the end cancels PlayEnd and onReward.
 */
public final class ATRewardVideoAutoAd {
    /** How long a video "plays" before PlayEnd and onReward are reported. */
    public static final long PLAY_DURATION_MS = 5000L;

    /** Placements registered with addPlacementId. */
    static final Set<String> sRegistered = new HashSet<>();
    /** Placements holding a loaded ad (from the auto loader or ATRewardVideoAd.load()). */
    static final Set<String> sReady = new HashSet<>();
    private static final Map<String, Map<String, Object>> sLocalExtras = new HashMap<>();
    private static ATRewardVideoAutoLoadListener sLoadListener;

    private ATRewardVideoAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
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
                sLoadListener.onRewardVideoAutoLoadFail(placementId, new AdError("2001", "placement id is empty"));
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

    /**
     * Extras for later shows of the placement; a show reports them under "at_reward_info".
     */
    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
        sLocalExtras.put(placementId, localExtra);
    }

    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            final ATRewardVideoAutoEventListener listener, ATAdRevenueListener revenueListener) {
        Map<String, Object> extInfo = new HashMap<>();
        Map<String, Object> localExtra = sLocalExtras.get(placementId);
        if (localExtra != null) {
            extInfo.put("at_reward_info", new HashMap<>(localExtra));
        }
        final ATAdInfo info = new ATAdInfo(placementId, showConfig, extInfo);
        if (!sReady.remove(placementId)) {
            if (listener != null) {
                listener.onRewardedVideoAdPlayFailed(new AdError("4001", "no ad ready for placement " + placementId), info);
            }
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable playEnd = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoAdPlayEnd(info);
                    listener.onReward(info);
                }
            }
        };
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
                handler.removeCallbacks(playEnd);
                if (listener != null) {
                    listener.onRewardedVideoAdClosed(info);
                }
            }
        });
        content.addView(close);
        dialog.setContentView(content);
        // only the close button ends the ad
        dialog.setCancelable(false);
        dialog.show();
        if (listener != null) {
            listener.onRewardedVideoAdPlayStart(info);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(info);
        }
        handler.postDelayed(playEnd, PLAY_DURATION_MS);
        // the auto loader refills a placement that is still registered
        if (sRegistered.contains(placementId)) {
            fill(placementId);
        }
    }

    private static void fill(String placementId) {
        sReady.add(placementId);
        if (sLoadListener != null) {
            sLoadListener.onRewardVideoAutoLoaded(placementId);
        }
    }
}
