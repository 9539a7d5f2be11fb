/*
 * Shows DailyBean entries as image-plus-tag rows and reports a tap on a row's image as that row's
 * adapter position through OnDailyClickListener. The list is kept by reference from the
 * constructor, and no method here swaps it. The listener must be set through
 * setOnDailyClickListener before the first tap, because the click handler calls it directly.
 */
package com.talvalix.cookbook.fragment.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvalix.cookbook.R;
import com.talvalix.cookbook.bean.DailyBean;

import java.util.List;

public class HomeDailyAdapter extends RecyclerView.Adapter<HomeDailyAdapter.HomeDailyHolder> {
    private OnDailyClickListener listener;

    public void setOnDailyClickListener(OnDailyClickListener listener) {
        this.listener = listener;
    }

    List<DailyBean> list;

    public HomeDailyAdapter(List<DailyBean> list) {
        this.list = list;
    }


    @Override
    public HomeDailyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new HomeDailyHolder(View.inflate(parent.getContext(), R.layout.item_home_daily, null));
    }

    @Override
    public void onBindViewHolder(HomeDailyHolder holder, int position) {
        // getImg is used as a drawable resource id, not as a URL.
        holder.ivItemHomeDaily.setImageResource(list.get(position).getImg());
        holder.tvItemHomeDailyTag.setText(list.get(position).getTag());
        holder.ivItemHomeDaily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind time, so
                // it reflects any moves or inserts made since binding.
                listener.onDailyClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class HomeDailyHolder extends RecyclerView.ViewHolder {
        private ImageView ivItemHomeDaily;
        private TextView tvItemHomeDailyTag;

        public HomeDailyHolder(View itemView) {
            super(itemView);
            ivItemHomeDaily = itemView.findViewById(R.id.iv_item_home_daily);
            tvItemHomeDailyTag = itemView.findViewById(R.id.tv_item_home_daily_tag);
        }
    }

    //定义接口
    public interface OnDailyClickListener {
        /**
         * Receives the tapped row's adapter position.
         */
        void onDailyClick(int postion);
    }
}
