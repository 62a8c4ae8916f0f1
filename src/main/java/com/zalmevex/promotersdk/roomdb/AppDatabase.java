package com.zalmevex.promotersdk.roomdb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The SDK's Room database: banner clicks and the stored location fix. One instance per process;
 * the screens query it on the main thread.
 */
@Database(entities = {BannerClick.class, User.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase INSTANCE;

    public abstract BannerClickDao bannerClickDao();

    public abstract UserDao userDao();

    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "promoter-database")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }
}
