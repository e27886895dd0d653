package com.ml.yunmonitord.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ml.yunmonitord.other.MyApplication;

/**
 * The app's database, opened once; its tables are those SQLOpenHelper creates.
 */
public class DB {
    public static final String DB_NAME = "yunmonitord.db";
    public static final int DB_VERSION = 6;
    private static DB mDB;
    private final SQLOpenHelper mHelper;

    private DB() {
        mHelper = new SQLOpenHelper(MyApplication.getInstance(), DB_NAME, null, DB_VERSION);
        mHelper.getWritableDatabase();
    }

    public static synchronized DB getInstance() {
        if (mDB == null) {
            mDB = new DB();
        }
        return mDB;
    }

    public SQLiteDatabase getDatabase() {
        return mHelper.getWritableDatabase();
    }

    /**
     * The stored play type of a device's channels, 0 when none is stored.
     */
    public int queryPlayTypeBySerial(String serial) {
        try (Cursor cursor = getDatabase().query(SQLOpenHelper.I8H_DEVICE_PLAY_TYPE_TABLE_NAME,
                new String[]{SQLOpenHelper.I8H_TYPE_DEVICE_PLAY_TYPE}, SQLOpenHelper.I8H_TYPE_DEVICE_SERIAL + "=?",
                new String[]{serial}, null, null, null)) {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        }
        return 0;
    }

    public void deletePlayTypeBySerial(String serial) {
        getDatabase().delete(SQLOpenHelper.I8H_DEVICE_PLAY_TYPE_TABLE_NAME, SQLOpenHelper.I8H_TYPE_DEVICE_SERIAL + "=?", new String[]{serial});
    }
}
