/*
 * Single entry point taking a gateway request model for performance data.
 */
package com.zalmevex.promotersdk.app.UPPerformance;

import com.zalmevex.promotersdk.app.otp.GatewayRequestModel;

public interface PerformancePresenter {
    void requestPerformanceData(GatewayRequestModel requestModel);
}
