/*
 * Shows one recipe that arrives in the launching Intent. setView stores the photo, name,
 * characteristic and ingredient-list views, and setData reads the recipe from the extra "data" and
 * fills them, with one list row per ingredient. The back icon only finishes the activity. setData
 * writes into the views stored by setView, so setView must have run before it.
 */
package com.talvalix.cookbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hfd.common.base.BaseActivity;
import com.hfd.common.util.ImageLoaderManager;
import com.talvalix.cookbook.bean.RandomBean;
import com.talvalix.cookbook.fragment.Adapter.DetailsAdapter;

/**
 * A recipe's photo, name, characteristic and ingredients, from the extra "data".
 */
public class DetailsActivity extends BaseActivity {
    private ImageView ivPhoto;
    private TextView tvName, tvCharacteristic;
    private RecyclerView rvDetails;

    @Override
    protected int setLayout() {
        return R.layout.activity_details;
    }

    @Override
    protected void setView() {
        ivPhoto = fvbi(R.id.iv_details_photo);
        tvName = fvbi(R.id.tv_details_name);
        tvCharacteristic = fvbi(R.id.tv_details_characteristic);
        rvDetails = fvbi(R.id.rv_details);
    }

    @Override
    protected void setClick() {
        fvbi(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setData() {
        // ClassificationListActivity and SearchActivity put the tapped recipe under this key. If
        // the extra is missing, data is null and the calls on it below throw.
        RandomBean.DataBean data = (RandomBean.DataBean) getIntent().getSerializableExtra("data");
        ((TextView) fvbi(R.id.tv_title)).setText("菜谱详情");
        ImageLoaderManager.loadRoundImage(mContext, data.getPhotoUrl(), ivPhoto, 15);
        tvName.setText(data.getCaipuName());
        tvCharacteristic.setText(data.getCharacteristic());
        rvDetails.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the recipe's own ingredient list, so the rows follow the order the
        // server sent.
        rvDetails.setAdapter(new DetailsAdapter(data.getIngredients()));
    }
}
