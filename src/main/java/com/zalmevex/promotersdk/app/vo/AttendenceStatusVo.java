/*
 * Wraps a response made of a code, a description and a body list of attendance rows. The wrapper
 * itself is a plain holder, while each row, AttendenceStatusListItem, is a Parcelable so rows can
 * be passed between Android components on their own. A row stores every value as a String,
 * including the attendance count. Its Parcel constructor and writeToParcel move the ten fields in
 * one shared order that differs from the declaration order.
 */
package com.zalmevex.promotersdk.app.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AttendenceStatusVo {

    private String code;

    private String description;

    /**
     * Null until setBody is called, and the getter does not substitute an empty list.
     */
    private ArrayList<AttendenceStatusListItem> body;

    public ArrayList<AttendenceStatusListItem> getBody() {
        return body;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public void setBody(ArrayList<AttendenceStatusListItem> body) {
        this.body = body;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    /**
     * Static nested so that rows can be unparcelled through CREATOR without an outer instance. It
     * has no no-arg constructor, so the Parcel constructor is the only way to build one.
     */
    public static class AttendenceStatusListItem implements Parcelable {

        /**
         * Kept as a String, so any arithmetic on the count needs an explicit parse, and that parse
         * can fail on non-numeric text.
         */
        private String attendanceCount;
        private String attendanceStatus;
        private String colorCode;
        private String dob;
        private String gender;
        private String locationName;

        private String loginTime;
        private String mobileNumber;
        private String name;
        private String userId;

        public String getAttendanceCount() {
            return attendanceCount;
        }

        public String getAttendanceStatus() {
            return attendanceStatus;
        }

        public String getColorCode() {
            return colorCode;
        }

        public String getDob() {
            return dob;
        }

        public String getGender() {
            return gender;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getName() {
            return name;
        }

        public String getUserId() {
            return userId;
        }

        public void setAttendanceCount(String attendanceCount) {
            this.attendanceCount = attendanceCount;
        }

        public void setAttendanceStatus(String attendanceStatus) {
            this.attendanceStatus = attendanceStatus;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public void setLoginTime(String loginTime) {
            this.loginTime = loginTime;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Reads loginTime first and colorCode last, matching writeToParcel line for line. This
         * order follows neither the field list nor the getters, so copy it from writeToParcel when
         * adding a field.
         */
        public AttendenceStatusListItem(Parcel p) {

            this.loginTime = p.readString();
            this.name = p.readString();
            this.userId = p.readString();
            this.dob = p.readString();

            this.gender = p.readString();
            this.locationName = p.readString();

            this.mobileNumber = p.readString();

            this.attendanceCount = p.readString();
            this.attendanceStatus = p.readString();

            this.colorCode = p.readString();


        }

        public static final Creator<AttendenceStatusListItem> CREATOR = new Creator<AttendenceStatusListItem>() {

            public AttendenceStatusListItem createFromParcel(Parcel source) {
                return new AttendenceStatusListItem(source);
            }

            public AttendenceStatusListItem[] newArray(int size) {
                return new AttendenceStatusListItem[size];
            }

        };

        /**
         * Any field added here must be read at the same position in the Parcel constructor.
         * Otherwise each later string lands in the wrong field, e.g. name would receive userId.
         */
        public void writeToParcel(Parcel p, int flags) {

            p.writeString(loginTime);
            p.writeString(name);
            p.writeString(userId);
            p.writeString(dob);
            p.writeString(gender);
            p.writeString(locationName);
            p.writeString(mobileNumber);
            p.writeString(attendanceCount);
            p.writeString(attendanceStatus);
            p.writeString(colorCode);

        }

    }

}
