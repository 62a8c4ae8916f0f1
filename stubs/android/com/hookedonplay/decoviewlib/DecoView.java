package com.hookedonplay.decoviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for DecoView (com.hookedonplay:decoviewlib, not served by Maven). The performance
 * layouts place it and their bindings hold it; no code adds series to it, so, like the real view
 * with no series, it draws nothing.
 */
public class DecoView extends View {
    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
