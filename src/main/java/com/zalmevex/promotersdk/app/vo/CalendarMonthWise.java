/*
 * Holds one month of attendance as a month label, a list of per-day MonthPresentDays entries and
 * separate present and absent totals, and can be written with Java serialization.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;
import java.util.List;

public class CalendarMonthWise implements Serializable {
    /**
     * The two totals are stored apart from this list and nothing here derives them from it, so
     * code that replaces the list must also set totalPresent and totalAbsent to match.
     */
    List<MonthPresentDays> attendanceMonthData;
    String month;
    int totalAbsent;
    int totalPresent;

    public List<MonthPresentDays> getAttendanceMonthData() {
        return this.attendanceMonthData;
    }

    public String getMonth() {
        return this.month;
    }

    public int getTotalAbsent() {
        return this.totalAbsent;
    }

    public int getTotalPresent() {
        return this.totalPresent;
    }

    public void setAttendanceMonthData(List<MonthPresentDays> attendanceMonthData) {
        this.attendanceMonthData = attendanceMonthData;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setTotalAbsent(int totalAbsent) {
        this.totalAbsent = totalAbsent;
    }

    public void setTotalPresent(int totalPresent) {
        this.totalPresent = totalPresent;
    }
}
