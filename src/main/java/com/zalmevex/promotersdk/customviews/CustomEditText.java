/*
 * An EditText that loads the typeface named by its fontName attribute from the assets fonts folder
 * and uses the promoter edit selector as its background. Setting a non-null error also shakes the
 * field with the promoter_shake animation and moves focus to it.
 */
package com.zalmevex.promotersdk.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.zalmevex.promotersdk.app.R;

public class CustomEditText extends EditText {

	public CustomEditText(Context context) {
		super(context);
		init(null);
	}

	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	private void init(AttributeSet attrs) {	
		// Fields created in code pass null attrs, so they keep the default typeface but still get
		// the selector background.
		if (attrs!=null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AirtelTextView);
			String fontName = a.getString(R.styleable.AirtelTextView_fontName);
			if (fontName!=null) {
				// The font file is looked up under fonts/ in assets, for example fonts/name.ttf
				// for a fontName of name.ttf.
				Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/".concat(fontName));
				setTypeface(myTypeface);
			}
			a.recycle();
		}
		setBackgroundResource(R.drawable.promoter_edit_selector);
	}
	
	@Override
	public void setError(CharSequence error) {
		// Sets the error on every call; only a non-null error shakes the field and takes focus, so
		// setError(null) just clears it.
		super.setError(error);
		if (error == null) {
			return;
		}
		try{
			startShakeAnimation(this);
			requestFocus();
		}catch(Exception e){
			
		}
		
	}

	/**
	 * Helper method to start the animation on the given view
	 */
	public void startShakeAnimation(EditText view) {
		// The animation resource is loaded on every call and run on the given view, which need not
		// be this field.
		Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.promoter_shake);
		view.startAnimation(shakeAnimation);
	}

}
