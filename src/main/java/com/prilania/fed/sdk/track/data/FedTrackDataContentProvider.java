/*
 * Serves a fixed set of tracking values from one SharedPreferences file: start, pause, end and
 * upload times, end data, login id, activity count, device info and three flags. Each value has
 * its own path under the authority "<package>.FedTrackDataContentProvider". onCreate must run
 * first, because it registers the paths, opens the file and keeps one shared editor. insert writes
 * one value per call and commits it, query returns that value as a one-column, one-row
 * MatrixCursor, and delete wipes the whole file. Callers such as FedTrackDatabaseHelper reach the
 * values through a ContentResolver instead of opening the file themselves.
 */
package com.prilania.fed.sdk.track.data;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * 用于多线程多进程中存放同一份埋点数据的内容提供者
 */
public class FedTrackDataContentProvider extends ContentProvider {

    /**
     * Match codes that uriMatcher returns for the registered paths; they only need to be distinct,
     * since query and insert both switch on them.
     */
    private static final int APP_START = 1;
    private static final int APP_END_DATA = 2;
    private static final int APP_END_TIME = 3;
    private static final int APP_PAUSED_TIME = 4;
    private static final int APP_ACTIVITY_COUNT = 5;
    private static final int APP_LOGIN_ID = 6;
    private static final int APP_FIRST_PROCESS = 7;
    private static final int APP_SUB_PROCESS = 8;
    private static final int APP_ON_FOREGROUND = 9;
    private static final int APP_UPLOAD_TIME = 10;
    private static final int APP_DEVICE_INFO = 11;

    /**
     * Static, so the mapping built in onCreate is shared by every instance of the provider in the
     * process; a path that was never added matches NO_MATCH and falls to the default branches.
     */
    private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Set only in onCreate; query, insert and delete read it without a null check, so they rely on
     * onCreate having had a non-null Context.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * One editor reused for every write; insert and delete each commit it before returning, so a
     * staged put never outlives the call that made it.
     */
    private static SharedPreferences.Editor mEditor;
    /**
     * Used only to notify observers after an app start time is written.
     */
    private ContentResolver mContentResolver;

