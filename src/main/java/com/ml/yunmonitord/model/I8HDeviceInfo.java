/*
 * Carries one device's description: serial number, alarm, disk and channel counts, type and
 * version values. It also holds connection details (ip, port, user name, password), a login state
 * and a permission state. writeToParcel and the protected Parcel constructor must move the same
 * twenty values in the same order. The permission fields and channelList are not in the parcel, so
 * a rebuilt object has permissionType NONE_PERMISSION, and permissionBean and channelList are
 * null. getDeviceType reads DVRType rather than type, so typeToDVRType must run after setType if
 * the device kind should follow type.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class I8HDeviceInfo implements Parcelable {

    private String SerialNo;
    private int AlarmInNum;
    private int AlarmOutNum;
    private int DiskNum;
    private int DVRType;
    private int ChanNum;
    private int StartChan;
    private int AudioChanNum;
    private int ZeroChanNum;
    private int Support;
    private int Version;
    private int PlayType;

    public int getPlayType() {
        return PlayType;
    }

    public void setPlayType(int playType) {
        PlayType = playType;
    }

    public static final Creator<I8HDeviceInfo> CREATOR = new Creator<I8HDeviceInfo>() {
        @Override
        public I8HDeviceInfo createFromParcel(Parcel source) {
            return new I8HDeviceInfo(source);
        }

        @Override
        public I8HDeviceInfo[] newArray(int size) {
            return new I8HDeviceInfo[size];
        }
    };

    /**
     * fastjson maps the JSON key nickName onto deviceName, both when reading and when writing
     * JSON.
     */
    @JSONField(name = "nickName")
    private String deviceName;
    /**
     * The only long in the parcel. It is written with writeLong and read with readLong at the same
     * position.
     */
    private long Operator;
    /**
     * Defaults to 0, which matches none of the I8HDEVICE_ constants declared below.
     */
    private int isLogin;
    private int port ;
    private String ip;
    private String userName;
    private String passWord;
    /**
     * Separate from DVRType. getDeviceType ignores it until typeToDVRType copies it over.
     */
    private int type ;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    /**
     * Overwrites DVRType with type. For example, after setType(3) this makes getDeviceType return
     * IPC; after setType(1) it makes it return NVR.
     */
    public void typeToDVRType(){
        this.DVRType = this.type;
    }

    public I8HDeviceInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout. SerialNo comes first, then ten ints, then Operator,
        // then the login and connection values, then type and PlayType. The constructor must
        // mirror it exactly.
        dest.writeString(this.SerialNo);
        dest.writeInt(this.AlarmInNum);
        dest.writeInt(this.AlarmOutNum);
        dest.writeInt(this.DiskNum);
        dest.writeInt(this.DVRType);
        dest.writeInt(this.ChanNum);
        dest.writeInt(this.StartChan);
        dest.writeInt(this.AudioChanNum);
        dest.writeInt(this.ZeroChanNum);
        dest.writeInt(this.Support);
        dest.writeInt(this.Version);
        dest.writeLong(this.Operator);
        dest.writeString(this.deviceName);
        dest.writeInt(this.isLogin);
        dest.writeInt(this.port);
        dest.writeString(this.ip);
        dest.writeString(this.userName);
        dest.writeString(this.passWord);
        dest.writeInt(this.type);
        // PlayType is last on both sides. A new parcel field must go at the same position in the
        // constructor too, or every later value shifts.
        dest.writeInt(this.PlayType);
    }

    /**
     * Field initializers run before this body, which is why permissionType still comes out as
     * NONE_PERMISSION although it is never read from the parcel.
     */
    protected I8HDeviceInfo(Parcel in) {
        this.SerialNo = in.readString();
        this.AlarmInNum = in.readInt();
        this.AlarmOutNum = in.readInt();
        this.DiskNum = in.readInt();
        this.DVRType = in.readInt();
        this.ChanNum = in.readInt();
        this.StartChan = in.readInt();
        this.AudioChanNum = in.readInt();
        this.ZeroChanNum = in.readInt();
        this.Support = in.readInt();
        this.Version = in.readInt();
        this.Operator = in.readLong();
        this.deviceName = in.readString();
        this.isLogin = in.readInt();
        this.port = in.readInt();
        this.ip = in.readString();
        this.userName = in.readString();
        this.passWord = in.readString();
        this.type = in.readInt();
        this.PlayType = in.readInt();
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public long getOperator() {
        return Operator;
    }

    public void setOperator(long operator) {
        Operator = operator;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public int getAlarmInNum() {
        return AlarmInNum;
    }

    public void setAlarmInNum(int alarmInNum) {
        AlarmInNum = alarmInNum;
    }

    public int getAlarmOutNum() {
        return AlarmOutNum;
    }

    public void setAlarmOutNum(int alarmOutNum) {
        AlarmOutNum = alarmOutNum;
    }

    public int getDiskNum() {
        return DiskNum;
    }

    public void setDiskNum(int diskNum) {
        DiskNum = diskNum;
    }

    public int getDVRType() {
        return DVRType;
    }

    public void setDVRType(int DVRType) {
        this.DVRType = DVRType;
    }

    public int getChanNum() {
        return ChanNum;
    }

    public void setChanNum(int chanNum) {
        ChanNum = chanNum;
    }

    public int getStartChan() {
        return StartChan;
    }

    public void setStartChan(int startChan) {
        StartChan = startChan;
    }

    public int getAudioChanNum() {
        return AudioChanNum;
    }

    public void setAudioChanNum(int audioChanNum) {
        AudioChanNum = audioChanNum;
    }

    public int getZeroChanNum() {
        return ZeroChanNum;
    }

    public void setZeroChanNum(int zeroChanNum) {
        ZeroChanNum = zeroChanNum;
    }

    public int getSupport() {
        return Support;
    }

    public void setSupport(int support) {
        Support = support;
    }

    public int getVersion() {
        return Version;
    }

    public void setVersion(int version) {
        Version = version;
    }
    /**
     * Starts at NONE_PERMISSION. It changes only through setPermissionType, and nothing in this
     * class moves it through the other states.
     */
    private I8HPermissionType permissionType = I8HPermissionType.NONE_PERMISSION;
    private I8HDevicePermissionBean permissionBean;
    /**
     * Only a DVRType of 3 gives IPC. Every other value gives NVR, including the default 0 on a
     * freshly built object.
     */
    public I8HDeviceType getDeviceType() {
        I8HDeviceType type = I8HDeviceType.IPC;
        if (this.getDVRType() != 3) {
            type = I8HDeviceType.NVR;
        }
        return type;
    }

    public I8HDevicePermissionBean getPermissionBean() {
        return permissionBean;
    }

    public void setPermissionBean(I8HDevicePermissionBean permissionBean) {
        this.permissionBean = permissionBean;
    }

    public enum I8HDeviceType {
        IPC,NVR
    }
    public I8HPermissionType getPermissionType() {
        return permissionType;
    }

    public void setPermissionType(I8HPermissionType permissionType) {
        this.permissionType = permissionType;
    }

    public enum I8HPermissionType {
        NONE_PERMISSION,
        GETING_PERMISSION,
        OK_PERMISSION
    }
    // 已登录
    public static final int I8HDEVICE_LOGINED = 1;
    // 登录中
    public static final int I8HDEVICE_LOGINING = 2;
    // 未登录
    public static final int I8HDEVICE_UNLOGIN = 3;
    /**
     * Stored by reference and null until setChannelList is called. Callers that change the list
     * they passed in also change it here.
     */
    private List<Integer> channelList;

    public List<Integer> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<Integer> channelList) {
        this.channelList = channelList;
    }
}
