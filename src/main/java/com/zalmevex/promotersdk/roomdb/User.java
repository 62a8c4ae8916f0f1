/*
 * Room entity mapped to the user table; UserDao_Impl rebuilds each row through the no-argument
 * constructor and the setters.
 */
package com.zalmevex.promotersdk.roomdb;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The last location fix stored for the user; requests send the first row's position and
 * accuracy as headers.
 */
@Entity(tableName = "user")
public class User {
    /**
     * An id left at 0 counts as unset, so SQLite assigns the next one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid")
    private int uid;
    @ColumnInfo(name = "latitude")
    private double latitude;
    @ColumnInfo(name = "longitude")
    private double longitude;
    @ColumnInfo(name = "accuracy")
    private double accuracy;
    /**
     * Time is the one nullable column; the three doubles are REAL NOT NULL, so an unset double is
     * stored as 0.0.
     */
    @ColumnInfo(name = "time")
    private String time;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public double getAccuracy() { return accuracy; }
    public void setAccuracy(double accuracy) { this.accuracy = accuracy; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
}
