/*
 * Shows a RecyclerView list of performance KPI rows, each giving a name, target, FTD and
 * productivity value. Every item maps to the single view type FR_RC. onCreateViewHolder inflates
 * the one row layout into an FRRCViewHolder. onBindViewHolder casts the holder and passes it, with
 * the position, to configureFRRCViewHolder, which reads the PerformanceKPIList at that position.
 * The items list is kept by reference, so changes the caller makes to it are what the adapter
 * reads on its next count or bind.
 */
package com.zalmevex.promotersdk.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.vo.PerformanceKPIList;

import java.util.List;

public class BundleProductivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only view type in use: getItemViewType returns it for every position, and
     * onCreateViewHolder inflates a row only for this value.
     */
    private final int FR_RC = 1;
    private List<Object> items;

    /**
     * The context argument is not kept; only the list reference is stored, so items must be
     * non-null before getItemCount is called.
     */
    public BundleProductivityAdapter(Context context, List<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Both branches return FR_RC, so every item, of any class, is given the KPI row layout and
        // later cast to PerformanceKPIList.
        if (items.get(position) instanceof PerformanceKPIList)
            return FR_RC;
        return FR_RC;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case FR_RC:
                FRRCViewHolder frrcViewHolder = (FRRCViewHolder) holder;
                // Any exception thrown while filling the row is caught and dropped, so binding
                // never fails; views not yet set keep the text they already had.
                try {
                    configureFRRCViewHolder(frrcViewHolder, position);
                } catch (Exception e) {

                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case FR_RC:
                View view = inflater.inflate(R.layout.promoter_layout_item_fr_rc, parent, false);
                holder = new FRRCViewHolder(view, viewType);
                break;
        }
        return holder;
    }

    /**
     * Empty target, FTD and productivity values become "0", and a value starting with '.' gains a
     * leading zero. For a null item all four strings stay "", so charAt(0) throws after the name
     * is set; onBindViewHolder's catch absorbs it and the three number views are left unchanged.
     */
    private void configureFRRCViewHolder(FRRCViewHolder holder, int position) {
        PerformanceKPIList item = (PerformanceKPIList) items.get(position);
        String name = "", target = "", frd = "", bundleType = "";
        if (item != null) {
            name = item.getPerformanceKPIName();
            if (TextUtils.isEmpty(name)) {

            }
            target = item.getTgt();
            if (TextUtils.isEmpty(target)) {
                target = "0";
            }

            frd = item.getFtd();
            if (TextUtils.isEmpty(frd)) {
                frd = "0";
            }

            bundleType = item.getProductivity();
            if (TextUtils.isEmpty(bundleType)) {
                bundleType = "0";
            }
        }
        holder.getTvName().setText(name);
        // Adds a leading zero to bare decimals: ".75" becomes "0.75", while "12.5" and "0" pass
        // through unchanged.
        target = target.charAt(0) == '.' ? "0" + target : target;
        frd = frd.charAt(0) == '.' ? "0" + frd : frd;
        bundleType = bundleType.charAt(0) == '.' ? "0" + bundleType : bundleType;

        holder.getTvTGT().setText(target);
        holder.getTvFTD().setText(frd);
        holder.getTvProductivity().setText(bundleType);
    }

    /**
     * Looks up the row's four text views and the detail container once, at creation, so each bind
     * only sets text on the cached views.
     */
    public class FRRCViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tvTGT, tvProductivity, tvFTD;
        public LinearLayout parent;
        public int viewType;


        public FRRCViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTGT = (TextView) itemView.findViewById(R.id.tv_dailyTarget);
            parent = (LinearLayout) itemView.findViewById(R.id.detail_container);
            tvFTD = (TextView) itemView.findViewById(R.id.tv_ftd);
            tvProductivity = (TextView) itemView.findViewById(R.id.tv_productivity);
        }

        public LinearLayout getParent() {
            return parent;
        }

        public void setParent(LinearLayout parent) {
            this.parent = parent;
        }

        public TextView getTvFTD() {
            return tvFTD;
        }

        public void setTvFTD(TextView tvFTD) {
            this.tvFTD = tvFTD;
        }

        public TextView getTvName() {
            return tvName;
        }

        public void setTvName(TextView tvName) {
            this.tvName = tvName;
        }

        public TextView getTvProductivity() {
            return tvProductivity;
        }

        public void setTvProductivity(TextView tvProductivity) {
            this.tvProductivity = tvProductivity;
        }

        public TextView getTvTGT() {
            return tvTGT;
        }

        public void setTvTGT(TextView tvTGT) {
            this.tvTGT = tvTGT;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }
    }
}
