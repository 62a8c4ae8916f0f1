/*
 * Lists AcquisitionDetailsVO entries in a RecyclerView using a single row type. onCreateViewHolder
 * inflates the detail row for that type, and onBindViewHolder passes the holder to
 * configureFRRCViewHolder. That method writes the acquisition type, plus the recharge amount when
 * one is present, and a tick or cross glyph colored by the acquisition status.
 */
package com.zalmevex.promotersdk.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.FontManager;
import com.zalmevex.promotersdk.app.vo.AcquisitionDetailsVO;

import java.util.List;

public class HistoryLogDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only view type; getItemViewType returns it for every position, so both switches always
     * take this case.
     */
    private final int HISTORY_LOG_DETAIL = 1;
    private List<AcquisitionDetailsVO> items;
    public final Context context;

    public HistoryLogDetailsAdapter(Context aContext, List<AcquisitionDetailsVO> list) {
        this.items = list;
        context = aContext;
    }

    /**
     * Example: type "" and amount "50" give "Not found ( Rs. 50 ) ". A null detail leaves the name
     * empty and shows the red cross.
     */
    private void configureFRRCViewHolder(HistoryLogViewHolder historyLogViewHolder, int position) {

        AcquisitionDetailsVO detail = items.get(position);
        String acqmode = "";

        boolean acqSt = false;
        if (null != detail) {
            acqmode = detail.getAcqType();
            // TextUtils.isEmpty treats null and "" alike, so either one becomes "Not found".
            if (TextUtils.isEmpty(acqmode))
                acqmode = "Not found";

            acqSt = detail.isAcqStatus();

            String amnt = detail.getRechargeAmount();
            if (!TextUtils.isEmpty(amnt)) {
                acqmode = acqmode + " ( Rs. " + amnt + " ) ";
            }

        }


        historyLogViewHolder.nameText.setText(acqmode);

        // A true status shows a green tick; a false status, or a null detail, shows a red cross.
        // Both glyphs need the icon font set below.
        if( acqSt)
        {
            historyLogViewHolder.statusText.setText(context.getString(R.string.promoter_right_tick));
            historyLogViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.promoter_green_solid));
        }else
        {
            historyLogViewHolder.statusText.setText(context.getString(R.string.promoter_cross));
            historyLogViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.promoter_ce_toolbar_red));
        }

        historyLogViewHolder.statusText.setTypeface(FontManager.getTypeface(context, "fonts/fontawesome-webfont.ttf"));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        boolean isDetail = items.get(position) instanceof AcquisitionDetailsVO;
        return HISTORY_LOG_DETAIL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {

            case HISTORY_LOG_DETAIL:

            try
            {
                HistoryLogViewHolder historyLogViewHolder = (HistoryLogViewHolder) viewHolder;
                configureFRRCViewHolder(historyLogViewHolder, position);
            }
            catch (Exception e)
            {
            }
            break;
            default:
                break;
            // Do Nothing
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for any view type other than HISTORY_LOG_DETAIL.
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater
                .from(parent.getContext());
        View v;
        switch (viewType) {

            case HISTORY_LOG_DETAIL:
                v = inflater.inflate(R.layout.promoter_layout_item_history_log_detail, parent, false);

                vh = new HistoryLogViewHolder(v, viewType);

                break;
        }

        return vh;
    }

    public class RecyclerViewSimpleTextViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public RecyclerViewSimpleTextViewHolder(View v) {
            super(v);
           label = (TextView) v.findViewById(R.id.text1);
        }

        public TextView getLabel() {
            return label;
        }

        public void setLabel(TextView label) {
            this.label = label;
        }
    }

    /**
     * Caches the name and status views of one row; the viewType argument is not kept.
     */
    public class HistoryLogViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView statusText;
        public HistoryLogViewHolder(View itemView, int viewType) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
        }


    }

}
