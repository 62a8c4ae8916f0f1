/*
 * Holds the reply to the save-user-track call. DBSync passes this class to the request builder as
 * the expected response type, so the reply is mapped onto these three strings and two booleans.
 * Fields are package-private, so code in the same package can read or write them without the
 * accessors.
 */
package com.zalmevex.promotersdk.app.userTrack.vo;

public class SaveUserTrackResponseBody {
    String pendingTaskId;
    String textMessage;
    String time;
    boolean flag;
    boolean stopServiceFlag;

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

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isStopServiceFlag() {
        return stopServiceFlag;
    }

    public void setStopServiceFlag(boolean stopServiceFlag) {
        this.stopServiceFlag = stopServiceFlag;
    }
}
