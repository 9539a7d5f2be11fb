// Stand-in for the ad service, which can't be had here.
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;

/**
 * What an ad was shown with: its placement, the scenario and custom ext of the show config, and an
 * ext map (a rewarded video puts its reward info under "at_reward_info").
 */
public class ATAdInfo {
    private final String mPlacementId;
    private final String mScenarioId;
    private final String mShowCustomExt;
    private final Map<String, Object> mExtInfoMap;

    public ATAdInfo(String placementId, ATShowConfig showConfig, Map<String, Object> extInfoMap) {
        mPlacementId = placementId;
        mScenarioId = showConfig != null ? showConfig.getScenarioId() : null;
        mShowCustomExt = showConfig != null ? showConfig.getShowCustomExt() : null;
        mExtInfoMap = extInfoMap != null ? extInfoMap : new HashMap<String, Object>();
    }

    public String getPlacementId() {
        return mPlacementId;
    }

    public String getScenarioId() {
        return mScenarioId;
    }

    public String getShowCustomExt() {
        return mShowCustomExt;
    }

    public Map<String, Object> getExtInfoMap() {
        return mExtInfoMap;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + mPlacementId
                + ", scenarioId=" + mScenarioId
                + ", showCustomExt=" + mShowCustomExt
                + ", extInfoMap=" + mExtInfoMap + "}";
    }
}
