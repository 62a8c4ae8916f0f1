/*
 * Holds the status and message strings of a gateway response's status object; both fields are
 * public, so callers can also read them directly.
 */
package com.zalmevex.promotersdk.app.otp;

import com.google.gson.annotations.SerializedName;

public class StatusModelData {
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
