/*
 * Shows one row per LocationList with the account name, the location name and six monthly counts,
 * using the promoter_history_details_row layout. onCreateViewHolder inflates a row and hands it to
 * ViewHolder, which looks up all eight text views once. onBindViewHolder then copies month1Count
 * through month6Count of the entry at the given position into them, in order. The list from the
 * constructor is kept by reference and sets the row count.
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

public class HistoryDetailsAdapter extends RecyclerView.Adapter<HistoryDetailsAdapter.ViewHolder>{

        /**
         * Must not be null, because getItemCount calls size on it; each bind reads the element at
         * its position.
         */
        public final List<LocationList> locations;

public HistoryDetailsAdapter(List<LocationList> locations, Context context) {
        Collections.emptyList();
        this.locations = locations;
        }

/** Holds the text views of one row */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Eight views: two name columns and six month columns, matched by number to month1Count
     * through month6Count.
     */
    public TextView tvAccountname,tvLocationnaem,tvmonth1,tvmonth2,tvmonth3,tvmonth4,tvmonth5,tvmonth6;


    public ViewHolder(View itemView) {
        super(itemView);
         // These ids must exist in promoter_history_details_row, or the field stays null and the
         // first setText on it in onBindViewHolder throws. The last two lookups need no cast
         // because findViewById infers the return type from the field.
         tvmonth1 = (TextView) itemView.findViewById(R.id.tvFirstMonth);
        tvmonth2 = (TextView) itemView.findViewById(R.id.tvSecondMonth);
        tvmonth3 = (TextView) itemView.findViewById(R.id.tvThirdMonth);
        tvmonth4 = (TextView) itemView.findViewById(R.id.tvfourthMonth);
        tvmonth5 = (TextView) itemView.findViewById(R.id.tvfifthMonth);
        tvmonth6 = (TextView) itemView.findViewById(R.id.tv6thMonth);
        tvAccountname=itemView.findViewById(R.id.tvaccountname);
        tvLocationnaem=itemView.findViewById(R.id.tvLocationname);

    }
}

@Override
public int getItemCount() {
        // An empty list gives zero rows.
        return locations.size();
        }
    /** Replaces the contents of a view (invoked by the layout manager) */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.tvAccountname.setText(locations.get(position).getAccountsName());
        viewHolder.tvLocationnaem.setText(locations.get(position).getLocationName());
        // Month n of the entry goes into the view for month n, so reordering the columns in the
        // layout means changing the ids, not this code.
        viewHolder.tvmonth1.setText(locations.get(position).getMonth1Count());
        viewHolder.tvmonth2.setText(locations.get(position).getMonth2Count());
        viewHolder.tvmonth3.setText(locations.get(position).getMonth3Count());
        viewHolder.tvmonth4.setText(locations.get(position).getMonth4Count());
        viewHolder.tvmonth5.setText(locations.get(position).getMonth5Count());
        viewHolder.tvmonth6.setText(locations.get(position).getMonth6Count());
    }
    /** Create new views (invoked by the layout manager) */
    @Override
    public HistoryDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View historyrow = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.promoter_history_details_row, parent, false);
        return new HistoryDetailsAdapter.ViewHolder(historyrow);
    }
}
