/*
 * Runs the SQL behind UserDao against the userData table of the RoomDatabase it is given. The
 * constructor prepares three reusable statements: an insert-or-replace of a whole entity, a delete
 * by id, and a delete of every row. Each write runs inside a transaction begun and ended on __db.
 * Both reads pass their query to read, which maps each row to a UserEntity and then closes the
 * cursor and releases the query.
 */
package com.zalmevex.agile.learning.data.db.dao;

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

import com.zalmevex.agile.learning.data.db.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO backed by the userData table, written in the form Room's processor generates (this build
 * runs no annotation processing).
 */
public final class UserDao_Impl implements UserDao {
    /**
     * The database every statement here runs on; DbHelper_Impl passes itself in.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;
    private final EntityDeletionOrUpdateAdapter<UserEntity> __deletionAdapterOfUserEntity;
    private final SharedSQLiteStatement __preparedStmtOfLogoutUser;

    public UserDao_Impl(@NonNull RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means that inserting an entity whose id already exists overwrites
                // that row instead of failing; for example, inserting id 5 when row 5 exists
                // leaves one row 5 holding the new values.
                return "INSERT OR REPLACE INTO `userData` (`id`,`mobileNumber`,`userName`,`userId`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserEntity value) {
                // A null id binds NULL, so SQLite assigns the next id and a new row is added.
                if (value.getId() == null) stmt.bindNull(1); else stmt.bindLong(1, value.getId());
                bindText(stmt, 2, value.getMobileNumber());
                bindText(stmt, 3, value.getUserName());
                bindText(stmt, 4, value.getUserId());
            }
        };
        this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(database) {
            @Override
            public String createQuery() {
                // Only id is matched, so the other fields of the entity passed in do not matter; a
                // null id binds NULL, and id = NULL matches no row, giving a result of 0.
                return "DELETE FROM `userData` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserEntity value) {
                if (value.getId() == null) stmt.bindNull(1); else stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfLogoutUser = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Empties the table but keeps it.
                return "DELETE FROM userData";
            }
        };
    }

    /**
     * Keeps a null field as SQL NULL instead of passing null to bindString.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) stmt.bindNull(index); else stmt.bindString(index, value);
    }

    @Override
    public void insertApp(UserEntity app) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserEntity.insert(app);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(UserEntity data) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle returns the number of rows deleted: 1 when the id matched and 0 otherwise.
            _total += __deletionAdapterOfUserEntity.handle(data);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void logoutUser() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, so the shared statement can be
        // reused by the next call even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfLogoutUser.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfLogoutUser.release(_stmt);
        }
    }

    @Override
    public List<UserEntity> getAllUser() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM userData", 0);
        return read(_statement);
    }

    @Override
    public UserEntity checkIsUserExist(String username) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM userData WHERE userName=?", 1);
        // A null username binds NULL, and userName = NULL is never true in SQL, so the result is
        // then null.
        if (username == null) _statement.bindNull(1); else _statement.bindString(1, username);
        final List<UserEntity> _rows = read(_statement);
        // When several rows share the name, the first one the cursor returns wins; the query has
        // no ORDER BY.
        return _rows.isEmpty() ? null : _rows.get(0);
    }

    private List<UserEntity> read(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name once, so the column order of SELECT * does not matter;
            // a missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final List<UserEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The id is checked for NULL first so that a NULL id stays null instead of being
                // read as a number.
                _result.add(new UserEntity(
                        _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfMobileNumber),
                        _cursor.getString(_cursorIndexOfUserName),
                        _cursor.getString(_cursorIndexOfUserId)));
            }
            return _result;
        } finally {
            // Both run even when mapping throws; once released, the query goes back to Room and
            // must not be used again.
            _cursor.close();
            _statement.release();
        }
    }
}
