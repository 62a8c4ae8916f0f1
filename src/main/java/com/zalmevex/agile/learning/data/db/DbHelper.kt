/*
 * Room database with only the userData table of UserEntity rows; DbHelper(context) builds it once
 * and returns that same instance on every later call, and userDao() supplies its queries.
 */
package com.zalmevex.agile.learning.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zalmevex.agile.learning.data.db.dao.UserDao
import com.zalmevex.agile.learning.data.db.entity.UserEntity

@Database(
    entities = [
        UserEntity::class],
    version = 2, exportSchema = false)
abstract class DbHelper : RoomDatabase() {
    companion object {
        private val LOCK = Any()  // dummy object to create a lock for thread safe singleton
        @Volatile
        private var instance: DbHelper? = null
        @JvmStatic
        operator fun invoke(context: Context): DbHelper {
            if (instance == null) {
                synchronized(LOCK) {
                    // Checked again under the lock because another thread may have built the
                    // instance while this one waited.
                    if (instance == null)
                        instance = buildDatabase(context)
                }
            }
            return instance!!
        }
        /**
         * Opening a file with an older schema version drops and recreates the tables, which
         * discards stored users.
         */
        private fun buildDatabase(context: Context): DbHelper = Room.databaseBuilder(
            context, DbHelper::class.java,
            "lad.db"
        ).fallbackToDestructiveMigration().build()
    }    abstract fun userDao(): UserDao
}
