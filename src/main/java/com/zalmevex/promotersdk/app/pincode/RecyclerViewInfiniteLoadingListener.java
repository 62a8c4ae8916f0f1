package com.zalmevex.promotersdk.app.pincode;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 *
 * @Description : RecyclerViewInfiniteLoadingListener scroll listener for infinite loading
 */
public abstract class RecyclerViewInfiniteLoadingListener extends RecyclerView.OnScrollListener {

    private final int maxPageSize;
    private final LinearLayoutManager linearLayoutManager;

    public RecyclerViewInfiniteLoadingListener(LinearLayoutManager layoutManager) {
        // The default threshold is 10 items.
        this(layoutManager, 10);
    }

    public RecyclerViewInfiniteLoadingListener(LinearLayoutManager layoutManager, int maxPageSize) {
        linearLayoutManager = layoutManager;
        this.maxPageSize = maxPageSize;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Only downward scrolls can trigger loading.
        if (dy > 0) {
            int totalItemCount = linearLayoutManager.getItemCount();
            int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem =linearLayoutManager.findLastCompletelyVisibleItemPosition();
            int childCount = linearLayoutManager.getChildCount();
            // Fires when loading is allowed, the visible window reaches the last item, and at
            // least one item is fully visible. findLastCompletelyVisibleItemPosition returns -1
            // when none is. The list must also hold at least maxPageSize items, so a short first
            // page never triggers a load. Example: 10 items, first visible 6, 4 children gives 6+4
            // >= 10, so it fires. It fires on every qualifying scroll event, so isLoading must
            // return false while a load is running.
            if (isLoading()&& (firstVisibleItem + childCount >= totalItemCount) && lastVisibleItem >= 0 &&
                    totalItemCount >= maxPageSize) {
                onLoadMore();
            }
        }
    }

    /**
     * abstract callback for when scroll end is reached and loading should start
     */
    public abstract void onLoadMore();

    /**
     * @return true if onLoadMore may be called when the scroll end is reached, false otherwise
     */
    public abstract boolean isLoading();
}
