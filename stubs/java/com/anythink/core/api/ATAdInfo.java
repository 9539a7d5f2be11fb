// Stand-in for the ad service, which can't be had here.
package com.anythink.core.api;

import java.util.Map;

public class ATAdInfo {
    private final String mPlacementId;
    private final ATShowConfig mShowConfig;
    private final Map<String, Object> mExtInfoMap;

    public ATAdInfo(String placementId, ATShowConfig showConfig, Map<String, Object> extInfoMap) {
        mPlacementId = placementId;
        mShowConfig = showConfig != null ? showConfig : new ATShowConfig();
        mExtInfoMap = extInfoMap;
    }

    public Map<String, Object> getExtInfoMap() {
        return mExtInfoMap;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + mPlacementId + ", scenarioId=" + mShowConfig.mScenarioId
                + ", showCustomExt=" + mShowConfig.mShowCustomExt + "}";
    }
}
