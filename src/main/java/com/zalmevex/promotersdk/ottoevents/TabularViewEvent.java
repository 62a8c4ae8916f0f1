/*
 * Wraps a tabular view response, a gateway error response or an error string; each constructor
 * sets one and the other two stay null.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.TabularViewRes;

public class TabularViewEvent {
 /**
  * All three fields are package-private, so code in this package can change them after
  * construction.
  */
 String exception;
TabularViewRes vo;
    StringVollyRequest.GatewayExceptionResponse gatewayRes;

    public TabularViewEvent(String exception) {
        this.exception = exception;
    }

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayRes() {
        return gatewayRes;
    }

    public TabularViewRes getVo() {
        return vo;
    }

    public TabularViewEvent(StringVollyRequest.GatewayExceptionResponse gatewayRes) {
        this.gatewayRes = gatewayRes;
    }
    public TabularViewEvent(TabularViewRes vo) {
        this.vo = vo;
    }
}
