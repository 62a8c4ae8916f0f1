package com.zalmevex.promotersdk.app.vo;

/**
 * Request body recording the user's answer to a loan offer impression.
 */
public class LoanImpressionRequest {
    private String userId;
    private String status;
    private String impressionId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setImpressionId(String impressionId) {
        this.impressionId = impressionId;
    }
}
