/*
 * Holds the reusable statement that removes every bannerClick row. BannerClickDao_Impl.deleteTable
 * acquires, runs and releases it.
 */
package com.zalmevex.promotersdk.roomdb;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteTableStatement extends SharedSQLiteStatement {
    public DeleteTableStatement(RoomDatabase database) {
        super(database);
    }

    @NonNull
    public String createQuery() {
        return "DELETE FROM bannerClick";
    }
}
