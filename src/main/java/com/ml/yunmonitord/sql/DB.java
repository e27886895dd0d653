/*
 * Wraps the app's single database, created on the first getInstance from SQLOpenHelper, and reads
 * and writes two of its tables. One table holds a play type per device serial, kept to one row by
 * deleting before each insert. The other holds LAN device records keyed by user id plus serial:
 * they are written through i8hValues, updated or inserted depending on an existence check, and
 * read back into I8HDeviceInfo objects marked as not logged in.
 */
package com.ml.yunmonitord.sql;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.other.MyApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's database, opened once; its tables are those SQLOpenHelper creates.
 */
public class DB {
    public static final String DB_NAME = "yunmonitord.db";
    /**
     * The version handed to the helper with the name above.
     */
    public static final int DB_VERSION = 6;
    /**
     * Created lazily under the synchronized getInstance, so concurrent first calls still build one
     * instance.
     */
    private static DB mDB;
    private final SQLOpenHelper mHelper;

    private DB() {
        mHelper = new SQLOpenHelper(MyApplication.getInstance(), DB_NAME, null, DB_VERSION);
        // Opens the database at the first getInstance, not at the first query.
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
        // Try-with-resources closes the cursor on every return path.
        try (Cursor cursor = getDatabase().query(SQLOpenHelper.I8H_DEVICE_PLAY_TYPE_TABLE_NAME,
                new String[]{SQLOpenHelper.I8H_TYPE_DEVICE_PLAY_TYPE}, SQLOpenHelper.I8H_TYPE_DEVICE_SERIAL + "=?",
                new String[]{serial}, null, null, null)) {
            if (cursor.moveToFirst()) {
                // Only the first row is read; savePlayTypeBySerial keeps at most one row per
                // serial.
                return cursor.getInt(0);
            }
        }
        return 0;
    }

    public void deletePlayTypeBySerial(String serial) {
        getDatabase().delete(SQLOpenHelper.I8H_DEVICE_PLAY_TYPE_TABLE_NAME, SQLOpenHelper.I8H_TYPE_DEVICE_SERIAL + "=?", new String[]{serial});
    }

    /**
     * Keeps the device's play type in place of the one stored.
     */
    public void savePlayTypeBySerial(String serial, int playType) {
        // The old row is deleted first, so a repeat save for the same serial never leaves two rows
        // behind.
        deletePlayTypeBySerial(serial);
        ContentValues values = new ContentValues();
        values.put(SQLOpenHelper.I8H_TYPE_DEVICE_SERIAL, serial);
        values.put(SQLOpenHelper.I8H_TYPE_DEVICE_PLAY_TYPE, playType);
        getDatabase().insert(SQLOpenHelper.I8H_DEVICE_PLAY_TYPE_TABLE_NAME, null, values);
    }

    /**
     * Shared by the exist check, update and delete; its arguments go in the order user id, then
     * serial.
     */
    private static final String I8H_WHERE = SQLOpenHelper.I8H_TYPE_DEVICE_INFO_USERID + "=? AND "
            + SQLOpenHelper.I8H_TYPE_DEVICE_INFO_SERIALNO + "=?";

