/*
 * Links a SalesEngagementView to a SalesEngInteractorImpl, showing progress before each
 * verification and registering itself as the interactor's result listener.
 */
package com.zalmevex.promotersdk.app.CustomerEngagement;

import android.content.Context;

public class SalesPresentorImpl implements SalesEngagementPresenter, SalesEngagementInteractor.OnVerificationFinishedListener {
    private SalesEngagementView salesEngagementView;
    private SalesEngagementInteractor salesEngagementInteractor;

    public SalesPresentorImpl(SalesEngagementView salesEngagementView) {
        this.salesEngagementView = salesEngagementView;
        salesEngagementInteractor = new SalesEngInteractorImpl();
    }

    @Override
    public void verifyInput(Context mContext, String input, int id) {
        // The view may be null, in which case verification is still sent without showing progress.
        if (salesEngagementView != null) {
            salesEngagementView.showProgress();
        }
        // Passes itself as the listener, so results arrive in setOnSuccess or setOnError below.
        salesEngagementInteractor.verify(mContext, input, id, this);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setOnSuccess(String msisdn, String id) {
    }

    @Override
    public void setOnError(String err) {
    }
}
