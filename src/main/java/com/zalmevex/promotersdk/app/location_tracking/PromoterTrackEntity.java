/*
 * A plain serializable record of one location fix, carried in a list inside TrackRequestData for
 * upload; it holds no logic. Because no serialVersionUID is declared, Java derives one from the
 * class shape, so adding or changing a field changes it.
 */
package com.zalmevex.promotersdk.app.location_tracking;

import java.io.Serializable;

/**
 * One captured location of a user: where, how accurate, when, and whether it was synced (1) or
 * not (0), captured automatically and recorded while offline.
 */
public class PromoterTrackEntity implements Serializable {

    private String userId;
    private double latitude;
    private double longitude;
    private double accuracy;
    private long timeStamp;
    /**
     * The three flags are plain ints, and nothing here limits them to 0 and 1; each setter stores
     * whatever it is given.
     */
    private int syncStatus;
    private int autoCaptured;
    private int offlineLocation;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public double getAccuracy() { return accuracy; }
    public void setAccuracy(double accuracy) { this.accuracy = accuracy; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
    public int getSyncStatus() { return syncStatus; }
    public void setSyncStatus(int syncStatus) { this.syncStatus = syncStatus; }
    public int getAutoCaptured() { return autoCaptured; }
    public void setAutoCaptured(int autoCaptured) { this.autoCaptured = autoCaptured; }
    public int getOfflineLocation() { return offlineLocation; }
    public void setOfflineLocation(int offlineLocation) { this.offlineLocation = offlineLocation; }
}
