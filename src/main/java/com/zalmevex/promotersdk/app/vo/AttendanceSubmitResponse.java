/*
 * Holds the message and attendance id returned for a submitted attendance. It is Serializable so
 * it can be passed whole, and both fields start null.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;

public class AttendanceSubmitResponse implements Serializable {
    String message;
    String attendanceId;

    public String getAttendanceId() {
        return attendanceId;
    }

    public void setAttendanceId(String attendanceId) {
        this.attendanceId = attendanceId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
