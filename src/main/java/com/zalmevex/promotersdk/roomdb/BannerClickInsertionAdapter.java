/*
 * Inserts BannerClick rows into bannerClick. It binds userId, count and dateTime to the three
 * placeholders in that column order. BannerClickDao_Impl.insertAll calls it inside one
 * transaction.
 */
package com.zalmevex.promotersdk.roomdb;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class BannerClickInsertionAdapter extends EntityInsertionAdapter<BannerClick> {
    public BannerClickInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @NonNull
    public final String createQuery() {
        // With OR ABORT, a row whose userId already exists fails with a constraint error instead
        // of replacing the stored row.
        return "INSERT OR ABORT INTO `bannerClick` (`userId`,`count`,`dateTime`) VALUES (?,?,?)";
    }

    public final void bind(@NonNull SupportSQLiteStatement statement, BannerClick entity) {
        if (entity.getUserId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getUserId().longValue());
        }
        statement.bindLong(2, (long) entity.getCount());
        if (entity.getDateTime() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getDateTime());
        }
    }
}
