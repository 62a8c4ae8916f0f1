/*
 * Mutable holder for a single message string, read and written through its getter and setter.
 */
package com.zalmevex.promotersdk.ottoevents;

public class SaveEngagementBody {

    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
