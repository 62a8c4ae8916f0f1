package com.zalmevex.promotersdk.ottoevents;

import androidx.viewpager.widget.ViewPager;

/**
 * Posted when the insurance wizard's next button is pressed: the id of the page shown and the
 * pager, which that page moves on once its fields are valid.
 */
public class NextButtonClickEvent {
    private final int id;
    private final ViewPager pager;

    public NextButtonClickEvent(int id, ViewPager pager) {
        this.id = id;
        this.pager = pager;
    }

    public int getId() {
        return id;
    }

    public ViewPager getPager() {
        return pager;
    }
}
