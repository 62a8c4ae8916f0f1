/*
 * Holds one CEO record as it comes back from the CEO list call, with Gson filling each field from
 * the JSON key named in its SerializedName annotation. mobileNumber has no annotation, so under
 * Gson's default naming it maps to a key with its own field name. The public no-argument
 * constructor lets Gson create instances before setting fields. The setters make the record
 * editable after parsing. toString prints the identifying and name fields and the mobile number,
 * but leaves out gender and dob.
 */
package com.zalmevex.promotersdk.app.admin;

import com.google.gson.annotations.SerializedName;

public class CEORequestVO {

    @SerializedName("userId")
    private String userId;

    @SerializedName("fname")
    private String fname;

    @SerializedName("lname")
    private String lname;

    @SerializedName("olmId")
    private String olmId;

    @SerializedName("gender")
    private String gender;

    @SerializedName("dob")
    private String dob;

    private String mobileNumber;

    public CEORequestVO() {
    }

    public String getDob() {
        return dob;
    }

    public String getFname() {
        return fname;
    }

    public String getGender() {
        return gender;
    }

    public String getLname() {
        return lname;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOlmId() {
        return olmId;
    }

    public String getUserId() {
        return userId;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOlmId(String olmId) {
        this.olmId = olmId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CEORequestVO{");
        sb.append("userId='").append(userId).append('\'');
        sb.append(", fname='").append(fname).append('\'');
        sb.append(", lname='").append(lname).append('\'');
        sb.append(", olmId='").append(olmId).append('\'');
        sb.append(", mobileNumber='").append(mobileNumber).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
