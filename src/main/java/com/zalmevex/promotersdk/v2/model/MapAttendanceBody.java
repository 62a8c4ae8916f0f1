/*
 * Holds one map-attendance record: the promoter's name and mobile number, a created date, start
 * and end addresses, distance, duration, a polyline string, a static URL and a completion flag.
 * Every value except isCompleted is a String kept exactly as given. Every field type is
 * Serializable, so the record can be written as part of DetailViewMapattendanceVo.
 */
package com.zalmevex.promotersdk.v2.model;

import java.io.Serializable;

public class MapAttendanceBody implements Serializable {

    private String createdDate;
    /**
     * Boxed, so it is null until set. getCompleted then returns null, and unboxing that null into
     * a boolean throws NullPointerException.
     */
    private Boolean isCompleted;
    private String promoterMobileNumber;
    private String promoterName;
    /**
     * Distance and duration are plain strings, so no unit or number format is applied here; they
     * come back exactly as received.
     */
    private String distanceCovered;
    private String duration;
    private String endAddress;
    private String polyline;
    private String startAddress;
    private String staticUrl;

    public String getStaticUrl() {
        return staticUrl;
    }

    public Boolean getCompleted() {
        return isCompleted;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDistanceCovered() {
        return distanceCovered;
    }

    public String getDuration() {
        return duration;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getPolyline() {
        return polyline;
    }

    public String getPromoterMobileNumber() {
        return promoterMobileNumber;
    }

    public String getPromoterName() {
        return promoterName;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setCompleted(Boolean completed) {
        isCompleted = completed;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDistanceCovered(String distanceCovered) {
        this.distanceCovered = distanceCovered;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setPolyline(String polyline) {
        this.polyline = polyline;
    }

    public void setPromoterMobileNumber(String promoterMobileNumber) {
        this.promoterMobileNumber = promoterMobileNumber;
    }

    public void setPromoterName(String promoterName) {
        this.promoterName = promoterName;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }
}
