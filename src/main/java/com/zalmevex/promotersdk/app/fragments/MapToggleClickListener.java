package com.zalmevex.promotersdk.app.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * View-on-map (0) shows the map and its cancel button; cancel (1) hides both.
 */
public class MapToggleClickListener implements View.OnClickListener {
    private final FrameLayout mapLayout;
    private final TextView btnCancel;
    private final int action;

    public MapToggleClickListener(FrameLayout mapLayout, TextView btnCancel, int action) {
        this.mapLayout = mapLayout;
        this.btnCancel = btnCancel;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            DetailviewEditProfileApproval.showViews(mapLayout, btnCancel, view);
        } else {
            DetailviewEditProfileApproval.hideViews(mapLayout, btnCancel, view);
        }
    }
}
