/*
 * Lists the recipes of a meal or category in a two-column grid. setData sets the title from the
 * extra, attaches an empty HomeRecommendAdapter, then asks the server for the list, sending the
 * extras "type" and "title" as query values. A code-200 answer hands the recipes to the adapter.
 * Tapping a tile opens DetailsActivity with that recipe under "data". A failed request shows the
 * exception message in a toast.
 */
package com.talvalix.cookbook.fragment.classification;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hfd.common.base.BaseActivity;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.util.ToastUtil;
import com.talvalix.cookbook.DetailsActivity;
import com.talvalix.cookbook.R;
import com.talvalix.cookbook.bean.RandomBean;
import com.talvalix.cookbook.fragment.Adapter.HomeRecommendAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The recipes of a meal (extra "type" 0-2) or of a category (type 3, named by the extra "title").
 */
public class ClassificationListActivity extends BaseActivity {
    private RecyclerView rvList;
    private HomeRecommendAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_recipe_list;
    }

    @Override
    protected void setView() {
        rvList = fvbi(R.id.rv_list);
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
        String title = getIntent().getStringExtra("title");
        ((TextView) fvbi(R.id.tv_title)).setText(title);
        // Starts with an empty list, so the grid can be drawn before the response arrives.
        adapter = new HomeRecommendAdapter(mContext, new ArrayList<>());
        rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter.setOnRecommendClickListener(new HomeRecommendAdapter.OnRecommendClickListener() {
            @Override
            public void onRecommendClick(int position, RandomBean.DataBean data) {
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }
        });
        rvList.setAdapter(adapter);

        Map<String, String> map = new HashMap<>();
        // A missing "type" extra is sent as 0.
        map.put("type", String.valueOf(getIntent().getIntExtra("type", 0)));
        // A missing "title" extra puts a null value into the map.
        map.put("title", title);
        HttpBuiler.getInfo("http://203.0.113.10:8093/caipu/info/list", map).build()
                .execute(new GenericsCallback<RandomBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(RandomBean response, int id) {
                        // Any code other than 200 is ignored without a message, so the grid stays
                        // empty. SearchActivity, by contrast, shows the server's msg.
                        if (response.getCode() == 200) {
                            adapter.submitList(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Covers network and parse failures. The grid keeps whatever it last held.
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }
}
