/*
 * A text view that, when built from XML with attributes, loads each font attribute of the
 * CustomTextView styleable as a typeface from the app's assets and applies it.
 */
package com.zalmevex.ihelp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalmevex.ihelp.R;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }


    /**
     * Each attribute set in the XML is read as an asset path; a load that throws, such as a
     * missing asset, is skipped, so with several attributes the last one that loads wins.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        final int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            final int attr = a.getIndex(i);
            try {
                String fontName = a.getString(attr);
                Typeface tf = Typeface.createFromAsset(getResources().getAssets(), fontName);
                if (tf != null) {
                    setTypeface(tf);
                }
            } catch (RuntimeException e) {
                continue;
            }
        }
        // The TypedArray is recycled after the loop so the framework can reuse it.
        a.recycle();
    }


    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }


    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }
}