    @Override
    public boolean onCreate() {
        // Without a Context nothing is registered, so every path falls to the default branches.
        if (getContext() != null) {
            String packageName = getContext().getPackageName();
            uriMatcher.addURI(packageName + ".FedTrackDataContentProvider", FedTrackDataTable.APP_STARTED.getName(), APP_START);
            uriMatcher.addURI(packageName + ".FedTrackDataContentProvider", FedTrackDataTable.APP_END_DATA.getName(), APP_END_DATA);
            uriMatcher.addURI(packageName + ".FedTrackDataContentProvider", FedTrackDataTable.APP_END_TIME.getName(), APP_END_TIME);
            uriMatcher.addURI(packageName + ".FedTrackDataContentProvider", FedTrackDataTable.APP_PAUSED_TIME.getName(), APP_PAUSED_TIME);
            uriMatcher.addURI(packageName + ".FedTrackDataContentProvider", FedTrackDataTable.APP_ACTIVITY_COUNT.getName(), APP_ACTIVITY_COUNT);
            uriMatcher.addURI(packageName + ".FedTrackDataContentProvider", FedTrackDataTable.APP_LOGIN_ID.getName(), APP_LOGIN_ID);
            uriMatcher.addURI(packageName + ".FedTrackDataContentProvider", FedTrackDataTable.APP_FIRST_PROCESS.getName(), APP_FIRST_PROCESS);
            uriMatcher.addURI(packageName + ".FedTrackDataContentProvider", FedTrackDataTable.APP_SUB_PROCESS.getName(), APP_SUB_PROCESS);
            uriMatcher.addURI(packageName + ".FedTrackDataContentProvider", FedTrackDataTable.APP_ON_FOREGROUND.getName(), APP_ON_FOREGROUND);
            uriMatcher.addURI(packageName + ".FedTrackDataContentProvider", FedTrackDataTable.APP_UPLOAD_TIME.getName(), APP_UPLOAD_TIME);
            uriMatcher.addURI(packageName + ".FedTrackDataContentProvider", FedTrackDataTable.APP_DEVICE_INFO.getName(), APP_DEVICE_INFO);
            // All values live in this one private file, stored under the "$"-prefixed key
            // constants of FedTrackDatabaseHelper rather than under the path names.
            sharedPreferences = getContext().getSharedPreferences("com.prilania.fed.track.sdk.FedTrackDataAPI", Context.MODE_PRIVATE);
            mEditor = sharedPreferences.edit();
            mEditor.apply();
            mContentResolver = getContext().getContentResolver();
        }
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        MatrixCursor cursor = null;
        String value;
        switch (uriMatcher.match(uri)) {
            case APP_START:
                long startTime = sharedPreferences.getLong(FedTrackDatabaseHelper.APP_STARTED, 0);
                cursor = new MatrixCursor(new String[]{FedTrackDatabaseHelper.APP_STARTED});
                cursor.addRow(new Object[]{startTime});
                break;
            case APP_END_DATA:
                value = sharedPreferences.getString(FedTrackDatabaseHelper.APP_END_DATA, "");
                cursor = new MatrixCursor(new String[]{FedTrackDatabaseHelper.APP_END_DATA});
                cursor.addRow(new Object[]{value});
                break;
            case APP_END_TIME:
                long endTime = sharedPreferences.getLong(FedTrackDatabaseHelper.APP_END_TIME, 0);
                cursor = new MatrixCursor(new String[]{FedTrackDatabaseHelper.APP_END_TIME});
                cursor.addRow(new Object[]{endTime});
                break;
            case APP_PAUSED_TIME:
                long pausedTime = sharedPreferences.getLong(FedTrackDatabaseHelper.APP_PAUSED_TIME, 0);
                cursor = new MatrixCursor(new String[]{FedTrackDatabaseHelper.APP_PAUSED_TIME});
                cursor.addRow(new Object[]{pausedTime});
                break;
            case APP_ACTIVITY_COUNT:
                int activityCount = sharedPreferences.getInt(FedTrackDatabaseHelper.APP_ACTIVITY_COUNT, 0);
                cursor = new MatrixCursor(new String[]{FedTrackDatabaseHelper.APP_ACTIVITY_COUNT});
                cursor.addRow(new Object[]{activityCount});
                break;
            case APP_LOGIN_ID:
                value = sharedPreferences.getString(FedTrackDatabaseHelper.APP_LOGIN_ID, "");
                cursor = new MatrixCursor(new String[]{FedTrackDatabaseHelper.APP_LOGIN_ID});
                cursor.addRow(new Object[]{value});
                break;
            case APP_FIRST_PROCESS:
                // Flags are returned as 1 or 0 because the helper reads them with getInt; an unset
                // flag defaults to true, so a fresh file reports 1 here.
                int isFirstProcess = sharedPreferences.getBoolean(FedTrackDatabaseHelper.APP_FIRST_PROCESS, true) ? 1 : 0;
                cursor = new MatrixCursor(new String[]{FedTrackDatabaseHelper.APP_FIRST_PROCESS});
                cursor.addRow(new Object[]{isFirstProcess});
                break;
            case APP_SUB_PROCESS:
                int isFlushing = sharedPreferences.getBoolean(FedTrackDatabaseHelper.APP_SUB_PROCESS, true) ? 1 : 0;
                cursor = new MatrixCursor(new String[]{FedTrackDatabaseHelper.APP_SUB_PROCESS});
                cursor.addRow(new Object[]{isFlushing});
                break;
            case APP_ON_FOREGROUND:
                int isOnForeground = sharedPreferences.getBoolean(FedTrackDatabaseHelper.APP_ON_FOREGROUND, true) ? 1 : 0;
                cursor = new MatrixCursor(new String[]{FedTrackDatabaseHelper.APP_ON_FOREGROUND});
                cursor.addRow(new Object[]{isOnForeground});
                break;
            case APP_UPLOAD_TIME:
                long uploadTime = sharedPreferences.getLong(FedTrackDatabaseHelper.APP_UPLOAD_TIME, 0);
                cursor = new MatrixCursor(new String[]{FedTrackDatabaseHelper.APP_UPLOAD_TIME});
                cursor.addRow(new Object[]{uploadTime});
                break;
            case APP_DEVICE_INFO:
                String deviceInfo = sharedPreferences.getString(FedTrackDatabaseHelper.APP_DEVICE_INFO, "");
                cursor = new MatrixCursor(new String[]{FedTrackDatabaseHelper.APP_DEVICE_INFO});
                cursor.addRow(new Object[]{deviceInfo});
                break;
            // Unmatched paths return a null cursor, which the helper's getters treat as no value
            // and replace with their own default.
            default:
                break;
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is declared for any path.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A null ContentValues writes and commits nothing.
        if (values == null) {
            return uri;
        }
        switch (uriMatcher.match(uri)) {
            case APP_START:
                long time = values.getAsLong(FedTrackDatabaseHelper.APP_STARTED);
                mEditor.putLong(FedTrackDatabaseHelper.APP_STARTED, time);
                // The start time is committed before notifyChange so an observer woken by the
                // change reads the new value; this is the only path that notifies anyone.
                mEditor.commit();
                mContentResolver.notifyChange(uri, null);
                break;
            case APP_END_DATA:
                String data = values.getAsString(FedTrackDatabaseHelper.APP_END_DATA);
                mEditor.putString(FedTrackDatabaseHelper.APP_END_DATA, data);
                // The remaining cases only stage the value; the commit after the switch writes it.
                break;
            case APP_END_TIME:
                long endTime = values.getAsLong(FedTrackDatabaseHelper.APP_END_TIME);
                mEditor.putLong(FedTrackDatabaseHelper.APP_END_TIME, endTime);
                break;
            case APP_PAUSED_TIME:
                long pausedTime = values.getAsLong(FedTrackDatabaseHelper.APP_PAUSED_TIME);
                mEditor.putLong(FedTrackDatabaseHelper.APP_PAUSED_TIME, pausedTime);
                break;
            case APP_ACTIVITY_COUNT:
                int count = values.getAsInteger(FedTrackDatabaseHelper.APP_ACTIVITY_COUNT);
                mEditor.putInt(FedTrackDatabaseHelper.APP_ACTIVITY_COUNT, count);
                break;
            case APP_LOGIN_ID:
                String loginId = values.getAsString(FedTrackDatabaseHelper.APP_LOGIN_ID);
                mEditor.putString(FedTrackDatabaseHelper.APP_LOGIN_ID, loginId);
                break;
            case APP_FIRST_PROCESS:
                boolean isFirstProcess = values.getAsBoolean(FedTrackDatabaseHelper.APP_FIRST_PROCESS);
                mEditor.putBoolean(FedTrackDatabaseHelper.APP_FIRST_PROCESS, isFirstProcess);
                break;
            case APP_SUB_PROCESS:
                boolean isFlushing = values.getAsBoolean(FedTrackDatabaseHelper.APP_SUB_PROCESS);
                mEditor.putBoolean(FedTrackDatabaseHelper.APP_SUB_PROCESS, isFlushing);
                break;
            case APP_ON_FOREGROUND:
                boolean isOnForeground = values.getAsBoolean(FedTrackDatabaseHelper.APP_ON_FOREGROUND);
                mEditor.putBoolean(FedTrackDatabaseHelper.APP_ON_FOREGROUND, isOnForeground);
                break;
            case APP_UPLOAD_TIME:
                long uploadTime = values.getAsLong(FedTrackDatabaseHelper.APP_UPLOAD_TIME);
                mEditor.putLong(FedTrackDatabaseHelper.APP_UPLOAD_TIME, uploadTime);
                break;
            case APP_DEVICE_INFO:
                String deviceInfo = values.getAsString(FedTrackDatabaseHelper.APP_DEVICE_INFO);
                mEditor.putString(FedTrackDatabaseHelper.APP_DEVICE_INFO, deviceInfo);
                break;
            default:
                // An unmatched path stages nothing, but the commit below still runs.
                break;
        }
        // commit writes synchronously, so a query made after insert returns sees the new value.
        mEditor.commit();
        return uri;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        mEditor.clear().commit();
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String s, String[] strings) {
        return 0;
    }
}
