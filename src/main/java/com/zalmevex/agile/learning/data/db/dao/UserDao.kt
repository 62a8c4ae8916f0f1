/*
 * Room queries on the userData table: upsert, list all rows, look up by userName, and delete one
 * row or all of them.
 */
package com.zalmevex.agile.learning.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalmevex.agile.learning.data.db.entity.UserEntity

@Dao
interface UserDao {
    /**
     * When the id matches an existing row, REPLACE overwrites that row; a null id gets a new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertApp(app: UserEntity?)

    @Query("SELECT * FROM userData")
    fun getAllUser(): List<UserEntity>

    @Query("SELECT * FROM userData WHERE userName=:username")
    fun checkIsUserExist(username: String): UserEntity?

    @Delete
    fun delete(data: UserEntity): Int

    @Query("DELETE FROM userData")
    fun logoutUser()
}
