/*
 * Room row type for the userData table; each property maps to a column of the same name, and
 * SQLite assigns id when it is null at insert.
 */
package com.zalmevex.agile.learning.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "userData")
data class UserEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "mobileNumber")
    var mobileNumber: String? = null,
    @ColumnInfo(name = "userName")
    var userName: String? = null,
    @ColumnInfo(name = "userId")
    var userId: String? = null
) {
    override fun toString(): String {
        return "UserEntity(id='$id', mobileNumber='$mobileNumber', userName='$userName', userId='$userId')"
    }
}
