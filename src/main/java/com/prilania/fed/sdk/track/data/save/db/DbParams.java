/*
 * Holds the event table's names and a content URI built once from the package name.
 * getInstance(String) creates the singleton on its first call and ignores the argument afterwards;
 * the no-argument getInstance throws until that first call has happened.
 */
package com.prilania.fed.sdk.track.data.save.db;

import android.net.Uri;

/**
 * 本地事件表的参数：表名、列名与访问 URI（content://包名.FedTrackDBDataHelper/events）
 */
public class DbParams {
    public static final String DATABASE_NAME = "fedtrackdata";
    /**
     * Raising this makes FedDataDBHelper drop and recreate the events table, losing the cached
     * rows.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_EVENTS = "events";
    public static final String KEY_DATA = "data";
    public static final String KEY_CREATED_AT = "created_at";

    private static DbParams instance;
    private final Uri mEventUri;

    private DbParams(String packageName) {
        mEventUri = Uri.parse("content://" + packageName + ".FedTrackDBDataHelper/" + TABLE_EVENTS);
    }

    public static DbParams getInstance(String packageName) {
        // Not synchronized; a later call with another package name still returns the first URI.
        if (instance == null) {
            instance = new DbParams(packageName);
        }
        return instance;
    }

    public static DbParams getInstance() {
        if (instance == null) {
            throw new IllegalStateException("The static method getInstance(String packageName) should be called before calling getInstance()");
        }
        return instance;
    }

    public Uri getEventUri() {
        return mEventUri;
    }
}
