/*
 * An AutoCompleteTextView that, when built from XML, loads the typeface named by its fontName
 * attribute from the assets fonts folder. In every case it ends with the promoter edit selector as
 * its background.
 */
package com.zalmevex.promotersdk.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.zalmevex.promotersdk.app.R;

public class CustomAutoCompleteTextView extends AutoCompleteTextView {

	public CustomAutoCompleteTextView(Context context) {
		super(context);
		init(null);
	}

	public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public CustomAutoCompleteTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		// Views built in code pass null attrs, so no font is read and only the background is set.
		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs,
					R.styleable.AirtelTextView);
			String fontName = a
					.getString(R.styleable.AirtelTextView_fontName);
			if (fontName != null) {
				// The attribute holds a file name relative to the fonts folder; for example,
				// name.ttf loads fonts/name.ttf.
				Typeface myTypeface = Typeface.createFromAsset(getContext()
						.getAssets(), "fonts/".concat(fontName));
				setTypeface(myTypeface);
			}
			a.recycle();
		}

		setBackground(getResources().getDrawable(android.R.drawable.edit_text));
		setBackgroundResource(R.drawable.promoter_edit_selector);
	}

}
