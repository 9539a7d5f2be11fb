package com.talvalix.cookbook.ad.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.talvalix.cookbook.R;

/**
 * Fills the app's self-render layout (native_selfrender) with a native ad's texts.
 */
public class SelfRenderViewUtil {

    /**
     * Sets title, description and call-to-action text, and records the CTA view in the prepare
     * info.
     */
    public static void bindSelfRenderView(Context context, ATNativeMaterial material, View selfRenderView,
                                          ATNativePrepareInfo info) {
        TextView titleView = selfRenderView.findViewById(R.id.native_ad_title);
        TextView descView = selfRenderView.findViewById(R.id.native_ad_desc);
        TextView ctaView = selfRenderView.findViewById(R.id.native_ad_cta);
        titleView.setText(material.getTitle());
        descView.setText(material.getDescriptionText());
        ctaView.setText(material.getCallToActionText());
        info.setCtaView(ctaView);
    }
}
