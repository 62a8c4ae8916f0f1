/*
 * Records a follow-up as lobId and userId longs, boxed engagement and pending-task IDs, a
 * follow-up date string and the customer's response, and writes all six into an Android Parcel.
 */
package com.zalmevex.promotersdk.app.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerEngageFollowUpVO implements Parcelable {
    private static final long serialVersionUID = 1;
    private String custResponse;
    /**
     * engageCustId and pendingTaskId are boxed Long, so unlike lobId and userId they can hold
     * null.
     */
    private Long engageCustId;
    private String followUpDate;
    private long lobId;
    private Long pendingTaskId;
    private long userId;

    public int describeContents() {
        return 0;
    }

    public String getCustResponse() {
        return this.custResponse;
    }

    public Long getEngageCustId() {
        return this.engageCustId;
    }

    public String getFollowUpDate() {
        return this.followUpDate;
    }

    public long getLobId() {
        return this.lobId;
    }

    public Long getPendingTaskId() {
        return this.pendingTaskId;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setCustResponse(String custResponse) {
        this.custResponse = custResponse;
    }

    public void setEngageCustId(Long engageCustId) {
        this.engageCustId = engageCustId;
    }

    public void setFollowUpDate(String followUpDate) {
        this.followUpDate = followUpDate;
    }

    public void setLobId(long lobId) {
        this.lobId = lobId;
    }

    public void setPendingTaskId(Long pendingTaskId) {
        this.pendingTaskId = pendingTaskId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * The order is lobId, userId, engageCustId, pendingTaskId, followUpDate, custResponse, so a
     * reader must take four longs and then two strings in that sequence.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.lobId);
        dest.writeLong(this.userId);
        // Calling longValue() throws NullPointerException when the field is null, so both boxed
        // IDs must be set before the object is parceled.
        dest.writeLong(this.engageCustId.longValue());
        dest.writeLong(this.pendingTaskId.longValue());
        dest.writeString(this.followUpDate);
        dest.writeString(this.custResponse);
    }
}
