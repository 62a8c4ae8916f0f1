/*
 * Builds the SQLite helper that creates the asyncFile table for version 1, registers that table
 * with the invalidation tracker and hands out one AsyncFileSDKDao_Impl per database object. Room
 * calls createOpenHelper and createInvalidationTracker while setting the database up, and onOpen
 * then passes the open connection to both.
 */
package com.zalmevex.promotersdk.sdk.roomdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The implementation Room looks up as SDKAppDatabase_Impl, written in the form Room's processor
 * generates (this build runs no annotation processing).
 */
public final class SDKAppDatabase_Impl extends SDKAppDatabase {
    private volatile AsyncFileSDKDao _asyncFileSDKDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 must equal the @Database version, and the identity string is stored with the
        // database and compared on later opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // AUTOINCREMENT keeps uids from being reused after deletes, so ordering by uid
                // stays in insertion order.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `asyncFile` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requestJson` TEXT, `imageUrl` TEXT, `createdTimes` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `asyncFile`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }
        }, "promoter-sdk-database-v1");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "asyncFile");
    }

    @Override
    public void clearAllTables() {
        // The builder allows DAO calls on the main thread, but this method throws there.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `asyncFile`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the delete commits, the checkpoint and VACUUM give the freed pages back, and
            // VACUUM is skipped while an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AsyncFileSDKDao asyncFileSDKDaoDao() {
        // The check is repeated inside the lock, and the field is volatile, so concurrent callers
        // get one DAO.
        if (_asyncFileSDKDao == null) {
            synchronized (this) {
                if (_asyncFileSDKDao == null) {
                    _asyncFileSDKDao = new AsyncFileSDKDao_Impl(this);
                }
            }
        }
        return _asyncFileSDKDao;
    }
}
