/*
 * Holds the envelope fields shared by replies, code, description and timeStamp, which Gson fills
 * from the JSON keys in the annotations. CpConfigResponse and HierarchyResponse add their own body
 * to it.
 */
package com.zalmevex.promotersdk.v2.model;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName("code")
    private int code;

    @SerializedName("description")
    private String description;

    @SerializedName("timeStamp")
    private int timeStamp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public boolean isSuccessFull() {
        // Success means a code from 200 through 299: 200 and 299 pass and 300 fails. A reply with
        // no code leaves the int at 0, which also fails.
        return this.code >= 200 && this.code < 300;
    }

}
