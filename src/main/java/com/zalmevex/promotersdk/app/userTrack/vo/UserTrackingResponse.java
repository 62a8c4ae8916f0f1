/*
 * Carries the same three string fields as SaveUserTrackResponseBody, without its two booleans.
 * Here the fields are private, so they can only be reached through the getters and setters.
 */
package com.zalmevex.promotersdk.app.userTrack.vo;

public class UserTrackingResponse {
    private String pendingTaskId;
    private String textMessage;
    private String time;

    public String getPendingTaskId() {
        return pendingTaskId;
    }

    public void setPendingTaskId(String pendingTaskId) {
        this.pendingTaskId = pendingTaskId;
    }

    public String getTextMessage() {
        return textMessage;
    }

    public void setTextMessage(String textMessage) {
        this.textMessage = textMessage;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
