/*
 * Shows a list of Ingredient items in a RecyclerView, one row per ingredient with its name and
 * quantity. The list from the constructor or from SubmitData is held by reference and read
 * directly on every bind and count; SubmitData swaps it and redraws all rows.
 */
package com.talvalix.cookbook.fragment.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvalix.cookbook.R;
import com.talvalix.cookbook.bean.Ingredient;

import java.util.List;

public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.DetailsHolder> {
    List<Ingredient> list;

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every row rebinds; no per-item
     * diffing is done.
     */
    public void SubmitData(List<Ingredient> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public DetailsAdapter(List<Ingredient> list) {
        this.list = list;
    }


    @Override
    public DetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new DetailsHolder(View.inflate(parent.getContext(), R.layout.item_details, null));
    }

    @Override
    public void onBindViewHolder(DetailsHolder holder, int position) {
        holder.tvName.setText(list.get(position).getName());
        holder.tvDes.setText(list.get(position).getQuantity());

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since the row count comes straight from its size.
        return list.size();
    }


    public class DetailsHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvDes;

        public DetailsHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_details_name);
            tvDes = itemView.findViewById(R.id.tv_item_details_des);
        }
    }

}
