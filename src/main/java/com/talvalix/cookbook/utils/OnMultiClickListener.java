package com.talvalix.cookbook.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a repeat tap on the same listener within MIN_CLICK_DELAY_TIME ms.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    // Starts one interval back, so the first tap passes even when the clock reads 0.
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
