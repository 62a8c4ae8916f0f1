/*
 * Request payload carrying a user's id, identifier and type, with a getter and setter for each.
 * Each field is public and annotated with an explicit Gson key. The class is Serializable, so it
 * can also go through Java serialization.
 */
package com.zalmevex.promotersdk.app.UPPerformance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PerformanceDashRequestVO implements Serializable {

    /**
     * The annotated keys fix the JSON names, so renaming a Java field does not change what Gson
     * reads or writes.
     */
    @SerializedName("userId")
    public String userId;
    @SerializedName("userIdentifier")
    public String userIdentifier;

    public String getUserId() {
        return userId;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public String getUserType() {
        return userType;
    }

    @SerializedName("userType")
    public String userType;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
