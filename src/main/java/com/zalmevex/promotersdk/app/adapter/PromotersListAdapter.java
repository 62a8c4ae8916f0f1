/*
 * Shows a pageable list of promoter profiles in a RecyclerView, where a null entry is shown as a
 * loading row with a spinner and any other entry as a promoter card. The constructor attaches a
 * scroll listener that calls the load-more listener once the user nears the end. It then blocks
 * further calls until setLoaded is called, so the host supplies new data through setData or a
 * notify call and then calls setLoaded. displayMode decides whether the card title is the mobile
 * number or the name. Card clicks go to the item click listener along with the promoter at that
 * position.
 */
package com.zalmevex.promotersdk.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.OnLoadMoreListener;
import com.zalmevex.promotersdk.app.vo.UserProfileVO;

import java.util.List;

/**
 * Adapter class to display the
 * Promoter list.
 */
public class PromotersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = PromotersListAdapter.class.getSimpleName();

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private OnLoadMoreListener onLoadMoreListener;
    private RecyclerViewAdapter.OnItemClickListener onItemClickListener;
    /**
     * Number of items from the end at which loading starts.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    /**
     * Set when load-more fires and cleared only by setLoaded; while it is set, scrolling triggers
     * nothing.
     */
    private boolean isLoading;
    private List<UserProfileVO> promoters;
    private Activity activity;
    public final int displayMode;

    public PromotersListAdapter(final RecyclerView recyclerView, final List<UserProfileVO> promoters,
                                Activity activity, int displayMode) {

        //Initialising class variables.
        this.promoters = promoters;
        this.activity = activity;
        this.displayMode = displayMode;
       // displayMode = 1 shows the mobile number, 0 shows the name
       final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Adding the 'scrollListener' for recyclerView to deal with 'Scrolling' related stuff. Like
        // 'When to load more items', etc.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A list rebound to a newer adapter keeps this listener; only the adapter shown pages.
                if (recyclerView.getAdapter() != PromotersListAdapter.this) return;
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Perform some stuff when we reached the end of list, i.e. When we arrived at the
                // last visible item of the list.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    isLoading = true;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return promoters == null ? 0 : promoters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are rendered as loading rows; all others as promoter cards.
        return promoters.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PromoterViewHolder) {
            final UserProfileVO data = promoters.get(position);
            bindViewHolderForPromoters((PromoterViewHolder) holder, position, holder.getItemViewType());
        } else if (holder instanceof LoadingViewHolder) {
            final LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    /**
     * Method that sets up the fields present in the promoter view holder.
     *
     * @param holder   Promoter View Holder.
     * @param position Position for which data is being displayed.
     */
    @SuppressLint("SetTextI18n")
    private void bindViewHolderForPromoters(final PromoterViewHolder holder, final int position, final int itemViewType) {

        String name = null;
        try {
            // A displayMode other than 0 or 1 leaves name null, which then shows as "NA" like an
            // empty value.
            if(displayMode==1){
                name = promoters.get(position).getMobileNumber();
            }
            else if(displayMode==0) {
                name = promoters.get(position).getName();
            }
            if(TextUtils.isEmpty(name))
                name ="NA";

        } catch (Exception e) {
        }
        holder.nameView.setText(name);

        // A null or empty user type clears the text, so a recycled card does not keep the previous
        // promoter's type.
        if(TextUtils.isEmpty(promoters.get(position).getUserType())){
            holder.userTypeView.setText("");}
        else {

            holder.userTypeView.setText(promoters.get(position).getUserType());}

        String address = null;
        try {
            String str = "";
            // A null location name throws NullPointerException on concat and is replaced by "".
            // For example, location "A" with lapu number "9" gives "A | 9"; a null location with
            // "9" gives "9"; location "A" with a null lapu number gives "A | ".
            try {
                str = promoters.get(position).getLocationName().concat(" | ");
            }catch (NullPointerException e){str="";}
            String lapuNumber = "";
            try {
                lapuNumber = promoters.get(position).getLapuNumber();
            }catch (NullPointerException e){lapuNumber="";}
            if (lapuNumber != null) str = str.concat(lapuNumber);

            // If both parts are missing, the address reads "NA".
            if (!TextUtils.isEmpty(str)) {
                address = str;
            } else {
                address = "NA";
            }
        } catch (Exception e) {
            LogUtils.logD(TAG, e.getMessage());
        }
        holder.addressView.setText(address);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Returns null for any type besides the two defined here, and getItemViewType produces
        // only those two.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(activity).inflate(R.layout.promoter_fragmment_item_promoter, parent, false);
            return new PromoterViewHolder(view, viewType);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(activity).inflate(R.layout.promoter_item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
        return null;
    }

    /**
     * Passing the same instance causes no notification, so a caller that changes the current list
     * in place must call a notify method itself.
     */
    public void setData(List<UserProfileVO> list) {

        //Check if the data is the same list. If yes, return from
        // here without doing anything.
        if (this.promoters == list)
            return;

        this.promoters = list;

        //Notify the change in the
        // data to the list.
        notifyDataSetChanged();
    }

    public void setLoaded() {
        isLoading = false;
    }

    public void setOnItemClickListener(RecyclerViewAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public class PromoterViewHolder extends RecyclerViewAdapter.ViewHolder implements View.OnClickListener {
        public final TextView nameView, addressView;
        /**
         * Holds the view type passed from onCreateViewHolder and is forwarded with each click.
         */
        public final int itemType;
        public final TextView userTypeView;


        public PromoterViewHolder(View view, int type) {
            super(view);

            //Storing the type of the layout in itemType variable.
            itemType = type;
            view.setOnClickListener(this);
            final CardView cardView  = view.findViewById(R.id.cv);
            cardView.setOnClickListener(this);

            nameView = view.findViewById(R.id.tv_name);
            addressView = view.findViewById(R.id.tv_address);
            TextView countView = view.findViewById(R.id.tv_count);
            userTypeView = view.findViewById(R.id.userType);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                if (itemType != 3 && itemType != 4) { // Item types 3 and 4 are not clickable
                    // Passes the promoter at the holder's current position along with the stored
                    // item type.
                    onItemClickListener.onItemClick(v, promoters.get(getPosition()), itemType);
                }
            }
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        //Declaring and initialising class variables.
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar1);
        }
    }
}
