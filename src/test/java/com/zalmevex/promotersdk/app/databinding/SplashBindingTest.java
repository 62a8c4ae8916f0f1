package com.zalmevex.promotersdk.app.databinding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's chain end to end: aapt's R and resources, the AARs' classes, a kept binding class. */
@RunWith(RobolectricTestRunner.class)
public class SplashBindingTest {
    @Test
    public void inflatesSplashLayoutAndFindsItsViews() {
        PromoterActivitySplashBinding binding =
                PromoterActivitySplashBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertSame(binding.getRoot(), binding.parentView);
        assertSame(binding.txt, binding.parentView.getChildAt(0));
    }
}
