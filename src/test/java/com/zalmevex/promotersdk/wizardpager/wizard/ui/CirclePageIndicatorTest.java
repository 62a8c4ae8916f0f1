package com.zalmevex.promotersdk.wizardpager.wizard.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The banner indicator as HomeFragment and SalesEngagementFragment wire it: a page the pager
 * shows reaches the indicator's page listener, which keeps the auto-scroll position.
 */
@RunWith(RobolectricTestRunner.class)
public class CirclePageIndicatorTest {

    @Test
    public void pagerSelectionReachesTheIndicatorsListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        CirclePageIndicator indicator = new CirclePageIndicator(activity, null);
        indicator.setViewPager(pager);
        final List<Integer> selected = new ArrayList<>();
        indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });

        pager.setCurrentItem(2, false);

        assertEquals(List.of(2), selected);
    }
}
