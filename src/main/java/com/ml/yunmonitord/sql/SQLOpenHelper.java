/*
 * Defines and versions the local SQLite schema of five tables: sort type keyed by uid, click
 * counts keyed by uid and iotid, aliyun service data rows, i8h device records, and i8h play types
 * keyed by device serial. Each CREATE statement joins sql_creat1, a table name, sql_creat2 and a
 * column list, so each table gets an autoincrementing integer id ahead of its own columns.
 * SQLiteOpenHelper calls onCreate on a fresh database and onUpgrade when the stored version is
 * lower than the one given to the constructor. The upgrade path only rebuilds the two i8h tables.
 */
package com.ml.yunmonitord.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SQLOpenHelper extends SQLiteOpenHelper {

    public static final String DEVICELIST_SORT_TABLE_NAME = "device_list_sort";
    public static final String DEVICELIST_CLICK_TABLE_NAME = "device_list_click_count";
    public static final String ALIYUN_SERVICE_TABLE_NAME = "aliyun_service";
    public static final String I8H_DEVICE_INFO_TABLE_NAME = "i8h_device_info";//输入i8h设备信息的表
    public static final String I8H_DEVICE_PLAY_TYPE_TABLE_NAME = "i8h_device_play_type";//每台设别的每路通道播放策略
    public static final String ALIYUN_SERVICE_TYPE_PROPERTY = "property";//属性数据
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_DEVICEABILITY = "service_DeviceAbility";//获取设备能力集服务
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_LIVEVIEWABILITY = "service_LiveViewAbility";//直播能力集服务
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_VIDEOEFFECT = "service_VideoEffect";//视频效果服务
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_CHANNELABILITY = "service_ChannelAbility";//通道能力集服务
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_BASEINFOABILITY = "service_BaseinfoAbility";//设备基本能力集服务
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_BASEINFO = "service_Baseinfo";//设备基本信息服务
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_CHANNEL_INFO = "service_Channel_info";//设备通道信息服务
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_TIME_SET_INFO = "service_time_set";//设备时间服务
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_DAYLIGHT_SAVING_TIME = "daylight_saving_time";//设备夏令时服务
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_DEVICE_ENCODE_ABILITY_MAIN = "service_DeviceEncodeAbility_main";
    //设备主码流编码能力集
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_DEVICE_ENCODE_ABILITY_CHILD = "service_DeviceEncodeAbility_child";
    //设备辅码流编码能力集
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_DEVICE_ENCODE_SET_MAIN = "service_DeviceEncode_main";
    //设备主码流编码
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_DEVICE_ENCODE_SET_CHILD = "service_DeviceEncode_child";
    //设备辅码流编码
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_NET_CARD_INFO = "service_netcard_info";//设备网卡信息服务
    public static final String ALIYUN_SERVICE_TYPE_SERVICE_DEVICE_RECORDING_PLAN = "service_recording_plan";
    //设备录像服务

    private final String sql_creat1 = "CREATE TABLE IF NOT EXISTS ";
    /**
     * Ends with ", " after the id column, so what follows must be at least one column definition
     * and a closing ")"; creatDeviceListSort, for example, yields "CREATE TABLE IF NOT EXISTS
     * device_list_sort( id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , uid VARCHAR,sort_type
     * VARCHAR)".
     */
    public static final String sql_creat2 = "( id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , ";
    /**
     * Used only by onUpgrade; IF EXISTS lets the drop succeed even when the table was never
     * created under the old version.
     */
    private final String sql_delete = "DROP TABLE IF EXISTS ";
    public static final String UID = "uid";
    public static final String IOTID = "iotid";
    public static final String SORT_TYPE = "sort_type";
    public static final String SORT_TYPE_DEFULT_SORT = "sort_type_defult";
    public static final String SORT_TYPE_ON_OFF_LINE_SORT = "sort_type_on_off";
    public static final String SORT_TYPE_CLICK_FREQUENCY = "sort_type_click_frequency";
    public static final String ALIYUN_SERVICE_DATA_TYPE = "data_type";//要存储的数据类型
    public static final String ALIYUN_SERVICE_DATA_CONTENT = "data_content";//要存储的数据内容
    public static final String ALIYUN_SERVICE_UPDATA_TIME = "updata_time";//数据更新时间
    public static final String CLICK_COUNT = "click_count";//点击数量


    public static final String I8H_TYPE_DEVICE_SERIAL = "i8h_type_device_serial";
    public static final String I8H_TYPE_DEVICE_INFO_USERID = "i8h_type_device_info_userid";
    public static final String I8H_TYPE_DEVICE_INFO_SERIALNO = "i8h_type_device_info_serialno";
    public static final String I8H_TYPE_DEVICE_INFO_IP = "i8h_type_device_info_ip";
    public static final String I8H_TYPE_DEVICE_INFO_PORT = "i8h_type_device_info_port";
    public static final String I8H_TYPE_DEVICE_INFO_USERNAME = "i8h_type_device_info_username";
    public static final String I8H_TYPE_DEVICE_INFO_PASSWORD = "i8h_type_device_info_password";
    public static final String I8H_TYPE_DEVICE_INFO_DEVICENAME = "i8h_type_device_info_devicename";
    public static final String I8H_TYPE_DEVICE_INFO_DEVICETYPE = "i8h_type_device_info_deviceType";
    public static final String I8H_TYPE_DEVICE_PLAY_TYPE = "i8h_type_device_play_type";

    /**
     * name selects the database file, and version is the schema number compared with the stored
     * one to choose between onCreate and onUpgrade; a version above 6 changes nothing unless
     * onUpgrade has a step for it.
     */
    public SQLOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        creatAliyunService(db);
        creatDeviceListSort(db);
        creatDeviceListSortCount(db);
        creatI8hDeviceInfo(db);
        createI8hDevicePlayType(db);
    }

    private void creatDeviceListSortCount(SQLiteDatabase db) {//首页设备列表点击计数表

        db.execSQL(sql_creat1 + DEVICELIST_CLICK_TABLE_NAME + sql_creat2 + UID + " VARCHAR," + IOTID + " VARCHAR," + CLICK_COUNT + " INTEGER" + ")");
    }

    private void creatAliyunService(SQLiteDatabase db) {

        // One row per stored item, with data_type naming the kind of data, data_content holding it
        // as TEXT and updata_time kept as VARCHAR; no unique constraint exists, so duplicate uid,
        // iotid and data_type rows are possible unless callers prevent them.
        db.execSQL(sql_creat1 + ALIYUN_SERVICE_TABLE_NAME + sql_creat2 + UID + " VARCHAR," + IOTID + " VARCHAR," + ALIYUN_SERVICE_DATA_TYPE + " VARCHAR," + ALIYUN_SERVICE_DATA_CONTENT + " TEXT," + ALIYUN_SERVICE_UPDATA_TIME + " VARCHAR" + ")");
    }

    private void creatDeviceListSort(SQLiteDatabase db) {

        db.execSQL(sql_creat1 + DEVICELIST_SORT_TABLE_NAME + sql_creat2 + UID + " VARCHAR," + SORT_TYPE + " VARCHAR" + ")");
    }

    private void creatI8hDeviceInfo(SQLiteDatabase db) {
        // Eight columns follow the id: port and device type are INTEGER, the other six are
        // VARCHAR.
        db.execSQL(sql_creat1 + I8H_DEVICE_INFO_TABLE_NAME + sql_creat2
                + I8H_TYPE_DEVICE_INFO_USERID + " VARCHAR,"
                + I8H_TYPE_DEVICE_INFO_SERIALNO + " VARCHAR,"
                + I8H_TYPE_DEVICE_INFO_IP + " VARCHAR,"
                + I8H_TYPE_DEVICE_INFO_PORT + " INTEGER,"
                + I8H_TYPE_DEVICE_INFO_USERNAME + " VARCHAR,"
                + I8H_TYPE_DEVICE_INFO_PASSWORD + " VARCHAR,"
                + I8H_TYPE_DEVICE_INFO_DEVICENAME + " VARCHAR,"
                + I8H_TYPE_DEVICE_INFO_DEVICETYPE + " INTEGER"
                + ")");
    }

    private void createI8hDevicePlayType(SQLiteDatabase db) {
        // One play type integer per row, keyed by serial; the serial column has no unique
        // constraint.
        db.execSQL(sql_creat1 + I8H_DEVICE_PLAY_TYPE_TABLE_NAME + sql_creat2
                + I8H_TYPE_DEVICE_SERIAL + " VARCHAR,"
                + I8H_TYPE_DEVICE_PLAY_TYPE + " INTEGER"
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("onUpgrade", "old version:" + oldVersion + " new version:" + newVersion);
        // Each step runs when the upgrade crosses it, so a jump such as 4→6 applies both steps in
        // order.
        if (oldVersion <= 4 && newVersion >= 5) {
            // The drop must come first: creatI8hDeviceInfo uses IF NOT EXISTS, so by itself it
            // would keep the old layout. Dropping discards every stored row of this table.
            db.execSQL(sql_delete + I8H_DEVICE_INFO_TABLE_NAME);
            creatI8hDeviceInfo(db);
        }
        if (oldVersion <= 5 && newVersion >= 6) {
            // Same drop-then-create pattern for the play type table, so rows saved under version 5
            // or lower are lost; the other three tables are never touched by an upgrade.
            db.execSQL(sql_delete + I8H_DEVICE_PLAY_TYPE_TABLE_NAME);
            createI8hDevicePlayType(db);
        }
    }
}
