/*
 * A Button that, when inflated from XML with a fontName attribute, loads that font from the assets
 * fonts folder and applies it as its typeface.
 */
package com.zalmevex.promotersdk.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.zalmevex.promotersdk.app.R;

public class CustomButton extends Button{

	public CustomButton(Context context) {
		super(context);
		init(null);
	}

	public CustomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public CustomButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	private void init(AttributeSet attrs) {	
		// Buttons created in code pass null attrs and keep the default typeface.
		if (attrs!=null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AirtelTextView);
			String fontName = a.getString(R.styleable.AirtelTextView_fontName);
			if (fontName!=null) {
				Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/".concat(fontName));
				setTypeface(myTypeface);
			}
			// The TypedArray is recycled once the font name is read.
			a.recycle();
		}
		
	}

}
