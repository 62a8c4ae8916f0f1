package com.zalmevex.promotersdk.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView the promoter layouts declare; its layout manager comes from the layout's
 * app:layoutManager or from code. In a scrolling page (a height left unbounded) it lays out all
 * its rows, not only those that fit the height the page has left on screen.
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

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED) heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		super.onMeasure(widthSpec, heightSpec);
	}
}
