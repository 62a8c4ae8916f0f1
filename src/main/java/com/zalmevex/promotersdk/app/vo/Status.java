package com.zalmevex.promotersdk.app.vo;

/**
 * Status block of an ECAF reply.
 */
public class Status {
    private String statusCode;
    private String statusMessage;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
