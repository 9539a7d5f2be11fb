/*
 * Shows a list of rows where three rows each open WebActivity with their own url and title in a
 * Bundle, and the fourth opens SharingInformationActivity. The back view finishes the activity.
 * setView looks up the rows and setClick then attaches their listeners, so setView has to run
 * first or setClick fails on null fields.
 */
package com.talvalix.cookbook.fragment.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.hfd.common.activity.WebActivity;
import com.hfd.common.base.BaseActivity;
import com.talvalix.cookbook.R;
import com.talvalix.cookbook.utils.OnMultiClickListener;

public class AgreementActivity extends BaseActivity {
    /**
     * Row views stay null until setView assigns them from the activity_ysgl layout.
     */
    private LinearLayout line_yfxy,line_ysxy,line_gxqd,line_sjgrxx;
    @Override
    protected int setLayout() {
        return R.layout.activity_ysgl;
    }

    @Override
    protected void setView() {
        line_yfxy = fvbi(R.id.line_yfxy);
        line_ysxy = fvbi(R.id.line_ysxy);
        line_gxqd = fvbi(R.id.line_gxqd);
        line_sjgrxx = fvbi(R.id.line_sjgrxx);
    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each of the three web rows builds a new Bundle with the keys "url" and "title" and hands
        // it to toClass with WebActivity. The next two rows repeat this shape with their own
        // values.
        line_yfxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://203.0.113.10/caipuyhxy.htm");
                bundle.putString("title", "用户协议");
                toClass(WebActivity.class, bundle);
            }
        });
        line_ysxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://203.0.113.10/caipuyszc.htm");
                bundle.putString("title", "隐私政策");
                toClass(WebActivity.class, bundle);
            }
        });
        line_gxqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://203.0.113.10/caipusdk.htm");
                bundle.putString("title", "SDK共享清单");
                toClass(WebActivity.class, bundle);
            }
        });
        // Unlike the other rows, this one uses OnMultiClickListener, so its handler is
        // onMultiClick. It opens a native screen rather than a web page.
        line_sjgrxx.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                toClass(SharingInformationActivity.class);
            }
        });
    }

    /**
     * Nothing is loaded here; everything the screen needs comes from the layout and the click
     * handlers.
     */
    @Override
    protected void setData() {

    }
}
