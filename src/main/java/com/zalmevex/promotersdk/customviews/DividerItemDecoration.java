package com.zalmevex.promotersdk.customviews;

import android.content.Context;

/**
 * Draws the theme's list divider between the rows of a list in the given orientation
 * (0 horizontal, 1 vertical), as the RecyclerView library's decoration of the same name does.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

	public DividerItemDecoration(Context context, int orientation) {
		super(context, orientation);
	}
}