    /**
     * A user's LAN devices by serial, in the order they were added, each not yet logged in.
     */
    public Map<String, I8HDeviceInfo> queryI8HDeviceInfo(String uid) {
        Map<String, I8HDeviceInfo> map = new LinkedHashMap<>();
        // Ordering by id returns rows in insertion order, which the LinkedHashMap keeps.
        try (Cursor cursor = getDatabase().query(SQLOpenHelper.I8H_DEVICE_INFO_TABLE_NAME, new String[]{
                        SQLOpenHelper.I8H_TYPE_DEVICE_INFO_SERIALNO, SQLOpenHelper.I8H_TYPE_DEVICE_INFO_IP,
                        SQLOpenHelper.I8H_TYPE_DEVICE_INFO_PORT, SQLOpenHelper.I8H_TYPE_DEVICE_INFO_USERNAME,
                        SQLOpenHelper.I8H_TYPE_DEVICE_INFO_PASSWORD, SQLOpenHelper.I8H_TYPE_DEVICE_INFO_DEVICENAME,
                        SQLOpenHelper.I8H_TYPE_DEVICE_INFO_DEVICETYPE},
                SQLOpenHelper.I8H_TYPE_DEVICE_INFO_USERID + "=?", new String[]{uid}, null, null, "id")) {
            while (cursor.moveToNext()) {
                I8HDeviceInfo info = new I8HDeviceInfo();
                info.setSerialNo(cursor.getString(0));
                info.setIp(cursor.getString(1));
                info.setPort(cursor.getInt(2));
                // Null name and password columns become empty strings so callers get no null text.
                info.setUserName(text(cursor.getString(3)));
                info.setPassWord(text(cursor.getString(4)));
                info.setDeviceName(text(cursor.getString(5)));
                info.setType(cursor.getInt(6));
                // Called after setType, so the DVR type is derived from the stored device type.
                info.typeToDVRType();
                info.setIsLogin(I8HDeviceInfo.I8HDEVICE_UNLOGIN);
                // If one user had two rows with the same serial, the later row's values would
                // replace the earlier ones while keeping the first one's place in the order.
                map.put(info.getSerialNo(), info);
            }
        }
        return map;
    }

    public boolean queryI8HDeviceInfoExist(String uid, String serialNo) {
        try (Cursor cursor = getDatabase().query(SQLOpenHelper.I8H_DEVICE_INFO_TABLE_NAME, new String[]{"id"},
                I8H_WHERE, new String[]{uid, serialNo}, null, null, null)) {
            // True when at least one row matches the user and serial.
            return cursor.moveToFirst();
        }
    }

    public void updataI8HDeviceInfo(String uid, String serialNo, String ip, int port, String userName, String passWord,
                                    String deviceName, int dvrType) {
        // Every column is rewritten, the user id and serial with the same values they were matched
        // on.
        getDatabase().update(SQLOpenHelper.I8H_DEVICE_INFO_TABLE_NAME,
                i8hValues(uid, serialNo, ip, port, userName, passWord, deviceName, dvrType), I8H_WHERE, new String[]{uid, serialNo});
    }

    public void insterOrUpdataI8HDeviceInfo(String uid, String serialNo, String ip, int port, String userName, String passWord,
                                            String deviceName, int dvrType) {
        // Chooses update over insert when the pair is already stored, so repeat saves do not add
        // rows.
        if (queryI8HDeviceInfoExist(uid, serialNo)) {
            updataI8HDeviceInfo(uid, serialNo, ip, port, userName, passWord, deviceName, dvrType);
        } else {
            getDatabase().insert(SQLOpenHelper.I8H_DEVICE_INFO_TABLE_NAME, null,
                    i8hValues(uid, serialNo, ip, port, userName, passWord, deviceName, dvrType));
        }
    }

    public void deletI8HDeviceInfo(String uid, String serialNo) {
        getDatabase().delete(SQLOpenHelper.I8H_DEVICE_INFO_TABLE_NAME, I8H_WHERE, new String[]{uid, serialNo});
    }

    /**
     * dvrType is stored in the device type column, which queryI8HDeviceInfo reads back through
     * setType.
     */
    private static ContentValues i8hValues(String uid, String serialNo, String ip, int port, String userName,
                                           String passWord, String deviceName, int dvrType) {
        ContentValues values = new ContentValues();
        values.put(SQLOpenHelper.I8H_TYPE_DEVICE_INFO_USERID, uid);
        values.put(SQLOpenHelper.I8H_TYPE_DEVICE_INFO_SERIALNO, serialNo);
        values.put(SQLOpenHelper.I8H_TYPE_DEVICE_INFO_IP, ip);
        values.put(SQLOpenHelper.I8H_TYPE_DEVICE_INFO_PORT, port);
        values.put(SQLOpenHelper.I8H_TYPE_DEVICE_INFO_USERNAME, userName);
        values.put(SQLOpenHelper.I8H_TYPE_DEVICE_INFO_PASSWORD, passWord);
        values.put(SQLOpenHelper.I8H_TYPE_DEVICE_INFO_DEVICENAME, deviceName);
        values.put(SQLOpenHelper.I8H_TYPE_DEVICE_INFO_DEVICETYPE, dvrType);
        return values;
    }

    /**
     * Maps a null column to an empty string and passes other text through.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }
}
