/*
 * Holds a promoter's profile as a mutable value object: name, date of birth, gender, two phone
 * numbers, store address and a profile image. Each field has one getter and one setter. Nothing
 * here checks, converts or links the fields. Each setter just overwrites its field, and a field
 * never set stays null.
 */
package com.zalmevex.promotersdk.promoterapp.model;

public class PromoterProfileVO {
    private String dob;
    private String gender;
    private String lapuNumber;
    private String mobileNumber;
    private byte[] profileImage;
    private String promoterName;
    private String storeAddress;

    public String getDob() {
        return this.dob;
    }

    public String getGender() {
        return this.gender;
    }

    public String getLapuNumber() {
        return this.lapuNumber;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public byte[] getProfileImage() {
        return this.profileImage;
    }

    public String getPromoterName() {
        return this.promoterName;
    }

    public String getStoreAddress() {
        return this.storeAddress;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLapuNumber(String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * Stores the caller's array itself, not a copy. Later changes to that array, or to the one
     * getProfileImage returns, show up in this object.
     */
    public void setProfileImage(byte[] profileImage) {
        this.profileImage = profileImage;
    }

    public void setPromoterName(String promoterName) {
        this.promoterName = promoterName;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }
}
