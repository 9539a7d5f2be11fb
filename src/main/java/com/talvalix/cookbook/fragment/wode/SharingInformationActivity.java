/*
 * Shows the fixed content of the activity_gxqd layout with a back view that finishes the activity;
 * setView and setData stay empty because nothing is looked up or loaded.
 */
package com.talvalix.cookbook.fragment.wode;

import android.view.View;

import com.hfd.common.base.BaseActivity;
import com.talvalix.cookbook.R;

public class SharingInformationActivity extends BaseActivity {
    @Override
    protected int setLayout() {
        return R.layout.activity_gxqd;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setData() {

    }
}
