/*
 * Wraps FedTrackDataContentProvider behind typed commit and get calls. The constructor builds one
 * content URI per FedTrackDataTable value. Each commit puts a single value into ContentValues
 * under its "$" key and inserts it at that URI. Each getter queries the URI and unpacks the
 * one-row cursor, falling back to 0, an empty string or true when no row comes back.
 * getInstance(Context, String) must be called before getInstance(), because only the first creates
 * the singleton.
 */
package com.prilania.fed.sdk.track.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * 可在多线程/多进程中被使用的埋点数据库，使用ContentProvider和SharedPreference存储埋点相关数据
 */
public class FedTrackDatabaseHelper {

    /**
     * Keys for ContentValues, cursor columns and the provider's SharedPreferences entries; each
     * differs from its URI path name in FedTrackDataTable by the leading "$" and the case.
     */
    public static final String APP_STARTED = "$app_started";
    public static final String APP_PAUSED_TIME = "$app_paused_time";
    public static final String APP_END_DATA = "$app_end_data";
    public static final String APP_END_TIME = "$app_end_time";
    public static final String APP_LOGIN_ID = "$app_login_id";
    public static final String APP_FIRST_PROCESS = "$app_first_process";
    public static final String APP_SUB_PROCESS = "$app_sub_process";
    public static final String APP_SESSION_TIME = "$app_session_time";
    public static final String APP_DATA_COLLECT = "$app_data_collect";
    public static final String APP_ACTIVITY_COUNT = "$app_activity_count";
    public static final String APP_UPLOAD_TIME = "$app_upload_time";
    public static final String APP_DEVICE_INFO = "$app_device_info";
    public static final String APP_ON_FOREGROUND = "$app_on_foreground";

    /**
     * Ends in "/" so that appending a table name gives the path; together with the package name,
     * the part before it must equal the authority the provider registers.
     */
    private static final String FedTrackDataContentProvider = ".FedTrackDataContentProvider/";
    private ContentResolver mContentResolver;
    private Uri mAppStart;
    private Uri mAppEndData;
    private Uri mAppEndTime;
    private Uri mAppPausedTime;
    private Uri mAppLoginId;
    private Uri mFirstProcess;
    private Uri mAppSubProcess;
    private Uri mAppActivityCount;
    private Uri mDataCollectUri;
    private Uri mUpLoadTimeUri;
    private Uri mDeviceInfoUri;
    private Uri mOnForegroundUri;
    private Uri mSessionTime;

    private FedTrackDatabaseHelper(Context context, String packageName) {
        mContentResolver = context.getContentResolver();
        mAppStart = Uri.parse("content://" + packageName + FedTrackDataContentProvider + FedTrackDataTable.APP_STARTED.getName());
        mAppEndData = Uri.parse("content://" + packageName + FedTrackDataContentProvider + FedTrackDataTable.APP_END_DATA.getName());
        mAppEndTime = Uri.parse("content://" + packageName + FedTrackDataContentProvider + FedTrackDataTable.APP_END_TIME.getName());
        mAppPausedTime = Uri.parse("content://" + packageName + FedTrackDataContentProvider + FedTrackDataTable.APP_PAUSED_TIME.getName());
        mAppLoginId = Uri.parse("content://" + packageName + FedTrackDataContentProvider + FedTrackDataTable.APP_LOGIN_ID.getName());
        mFirstProcess = Uri.parse("content://" + packageName + FedTrackDataContentProvider + FedTrackDataTable.APP_FIRST_PROCESS.getName());
        mAppSubProcess = Uri.parse("content://" + packageName + FedTrackDataContentProvider + FedTrackDataTable.APP_SUB_PROCESS.getName());
        mAppActivityCount = Uri.parse("content://" + packageName + FedTrackDataContentProvider + FedTrackDataTable.APP_ACTIVITY_COUNT.getName());
        mOnForegroundUri = Uri.parse("content://" + packageName + FedTrackDataContentProvider + FedTrackDataTable.APP_ON_FOREGROUND.getName());
        mSessionTime = Uri.parse("content://" + packageName + FedTrackDataContentProvider + FedTrackDataTable.APP_SESSION_TIME.getName());
        mDataCollectUri = Uri.parse("content://" + packageName + FedTrackDataContentProvider + FedTrackDataTable.APP_DATA_COLLECT.getName());
        mUpLoadTimeUri = Uri.parse("content://" + packageName + FedTrackDataContentProvider + FedTrackDataTable.APP_UPLOAD_TIME.getName());
        mDeviceInfoUri = Uri.parse("content://" + packageName + FedTrackDataContentProvider + FedTrackDataTable.APP_DEVICE_INFO.getName());
    }

