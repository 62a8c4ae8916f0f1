/*
 * Read access to the user table, returning every stored row in no guaranteed order.
 */
package com.zalmevex.promotersdk.roomdb;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface UserDao {
    @Query("SELECT * FROM user")
    List<User> getAll();
}
