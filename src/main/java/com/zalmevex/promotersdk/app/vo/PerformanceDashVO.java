/*
 * Holds a performance dashboard as parsed from JSON: user and store fields, three lists of
 * PerformanceKPIList rows, two certification lists and a message, plus seven extra strings for
 * productivity totals and gross and tertiary key/value pairs. Getters return the stored lists
 * themselves, so edits made through them change this object, and every field stays null unless it
 * is set or present in the JSON.
 */
package com.zalmevex.promotersdk.app.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PerformanceDashVO {

    /**
     * Expose only takes effect when Gson is built with excludeFieldsWithoutExposeAnnotation; with
     * a plain Gson every non-transient field is mapped by name anyway.
     */
    @Expose
    @SerializedName("userName")
    private String userName;

    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;

    @Expose
    @SerializedName("storeName")
    private String storeName;

    @Expose
    @SerializedName("storeAddress")
    private String storeAddress;

    /**
     * The explicit null equals the default; a response without this key leaves the list null, not
     * empty, so callers must null-check before iterating.
     */
    @Expose
    @SerializedName("performanceKPIList")
    private List<PerformanceKPIList> performanceKPIList = null;

    @Expose
    @SerializedName("cumulativeGraphKPIList")
    private List<PerformanceKPIList> cumulativeGraphKPIList = null;

    @Expose
    @SerializedName("cumulativeGrossKPIList")
    private List<PerformanceKPIList> cumulativeGrossKPIList = null;


    /**
     * Two lists of the same element type under different keys, certificationVOS and
     * newCertificationVO; neither gets an initial value, so both may be null.
     */
    @Expose
    @SerializedName("certificationVOS")
    private List<CertificationVOS> certificationVOS;

    @Expose
    @SerializedName("newCertificationVO")
    private List<CertificationVOS> newCertificationVO;

    @Expose
    @SerializedName("messageText")
    private String messageText;

    /**
     * These seven fields carry neither Expose nor SerializedName, so a Gson built to require
     * Expose skips them, while a plain Gson maps them under their field names; otherwise only
     * their setters fill them.
     */
    private String totalProductivityName;
    private String totalProductivityValue;
    private String jioTertiaryValue;
    private String jioTertiaryKey;
    private String jioGrossValue;
    private String jioGrossKey;
    private String totalProductivityDescription;

    public List<CertificationVOS> getCertificationVOS() {
        return certificationVOS;
    }

    public List<PerformanceKPIList> getCumulativeGraphKPIList() {
        return cumulativeGraphKPIList;
    }

    public List<PerformanceKPIList>getCumulativeGrossKPIList() {
        return cumulativeGrossKPIList;
    }

    public String getJioGrossKey() {
        return jioGrossKey;
    }

    public String getJioGrossValue() {
        return jioGrossValue;
    }

    public String getJioTertiaryKey() {
        return jioTertiaryKey;
    }

    public String getJioTertiaryValue() {
        return jioTertiaryValue;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public List<CertificationVOS> getNewCertificationVO() {
        return newCertificationVO;
    }

    public List<PerformanceKPIList> getPerformanceKPIList() {
        return performanceKPIList;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTotalProductivityDescription() {
        return totalProductivityDescription;
    }

    public String getTotalProductivityName() {
        return totalProductivityName;
    }

    public String getTotalProductivityValue() {
        return totalProductivityValue;
    }

    public String getUserName() {
        return userName;
    }

    public void setCertificationVOS(List<CertificationVOS> certificationVOS) {
        this.certificationVOS = certificationVOS;
    }

    public void setCumulativeGraphKPIList (List<PerformanceKPIList> cumulativeGraphKPIList) {
        this.cumulativeGraphKPIList = cumulativeGraphKPIList;
    }

    public void setCumulativeGrossKPIList(List<PerformanceKPIList> cumulativeGrossKPIList) {
        this.cumulativeGrossKPIList = cumulativeGrossKPIList;
    }

    public void setJioGrossKey(String jioGrossKey) {
        this.jioGrossKey = jioGrossKey;
    }

    public void setJioGrossValue(String jioGrossValue) {
        this.jioGrossValue = jioGrossValue;
    }

    public void setJioTertiaryKey(String jioTertiaryKey) {
        this.jioTertiaryKey = jioTertiaryKey;
    }

    public void setJioTertiaryValue(String jioTertiaryValue) {
        this.jioTertiaryValue = jioTertiaryValue;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNewCertificationVO(List<CertificationVOS> newCertificationVO) {
        this.newCertificationVO = newCertificationVO;
    }

    public void setPerformanceKPIList(List<PerformanceKPIList> performanceKPIList) {
        this.performanceKPIList = performanceKPIList;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTotalProductivityDescription(String totalProductivityDescription) {
        this.totalProductivityDescription = totalProductivityDescription;
    }

    public void setTotalProductivityName(String totalProductivityName) {
        this.totalProductivityName = totalProductivityName;
    }

    public void setTotalProductivityValue(String totalProductivityValue) {
        this.totalProductivityValue = totalProductivityValue;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Prints the identity, store and three list fields plus totalProductivityName; the
     * cumulativeGraphKPIList contents appear under the label performanceKPIMap, and the
     * certification lists, message and remaining productivity, gross and tertiary fields are not
     * printed.
     */
    @Override
    public String toString() {
        return "PerformanceDashVO{" +
                "userName='" + userName + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", storeName='" + storeName + '\'' +
                ", storeAddress='" + storeAddress + '\'' +
                ", performanceKPIList=" + performanceKPIList +
                ", performanceKPIMap=" + cumulativeGraphKPIList +
                ", cumulativeGrossKPIList=" + cumulativeGrossKPIList +
                ", totalProductivityName=" + totalProductivityName+
                '}';
    }
}
