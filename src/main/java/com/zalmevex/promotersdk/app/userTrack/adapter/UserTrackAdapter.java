/*
 * Drives a RecyclerView that shows one kind of row for the whole list, chosen by the viewType
 * passed to the constructor. getItemViewType returns that same value for every position.
 * onCreateViewHolder inflates one of two layouts, and onBindViewHolder casts both the holder and
 * the item to the matching types before a per-kind bind method fills the text views. Rows of some
 * kinds forward clicks to an OnItemClickListener together with the item at that position.
 */
package com.zalmevex.promotersdk.app.userTrack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.userTrack.vo.UserTrackVO;
import com.zalmevex.promotersdk.app.userTrack.vo.UserTrackingResponse;
import com.zalmevex.promotersdk.app.vo.StoreLapuList;
import com.zalmevex.promotersdk.roomdb.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserTrackAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    private static final String TAG = "UserTrackAdapter";
    /**
     * Stays null until setOnItemClickListener is called, and both holders check for null, so
     * clicks before that are ignored.
     */
    private UserTrackAdapter.OnItemClickListener mItemClickListener;

    /**
     * Fixed for the adapter's lifetime, so every row shares one layout and one binder.
     */
    public final int viewType;
    /**
     * Kinds 0, 1 and 3 use UserTrackHolder with the promoter item layout; kinds 2, 4 and 5 use
     * ViewMoreLogsHolder with the history-log layout.
     */
    public static final int USER_TRACK_COUNT = 0;
    public static final int USER_TRACK_LIST = 1;
    public static final int VIEW_MORE_HISTORY_LOGS = 2;
    public static final int VIEW_INPUT_JIO_DETAILS = 3;
    public static final int VIEW_BATCH_SLOTS = 4;
    public static final int VIEW_USER_LIST = 5;
    /**
     * The element class must suit viewType. USER_TRACK_COUNT takes UserTrackingResponse,
     * USER_TRACK_LIST takes UserTrackVO and VIEW_INPUT_JIO_DETAILS takes StoreLapuList.
     * VIEW_MORE_HISTORY_LOGS takes String, VIEW_BATCH_SLOTS takes Map<String,String> and
     * VIEW_USER_LIST takes User. A mismatch throws ClassCastException at bind time.
     */
    public List<?> items;

    /**
     * Copies the list into a new ArrayList, so later changes to the caller's list do not reach the
     * adapter. A null list throws NullPointerException here.
     */
    public UserTrackAdapter(Context context, List<?> items, final int viewType) {
        this.items = new ArrayList<>(items);
        this.viewType = viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapter.ViewHolder holder, int position) {
        // The holder's type equals viewType, so each cast matches the holder class that
        // onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {
            case USER_TRACK_COUNT:
                bindUserTrackHolder(((UserTrackHolder) holder), position, holder.getItemViewType());
                break;
            case USER_TRACK_LIST:
                bindUserTrackListHolder(((UserTrackHolder) holder), position, holder.getItemViewType());
                break;
            case VIEW_MORE_HISTORY_LOGS:
                bindViewMoreLogsHolder(((ViewMoreLogsHolder) holder), position, holder.getItemViewType());
                break;
            case VIEW_INPUT_JIO_DETAILS:
                bindViewJioListHolder(((UserTrackHolder) holder), position, holder.getItemViewType());
                break;
            case VIEW_BATCH_SLOTS:
                bindViewSlotHolder(((ViewMoreLogsHolder) holder), position, holder.getItemViewType());
                break;
            case VIEW_USER_LIST:
                bindViewUsrHolder(((ViewMoreLogsHolder) holder), position, holder.getItemViewType());
                break;
        }
    }

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewAdapter.ViewHolder viewHolder = null;

        switch (viewType) {
            case USER_TRACK_COUNT:
            case USER_TRACK_LIST:
            case VIEW_INPUT_JIO_DETAILS:
                if (viewType == USER_TRACK_LIST) {
                    viewHolder = new UserTrackAdapter.UserTrackHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_fragmment_item_promoter, parent, false), viewType);
                } else {
                    viewHolder = new UserTrackAdapter.UserTrackHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_fragmment_item_promoter, parent, false), viewType);
                }
                break;

            case VIEW_MORE_HISTORY_LOGS:
            case VIEW_BATCH_SLOTS:
            case VIEW_USER_LIST:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_layout_view_more_history_log, parent, false);
                viewHolder = new UserTrackAdapter.ViewMoreLogsHolder(v, viewType);
                break;
        }
        return viewHolder;
    }

    /**
     * Missing time shows "NA" and a missing message shows "DG away from store". The count view is
     * made visible as a ">" arrow.
     */
    private void bindUserTrackHolder(final UserTrackHolder holder, final int position, int viewType) {
        UserTrackingResponse user = (UserTrackingResponse) items.get(position);

        if (user.getTime() == null || user.getTime().isEmpty()) {
            holder.nameText.setText("NA");
        } else {
            holder.nameText.setText(user.getTime());
        }

        if (user.getTextMessage() == null || user.getTextMessage().isEmpty()) {
            holder.addressText.setText("DG away from store");
        } else {
            holder.addressText.setText(user.getTextMessage());
        }

        holder.countText.setVisibility(View.VISIBLE);
        holder.countText.setText(">");
    }

    /**
     * A missing name falls back to "DG" plus the position, so position 3 shows "DG3". The address
     * joins the number and the status: number "123" with status "In store" gives "123 | In store".
     * With no number the status shows alone, and with no status "DG away from store" takes its
     * place.
     */
    private void bindUserTrackListHolder(final UserTrackHolder holder, final int position, int viewType) {
        UserTrackVO userTrackVO = (UserTrackVO) items.get(position);

        if (userTrackVO.getUserName() == null || userTrackVO.getUserName().isEmpty()) {
            holder.nameText.setText("DG" + position);
        } else {
            holder.nameText.setText(userTrackVO.getUserName());
        }

        String lapuNumber = "";
        if (userTrackVO.getUserNumber() == null || userTrackVO.getUserNumber().isEmpty()) {
        } else {
            lapuNumber = userTrackVO.getUserNumber();
        }

        if (userTrackVO.getStatusMessage() == null || userTrackVO.getStatusMessage().isEmpty()) {
            if (lapuNumber.isEmpty()) {
                holder.addressText.setText("DG away from store");
            } else {
                holder.addressText.setText(lapuNumber.concat(" | ").concat("DG away from store"));
            }
        } else {
            if (lapuNumber.isEmpty()) {
                holder.addressText.setText(userTrackVO.getStatusMessage());
            } else {
                holder.addressText.setText(lapuNumber.concat(" | ").concat(userTrackVO.getStatusMessage()));
            }
        }
    }


    /**
     * A missing store name shows "Store". The address always carries both labels, even when a
     * value is empty: lapu "55" with no mobile number gives "LAPU : 55 | MSISDN : ".
     */
    private void bindViewJioListHolder(final UserTrackHolder holder, final int position, int viewType) {
        StoreLapuList list = (StoreLapuList) items.get(position);

        if (list.getStoreName() == null || list.getStoreName().isEmpty()) {
            holder.nameText.setText("Store");
        } else {
            holder.nameText.setText(list.getStoreName());
        }

        String lapuNumber = "";
        if (list.getLapuNumber() == null || list.getLapuNumber().isEmpty()) {
        } else {
            lapuNumber = list.getLapuNumber();
        }

        String mobileNumber = "";
        if (list.getMobileNumber() == null || list.getMobileNumber().isEmpty()) {
        } else {
            mobileNumber = list.getMobileNumber();
        }

        if (lapuNumber.isEmpty()) {
            if (mobileNumber.isEmpty()) {

            }
        }
        String alphaChange = "LAPU : " + lapuNumber + " | " + "MSISDN : " + mobileNumber;
        holder.addressText.setText(alphaChange);

    }

    private void bindViewMoreLogsHolder(ViewMoreLogsHolder holder, int position, int viewType) {
        // Requires items to be an ArrayList. The constructor's copy is one, but a list passed to
        // setData must be one too.
        ArrayList<String> log = (ArrayList<String>) items;
        String listItem = log.get(position);

        holder.msisdnText.setText(listItem);
    }

    private void bindViewSlotHolder(ViewMoreLogsHolder holder, int position, int viewType) {
        holder.arrowText.setText(">");

        // Each key is written in turn, so the last key the map's iterator yields is the one left
        // on screen. For a single-entry map that is its only key.
        Map<String, String> map = (Map<String, String>) ((ArrayList<?>) items).get(position);
        for (Map.Entry entry : map.entrySet()) {
            String key = (String) entry.getKey();
            holder.msisdnText.setText(key);
        }
    }

    private void bindViewUsrHolder(ViewMoreLogsHolder holder, int position, int viewType) {
        User user = (User) items.get(position);
        holder.arrowText.setText(">");
        holder.msisdnText.setText(user.getTime());
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }


    /**
     * Unlike the constructor, this stores the caller's list itself, so later changes to that list
     * appear on the next bind. Passing the same instance again after mutating it skips
     * notifyDataSetChanged.
     */
    public void setData(final List<?> items) {
        if (this.items != items) {
            this.items = items;
            UserTrackAdapter.this.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(UserTrackAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    //---------Holders----------//
    public class UserTrackHolder extends RecyclerViewAdapter.ViewHolder implements View.OnClickListener {
        /**
         * Listens on both the row and its card view. It forwards clicks only for USER_TRACK_COUNT
         * and VIEW_INPUT_JIO_DETAILS, so USER_TRACK_LIST rows ignore taps.
         */
        public final TextView nameText;
        public final TextView addressText;
        public final TextView countText;
        public int viewType;

        public UserTrackHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;

            itemView.setOnClickListener(this);
            CardView cardView = itemView.findViewById(R.id.cv);
            cardView.setOnClickListener(this);
            this.viewType = viewType;
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            addressText = (TextView) itemView.findViewById(R.id.tv_address);
            countText = (TextView) itemView.findViewById(R.id.tv_count);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                if (viewType == USER_TRACK_COUNT || viewType == VIEW_INPUT_JIO_DETAILS) {
                    // Reads the item from the adapter's current items at the holder's current
                    // position. Being an inner class, the holder sees setData changes.
                    mItemClickListener.onItemClick(v, UserTrackAdapter.this.items.get(getPosition()), viewType);
                }
            }
        }
    }


    /**
     * The arrow is cleared when the holder is created. bindViewSlotHolder and bindViewUsrHolder
     * set it to ">", while history-log rows keep it empty. Clicks are forwarded only for
     * VIEW_MORE_HISTORY_LOGS and VIEW_BATCH_SLOTS.
     */
    public class ViewMoreLogsHolder extends RecyclerViewAdapter.ViewHolder implements View.OnClickListener {
        public final TextView msisdnText;
        public final TextView arrowText;
        public int viewType;

        public ViewMoreLogsHolder(View view, int viewType) {
            super(view);
            this.viewType = viewType;

            view.setOnClickListener(this);
            this.viewType = viewType;
            msisdnText = (TextView) view.findViewById(R.id.tv_msisdn);
            arrowText = (TextView) view.findViewById(R.id.tv_arrow);

            arrowText.setText("");
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                if (viewType == VIEW_MORE_HISTORY_LOGS || viewType == VIEW_BATCH_SLOTS) {
                    mItemClickListener.onItemClick(v, UserTrackAdapter.this.items.get(getPosition()), viewType);
                }
            }

        }
    }

    /**
     * The adapter holds the listener as a raw type, so data arrives as whatever element class the
     * current viewType uses, and the listener must cast it accordingly.
     */
    public interface OnItemClickListener<E> {
        void onItemClick(View view, E data, int viewType);
    }
}
