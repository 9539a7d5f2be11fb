/*
 * Shows KnowledgeBean entries as expandable rows. Each bean's boolean tag decides whether the row
 * is expanded (down arrow, highlighted name colour, description visible) or collapsed (side arrow,
 * plain colour, description gone). A tap on a row is passed as its position to
 * OnKnowledgeClickListener. The adapter never changes the tag itself, so a row changes only after
 * a caller updates the bean and calls SubmitItemData or SubmitData.
 */
package com.talvalix.cookbook.fragment.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvalix.cookbook.R;
import com.talvalix.cookbook.bean.KnowledgeBean;

import java.util.List;

public class KnowledgeAdapter extends RecyclerView.Adapter<KnowledgeAdapter.KnowledgeHolder> {
    private OnKnowledgeClickListener listener;
    private Context mContext;
    List<KnowledgeBean> list;

    public void setOnKnowledgeClickListener(OnKnowledgeClickListener listener) {
        this.listener = listener;
    }

    public void SubmitData(List<KnowledgeBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Swaps in the list and rebinds only the row at position, so the other rows keep their current
     * state. position must be the index of the changed bean in the new list. For example, after
     * tapping row 2 and flipping its tag, SubmitItemData(list, 2) redraws row 2 alone.
     */
    public void SubmitItemData(List<KnowledgeBean> list, int position) {
        this.list = list;
        notifyItemChanged(position);
    }


    public KnowledgeAdapter(Context context, List<KnowledgeBean> list) {
        this.mContext = context;
        this.list = list;
    }


    @Override
    public KnowledgeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new KnowledgeHolder(View.inflate(parent.getContext(), R.layout.item_knowledge, null));
    }

    @Override
    public void onBindViewHolder(KnowledgeHolder holder, int position) {
        holder.tvName.setText(list.get(position).getName());

        holder.tvDes.setText(list.get(position).getDes());
        // Both branches set the arrow, colour and visibility because holders are recycled. If one
        // were left out, the previous row's state would carry into this row.
        if (list.get(position).getTag()) {
            holder.ivArrow.setImageResource(R.mipmap.img_arrow_down);
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.anythink_37BD7B));
            holder.tvDes.setVisibility(View.VISIBLE);
        } else {
            holder.ivArrow.setImageResource(R.mipmap.img_arrow_end);
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.anythink_333333));
            holder.tvDes.setVisibility(View.GONE);
        }

        holder.llKnowledge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onKnowledgeClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class KnowledgeHolder extends RecyclerView.ViewHolder {
        private LinearLayout llKnowledge;
        private ImageView ivArrow;
        private TextView tvName, tvDes;

        public KnowledgeHolder(View itemView) {
            super(itemView);
            llKnowledge = itemView.findViewById(R.id.ll_knowledge);
            ivArrow = itemView.findViewById(R.id.iv_item_knowledge_arrow);
            tvName = itemView.findViewById(R.id.tv_item_knowledge_name);
            tvDes = itemView.findViewById(R.id.tv_item_knowledge_des);
        }
    }

    //定义接口
    public interface OnKnowledgeClickListener {
        void onKnowledgeClick(int postion);
    }
}
