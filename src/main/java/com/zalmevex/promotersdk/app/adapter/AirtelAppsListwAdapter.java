/*
 * Shows app entries as tiles with an icon and a name in a RecyclerView. Each entry's visibility
 * flag decides whether the tile shows anything, and its app id picks a bundled icon. Whether a
 * tile is selected depends on whether the id is in the hosting CustomerJourneyActivity's app-id
 * set, so the context must be that activity. Taps pass the entry and its position to an optional
 * listener.
 */
package com.zalmevex.promotersdk.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.vo.AirtelAppsVO;
import com.zalmevex.promotersdk.v2.feature.customerJourney.CustomerJourneyActivity;

import java.util.ArrayList;
import java.util.List;

public class AirtelAppsListwAdapter extends RecyclerView.Adapter<AirtelAppsListwAdapter.ViewHolder> {

    private final ArrayList<AirtelAppsVO> array;
    private final Context mContext;
    private Boolean[] checkedFlags;
    public OnItemClickListener itemClickListener;

    public AirtelAppsListwAdapter(List<AirtelAppsVO> alphabets, Context context) {
        // The entries are copied into a new list, so later changes to the caller's list do not
        // reach the adapter.
        this.array = new ArrayList<>(alphabets);
        this.mContext = context;
        checkedFlags = new Boolean[alphabets.size()];
    }

    @Override
    public int getItemCount() {
        return array.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates UserSelectionHolder.
        bindUserSelectionHolder((UserSelectionHolder) holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_item_app_selection, parent, false);
        return new UserSelectionHolder(view, viewType);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private void bindUserSelectionHolder(UserSelectionHolder holder, int position) {

        final AirtelAppsVO alphabet = array.get(position);

        String name = alphabet.getAppName();
        String imageUrl = alphabet.getIconUrl();
        String selectedAirtelAppStr = alphabet.getAppId();
        boolean isDropDownShow = alphabet.isVisible();
        // Hidden entries keep their tile but hide name and icon. The progress bar is hidden in
        // both cases.
        if (isDropDownShow) {
            holder.nameView.setText(name);
            holder.nameView.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            // Only ids "1", "2" and "3" map to drawables. Any other id leaves whatever image the
            // recycled holder last showed.
            switch (selectedAirtelAppStr) {
                case "1":
                    holder.iconView.setImageResource(R.drawable.promoter_drawable_myairtel);
                    break;
                case "2":
                    holder.iconView.setImageResource(R.drawable.promoter_drawable_wynk);
                    break;
                case "3":
                    holder.iconView.setImageResource(R.drawable.promoter_drawable_airteltv);
                    break;
            }

        } else {
            holder.nameView.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        }

        // Selection comes from the activity's set on every bind. The pressed state is cleared in
        // both cases so that a recycled tile does not keep it.
        if (((CustomerJourneyActivity) this.mContext).getAppIdsSet().contains(selectedAirtelAppStr)) {
            holder.iconView.setSelected(true);
            holder.iconView.setPressed(false);
        } else {
            holder.iconView.setSelected(false);
            holder.iconView.setPressed(false);
        }

    }

    public class UserSelectionHolder extends ViewHolder implements View.OnClickListener {

        public final TextView nameView;
        public final int position;
        public final ImageView iconView;
        public final ProgressBar progressBar;


        /**
         * position stores the view type, which is always 0 here because getItemViewType keeps the
         * default. The listener receives the adapter position instead.
         */
        public UserSelectionHolder(View itemView, int viewType) {
            super(itemView);
            position = viewType;
            itemView.setOnClickListener(this);
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
            iconView = (ImageView) itemView.findViewById(R.id.image_icon);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb);
        }

        @Override
        public void onClick(View view) {
            if (AirtelAppsListwAdapter.this.itemClickListener != null) {
                // The listener receives the entry at the holder's current position and that
                // position. No call is made when no listener is set.
                AirtelAppsListwAdapter.this.itemClickListener.onItemClick(view, array.get(getPosition()), getPosition());
            }
        }
    }

    /**
     * The adapter stores this type raw, so item arrives as the AirtelAppsVO entry.
     */
    public interface OnItemClickListener<E> {
        void onItemClick(View view, E item, int position);
    }
}
