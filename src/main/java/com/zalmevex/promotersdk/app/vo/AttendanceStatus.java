/*
 * Holds one user's attendance view: identity strings, a month-by-month calendar list and a list of
 * colour-coded note messages. It implements Serializable, and so does its nested AttendanceNote,
 * so the note list can go through Java serialization together with the outer object.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;
import java.util.List;

public class AttendanceStatus implements Serializable {
    /**
     * These fields are package-private, so code in this package can set them without the setters.
     * Each starts null, including both lists.
     */
    String name;
    String role;
    String userId;
    String mobileNo;
    /**
     * Spelled registartion in the field, the getter and the setter alike. Renaming only one of
     * them changes the property name that a name-based mapper would see.
     */
    String registartionDate;
    List<CalendarMonthWise> userAttendanceCalenderMonthView;
    List<AttendanceNote> attendanceNoteMessageVO;

    public List<AttendanceNote> getAttendanceNoteMessageVO() {
        return attendanceNoteMessageVO;
    }

    public void setAttendanceNoteMessageVO(List<AttendanceNote> attendanceNoteMessageVO) {
        this.attendanceNoteMessageVO = attendanceNoteMessageVO;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegistartionDate() {
        return registartionDate;
    }

    public void setRegistartionDate(String registartionDate) {
        this.registartionDate = registartionDate;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public List<CalendarMonthWise> getUserAttendanceCalenderMonthView() {
        return userAttendanceCalenderMonthView;
    }

    public void setUserAttendanceCalenderMonthView(List<CalendarMonthWise> userAttendanceCalenderMonthView) {
        this.userAttendanceCalenderMonthView = userAttendanceCalenderMonthView;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A static nested class, so a note can be created without an AttendanceStatus instance. It
     * pairs a colour code string with its message text.
     */
    public static class AttendanceNote implements Serializable{
        private String colorCode;
        private String noteMessage;

        public String getColorCode() {
            return colorCode;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode;
        }

        public String getNoteMessage() {
            return noteMessage;
        }

        public void setNoteMessage(String noteMessage) {
            this.noteMessage = noteMessage;
        }
    }
}
