/*
 * Declares the presenter contract: verify an input under a request id, and release on destroy.
 */
package com.zalmevex.promotersdk.app.CustomerEngagement;

import android.content.Context;

public interface SalesEngagementPresenter {

    void verifyInput(Context mContext, String input, int requestId);

    void onDestroy();
}
