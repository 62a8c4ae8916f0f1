package com.zalmevex.promotersdk.app.fragments;

import android.view.View;

/**
 * Reject (0) and approve (1) buttons of the edit-profile approval detail.
 */
public class ApprovalClickListener implements View.OnClickListener {
    private final DetailviewEditProfileApproval fragment;
    private final int action;

    public ApprovalClickListener(DetailviewEditProfileApproval fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            DetailviewEditProfileApproval.openRejectDialog(fragment, view);
        } else {
            DetailviewEditProfileApproval.approveProfile(fragment, view);
        }
    }
}
