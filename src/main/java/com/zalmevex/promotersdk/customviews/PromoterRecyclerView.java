package com.zalmevex.promotersdk.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView the promoter layouts declare; its layout manager comes from the layout's
 * app:layoutManager or from code.
 */
public class PromoterRecyclerView extends RecyclerView {

	public PromoterRecyclerView(Context context) {
		super(context);
	}

	public PromoterRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PromoterRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
