/*
 * Serializable flag and key telling whether a user's camping location is active; the Gson
 * annotations pin the JSON keys to the field names.
 */
package com.zalmevex.promotersdk.app.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserActiveCampingLocationDataVO implements Serializable {
    /**
     * The explicit name keeps the JSON key isCampingLocationActive even if the field is renamed;
     * the accessors drop the is prefix and use getCampingLocationActive and
     * setCampingLocationActive.
     */
    @SerializedName(value = "isCampingLocationActive")
    private boolean isCampingLocationActive;
    @SerializedName(value = "userCampingKey")
    private String userCampingKey;

    public boolean getCampingLocationActive() {
        return this.isCampingLocationActive;
    }

    public String getUserCampingKey() {
        return this.userCampingKey;
    }

    public void setCampingLocationActive(boolean isCampingLocationActive) {
        this.isCampingLocationActive = isCampingLocationActive;
    }

    public void setUserCampingKey(String userCampingKey) {
        this.userCampingKey = userCampingKey;
    }
}
