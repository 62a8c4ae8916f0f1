/*
 * Binds PendingTaskVO entries to pincode_notification rows, showing a background that depends on
 * the read state, the formatted creation date, the message text and a fixed pincode label. The
 * list is kept as the reference passed in, so entries the owner appends appear after it notifies
 * the adapter. A tap on a row passes the position it was bound at to the owner's click listener.
 */
package com.zalmevex.promotersdk.app.pincode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TLPincodeRecyclerView extends RecyclerView.Adapter<TLPincodeRecyclerView.ViewHolder> {


    private final Context context;
    private final List<PendingTaskVO> notificationList;
    private final RecyclerItemViewClickListener clickListener;
    /**
     * Formats as zero-padded day/month/four-digit year in the device's default locale and time
     * zone; one instance is reused for every bind.
     */
    private final SimpleDateFormat localDateFormat = new SimpleDateFormat("dd/MM/yyyy");
    public TLPincodeRecyclerView(Context context, List<PendingTaskVO> notificationList, RecyclerItemViewClickListener clickListener) {
        this.context = context;
        this.notificationList = notificationList;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position1) {
        final PendingTaskVO vo = notificationList.get(position1);

        // Read tasks get the white background and unread ones the notification blue; both branches
        // set a color, so recycled rows never keep an old background.
        if (vo.isAlreadyRead()) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.promoter_white));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.promoter_notification_blue));
        }

        if (vo.getCreatedDate() != null) {
            // createdDate is read as epoch milliseconds when it is a plain number, otherwise it is
            // parsed with the Date(String) constructor.
            Date created;
            try {
                // A numeric string such as "1700000000000" goes straight to milliseconds; only a
                // non-numeric string reaches the string-parsing fallback below.
                created = new Date(Long.parseLong(vo.getCreatedDate()));
            } catch (NumberFormatException e) {
                created = new Date(vo.getCreatedDate());
            }
            holder.dateText.setText(localDateFormat.format(created));
        }
        // When the message is null the text is not reset, so a recycled row keeps the message it
        // showed before; the date field behaves the same way.
        if (vo.getTxtMsg() != null) {
            holder.itemText.setText(vo.getTxtMsg());
        }
        holder.typeText.setText(context.getResources().getString(R.string.promoter_label_pincode));

        // The position captured at bind time is the index the fragment uses in its own list, which
        // holds the same entries.
        holder.itemView.setOnClickListener(view -> clickListener.onItemViewClicked(position1));
    }

    @Override
    public TLPincodeRecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params, but with attachToRoot false, since
        // RecyclerView attaches the row itself.
        View guestItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pincode_notification, parent, false);
        return new TLPincodeRecyclerView.ViewHolder(guestItemView);
    }

    /**
     * ViewHolder class for custom view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder { // Basic ViewHolder with required view component to render in Card UI
        public final TextView itemText;
        public final TextView typeText;
        public final TextView dateText;

        public ViewHolder(View view) {
            super(view);

            itemText = view.findViewById(R.id.lblListItem);
            typeText = view.findViewById(R.id.approvalType);
            dateText = view.findViewById(R.id.dateTxt);
        }
    }
}
