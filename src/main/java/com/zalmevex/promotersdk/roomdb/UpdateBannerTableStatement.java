/*
 * Holds the reusable UPDATE that sets count and dateTime on the bannerClick row with a given
 * userId. BannerClickDao_Impl.updateBannerTable binds its placeholders in that order.
 */
package com.zalmevex.promotersdk.roomdb;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateBannerTableStatement extends SharedSQLiteStatement {
    public UpdateBannerTableStatement(RoomDatabase database) {
        super(database);
    }

    @NonNull
    public String createQuery() {
        return "UPDATE bannerClick SET count = (?), dateTime = (?) WHERE userId = (?)";
    }
}