    private static volatile FedTrackDatabaseHelper instance = null;

    /**
     * Only the first call builds the instance; later calls return it and ignore their arguments,
     * so the package name given first fixes every URI.
     */
    public static FedTrackDatabaseHelper getInstance(Context context, String packageName) {
        if (instance == null) {
            instance = new FedTrackDatabaseHelper(context, packageName);
        }
        return instance;
    }

    /**
     * Throws IllegalStateException until the two-argument overload has run, so callers must make
     * sure that happens first.
     */
    public static FedTrackDatabaseHelper getInstance() {
        if (instance == null) {
            throw new IllegalStateException("The static method getInstance(Context context, String packageName) should be called before calling getInstance()");
        }
        return instance;
    }

    /**
     * insert returns only after the provider has committed the value, and for this path the
     * provider also fires a change notification on getAppStartUri.
     */
    public void commitAppStartTime(long time) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(APP_STARTED, time);
        mContentResolver.insert(mAppStart, contentValues);
    }

    /**
     * Committed the same way as the start time, but the provider sends no change notification for
     * it.
     */
    public void commitAppPausedTime(long time) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(APP_PAUSED_TIME, time);
        mContentResolver.insert(mAppPausedTime, contentValues);
    }

    public void commitAppEndTime(long time) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(APP_END_TIME, time);
        mContentResolver.insert(mAppEndTime, contentValues);
    }

    public void commitActivityCount(int count) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(APP_ACTIVITY_COUNT, count);
        mContentResolver.insert(mAppActivityCount, contentValues);
    }

    /**
     * The provider returns a single row, so the loop leaves the stored count in place; with a null
     * or empty cursor the result stays 0.
     */
    public int getActivityCount() {
        Cursor cursor = mContentResolver.query(mAppActivityCount, new String[]{APP_ACTIVITY_COUNT}, null, null, null);
        int count = 0;
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
        }
        // Closed whether or not it had rows; every getter below follows the same read, default and
        // close pattern.
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    public long getAppPausedTime() {
        Cursor cursor = mContentResolver.query(mAppPausedTime, new String[]{APP_PAUSED_TIME}, null, null, null);
        long pausedTime = 0;
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                pausedTime = cursor.getLong(0);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return pausedTime;
    }

    public long getAppEndTime() {
        Cursor cursor = mContentResolver.query(mAppEndTime, new String[]{APP_END_TIME}, null, null, null);
        long endTime = 0;
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                endTime = cursor.getLong(0);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return endTime;
    }

    public long getAppStartTime() {
        Cursor cursor = mContentResolver.query(mAppStart, new String[]{APP_STARTED}, null, null, null);
        long startTime = 0;
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                startTime = cursor.getLong(0);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return startTime;
    }

    /**
     * Paired with getAppUploadTime, which returns 0 until this has been called once.
     */
    public void commitAppUploadTime(long time) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(APP_UPLOAD_TIME, time);
        mContentResolver.insert(mUpLoadTimeUri, contentValues);
    }

    public long getAppUploadTime() {
        Cursor cursor = mContentResolver.query(mUpLoadTimeUri, new String[]{APP_UPLOAD_TIME}, null, null, null);
        long uploadTime = 0;
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                uploadTime = cursor.getLong(0);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return uploadTime;
    }

    public void commitAppEndData(String endData) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(APP_END_DATA, endData);
        mContentResolver.insert(mAppEndData, contentValues);
    }

    /**
     * Returns an empty string both when nothing has been stored and when the cursor is null, so
     * callers cannot tell those cases apart.
     */
    public String getAppEndData() {
        Cursor cursor = mContentResolver.query(mAppEndData, new String[]{APP_END_DATA}, null, null, null);
        String appEndData = "";
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                appEndData = cursor.getString(0);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return appEndData;
    }

    public void commitLoginId(String loginId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(APP_LOGIN_ID, loginId);
        mContentResolver.insert(mAppLoginId, contentValues);
    }

    public String getLoginId() {
        Cursor cursor = mContentResolver.query(mAppLoginId, new String[]{APP_LOGIN_ID}, null, null, null);
        String loginId = "";
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                loginId = cursor.getString(0);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return loginId;
    }

    public void commitDeviceInfo(String deviceInfo) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(APP_DEVICE_INFO, deviceInfo);
        mContentResolver.insert(mDeviceInfoUri, contentValues);
    }

    public String getDeviceInfo() {
        Cursor cursor = mContentResolver.query(mDeviceInfoUri, new String[]{APP_DEVICE_INFO}, null, null, null);
        String deviceInfo = "";
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                deviceInfo = cursor.getString(0);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return deviceInfo;
    }

    public void commitFirstProcessState(boolean isFirstProcess) {
        ContentValues contentValues = new ContentValues();
        // Stored as a Boolean here but read back through the provider's 1 or 0 column.
        contentValues.put(APP_FIRST_PROCESS, isFirstProcess);
        mContentResolver.insert(mFirstProcess, contentValues);
    }

    /**
     * Starts true so that a null cursor reads as the first process; once rows exist it is reset to
     * false and then set from the stored 1 or 0, and an unset preference comes back as 1, giving
     * true.
     */
    public boolean isFirstProcess() {
        Cursor cursor = mContentResolver.query(mFirstProcess, new String[]{APP_FIRST_PROCESS}, null, null, null);
        boolean isFirstProcess = true;
        if (cursor != null && cursor.getCount() > 0) {
            isFirstProcess = false;
            while (cursor.moveToNext()) {
                isFirstProcess = cursor.getInt(0) > 0;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return isFirstProcess;
    }

    public void commitAppOnForeGroundState(boolean foreground) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(APP_ON_FOREGROUND, foreground);
        mContentResolver.insert(mOnForegroundUri, contentValues);
    }

    /**
     * Decoded like isFirstProcess: a null cursor or an unset flag gives true, and a stored false
     * comes back as 0 and gives false.
     */
    public boolean isAppOnForeground() {
        Cursor cursor = mContentResolver.query(mOnForegroundUri, new String[]{APP_ON_FOREGROUND}, null, null, null);
        boolean onForeground = true;
        if (cursor != null && cursor.getCount() > 0) {
            onForeground = false;
            while (cursor.moveToNext()) {
                onForeground = cursor.getInt(0) > 0;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return onForeground;
    }

    public void commitSubProcessFlushState(boolean isFlushing) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(APP_SUB_PROCESS, isFlushing);
        mContentResolver.insert(mAppSubProcess, contentValues);
    }

    /**
     * Decoded like isFirstProcess, so an unset flag or a null cursor reports true.
     */
    public boolean isSubProcessFlushing() {
        Cursor cursor = mContentResolver.query(mAppSubProcess, new String[]{APP_SUB_PROCESS}, null, null, null);
        boolean isFlushing = true;
        if (cursor != null && cursor.getCount() > 0) {
            isFlushing = false;
            while (cursor.moveToNext()) {
                isFlushing = cursor.getInt(0) > 0;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return isFlushing;
    }

    public void commitSessionIntervalTime(int sessionIntervalTime) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(APP_SESSION_TIME, sessionIntervalTime);
        mContentResolver.insert(mSessionTime, contentValues);
    }

    /**
     * Reads the first column as an int and returns 0 when the query yields no row.
     */
    public int getSessionIntervalTime() {
        Cursor cursor = mContentResolver.query(mSessionTime, new String[]{APP_SESSION_TIME}, null, null, null);
        int sessionIntervalTime = 0;
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                sessionIntervalTime = cursor.getInt(0);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return sessionIntervalTime;
    }

    /**
     * The provider ignores the URI and selection, so this clears every stored value, not only the
     * start time, and returns the provider's count of 0.
     */
    public int deleteAllEvents() {
        return mContentResolver.delete(mAppStart, "", null);
    }

    /**
     * The URI the provider notifies after a start time is written; a ContentObserver registered on
     * it learns of each new start time.
     */
    public Uri getAppStartUri() {
        return mAppStart;
    }

    public Uri getDataCollectUri() {
        return mDataCollectUri;
    }
}
