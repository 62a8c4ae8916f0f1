package com.zalmevex.promotersdk.app.commonutils;

/**
 * Called by a list adapter when the user scrolls to its last item and the next page is wanted.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
