// Stand-in for the ad service, which can't be had here.
package com.anythink.core.api;

/**
 * Scenario id and custom ext passed along with a show; they come back in the ATAdInfo.
 */
public class ATShowConfig {
    private final String mScenarioId;
    private final String mShowCustomExt;

    private ATShowConfig(Builder builder) {
        mScenarioId = builder.mScenarioId;
        mShowCustomExt = builder.mShowCustomExt;
    }

    public String getScenarioId() {
        return mScenarioId;
    }

    public String getShowCustomExt() {
        return mShowCustomExt;
    }

    public static class Builder {
        private String mScenarioId;
        private String mShowCustomExt;

        public Builder scenarioId(String scenarioId) {
            mScenarioId = scenarioId;
            return this;
        }

        public Builder showCustomExt(String showCustomExt) {
            mShowCustomExt = showCustomExt;
            return this;
        }

        public ATShowConfig build() {
            return new ATShowConfig(this);
        }
    }
}
