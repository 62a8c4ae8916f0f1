/*
 * Callbacks a presenter uses to show or hide progress and to report success or failure to the
 * screen.
 */
package com.zalmevex.promotersdk.app.CustomerEngagement;

public interface SalesEngagementView {

    void showProgress();

    void hideProgress();

    void setOnSuccess();

    void setOnError();
}
