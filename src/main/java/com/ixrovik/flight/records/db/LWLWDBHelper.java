/*
 * Opens or creates lw_fly_history.db at schema version 1 and builds its one table the first time;
 * LWDBManager reaches the database only through this helper.
 */
package com.ixrovik.flight.records.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the flight history database. Each row of lw_fly_history is one saved flight.
 */
public class LWLWDBHelper extends SQLiteOpenHelper {
    public static final String databaseName = "lw_fly_history.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, not onCreate, on databases that already
     * exist.
     */
    private static final int VERSION = 1;

    public LWLWDBHelper(Context context) {
        super(context, databaseName, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids of deleted flights from being reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS lw_fly_history ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "time TEXT, "
                + "fly_time_length TEXT, "
                + "max_distance REAL, "
                + "max_height REAL, "
                + "max_lifting_speed REAL, "
                + "max_speed REAL, "
                + "air_latitude REAL, "
                + "air_longitude REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
