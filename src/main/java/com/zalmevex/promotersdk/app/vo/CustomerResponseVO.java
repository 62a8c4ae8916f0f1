/*
 * Holds a customer's reply as seven strings (response, follow-up date, msidnNo, planPurchased,
 * speedType, frcType and connectionType) and writes all seven to an Android Parcel.
 */
package com.zalmevex.promotersdk.app.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerResponseVO implements Parcelable {
    private static final long serialVersionUID = 1;
    private String connectionType;
    /**
     * customerResponse is a plain String, and nothing here ties it to CustomerResponse's values.
     */
    private String customerResponse;
    private String followUpDate;
    private String frcType;
    private String msidnNo;
    private String planPurchased;
    private String speedType;

    public int describeContents() {
        return 0;
    }

    public String getConnectionType() {
        return this.connectionType;
    }

    public String getCustomerResponse() {
        return this.customerResponse;
    }

    public String getFollowUpDate() {
        return this.followUpDate;
    }

    public String getFrcType() {
        return this.frcType;
    }

    public String getMsidnNo() {
        return this.msidnNo;
    }

    public String getPlanPurchased() {
        return this.planPurchased;
    }

    public String getSpeedType() {
        return this.speedType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setCustomerResponse(String customerResponse) {
        this.customerResponse = customerResponse;
    }

    public void setFollowUpDate(String followUpDate) {
        this.followUpDate = followUpDate;
    }

    public void setFrcType(String frcType) {
        this.frcType = frcType;
    }

    public void setMsidnNo(String msidnNo) {
        this.msidnNo = msidnNo;
    }

    public void setPlanPurchased(String planPurchased) {
        this.planPurchased = planPurchased;
    }

    public void setSpeedType(String speedType) {
        this.speedType = speedType;
    }

    /**
     * All seven fields are written as strings, but in an order that differs from their
     * declaration: customerResponse, followUpDate, msidnNo, planPurchased, speedType, frcType,
     * connectionType. A reader that follows declaration order would mix up the values. Null fields
     * are written as null strings.
     */
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(this.customerResponse);
        dest.writeString(this.followUpDate);
        dest.writeString(this.msidnNo);
        dest.writeString(this.planPurchased);
        dest.writeString(this.speedType);
        dest.writeString(this.frcType);
        dest.writeString(this.connectionType);
    }
}
