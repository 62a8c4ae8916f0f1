/*
 * Declares the bannerClick queries: insert, delete one row or all rows, count rows, read rows, and
 * update one row's count and dateTime by userId. BannerClickDao_Impl carries them out.
 */
package com.zalmevex.promotersdk.roomdb;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BannerClickDao {
    @Delete
    public abstract void delete(BannerClick bannerClick);

    @Query("DELETE FROM bannerClick")
    public abstract void deleteTable();

    @Query("SELECT * FROM bannerClick")
    public abstract List<BannerClick> getBannerClickAll();

    @Query("SELECT * from bannerClick WHERE userId = (:userID)")
    public abstract BannerClick getBannerClickData(long userID);

    /**
     * Has no WHERE or ORDER BY. Only the first row read is returned, or null when the table is
     * empty.
     */
    @Query("SELECT * from bannerClick")
    public abstract BannerClick getBannerData();

    @Insert
    public abstract void insertAll(BannerClick... bannerClicks);

    @Query("SELECT Count(*) from bannerClick ")
    public abstract int checkDataInBannerClickTb();

    /**
     * userId is the primary key, so this count is only 0 or 1.
     */
    @Query("SELECT Count(*) from bannerClick WHERE userId = (:userID)")
    public abstract int checkUserId(long userID);

    /**
     * Returns the number of rows changed, which is 0 when no row has that userId.
     */
    @Query("UPDATE bannerClick SET count = (:count), dateTime = (:date) WHERE userId = (:userId)")
    public abstract int updateBannerTable(int count, long userId, String date);
}
