package com.zalmevex.promotersdk.sdk.roomdb;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One attendance image waiting for the media upload: the metadata JSON to send with it, the
 * image's local path and the code of the attendance it belongs to.
 */
@Entity(tableName = "asyncFile")
public class AsyncFile {

    @PrimaryKey(autoGenerate = true)
    private int uid;

    @ColumnInfo(name = "requestJson")
    private String requestJson;

    @ColumnInfo(name = "imageUrl")
    private String imageUrl;

    @ColumnInfo(name = "createdTimes")
    private String createdTimes;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getRequestJson() { return requestJson; }
    public void setRequestJson(String requestJson) { this.requestJson = requestJson; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getCreatedTimes() { return createdTimes; }
    public void setCreatedTimes(String createdTimes) { this.createdTimes = createdTimes; }
}
