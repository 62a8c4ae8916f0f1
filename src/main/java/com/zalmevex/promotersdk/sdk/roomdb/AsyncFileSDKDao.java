/*
 * Access to the queued attendance images: read all of them oldest first, add several at once,
 * remove one by its uid, or empty the whole table.
 */
package com.zalmevex.promotersdk.sdk.roomdb;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AsyncFileSDKDao {

    /** Oldest first. */
    @Query("SELECT * FROM asyncFile ORDER BY uid")
    List<AsyncFile> getAll();

    @Insert
    void insertAll(AsyncFile... asyncFiles);

    @Delete
    void delete(AsyncFile asyncFile);

    @Query("DELETE FROM asyncFile")
    void nukeTable();
}
