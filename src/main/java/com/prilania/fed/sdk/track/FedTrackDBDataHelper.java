/*
 * Wraps an SQLite "events" table behind a Uri interface like a content provider's: a static
 * UriMatcher, filled in the constructor with authority packageName + ".FedTrackDBDataHelper",
 * decides whether a Uri reaches the table. init must run before getInstance. Any SQLiteException
 * sets isDbWritable to false, after which delete, insert and bulkInsert return without touching
 * the database, while query is not gated. saveTrack replays cached events: sendTrack reads every
 * row, stamps the current device id and a new hash into it, passes it to LiTrack.trackInternal,
 * and then clears the table.
 */
package com.prilania.fed.sdk.track;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.prilania.fed.sdk.track.bean.TrackLogBean;
import com.prilania.fed.sdk.track.crash.FedCrashTrack;
import com.prilania.fed.sdk.track.data.save.db.DbParams;
import com.prilania.fed.sdk.track.data.save.db.FedDataDBHelper;
import com.prilania.fed.sdk.track.network.utils.FedMd5Utils;
import com.prilania.fed.sdk.track.util.FedLog;
import com.prilania.fed.sdk.track.util.JSONUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.json.JSONObject;

@NBSInstrumented
public class FedTrackDBDataHelper {

    private FedDataDBHelper dbHelper;

    private static volatile FedTrackDBDataHelper sInstance = null;

    private Context mContext;

    private static final int EVENTS = 1;

    /**
     * Static and filled only in the constructor; a Uri it does not recognise gives NO_MATCH, so
     * delete and query do nothing and insert returns the Uri unchanged.
     */
    private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Only ever set to false here, so one SQLite failure stops writes for the rest of the process.
     */
    private boolean isDbWritable = true;

    /**
     * Only the context from the first call is used; later calls return the existing instance.
     */
    public static FedTrackDBDataHelper init(Context context) {
        if (sInstance == null) {
            synchronized (FedTrackDBDataHelper.class) {
                if (sInstance == null) {
                    sInstance = new FedTrackDBDataHelper(context);
                }
            }
        }

        return sInstance;
    }

