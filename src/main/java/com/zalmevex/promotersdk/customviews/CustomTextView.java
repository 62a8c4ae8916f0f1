package com.zalmevex.promotersdk.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalmevex.promotersdk.app.R;

/**
 * TextView with an optional asset font, named by the AirtelTextView fontName attribute (a file
 * under assets/fonts/), as CustomEditText and CustomButton read it.
 */
public class CustomTextView extends TextView {

	public CustomTextView(Context context) {
		super(context);
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AirtelTextView);
		String fontName = a.getString(R.styleable.AirtelTextView_fontName);
		if (fontName != null) {
			setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/".concat(fontName)));
		}
		a.recycle();
	}
}
