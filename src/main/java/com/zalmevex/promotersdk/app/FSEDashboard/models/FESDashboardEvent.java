/*
 * Carries one outcome of a dashboard request. Each constructor sets only one of three things: an
 * exception text, a gateway error response or a parsed AccountDashboard. The other two stay null,
 * so a receiver can tell the outcome by which getter returns non-null.
 */
package com.zalmevex.promotersdk.app.FSEDashboard.models;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;

public class FESDashboardEvent {

    StringVollyRequest.GatewayExceptionResponse gatewayRes;
    AccountDashboard vo;

    String exception;


    public FESDashboardEvent(String exception) {
        this.exception = exception;
    }

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayRes() {
        return gatewayRes;
    }

    public AccountDashboard getVo() {
        return vo;
    }

    public FESDashboardEvent(StringVollyRequest.GatewayExceptionResponse gatewayRes) {
        this.gatewayRes = gatewayRes;
    }

    public FESDashboardEvent(AccountDashboard vo) {
        this.vo=vo;
    }
}
