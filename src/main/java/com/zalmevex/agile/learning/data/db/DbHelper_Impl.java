/*
 * Builds the Room database behind the userData table and hands out one UserDao over it.
 * createOpenHelper gives a RoomOpenHelper a delegate for schema version 2, with "lad-database-v2"
 * as its identity hash; the delegate creates or drops the table and, on each open, stores the
 * connection and starts invalidation tracking. The configured factory then builds the open helper
 * under the configured database name, and clearAllTables and userDao both work through that
 * helper.
 */
package com.zalmevex.agile.learning.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalmevex.agile.learning.data.db.dao.UserDao;
import com.zalmevex.agile.learning.data.db.dao.UserDao_Impl;

/**
 * The implementation Room looks up as DbHelper_Impl, written in the form Room's processor generates
 * (this build runs no annotation processing).
 */
public final class DbHelper_Impl extends DbHelper {
    /**
     * Volatile so a thread that skips the lock in userDao still sees a fully built DAO.
     */
    private volatile UserDao _userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // SQLite fills id when a row is inserted with NULL there; the three text columns
                // accept NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `userData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mobileNumber` TEXT, `userName` TEXT, `userId` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `userData`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the opened connection for the superclass before change tracking starts on
                // it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }
        }, "lad-database-v2");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only userData is watched, so observers hear of changes to that table alone.
        return new InvalidationTracker(this, "userData");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `userData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction has ended; VACUUM is skipped while a caller's outer
            // transaction is still open, because SQLite cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UserDao userDao() {
        // Double-checked: the lock is taken only while no DAO exists, so later calls return the
        // same instance without synchronizing.
        if (_userDao == null) {
            synchronized (this) {
                if (_userDao == null) {
                    _userDao = new UserDao_Impl(this);
                }
            }
        }
        return _userDao;
    }
}
