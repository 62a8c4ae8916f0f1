/*
 * Shows one row per LocationList in a RecyclerView, giving the account name, the location name and
 * the ftd, mtd and lmtd strings of that entry. The layout manager calls onCreateViewHolder to
 * inflate promoter_dashboard_fse_rowitem and keep its five text views in a ViewHolder. It then
 * calls onBindViewHolder to copy the entry at a position into those views. The constructor stores
 * the caller's list itself, so the caller's later changes appear only once the adapter is notified
 * of them.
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
 * List for Dashboard FTD,MTD,LMTD Sales
 */
public class AccountDashboardAdapter extends RecyclerView.Adapter<AccountDashboardAdapter.ViewHolder> {

    /**
     * Must not be null, because getItemCount calls size on it; the positions given to
     * onBindViewHolder index straight into it.
     */
    public final List<LocationList> locations;

    public AccountDashboardAdapter(List<LocationList> locations, Context context) {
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
        // Row count is the list size, so an empty list shows no rows.
        return locations.size();
    }
    /** Replaces the contents of a view (invoked by the layout manager) */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Each getter returns a String, so the text overload of setText is used, not the
        // resource-id one. The entry is looked up again for each of the five fields.
        viewHolder.tvAccountname.setText(locations.get(position).getAccountsName());
        viewHolder.tvLocationName.setText(locations.get(position).getLocationName());
        viewHolder.tvFTD.setText(locations.get(position).getFtd());
        viewHolder.tvMTD.setText(locations.get(position).getMtd());
        viewHolder.tvLMTD.setText(locations.get(position).getLmtd());
    }


    /** Create new views (invoked by the layout manager) */
    @Override
    public AccountDashboardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.promoter_dashboard_fse_rowitem, parent, false);
        return new ViewHolder(itemView);
    }

}
