package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

/**
 * Holds the data of a store profile approval request.
 */
public class StoreProfileApprovalVO implements Serializable{

    private long pendingTaskId;
    /**
     * isApprove defaults to false and pendingTaskId to 0. An object whose setters were never
     * called therefore holds a non-approval for task 0.
     */
    private boolean isApprove;
    private String remarks;
    /** The channel partner the approver assigns (an account transfer's), else null and not sent. */
    private String tmcpId;

    public long getPendingTaskId() {
        return pendingTaskId;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isApprove() {
        return isApprove;
    }

    public void setApprove(boolean approve) {
        isApprove = approve;
    }

    public void setPendingTaskId(long pendingTaskId) {
        this.pendingTaskId = pendingTaskId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTmcpId(String tmcpId) {
        this.tmcpId = tmcpId;
    }
}
