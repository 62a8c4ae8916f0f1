/*
 * Gathers one customer engagement: IDs for the engagement, pending task, lobId, user and location;
 * the engagement and product type strings; account and location names; smartphone, poi and poa
 * flags; and nested CustomerDetailVO, CustomerResponseVO and PurchasedProductDetails objects.
 * Setters fill it one piece at a time, and nothing is validated or cross-checked. writeToParcel
 * puts only part of this state into an Android Parcel, so only those values are available to code
 * that rebuilds the object from the parcel.
 */
package com.zalmevex.promotersdk.app.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerEngagementVO implements Parcelable {
    private static final long serialVersionUID = 1;
    private String currentAccountName;
    private String currentLocationName;
    /**
     * custEngageType is a free String rather than a CustomerEngageType, so nothing here limits it
     * to that enum's values.
     */
    private String custEngageType;
    private CustomerDetailVO customerDetailVO;
    private String customerEngagementId;
    private CustomerResponseVO customerResponseVO;
    private long lobId;
    private long locationId;
    private boolean newConnectionOnSmartPhone;
    /**
     * pendingTaskId is a String here while CustomerEngageFollowUpVO holds it as a Long, so copying
     * it between the two needs an explicit conversion and a plan for null or non-numeric text.
     */
    private String pendingTaskId;
    private boolean poaCollected;
    private boolean poiCollected;
    private String productType;
    private PurchasedProductDetails purchasedProductDetails;
    private long userId;
    private boolean usingSmartPhone;

    /**
     * Returning 0 declares that the parcel contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getCurrentAccountName() {
        return this.currentAccountName;
    }

    public String getCurrentLocationName() {
        return this.currentLocationName;
    }

    public String getCustEngageType() {
        return this.custEngageType;
    }

    public CustomerDetailVO getCustomerDetailVO() {
        return this.customerDetailVO;
    }

    public String getCustomerEngagementId() {
        return this.customerEngagementId;
    }

    public CustomerResponseVO getCustomerResponseVO() {
        return this.customerResponseVO;
    }

    public long getLobId() {
        return this.lobId;
    }

    public long getLocationId() {
        return this.locationId;
    }

    public String getPendingTaskId() {
        return this.pendingTaskId;
    }

    public String getProductType() {
        return this.productType;
    }

    public PurchasedProductDetails getPurchasedProductDetails() {
        return this.purchasedProductDetails;
    }

    public long getUserId() {
        return this.userId;
    }

    public boolean isNewConnectionOnSmartPhone() {
        return this.newConnectionOnSmartPhone;
    }

    public boolean isPoaCollected() {
        return this.poaCollected;
    }

    public boolean isPoiCollected() {
        return this.poiCollected;
    }

    public boolean isUsingSmartPhone() {
        return this.usingSmartPhone;
    }

    public void setCurrentAccountName(String currentAccountName) {
        this.currentAccountName = currentAccountName;
    }

    public void setCurrentLocationName(String currentLocationName) {
        this.currentLocationName = currentLocationName;
    }

    public void setCustEngageType(String custEngageType) {
        this.custEngageType = custEngageType;
    }

    public void setCustomerDetailVO(CustomerDetailVO customerDetailVO) {
        this.customerDetailVO = customerDetailVO;
    }

    public void setCustomerEngagementId(String customerEngagementId) {
        this.customerEngagementId = customerEngagementId;
    }

    public void setCustomerResponseVO(CustomerResponseVO customerResponseVO) {
        this.customerResponseVO = customerResponseVO;
    }

    public void setLobId(long lobId) {
        this.lobId = lobId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public void setNewConnectionOnSmartPhone(boolean newConnectionOnSmartPhone) {
        this.newConnectionOnSmartPhone = newConnectionOnSmartPhone;
    }

    public void setPendingTaskId(String pendingTaskId) {
        this.pendingTaskId = pendingTaskId;
    }

    public void setPoaCollected(boolean poaCollected) {
        this.poaCollected = poaCollected;
    }

    public void setPoiCollected(boolean poiCollected) {
        this.poiCollected = poiCollected;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setPurchasedProductDetails(PurchasedProductDetails purchasedProductDetails) {
        this.purchasedProductDetails = purchasedProductDetails;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUsingSmartPhone(boolean usingSmartPhone) {
        this.usingSmartPhone = usingSmartPhone;
    }

    /**
     * Writes nine values in the order customerEngagementId, pendingTaskId, lobId, userId,
     * custEngageType, productType, usingSmartPhone, poiCollected, poaCollected, which is two
     * strings, two longs, two strings and three booleans; a reader must follow that sequence
     * exactly.
     */
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(this.customerEngagementId);
        dest.writeString(this.pendingTaskId);
        dest.writeLong(this.lobId);
        dest.writeLong(this.userId);
        dest.writeString(this.custEngageType);
        dest.writeString(this.productType);
        // Each flag is boxed and written with writeValue, which adds a type tag, so the reader
        // needs readValue for these three values.
        dest.writeValue(Boolean.valueOf(this.usingSmartPhone));
        dest.writeValue(Boolean.valueOf(this.poiCollected));
        // Writing ends here: currentAccountName, currentLocationName, locationId,
        // newConnectionOnSmartPhone and the three nested objects are not in the parcel.
        dest.writeValue(Boolean.valueOf(this.poaCollected));
    }
}
