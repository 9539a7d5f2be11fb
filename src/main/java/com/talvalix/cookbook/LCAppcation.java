package com.talvalix.cookbook;

import android.app.Application;

import com.hfd.common.util.ToastUtil;

/**
 * The application: holds the ad placement ids and the ad switches (1 banner, 2 interstitial,
 * 3 rewarded video, 4 native), kept in the app's shared preferences and on unless set off there.
 */
public class LCAppcation extends Application {
    public static String naviteAdId = "cookbook_native";
    public static String interstitialAdId = "cookbook_interstitial";
    public static String rewardVideoAdId = "cookbook_reward_video";
    public static String bannerAdId = "cookbook_banner";

    private static LCAppcation instance;

    public static LCAppcation getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtil.init(this);
    }

    public boolean isShowAd(int type) {
        return getSharedPreferences("ad_switch", MODE_PRIVATE).getBoolean("show_ad_" + type, true);
    }
}
