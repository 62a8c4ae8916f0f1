/*
 * Holds one camping location: type, key, name, coordinates, a proposed date with start and end
 * times, a radius and two display flags. Every value is stored exactly as set, with no parsing or
 * checks. Coordinates and times therefore stay strings in whatever format the caller used.
 */
package com.zalmevex.promotersdk.v2.model;

public class CampingLocationBody {

    /**
     * These fields have package access, so other classes in this package can read or change them
     * without going through the accessors.
     */
    String locationType;
    String campingLocationKey;
    String campingLocationName;
    String latitude;
    String longitude;
    String proposedDate;
    String proposedStartTime;
    String proposedEndTime;
    /**
     * A primitive, so an instance whose radius was never set reports 0 rather than null.
     */
    int campingRadius;
    /**
     * The field is named isEditable but its accessors are isEditable and setEditable. Anything
     * that maps by field name, such as Gson's default reflection, sees the name isEditable.
     */
    boolean isEditable;
    /**
     * Stays false until setShowAEButton is called.
     */
    boolean showAEButton;

    public String getCampingLocationKey() {
        return campingLocationKey;
    }

    public String getCampingLocationName() {
        return campingLocationName;
    }

    public int getCampingRadius() {
        return campingRadius;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocationType() {
        return locationType;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProposedDate() {
        return proposedDate;
    }

    public String getProposedEndTime() {
        return proposedEndTime;
    }

    public String getProposedStartTime() {
        return proposedStartTime;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public boolean isShowAEButton() {
        return showAEButton;
    }

    public void setCampingLocationKey(String campingLocationKey) {
        this.campingLocationKey = campingLocationKey;
    }

    public void setCampingLocationName(String campingLocationName) {
        this.campingLocationName = campingLocationName;
    }

    public void setCampingRadius(int campingRadius) {
        this.campingRadius = campingRadius;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setProposedDate(String proposedDate) {
        this.proposedDate = proposedDate;
    }

    public void setProposedEndTime(String proposedEndTime) {
        this.proposedEndTime = proposedEndTime;
    }

    public void setProposedStartTime(String proposedStartTime) {
        this.proposedStartTime = proposedStartTime;
    }

    public void setShowAEButton(boolean showAEButton) {
        this.showAEButton = showAEButton;
    }
}
