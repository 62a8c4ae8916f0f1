package com.zalmevex.promotersdk.app.pincode;

/**
 * @Description: RecyclerItemViewClickListener for recyclerview item
 */
public interface RecyclerItemViewClickListener {

    /**
     * Receives the position of the clicked item.
     */
    void onItemViewClicked(int position);
}
