/*
 * Lets callers read any gateway response's status and untyped result uniformly.
 */
package com.zalmevex.promotersdk.app.otp;

public interface IGatewayResponse {
    Object getResult();
    StatusModelData getStatus();
    void setResult(Object result);
    void setStatus(StatusModelData statusModelPromoterData);
}
