/*
 * Runs the user table query and maps each cursor row to a new User. The list is built fresh on
 * each call and is empty when the table has no rows.
 */
package com.zalmevex.promotersdk.roomdb;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO backed by the user table, written in the form Room's processor generates (this build
 * runs no annotation processing).
 */
public final class UserDao_Impl implements UserDao {
    private final RoomDatabase __db;

    public UserDao_Impl(@NonNull RoomDatabase database) {
        this.__db = database;
    }

    @Override
    public List<User> getAll() {
        // Takes a pooled statement with no bind arguments; the release in the finally block hands
        // it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are found once before the loop, so a missing column throws before any
            // row is read.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // Sized to the row count, so the list does not need to grow while it is filled.
            final List<User> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final User _item = new User();
                _item.setUid(_cursor.getInt(_cursorIndexOfUid));
                _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                _item.setAccuracy(_cursor.getDouble(_cursorIndexOfAccuracy));
                _item.setTime(_cursor.getString(_cursorIndexOfTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping a row throws, so the cursor is closed and the statement
            // released in every case.
            _cursor.close();
            _statement.release();
        }
    }
}
