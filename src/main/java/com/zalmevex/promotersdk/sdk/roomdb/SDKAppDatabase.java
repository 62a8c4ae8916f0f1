package com.zalmevex.promotersdk.sdk.roomdb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The AW SDK's own Room database: attendance images waiting for upload. One instance per process;
 * callers use it on the main thread.
 */
@Database(entities = {AsyncFile.class}, version = 1, exportSchema = false)
public abstract class SDKAppDatabase extends RoomDatabase {

    private static SDKAppDatabase INSTANCE;

    public abstract AsyncFileSDKDao asyncFileSDKDaoDao();

    public static synchronized SDKAppDatabase getSDKAppDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), SDKAppDatabase.class, "promoter-sdk-database")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }
}
