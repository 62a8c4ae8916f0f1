/*
 * Deletes one bannerClick row by its userId primary key. BannerClickDao_Impl.delete runs it inside
 * a transaction. Only the key is bound, so count and dateTime never decide which row goes.
 */
package com.zalmevex.promotersdk.roomdb;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class BannerClickDeletionAdapter extends EntityDeletionOrUpdateAdapter<BannerClick> {
    public BannerClickDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @NonNull
    public final String createQuery() {
        return "DELETE FROM `bannerClick` WHERE `userId` = ?";
    }

    public final void bind(@NonNull SupportSQLiteStatement statement, BannerClick entity) {
        if (entity.getUserId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getUserId().longValue());
        }
    }
}
