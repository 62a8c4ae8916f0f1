/*
 * Carries out the bannerClick queries against one RoomDatabase. Writes go through the insertion
 * and deletion adapters or through two shared statements built in the constructor. Each write runs
 * in its own transaction that commits only once setTransactionSuccessful is reached, so an
 * exception inside rolls it back. Reads acquire a pooled query, run it through a cursor and map
 * rows to BannerClick objects by column name. Cursors, queries and shared statements are closed or
 * released in finally blocks, even when the work throws.
 */
package com.zalmevex.promotersdk.roomdb;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BannerClickDao_Impl implements BannerClickDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<BannerClick> __deletionAdapterOfBannerClick;
    private final EntityInsertionAdapter<BannerClick> __insertionAdapterOfBannerClick;
    private final SharedSQLiteStatement __preparedStmtOfDeleteTable;
    private final SharedSQLiteStatement __preparedStmtOfUpdateBannerTable;

    /**
     * Builds each adapter and shared statement once against the same database, so every later call
     * reuses them.
     */
    public BannerClickDao_Impl(@NonNull RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfBannerClick = new BannerClickInsertionAdapter(database);
        this.__deletionAdapterOfBannerClick = new BannerClickDeletionAdapter(database);
        this.__preparedStmtOfUpdateBannerTable = new UpdateBannerTableStatement(database);
        this.__preparedStmtOfDeleteTable = new DeleteTableStatement(database);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, because each column maps to a plain long, int or String.
        return Collections.emptyList();
    }

    public void insertAll(BannerClick... bannerClicks) {
        // Guards against running this blocking call inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All rows of one call go in one transaction. The insert uses INSERT OR ABORT, so a
            // duplicate userId throws here, setTransactionSuccessful is skipped, and
            // endTransaction rolls back every row from this call.
            this.__insertionAdapterOfBannerClick.insert(bannerClicks);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void delete(BannerClick bannerClick) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Binds only the userId and deletes by that key, so the entity's count and dateTime
            // have no effect on which row is removed.
            this.__deletionAdapterOfBannerClick.handle(bannerClick);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void deleteTable() {
        this.__db.assertNotSuspendingTransaction();
        // Borrows the shared statement. The outer finally gives it back even if the transaction
        // throws, so the next caller can acquire it.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTable.acquire();
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteTable.release(_stmt);
        }
    }

    public int updateBannerTable(int count, long userId, String date) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateBannerTable.acquire();
        // Placeholders follow the SQL order count, dateTime, userId, not the parameter order. For
        // example, updateBannerTable(3, 7, "d") binds 3, "d", 7 and sets count 3 and dateTime "d"
        // on the row with userId 7.
        _stmt.bindLong(1, (long) count);
        if (date == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, date);
        }
        _stmt.bindLong(3, userId);
        try {
            this.__db.beginTransaction();
            try {
                // This is the number of rows changed: 1 when that userId exists, 0 when it does
                // not.
                int _result = _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateBannerTable.release(_stmt);
        }
    }

    public int checkDataInBannerClickTb() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT Count(*) from bannerClick ", 0);
        this.__db.assertNotSuspendingTransaction();
        // Stays 0 if the cursor has no row. COUNT(*) itself yields one row, holding 0 for an empty
        // table.
        int _result = 0;
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing returns the RoomSQLiteQuery to its pool, so it must not be used after
            // this.
            _statement.release();
        }
    }

    public int checkUserId(long userId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT Count(*) from bannerClick WHERE userId = (?)", 1);
        // Binds the id to the single placeholder before the query runs. The result is 0 or 1
        // because userId is the primary key.
        _statement.bindLong(1, userId);
        this.__db.assertNotSuspendingTransaction();
        int _result = 0;
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public List<BannerClick> getBannerClickAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bannerClick", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws instead of reading the wrong one.
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            // Sized to the row count up front, so the list does not grow while filling.
            ArrayList<BannerClick> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                BannerClick _item = new BannerClick();
                _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUserId)));
                _item.setCount(_cursor.getInt(_cursorIndexOfCount));
                // A NULL dateTime is passed on as null rather than read as a string.
                if (_cursor.isNull(_cursorIndexOfDateTime)) {
                    _item.setDateTime(null);
                } else {
                    _item.setDateTime(_cursor.getString(_cursorIndexOfDateTime));
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public BannerClick getBannerData() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from bannerClick", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            BannerClick _result = null;
            // Only the first row is mapped. The query has no ORDER BY, so which row comes first is
            // up to the database, and an empty table returns null.
            if (_cursor.moveToFirst()) {
                _result = new BannerClick();
                _result.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUserId)));
                _result.setCount(_cursor.getInt(_cursorIndexOfCount));
                if (_cursor.isNull(_cursorIndexOfDateTime)) {
                    _result.setDateTime(null);
                } else {
                    _result.setDateTime(_cursor.getString(_cursorIndexOfDateTime));
                }
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public BannerClick getBannerClickData(long userid) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from bannerClick WHERE userId = (?)", 1);
        _statement.bindLong(1, userid);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            BannerClick _result = null;
            // When no row has this userId, _result stays null, so callers must check for null
            // rather than expect an empty object.
            if (_cursor.moveToFirst()) {
                _result = new BannerClick();
                _result.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUserId)));
                _result.setCount(_cursor.getInt(_cursorIndexOfCount));
                if (_cursor.isNull(_cursorIndexOfDateTime)) {
                    _result.setDateTime(null);
                } else {
                    _result.setDateTime(_cursor.getString(_cursorIndexOfDateTime));
                }
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
