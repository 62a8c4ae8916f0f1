/*
 * Shows a list of banner texts, one row per BannerItem. Each row is inflated from a single layout,
 * and its TextView is filled with that item's banner text.
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.BannerItem;
import com.zalmevex.promotersdk.app.R;

import java.util.List;

public class CEAccountRecyclerAdapter extends RecyclerView.Adapter<CEAccountRecyclerAdapter.ViewHolder> {

    /**
     * The caller's list is held as is, and its size sets the row count.
     */
    public final List<BannerItem> items;
    public CEAccountRecyclerAdapter(List<BannerItem> items, Context context) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing attachToRoot as false lets RecyclerView attach the row itself while the parent
        // still supplies layout params.
        View view = layoutInflater.inflate(R.layout.promoter_account_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row is filled from the item at this position, so the list must hold a non-null item
        // at every index below getItemCount.
        holder.tvBannerText.setText(items.get(position).getBannerText());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvBannerText;
        /**
         * The TextView is looked up once per holder, so rebinding a recycled row skips the view
         * search.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvBannerText = itemView.findViewById(R.id.tvBannerText);

        }
    }
}
