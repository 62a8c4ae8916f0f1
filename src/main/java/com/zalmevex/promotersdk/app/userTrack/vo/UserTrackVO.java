package com.zalmevex.promotersdk.app.userTrack.vo;

/**
 * One promoter in a time slot's track list (UserTrackListBody): name, number and the tracking
 * status message shown under it.
 */
public class UserTrackVO {
    private String userName;
    private String userNumber;
    private String statusMessage;

    public String getUserName() {
        return userName;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
