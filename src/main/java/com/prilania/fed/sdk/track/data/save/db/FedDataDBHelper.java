/*
 * SQLite helper for the fedtrackdata database, which holds one events table with an autoincrement
 * _id, a non-null data column and a non-null created_at integer. Names and version come from
 * DbParams, and the table is created the first time the database is opened.
 */
package com.prilania.fed.sdk.track.data.save.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 缓存尚无设备 id 时产生的事件
 */
public class FedDataDBHelper extends SQLiteOpenHelper {

    private static final String CREATE_EVENTS_TABLE = "CREATE TABLE " + DbParams.TABLE_EVENTS
            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + DbParams.KEY_DATA + " STRING NOT NULL, "
            + DbParams.KEY_CREATED_AT + " INTEGER NOT NULL);";

    public FedDataDBHelper(Context context) {
        super(context, DbParams.DATABASE_NAME, null, DbParams.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_EVENTS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and its rows before recreating it; nothing is
        // migrated.
        db.execSQL("DROP TABLE IF EXISTS " + DbParams.TABLE_EVENTS);
        onCreate(db);
    }
}
