// Stand-in for the ad service, which can't be had here.
package com.anythink.nativead.api;

/**
 * Texts of a native ad for self-rendering. Interaction type 1 is an app download, 0 anything else.
 */
public class ATNativeMaterial {
    private final String mTitle;
    private final String mDescriptionText;
    private final String mCallToActionText;
    private final int mInteractionType;

    public ATNativeMaterial(String title, String descriptionText, String callToActionText, int interactionType) {
        mTitle = title;
        mDescriptionText = descriptionText;
        mCallToActionText = callToActionText;
        mInteractionType = interactionType;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescriptionText() {
        return mDescriptionText;
    }

    public String getCallToActionText() {
        return mCallToActionText;
    }

    public int getNativeAdInteractionType() {
        return mInteractionType;
    }
}
