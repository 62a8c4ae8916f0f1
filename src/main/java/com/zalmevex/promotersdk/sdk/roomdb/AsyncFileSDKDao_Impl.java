/*
 * Runs the four queue operations on the asyncFile table through statements built once in the
 * constructor. Inserts, deletes and the table wipe each run in their own transaction, which is
 * marked successful only after the statement returns, so a throw rolls it back. getAll reads a
 * cursor into new AsyncFile objects. The insert and delete adapters read the entity through its
 * getters, and a row is identified by its uid alone.
 */
package com.zalmevex.promotersdk.sdk.roomdb;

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
import java.util.List;

/**
 * Room DAO backed by the asyncFile table, written in the form Room's processor generates (this
 * build runs no annotation processing).
 */
public final class AsyncFileSDKDao_Impl implements AsyncFileSDKDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AsyncFile> __insertionAdapterOfAsyncFile;
    private final EntityDeletionOrUpdateAdapter<AsyncFile> __deletionAdapterOfAsyncFile;
    private final SharedSQLiteStatement __preparedStmtOfNukeTable;

    public AsyncFileSDKDao_Impl(@NonNull RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfAsyncFile = new EntityInsertionAdapter<AsyncFile>(database) {
            @Override
            public String createQuery() {
                // nullif turns a uid of 0 into NULL, so SQLite assigns the next key. An AsyncFile
                // left at its default uid 0 is therefore stored under a new uid, while a nonzero
                // uid that already exists makes OR ABORT fail the insert.
                return "INSERT OR ABORT INTO `asyncFile` (`uid`,`requestJson`,`imageUrl`,`createdTimes`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AsyncFile value) {
                stmt.bindLong(1, value.getUid());
                bindText(stmt, 2, value.getRequestJson());
                bindText(stmt, 3, value.getImageUrl());
                bindText(stmt, 4, value.getCreatedTimes());
            }
        };
        this.__deletionAdapterOfAsyncFile = new EntityDeletionOrUpdateAdapter<AsyncFile>(database) {
            @Override
            public String createQuery() {
                // Only uid is matched, so an object whose other fields differ from the stored row
                // still deletes it, and an unknown uid deletes nothing.
                return "DELETE FROM `asyncFile` WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AsyncFile value) {
                stmt.bindLong(1, value.getUid());
            }
        };
        this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM asyncFile";
            }
        };
    }

    /**
     * Stores a null field as SQL NULL instead of handing null to bindString.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void insertAll(AsyncFile... asyncFiles) {
        __db.assertNotSuspendingTransaction();
        // All varargs rows share one transaction, so if any row fails, none of them are kept.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAsyncFile.insert(asyncFiles);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(AsyncFile asyncFile) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfAsyncFile.handle(asyncFile);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void nukeTable() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and handed back in the finally
        // block after the transaction ends, so the next call can reuse it even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfNukeTable.release(_stmt);
        }
    }

    @Override
    public List<AsyncFile> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM asyncFile ORDER BY uid", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, and a missing column
            // throws instead of reading the wrong field.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfRequestJson = CursorUtil.getColumnIndexOrThrow(_cursor, "requestJson");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfCreatedTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimes");
            // An empty table yields an empty list, never null.
            final List<AsyncFile> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AsyncFile _item = new AsyncFile();
                _item.setUid(_cursor.getInt(_cursorIndexOfUid));
                _item.setRequestJson(_cursor.getString(_cursorIndexOfRequestJson));
                _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
                _item.setCreatedTimes(_cursor.getString(_cursorIndexOfCreatedTimes));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
