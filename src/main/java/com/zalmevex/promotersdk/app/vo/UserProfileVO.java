/*
 * Holds one user's profile as plain mutable fields and lets it cross Android component boundaries
 * as a Parcelable. The Parcel constructor and writeToParcel form a pair that writes and reads the
 * same thirteen values in the same order. CREATOR routes every unparcel through that constructor.
 * status, userDpUrl and isApprove are set only through their setters and are not part of the
 * parcel, so a copy rebuilt from a parcel holds null, null and false for them.
 */
package com.zalmevex.promotersdk.app.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class UserProfileVO implements Parcelable {

    private String name;
    private String userId;
    private String newManagerId;
    private String dob;
    private String gender;
    private String locationName;
    private String mobileNumber;
    private String lapuNumber;
    private byte[] profileImage;
    private String olmId;
    private String displayName;
    private String userType;
    private String status;
    private String pendingTask;
    private String userDpUrl;
    private boolean isApprove;


    /**
     * Reads values in exactly the order writeToParcel writes them, since a Parcel carries no field
     * names. Moving one line, for example reading displayName before pendingTask, would shift each
     * later string into the wrong field.
     */
    public UserProfileVO(Parcel in) {
        name = in.readString();
        pendingTask = in.readString();
        displayName = in.readString();
        userId = in.readString();
        newManagerId = in.readString();
        dob = in.readString();
        gender = in.readString();
        locationName = in.readString();
        mobileNumber = in.readString();
        lapuNumber = in.readString();
        // The image is read as a length-prefixed byte array. A null array written by
        // writeByteArray comes back as null, not as an empty array.
        profileImage = in.createByteArray();
        olmId = in.readString();
        userType = in.readString();
    }

    /**
     * Lets Android rebuild instances and typed arrays of this class from a parcel. newArray only
     * allocates slots, and every slot starts null.
     */
    public static final Creator<UserProfileVO> CREATOR = new Creator<UserProfileVO>() {
        @Override
        public UserProfileVO createFromParcel(Parcel in) {
            return new UserProfileVO(in);
        }

        @Override
        public UserProfileVO[] newArray(int size) {
            return new UserProfileVO[size];
        }
    };

    /**
     * No-argument constructor for building a profile field by field. Every field starts null and
     * isApprove starts false.
     */
    public UserProfileVO() {

    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getLapuNumber() {
        return lapuNumber;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getNewManagerId() {
        return newManagerId;
    }

    public String getOlmId() {
        return olmId;
    }

    public String getPendingTask() {
        return pendingTask;
    }

    public byte[] getProfileImage() {
        return profileImage;
    }

    public String getStatus() {
        return status;
    }

    public String getUserDpUrl() {
        return userDpUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isApprove() {
        return isApprove;
    }

    public void setApprove(boolean approve) {
        isApprove = approve;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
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

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewManagerId(String newManagerId) {
        this.newManagerId = newManagerId;
    }

    public void setOlmId(String olmId) {
        this.olmId = olmId;
    }

    public void setPendingTask(String pendingTask) {
        this.pendingTask = pendingTask;
    }

    public void setProfileImage(byte[] profileImage) {
        this.profileImage = profileImage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserDpUrl(String userDpUrl) {
        this.userDpUrl = userDpUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The text form is displayName alone, so two profiles with the same display name print alike.
     */
    @Override
    public String toString() {
        return displayName;
    }

    /**
     * Each line here must mirror the matching read in the Parcel constructor. Adding a field means
     * adding it to both methods at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(pendingTask);
        dest.writeString(displayName);
        dest.writeString(userId);
        dest.writeString(newManagerId);
        dest.writeString(dob);
        dest.writeString(gender);
        dest.writeString(locationName);
        dest.writeString(mobileNumber);
        dest.writeString(lapuNumber);
        dest.writeByteArray(profileImage);
        dest.writeString(olmId);
        dest.writeString(userType);
    }

}
