/*
 * Three independent booleans describing a camping location check: whether the time is valid,
 * whether attendance is already marked, and whether the location is valid; all read false until
 * set.
 */
package com.zalmevex.promotersdk.app.vo;

public class UserCampingLocationStatus {

    /**
     * Fields have package access, so code in this package can set them directly without the
     * setters.
     */
    boolean isAtValidTime;

    boolean isAttendanceMarked;

    boolean isLocationValid;
    public UserCampingLocationStatus() {
    }

    public boolean isAtValidTime() {
        return this.isAtValidTime;
    }

    public boolean isAttendanceMarked() {
        return this.isAttendanceMarked;
    }

    public boolean isLocationValid() {
        return this.isLocationValid;
    }

    public void setAtValidTime(boolean isAtValidTime) {
        this.isAtValidTime = isAtValidTime;
    }

    public void setAttendanceMarked(boolean isAttendanceMarked) {
        this.isAttendanceMarked = isAttendanceMarked;
    }

    public void setLocationValid(boolean isLocationValid) {
        this.isLocationValid = isLocationValid;
    }

}
