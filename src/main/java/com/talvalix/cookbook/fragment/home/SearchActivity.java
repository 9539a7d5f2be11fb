/*
 * Lets the user search recipes by keyword. The search button reads the trimmed text and shows a
 * prompt toast when it is empty; otherwise it calls search, which sends the text as "name" to the
 * server. A code-200 answer hands the recipes to the grid's adapter, and any other code shows the
 * server's msg. setData builds the two-column grid and its adapter once, and search writes to that
 * adapter, so setData must have run first. Each result tile opens DetailsActivity with its recipe
 * under "data".
 */
package com.talvalix.cookbook.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import com.talvalix.cookbook.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Finds recipes whose name holds the keyword.
 */
public class SearchActivity extends BaseActivity {
    private EditText etSearch;
    private RecyclerView rvList;
    private HomeRecommendAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void setView() {
        etSearch = fvbi(R.id.et_search);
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
        // Through OnMultiClickListener, a tap within 1000 ms of the last accepted one is dropped,
        // so a double tap sends one request.
        fvbi(R.id.tv_search).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Trimming makes an all-space entry count as empty, so it gets the prompt instead
                // of a request.
                String keyword = etSearch.getText().toString().trim();
                if (keyword.isEmpty()) {
                    ToastUtil.showShortToast("请输入菜名");
                } else {
                    search(keyword);
                }
            }
        });
    }

    @Override
    protected void setData() {
        ((TextView) fvbi(R.id.tv_title)).setText("搜索");
        // Starts empty; the grid is filled only after the first successful search.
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
    }

    private void search(String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("name", keyword);
        // Each call sends one request. Its callback writes to the shared adapter whenever the
        // answer arrives.
        HttpBuiler.getInfo("http://203.0.113.10:8093/caipu/info/search", map).build()
                .execute(new GenericsCallback<RandomBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(RandomBean response, int id) {
                        // 200 means success. Any other code leaves the list as it was and shows
                        // the server's msg.
                        if (response.getCode() == 200) {
                            adapter.submitList(response.getData());
                        } else {
                            ToastUtil.showShortToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Covers network and parse failures with the exception message.
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }
}
