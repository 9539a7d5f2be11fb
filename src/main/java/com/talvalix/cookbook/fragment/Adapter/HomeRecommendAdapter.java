/*
 * Lists recipe recommendations (RandomBean.DataBean), each with a rounded photo loaded by URL, a
 * name and a description. Taps on a row are reported with both its position and its bean. The
 * Context from the constructor is used only for image loading. submitList swaps the whole list and
 * redraws every row. The list is read by reference on each bind, count and tap, so a tap always
 * resolves against whichever list is current.
 */
package com.talvalix.cookbook.fragment.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hfd.common.util.ImageLoaderManager;
import com.talvalix.cookbook.R;
import com.talvalix.cookbook.bean.RandomBean;

import java.util.List;

public class HomeRecommendAdapter extends RecyclerView.Adapter<HomeRecommendAdapter.HomeRecommendHolder> {
    private OnRecommendClickListener listener;

    public void setOnRecommendClickListener(OnRecommendClickListener listener) {
        this.listener = listener;
    }


    private List<RandomBean.DataBean> list;
    private Context mContext;

    /**
     * The new list must be non-null, because getItemCount reads its size.
     */
    public void submitList(List<RandomBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public HomeRecommendAdapter(Context context, List<RandomBean.DataBean> list) {
        this.mContext = context;
        this.list = list;
    }


    @Override
    public HomeRecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new HomeRecommendHolder(View.inflate(parent.getContext(), R.layout.item_home_recommend, null));
    }

    @Override
    public void onBindViewHolder(HomeRecommendHolder holder, int position) {
        // The photo URL goes through ImageLoaderManager with rounded corners, using the stored
        // mContext rather than the parent's context.
        ImageLoaderManager.loadRoundImage(mContext, list.get(position).getPhotoUrl(), holder.ivItemHomeRecommend, 15);
        holder.tvItemHomeRecommendName.setText(list.get(position).getCaipuName());
        holder.tvItemHomeRecommendDes.setText(list.get(position).getCharacteristic());

        // The whole row's LinearLayout takes the tap, not just the image as in HomeDailyAdapter.
        holder.llHomeRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index and the bean are both looked up when tapped, so the bean matches the
                // current list; a row being removed or rebound has no index and is ignored. A
                // listener must be set first.
                if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onRecommendClick(holder.getBindingAdapterPosition(), list.get(holder.getBindingAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class HomeRecommendHolder extends RecyclerView.ViewHolder {
        private ImageView ivItemHomeRecommend;
        private TextView tvItemHomeRecommendName, tvItemHomeRecommendDes;
        private LinearLayout llHomeRecommend;

        public HomeRecommendHolder(View itemView) {
            super(itemView);
            llHomeRecommend = itemView.findViewById(R.id.ll_home_recommend);
            ivItemHomeRecommend = itemView.findViewById(R.id.iv_home_recommend);
            tvItemHomeRecommendName = itemView.findViewById(R.id.tv_home_name);
            tvItemHomeRecommendDes = itemView.findViewById(R.id.tv_home_des);
        }
    }

    //定义接口
    public interface OnRecommendClickListener {
        /**
         * Gets the position and the bean at that position in the list that is current at tap time.
         */
        void onRecommendClick(int postion, RandomBean.DataBean bean);
    }
}
