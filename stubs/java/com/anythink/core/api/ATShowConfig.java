// Stand-in for the ad service, which can't be had here.
package com.anythink.core.api;

/** Scenario id and custom ext of a show; ATAdInfo reads them. */
public class ATShowConfig {
    String mScenarioId;
    String mShowCustomExt;

    public static class Builder {
        private final ATShowConfig mConfig = new ATShowConfig();

        public Builder scenarioId(String scenarioId) {
            mConfig.mScenarioId = scenarioId;
            return this;
        }

        public Builder showCustomExt(String showCustomExt) {
            mConfig.mShowCustomExt = showCustomExt;
            return this;
        }

        public ATShowConfig build() {
            return mConfig;
        }
    }
}
