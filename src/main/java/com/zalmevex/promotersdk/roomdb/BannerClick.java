/*
 * Defines the bannerClick table row: an int count and a dateTime string, keyed by a userId primary
 * key that the database may generate.
 */
package com.zalmevex.promotersdk.roomdb;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "bannerClick")
public class BannerClick {
    @ColumnInfo(name = "count")
    private int count;
    @ColumnInfo(name = "dateTime")
    private String dateTime;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "userId")
    private long userId;

    public int getCount() {
        return this.count;
    }

    public String getDateTime() {
        return this.dateTime;
    }

    /**
     * Boxes the primitive id so the adapters can test it for null. Long.valueOf never returns
     * null, so callers get a value even before an id is set.
     */
    public Long getUserId() {
        return Long.valueOf(this.userId);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId.longValue();
    }
}
