// Stand-in for the ad service, which can't be had here.
package com.anythink.core.api;

/**
 * Told once per shown (or impressed) ad.
 */
public interface ATAdRevenueListener {
    void onAdRevenuePaid(ATAdInfo adInfo);
}
