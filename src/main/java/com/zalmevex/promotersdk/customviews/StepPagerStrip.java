package com.zalmevex.promotersdk.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The attendance and insurance layouts name the strip here; it is the wizard's StepPagerStrip.
 */
public class StepPagerStrip extends com.zalmevex.promotersdk.wizardpager.wizard.ui.StepPagerStrip {
    public StepPagerStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
