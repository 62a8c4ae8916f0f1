/*
 * Holds one entry of a user listing as twelve strings and makes it Parcelable. Unlike the profile
 * class, the image here is a String rather than a byte array. The Parcel constructor and
 * writeToParcel move all twelve fields in one fixed order, and CREATOR sends each unparcel through
 * that constructor, so the two methods must be edited together.
 */
package com.zalmevex.promotersdk.app.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class UsersListBody implements Parcelable {

    String name;
    String userId;
    String newManagerId;
    String dob;
    String gender;
    String locationName;
    String mobileNumber;
    String lapuNumber;
    String profileImage;
    String olmId;
    String displayName;
    String pendingTask;

    /**
     * Reads in the order name, userId, newManagerId, dob, gender, locationName, mobileNumber,
     * lapuNumber, profileImage, olmId, displayName, pendingTask. The parcel has no field names, so
     * one read out of step shifts each later value into the neighbouring field.
     */
    public UsersListBody(Parcel in) {
        name = in.readString();
        userId = in.readString();
        newManagerId = in.readString();
        dob = in.readString();
        gender = in.readString();
        locationName = in.readString();
        mobileNumber = in.readString();
        lapuNumber = in.readString();
        profileImage = in.readString();
        olmId = in.readString();
        displayName = in.readString();
        pendingTask = in.readString();
    }

    /**
     * Used by Android to recreate entries and arrays of entries from a parcel. Arrays come back
     * with every slot null.
     */
    public static final Creator<UsersListBody> CREATOR = new Creator<UsersListBody>() {
        @Override
        public UsersListBody createFromParcel(Parcel in) {
            return new UsersListBody(in);
        }

        @Override
        public UsersListBody[] newArray(int size) {
            return new UsersListBody[size];
        }
    };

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

    public String getProfileImage() {
        return profileImage;
    }

    public String getUserId() {
        return userId;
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

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The text form is the name field alone, not displayName as in the profile class.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * The order must match the constructor exactly. Every field is written, including a null one,
     * since writeString encodes null and readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(userId);
        dest.writeString(newManagerId);
        dest.writeString(dob);
        dest.writeString(gender);
        dest.writeString(locationName);
        dest.writeString(mobileNumber);
        dest.writeString(lapuNumber);
        dest.writeString(profileImage);
        dest.writeString(olmId);
        dest.writeString(displayName);
        dest.writeString(pendingTask);
    }
}