    /**
     * Throws until init(Context) has created the instance.
     */
    public static FedTrackDBDataHelper getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("The static method getInstance(String packageName) should be called before calling init()");
        }

        return sInstance;
    }

    private FedTrackDBDataHelper(Context context) {
        this.mContext = context;
        dbHelper = new FedDataDBHelper(this.mContext);

        if (this.mContext != null) {
            // Used as the package name when getApplicationContext throws
            // UnsupportedOperationException.
            String packageName = "com.prilania.fed.sdk.track";
            try {
                packageName = this.mContext.getApplicationContext().getPackageName();
            } catch (UnsupportedOperationException e) {
                // keep the default package name
            }

            // DbParams is set up with the package name here, and sendTrack later reads its event
            // Uri.
            DbParams.getInstance(packageName);
            String authority = packageName + ".FedTrackDBDataHelper";
            uriMatcher.addURI(authority, "events", EVENTS);
        }
    }

    /**
     * Returns the number of rows deleted, or 0 when writes are off, the Uri does not match or an
     * error occurs; a null whereClause removes every row, which sendTrack relies on.
     */
    public int delete(Uri url, String whereClause, String[] whereArgs) {
        if (!isDbWritable) {
            return 0;
        }

        int count = 0;


        try {
            if (EVENTS == uriMatcher.match(url)) {
                Object object = null;
                try {
                    object = dbHelper.getWritableDatabase();
                    if (object instanceof SQLiteDatabase) {
                        count = NBSSQLiteInstrumentation.delete((SQLiteDatabase) object, "events", whereClause, whereArgs);
                    } else {
                        count = ((SQLiteDatabase) object).delete("events", whereClause, whereArgs);
                    }
                } catch (SQLiteException e) {
                    // Turns off every later write, not just this delete.
                    isDbWritable = false;
                    FedLog.printStackTrace(e);
                }
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        return count;
    }

    /**
     * Returns the Uri passed in for null or empty values, disabled writes, an unmatched Uri or an
     * error; otherwise returns the Uri of the new row.
     */
    public Uri insert(Uri uri, ContentValues values) {
        if (!isDbWritable || values == null || values.size() == 0) {
            return uri;
        }

        Uri insertUri = uri;


        try {
            if (EVENTS == uriMatcher.match(uri)) {
                insertUri = insertEvent(uri, values);
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        return insertUri;
    }


    /**
     * Each insert runs in its own transaction, and the finally always ends it; leaving early
     * before setTransactionSuccessful rolls it back.
     */
    private Uri insertEvent(Uri uri, ContentValues values) {
        Object db = null;
        long rowId = -1;
        try {
            db = dbHelper.getWritableDatabase();
            ((SQLiteDatabase) db).beginTransaction();
            // Rows lacking either "data" or "created_at" are rejected, and the original Uri comes
            // back.
            if (!values.containsKey("data") || !values.containsKey("created_at")) {
                return uri;
            }
            if (db instanceof SQLiteDatabase) {
                rowId = NBSSQLiteInstrumentation.insert(((SQLiteDatabase) db), "events", "_id", values);
            } else {
                rowId = ((SQLiteDatabase) db).insert("events", "_id", values);
            }
            ((SQLiteDatabase) db).setTransactionSuccessful();
        } catch (SQLiteException e) {
            isDbWritable = false;
            FedLog.printStackTrace(e);
            return uri;
        } finally {
            if (db != null) {
                ((SQLiteDatabase) db).endTransaction();
            }
        }

        // Example: rowId 42 on an events Uri gives ".../events/42"; SQLiteDatabase.insert returns
        // -1 on failure, which gives ".../events/-1".
        Uri rowUri = ContentUris.withAppendedId(uri, rowId);
        return rowUri;
    }

    private Uri insertChannelPersistent(Uri uri, ContentValues values) {
        Object db = null;

        try {
            db = dbHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            isDbWritable = false;
            FedLog.printStackTrace(e);
            return uri;
        }
        long rowId = -1;
        if (!values.containsKey("event_name") || !values.containsKey("result")) {
            return uri;
        }

        if (db instanceof SQLiteDatabase) {
            // With CONFLICT_REPLACE, a row that clashes on a unique key replaces the old one.
            rowId = NBSSQLiteInstrumentation.insertWithOnConflict(((SQLiteDatabase) db), "t_channel", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } else {
            rowId = ((SQLiteDatabase) db).insertWithOnConflict("t_channel", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        Uri rowUri = ContentUris.withAppendedId(uri, rowId);
        return rowUri;

    }

    /**
     * Returns values.length whatever the number of rows actually stored.
     */
    public int bulkInsert(Uri uri, ContentValues values[]) {
        if (!isDbWritable) {
            return 0;
        }

        Object db = null;

        try {
            db = dbHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            isDbWritable = false;
            FedLog.printStackTrace(e);
            return 0;
        }

        int len = values.length;
        try {
            ((SQLiteDatabase) db).beginTransaction();
            for (int i = 0; i < len; i++) {
                insert(uri, values[i]);
            }
            ((SQLiteDatabase) db).setTransactionSuccessful();
        } finally {
            if (db != null) {
                ((SQLiteDatabase) db).endTransaction();
            }
        }
        return len;
    }

    /**
     * Returns null for an unmatched Uri or any failure, so callers must allow for a null cursor.
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;

        try {
            int table = uriMatcher.match(uri);
            if (EVENTS == table) {
                cursor = queryByTable("events", projection, selection, selectionArgs, sortOrder);
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }

        return cursor;
    }

    private Cursor queryByTable(String tableName, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        try {
            Object db = dbHelper.getWritableDatabase();
            if (db instanceof SQLiteDatabase) {
                cursor = NBSSQLiteInstrumentation.query(((SQLiteDatabase) db), tableName, projection, selection, selectionArgs, null, null, sortOrder);
            } else {
                cursor = ((SQLiteDatabase) db).query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
            }
        } catch (SQLiteException e) {
            // A failed read also turns off writes.
            isDbWritable = false;
            FedLog.printStackTrace(e);
        }

        return cursor;
    }

    /**
     * Queues cached event replay and the crash-file read as two separate tasks, so a failure in
     * one does not stop the other.
     */
    public void saveTrack() {
        //上报数据库中缓存的事件以及本地崩溃文件
        TrackTaskManager.getInstance().addTrackEventTask(() -> {
            sendTrack();
        });
        TrackTaskManager.getInstance().addTrackEventTask(() -> {
            FedCrashTrack.readFile();
        });
    }

    private void sendTrack() {
        Cursor cursor = null;
        try {
            //如果设备 id 为空，直接返回
            String deviceId = LiTrack.sharedInstance().getDeviceId();
            // With no device id yet, the rows stay in the table for a later call.
            if (TextUtils.isEmpty(deviceId)) {
                return;
            }

            cursor = query(DbParams.getInstance().getEventUri(), null, null, null, "");
            // The CursorWindow constructor that takes a size exists only from Android P; the
            // 5000000-byte window lets larger rows be read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                CursorWindow cursorWindow = new CursorWindow("test", 5000000L);
                AbstractWindowedCursor windowedCursor = (AbstractWindowedCursor) cursor;
                windowedCursor.setWindow(cursorWindow);
            }
            // A null cursor makes this call throw, and the catch below logs it with the table left
            // unchanged.
            while (cursor.moveToNext()) {
                int columnIndex = cursor.getColumnIndex("data");
                String string = cursor.getString(columnIndex);
                if (TextUtils.isEmpty(string)) {
                    continue;
                }
                JSONUtils jsonUtils = new JSONUtils(string);
                TrackLogBean trackLogBeans = (TrackLogBean) jsonUtils.getBean(TrackLogBean.class);
                trackLogBeans.setDevice_id(deviceId);

                //更新hash_data_id
                JSONObject jsonObject = new JSONObject(trackLogBeans.getDevice_info());
                // Each replayed row gets a freshly generated hash_data_id in its device info.
                jsonObject.put("hash_data_id", FedMd5Utils.getFedMD5());
                trackLogBeans.setDevice_info(jsonObject.toString());

                LiTrack.sharedInstance().trackInternal(getFileType(trackLogBeans.getLevel()),
                        trackLogBeans.toJSON());
            }
            // Rows are cleared only after every row has been passed on; an exception part way
            // through skips this, so the whole table, including rows already sent, is replayed
            // next time.
            delete(DbParams.getInstance().getEventUri(), null, null);
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 按日志级别返回上报的数据类型
     */
    private int getFileType(String level) {
        // Maps level "200" to 1000, "300" to 3000 and every other value to 2000; a null level
        // throws, and sendTrack's catch handles it.
        switch (level) {
            case "200":
                return 1000;
            case "300":
                return 3000;
            default:
                return 2000;
        }
    }
}
