/*
 * Opens the database file through Room's open helper and creates both tables on first use. It
 * registers the tables with the invalidation tracker, empties them on request and lazily builds
 * one DAO of each kind per database instance.
 */
package com.zalmevex.promotersdk.roomdb;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The implementation Room looks up as AppDatabase_Impl, written in the form Room's processor
 * generates (this build runs no annotation processing): it creates the two tables and hands out
 * the DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile BannerClickDao _bannerClickDao;
    private volatile UserDao _userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 matches the @Database version on AppDatabase. The last argument is the
        // identity hash that RoomOpenHelper stores in the file and compares on every open, so it
        // must not change while the schema stays the same.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bannerClick` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT, `count` INTEGER NOT NULL, `dateTime` TEXT)");
                // Column names and types must agree with the entities: UserDao_Impl looks up uid,
                // latitude, longitude, accuracy and time by name and throws if any one is missing.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `time` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `bannerClick`");
                _db.execSQL("DROP TABLE IF EXISTS `user`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }
        }, "promoter-database-v1");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "bannerClick", "user");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure leaves both tables as they were.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `bannerClick`");
            _db.execSQL("DELETE FROM `user`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction has ended, a full WAL checkpoint and VACUUM give back the freed
            // space. VACUUM fails inside a transaction, so it is skipped while an outer one is
            // still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public BannerClickDao bannerClickDao() {
        // The volatile field and the second null check under the lock let only one DAO be built
        // when threads race, with no locking once it exists; userDao does the same.
        if (_bannerClickDao == null) {
            synchronized (this) {
                if (_bannerClickDao == null) {
                    _bannerClickDao = new BannerClickDao_Impl(this);
                }
            }
        }
        return _bannerClickDao;
    }

    @Override
    public UserDao userDao() {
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
