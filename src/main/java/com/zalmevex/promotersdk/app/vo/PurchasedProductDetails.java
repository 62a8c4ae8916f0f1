/*
 * Holds eleven string details of a purchased product and its customer, each stored and returned as
 * given with no validation or conversion; all start null.
 */
package com.zalmevex.promotersdk.app.vo;

public class PurchasedProductDetails {

    private static final long serialVersionUID = 1L;
    private String address;
    /**
     * Usage figures are Strings, so units and formatting stay as supplied and any arithmetic needs
     * the caller to parse them first.
     */
    private String callUsage;
    private String companyName;
    /**
     * A String rather than a number, so leading zeros and separators survive; checking its form is
     * left to the caller.
     */
    private String contactNo;
    private String dataUsage;
    /**
     * Stored without any format check, so an empty or malformed value passes through unchanged.
     */
    private String emailID;
    private String location;
    private String name;
    /**
     * Kept as text, so long digit sequences are never truncated or shown in exponent form as a
     * numeric type might be.
     */
    private String newSIMNo;
    /**
     * A String, so no rounding or currency handling happens here; callers convert it if they need
     * to compute with it.
     */
    private String planRental;
    /**
     * Stored exactly as given, so comparing two codes means comparing their text, case included.
     */
    private String upcCode;

    public String getAddress() {
        return address;
    }

    public String getCallUsage() {
        return callUsage;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getDataUsage() {
        return dataUsage;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getNewSIMNo() {
        return newSIMNo;
    }

    public String getPlanRental() {
        return planRental;
    }

    public String getUpcCode() {
        return upcCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCallUsage(String callUsage) {
        this.callUsage = callUsage;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setDataUsage(String dataUsage) {
        this.dataUsage = dataUsage;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewSIMNo(String newSIMNo) {
        this.newSIMNo = newSIMNo;
    }

    public void setPlanRental(String planRental) {
        this.planRental = planRental;
    }

    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }
}
