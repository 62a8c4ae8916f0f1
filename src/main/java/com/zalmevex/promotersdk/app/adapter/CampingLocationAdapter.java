/*
 * Lists camping locations by name with their proposed start and end times, and shows the Proceed
 * button only on the row whose index equals the static field position. Taps on the button and on
 * the whole row go to the fragment's OnItemClickListener with the holder's adapter position.
 * Because position is static, every instance shares it; a caller that changes it must ask the
 * adapter to rebind before the button moves.
 */
package com.zalmevex.promotersdk.app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.v2.feature.cp_activities.CampingLocationFragment;
import com.zalmevex.promotersdk.v2.model.CampingLocationBody;

import java.util.List;

public class CampingLocationAdapter extends RecyclerView.Adapter<CampingLocationAdapter.CampingLocationViewHolder> {



    private List<CampingLocationBody> list;
    /**
     * Shared by all instances; -1 matches no row, because row indices start at 0, so no Proceed
     * button shows.
     */
    public static int  position=-1;


    private CampingLocationFragment.OnItemClickListener clickListener;


    public CampingLocationAdapter(List<CampingLocationBody>  list, CampingLocationFragment.OnItemClickListener clickListener) {


        this.list = list;
        this.clickListener=clickListener;


    }

    @NonNull
    @Override
    public CampingLocationAdapter.CampingLocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.promoter_row_item_camping_location, parent, false);
        return new CampingLocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CampingLocationAdapter.CampingLocationViewHolder holder, final int rowPosition) {

        // Only called for rows that exist; getItemCount returns 0 for a null list, so no bind
        // reaches a null list here.
        CampingLocationBody body=list.get(rowPosition);
        holder.tvLocName.setText(body.getCampingLocationName());
        try {
            String stime=body.getProposedStartTime();
            // An empty start or end time clears the view's text, so a recycled holder does not
            // keep whatever text it showed before.
            if (!TextUtils.isEmpty(stime)){
                holder.tvStartTime.setText(stime);
            }else {
                holder.tvStartTime.setText("");
            }
        } catch (NumberFormatException e) {
        }
        try {
            String eTime=body.getProposedEndTime();
            if (!TextUtils.isEmpty(eTime)){
                holder.tvEndTime.setText(eTime);
            }else {
                holder.tvEndTime.setText("");
            }
        } catch (NumberFormatException e) {
        }
        // The button's visibility is set both ways, so a recycled holder never keeps a Proceed
        // button from the row it showed before.
        if (rowPosition==position){
            holder.btnProceed.setVisibility(View.VISIBLE);
        }else {
            holder.btnProceed.setVisibility(View.GONE);
        }



    }

    @Override
    public int getItemCount() {
        if (list != null)
            return list.size();
        return 0;
    }

    /**
     * Non-static so the click lambdas can reach the adapter's clickListener, which must be
     * non-null by the first tap.
     */
    public class CampingLocationViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvLocName,tvStartTime,tvEndTime;

        public final Button btnProceed;

        public CampingLocationViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLocName = itemView.findViewById(R.id.tv_loc_name);
            tvStartTime=itemView.findViewById(R.id.tv_camping_start_time);
            tvEndTime=itemView.findViewById(R.id.tv_camping_end_time);
            btnProceed=itemView.findViewById(R.id.btn_proceed);
            // getAdapterPosition is read at tap time, not at bind time, so it follows inserts and
            // moves; it gives RecyclerView.NO_POSITION (-1) once the holder is no longer bound.
            btnProceed.setOnClickListener((view)-> {
                clickListener.onbuttonClicked(view,getAdapterPosition());
            });
            itemView.setOnClickListener((view)-> {
                clickListener.onItemClicked(view,getAdapterPosition());
            });

        }


    }

}
