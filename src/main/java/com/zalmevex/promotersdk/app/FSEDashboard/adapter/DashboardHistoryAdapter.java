/*
 * Shows one row per LocationList with the account name, the location name and the first three
 * monthly counts. It reuses the same row layout and view ids as the FTD/MTD/LMTD sales list. The
 * layout manager calls onCreateViewHolder to inflate the row and cache its five text views, then
 * onBindViewHolder to fill them from the entry at the given position. The list passed in is kept
 * by reference and read on every count and bind.
 */
package com.zalmevex.promotersdk.app.FSEDashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.FSEDashboard.models.LocationList;
import com.zalmevex.promotersdk.app.R;

import java.util.Collections;
import java.util.List;

/**
 * List for displaying the first three monthly history counts
 */
public class DashboardHistoryAdapter extends RecyclerView.Adapter<DashboardHistoryAdapter.ViewHolder>{

    /**
     * Must not be null, because getItemCount calls size on it; an empty list gives zero rows.
     */
    public final List<LocationList> locations;

    public DashboardHistoryAdapter(List<LocationList> locations, Context context) {
        Collections.emptyList();
        this.locations = locations;
    }

    /** Holds the text views of one row */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAccountname,tvLocationName, tvFTD, tvMTD, tvLMTD;


        public ViewHolder(View itemView) {
            super(itemView);
            tvAccountname = (TextView) itemView.findViewById(R.id.tvAccountValue);
            tvLocationName = (TextView) itemView.findViewById(R.id.tvLocationValue);
            tvFTD = (TextView) itemView.findViewById(R.id.tvFTDValue);
            tvMTD = (TextView) itemView.findViewById(R.id.tvMTDValue);
            tvLMTD = (TextView) itemView.findViewById(R.id.tvLMTDValue);

        }
    }

    @Override
    public int getItemCount() {
        // One row per list element, with no header or footer rows added.
        return locations.size();
    }
    /** Replaces the contents of a view (invoked by the layout manager) */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.tvAccountname.setText(locations.get(position).getAccountsName());
        viewHolder.tvLocationName.setText(locations.get(position).getLocationName());
        // The views whose ids are named FTD, MTD and LMTD receive month1Count, month2Count and
        // month3Count in that order. This lets the shared row layout show monthly history. Because
        // the counts are Strings, setText shows them as text rather than looking them up as
        // resource ids.
        viewHolder.tvFTD.setText(locations.get(position).getMonth1Count());
        viewHolder.tvMTD.setText(locations.get(position).getMonth2Count());
        viewHolder.tvLMTD.setText(locations.get(position).getMonth3Count());
    }


    /** Create new views (invoked by the layout manager) */
    @Override
    public DashboardHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.promoter_dashboard_fse_rowitem, parent, false);
        return new ViewHolder(itemView);
    }

}
