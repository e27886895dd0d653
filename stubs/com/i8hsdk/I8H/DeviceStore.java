package com.i8hsdk.I8H;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a camera device's own firmware (a device, so not rebuilt): a device's settings as
 * the device keeps them, and the recordings it has made. It answers the device command protocol
 * both LAN devices (I8HAPI.TranData) and cloud devices (through the cloud) speak: a command name
 * and a request {"Type":0 get|1 set,"Dev":1,"Ch":n,"Command"?,"Data":{…}} give a reply
 * {"Result":0,"Header":{"Code":0},"Data":{…}}. A set stores Data per command and channel (merged
 * key by key into what is kept); a get answers what is kept, starting from plain defaults. The
 * command "frmTranIPCCmd" carries another command in "Command" and is answered as that command.
 * The device records without pause in files of one hour from its start, a day before it was made.
 * A recording plan (RecordSched) starts as seven days of eight empty ranges [0,0,0,0].
 * A device's own settings (what it is, what it can do) may replace the plain defaults per command.
 * An elevator camera refuses floor names whose lowest floor is not below the highest, and takes a
 * floor sync (frmElevatorMaxDisCfg with FloorName, FloorIndex) as the floor its elevator status
 * then reports. Every user of a device may preview each of its channels (frmUserRight). A set of
 * the alarm voice list (frmAlarmAudioList) keeps each entry's recording (AudioData) when it
 * matches its MD5 and refuses it otherwise.
 */
public class DeviceStore {
    public static final int RESULT_OK = 0;
    public static final int RESULT_BAD_REQUEST = -1;
    private static final long HOUR = 3600 * 1000L;
    /**
     * Keys of a get's Data that pick which settings are meant, as part of the key they are kept by.
     */
    private static final String[] SELECTORS = {"AbilityType", "DetectLinkType", "NetworkCardIdx"};
    /**
     * Plain settings of a new device, per command; ' stands for ".
     */
    private static final String DEFAULTS = ("{"
            + "'frmGetSmartAbility':{'List':[{'DetectPerson':1},{'EBike':1}]},"
            + "'frmEBikeCfg':{'SupportRegionNum':4,'SupportPointNum':8,'Enable':0,'DetectIntervalMSec':1000,'Similarity':80,'DetectParam':[]},"
            + "'frmDetectLinkPara':{'AlarmTimeType':1,'AlarmOut':0,'AudioNo':1,'EnableAudio':0,'HandleType':0,'Rs485':0},"
            + "'frmAudioPara':{'AudioInVol':50,'AudioOutVol':50},"
            + "'frmVideoPersonPara':{'Enable':0,'Sensitivity':50,'MinSize':10,'SupportRegionNum':4,'DetectParam':[]},"
            + "'frmHumanoidPara':{'Enable':0,'Sensitivity':50,'SupportRegionNum':4,'DetectParam':[]},"
            + "'frmIotAlarmCfg':{'Enable':1,'Sensitivity':50},"
            + "'frmAlarmAudioList':{'List':[{'Id':1,'Name':'Alarm'},{'Id':2,'Name':'Warning'},{'Id':8,'Name':''}]},"
            + "'frmDevicePara':{'SoftwareVersion':'1.0.0','DeviceTypeString':'ipc'},"
            + "'GetFactoryInfo':{'SoftwareVersion':'1.0.0'},"
            + "'frmGetHDInfo':{'HDInfoList':[{'HDNo':1,'HDType':0,'Capacity':30436,'FreeSpace':30436}]},"
            + "'frmGetHDFormatProgress':{'CurFormatDiskProgress':100,'ProgressList':[{'DiskNo':1,'DiskProgress':100}]},"
            + "'frmNetworkSettings':{'DefaultRoute':'127.0.0.1','DVRIP':'127.0.0.1','UseDhcp':0,'DVRIPMask':'255.0.0.0','MACAddr':'02:00:00:00:00:01','HttpPortNo':80,'RtspPort':554,'RTMPPort':1935,'DnsServer1IpAddr':'127.0.0.1','DnsServer2IpAddr':''},"
            + "'frmNetSetting_multi':{'DefaultRoute':'127.0.0.1','DVRIP':'127.0.0.1','UseDhcp':0,'DVRIPMask':'255.0.0.0','MACAddr':'02:00:00:00:00:01','HttpPortNo':80,'RtspPort':554,'RtmpPort':1935,'AutoGetDnsAddr':0,'DnsServer1IpAddr':'127.0.0.1','DnsServer2IpAddr':''},"
            + "'frmNetWorkCap':{'NetInterfaceCap':[['LAN','eth0'],['WLAN','wlan0']]},"
            + "'frmVideoIPCSetPara':{'AbilityType':0,'StreamType':0,'Resolution':0,'BitrateType':0,'VideoBitrate':2048,'VideoEncType':0,'VideoFrameRate':25,'PicQuality':0,'IFrameInterval':50,'VideoH264Profile':0},"
            + "'frmVideoCompressAbility':{'BaudRate':[['Video',0]],'Resolution':[['1920x1080',0],['1280x720',1]],'FrameRate':[['25',25],['15',15]],'BitrateType':[['CBR',0],['VBR',1]],'Bitrate':[['512Kbps',512],['1024Kbps',1024],['2048Kbps',2048]],'VideoEncType':[['H264',0],['H265',1]],"
            + "'CompressAbility':{'BaudRate':[['Video',0]],'Resolution':[['1920x1080',0],['1280x720',1]],'FrameRate':[['25',25],['15',15]],'BitrateType':[['CBR',0],['VBR',1]],'Bitrate':[['512Kbps',512],['1024Kbps',1024],['2048Kbps',2048]],'VideoEncType':[['H264',0],['H265',1]]}},"
            + "'frmVideoCompressPara':{'CompressPara':{'AbilityType':0,'StreamType':0,'Resolution':0,'BitrateType':0,'VideoBitrate':2048,'VideoEncType':0,'VideoFrameRate':25,'PicQuality':0,'IFrameInterval':50,'VideoH264Profile':0}},"
            + "'frmNetNtpPara':{'EnableNTP':0,'NTPServer':'pool.ntp.org','TimeInterval':24,'TimeOffsetHour':8,'TimeOffsetMinute':0,'TimeZoneType':31},"
            + "'frmGetTimeZoneCap':{'TimeZone':[{'TimeZoneType':0,'TimeZoneDescribe':'(UTC+00:00)'},{'TimeZoneType':31,'TimeZoneDescribe':'(UTC+08:00)'}]},"
            + "'frmDstPara':{'Enable':0,'Offset':3600,'Type':0,'StartDay':{'MonthWeekDay':'030200','Time':'020000'},'StopDay':{'MonthWeekDay':'110100','Time':'020000'}},"
            + "'frmDDSTPara':{'EnableDST':0,'DSTBias':60,'DSTMode':0,'BeginPoint':{'Month':3,'WeekNo':2,'WeekDate':0,'Hour':2,'Min':0},'EndPoint':{'Month':11,'WeekNo':1,'WeekDate':0,'Hour':2,'Min':0}},"
            + "'frmVideoPlanPara':{'RecordTime':30,'PreRecordTime':5,'RecordMode':0,'RecordSched':[]},"
            + "'RecordConfig':{'RecordTime':30,'PreRecordTime':5,'RecordMode':0,'RecordStreamType':0,'RecordSched':[]},"
            + "'frmDriveSetPara':{'Duration':10,'EnableAudio':1,'EnableLight':0},"
            + "'frmIotOsdCfg':{'TimeFormat':0,'TimePosition':0,'Title1':'','Title2':'','TitlePosition':2},"
            + "'frmSingleLineOSD':{'OSD':{}},"
            + "'frmImageCapability':{'SupportTWDR':0,'SupportLights':['IR']},"
            + "'frmVideoParaEx':{'LightType':'IR','IcrLightMode':0,'IcrLightAue':0,'MinorMode':0,'DayNightMode':{'DayNightMode':0,'Delay':5,'NightToDayThreshold':50,'DayToNightThreshold':50}},"
            + "'frmVideoHidePara':{'Enable':0,'Sensitivity':1,'AlarmTimeType':1,'NewSemantics':1,'InputSourceType':0,'AlarmInNo':1,'AlarmInNum':2,"
            + "'HandleType':0,'EnableAudio':0,'AudioNo':1,'AlarmOut':0,'Rs485':0,'Distance':30,'Delay':5,'HighIdx':0,'SupportTOF':1,"
            + "'DistanceDesc':[{'Desc':'2.5m','Dis':25},{'Desc':'3m','Dis':30}],'Shelters':[],"
            + "'AlarmTime':[[[0,0,23,59]],[[0,0,23,59]],[[0,0,23,59]],[[0,0,23,59]],[[0,0,23,59]],[[0,0,23,59]],[[0,0,23,59]]]},"
            + "'frmElevatorStatus':{'Online':1,'FloorName':'1F','FloorIndex':1,'Distance':0,'RunTime':0,'RunStatus':'stop','Speed':0,'Temp':2500,'Humidity':50},"
            + "'frmElevatorFloorNameCfg':{'MinFloor':1,'MaxFloor':5,'FloorName':[{'FloorIndex':1,'FloorName':'1F'},{'FloorIndex':2,'FloorName':'2F'},"
            + "{'FloorIndex':3,'FloorName':'3F'},{'FloorIndex':4,'FloorName':'4F'},{'FloorIndex':5,'FloorName':'5F'}]},"
            + "'frmElevatorMaxDisCfg':{'MaxDistance':30},"
            + "'frmIvsFaceMaskCfg':{'SupportRegionNum':4,'SupportPointNum':8,'Enable':0,'Similarity':80,'DetectIntervalMSec':1000,'DetectParam':[]},"
            + "'frmElevatorDoorStatusDetect':{'EnableLiftDoorDetect':0,'EnableOsd':0},"
            + "'frmElevatorBoxVersion':{'Support':0}"
            + "}").replace('\'', '"');

    private final String mName;
    private final boolean mIpc;
    private final int mChanNum;
    private final long mRecordingFrom;
    private final Map<String, JSONObject> mKept = new HashMap<>();
    private final Map<Integer, byte[]> mAlarmAudio = new HashMap<>();
    private final JSONObject mSettings;
    /**
     * The device clock minus this machine's clock, in ms.
     */
    private long mClockOffset;

    public DeviceStore(String name, boolean ipc, int chanNum) {
        this(name, ipc, chanNum, null);
    }

    /**
     * settings: per command, the keys this device answers in place of the plain defaults.
     */
    public DeviceStore(String name, boolean ipc, int chanNum, JSONObject settings) {
        mSettings = settings;
        mName = name;
        mIpc = ipc;
        mChanNum = chanNum;
        mRecordingFrom = (System.currentTimeMillis() - 24 * HOUR) / HOUR * HOUR;
    }

    /**
     * Answers one command; the reply is JSON text.
     */
    public synchronized String command(String cmd, String request) {
        try {
            JSONObject req = new JSONObject(request);
            if ("frmTranIPCCmd".equals(cmd) && req.has("Command")) {
                cmd = req.getString("Command");
            }
            int ch = req.optInt("Ch", 1);
            JSONObject data = req.optJSONObject("Data");
            if (data == null) {
                data = new JSONObject();
            }
            JSONObject reply = new JSONObject().put("Result", RESULT_OK).put("Header", new JSONObject().put("Code", 0));
            switch (cmd) {
                case "frmDeviceReboot":
                    return reply.toString();
                case "frmParaSysRestore":
                case "frmSysConfigRestore":
                    mKept.clear();
                    mClockOffset = 0;
                    return reply.toString();
                case "frmHDFormat":
                    format(data.optJSONArray("FormatList"));
                    return reply.toString();
                case "frmDeviceTimeCtrl":
                    return reply.put("Data", clock(req.optInt("Type") == 1 ? data.optJSONArray("Time") : null)).toString();
                case "frmVideoRecordsQuery":
                    return reply.put("Data", recordsQuery(data)).toString();
                case "frmUserRight":
                    JSONArray preview = new JSONArray();
                    for (int i = 0; i < mChanNum; i++) {
                        preview.put(true);
                    }
                    return reply.put("Data", new JSONObject().put("PreviewPermission", preview)).toString();
                case "frmElevatorFloorNameCfg":
                    if (req.optInt("Type") == 1 && data.optInt("MinFloor") >= data.optInt("MaxFloor", Integer.MAX_VALUE)) {
                        return reply.put("Result", RESULT_BAD_REQUEST).toString();
                    }
                    break;
                case "frmAlarmAudioList":
                    if (req.optInt("Type") == 1) {
                        return keepAlarmAudio(data.optJSONArray("List")) ? reply.toString()
                                : reply.put("Result", RESULT_BAD_REQUEST).put("Header", new JSONObject().put("Code", RESULT_BAD_REQUEST)).toString();
                    }
                    break;
                case "frmElevatorMaxDisCfg":
                    if (req.optInt("Type") == 1 && data.has("FloorName")) {
                        merge(data, kept("frmElevatorStatus#" + ch, "frmElevatorStatus"));
                        return reply.toString();
                    }
                    break;
                default:
                    break;
            }
            String key = cmd + "#" + ch + selector(data);
            JSONObject kept = kept(key, cmd);
            if (req.optInt("Type") == 1) {
                merge(data, kept);
                return reply.toString();
            }
            JSONObject answer = new JSONObject(kept.toString());
            merge(data, answer, false);
            return reply.put("Data", answer).toString();
        } catch (JSONException e) {
            return "{\"Result\":" + RESULT_BAD_REQUEST + "}";
        }
    }

    /**
     * Start and stop (ms) of each recording of a channel that overlaps [from, to).
     */
    public synchronized List<long[]> recordings(int channel, long from, long to) {
        List<long[]> list = new ArrayList<>();
        if (channel < 1 || channel > mChanNum) {
            return list;
        }
        long now = System.currentTimeMillis();
        for (long t = Math.max(mRecordingFrom, from / HOUR * HOUR); t < Math.min(now, to); t += HOUR) {
            list.add(new long[]{t, Math.min(t + HOUR - 1000, now)});
        }
        return list;
    }

    /**
     * The custom recording the device keeps for this alarm voice, or null when it has none.
     */
    public synchronized byte[] alarmAudio(int id) {
        return mAlarmAudio.get(id);
    }

    /**
     * The sound of Data {AudioData (Base64), AudioDataMd5 (hex)}, or null when it is empty, not
     * Base64 or does not match its MD5.
     */
    public static byte[] audio(JSONObject data) {
        try {
            byte[] audio = Base64.getDecoder().decode(data == null ? "" : data.optString("AudioData"));
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(audio)) {
                md5.append(String.format("%02x", b));
            }
            return audio.length > 0 && md5.toString().equalsIgnoreCase(data.optString("AudioDataMd5")) ? audio : null;
        } catch (IllegalArgumentException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * A set of the alarm voice list: each entry's recording is kept with its Id when its MD5
     * matches; the list itself stays as it is. False (nothing kept) when a recording is refused.
     */
    private boolean keepAlarmAudio(JSONArray list) throws JSONException {
        Map<Integer, byte[]> kept = new HashMap<>();
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject voice = list.getJSONObject(i);
            if (voice.has("AudioData")) {
                byte[] audio = audio(voice);
                if (audio == null) {
                    return false;
                }
                kept.put(voice.optInt("Id"), audio);
            }
        }
        mAlarmAudio.putAll(kept);
        return true;
    }

    private JSONObject kept(String key, String cmd) throws JSONException {
        JSONObject kept = mKept.get(key);
        if (kept == null) {
            JSONObject defaults = new JSONObject(DEFAULTS);
            kept = defaults.has(cmd) ? defaults.getJSONObject(cmd) : new JSONObject();
            if ("frmDevicePara".equals(cmd)) {
                kept.put("DVRName", mName).put("DeviceTypeString", mIpc ? "ipc" : "nvr");
            } else if ("frmBitRate".equals(cmd)) {
                JSONArray rates = new JSONArray();
                for (int i = 0; i < mChanNum; i++) {
                    rates.put(new JSONObject().put("MainRate_kb", 2048).put("AuxRate_kb", 512));
                }
                kept.put("BitrateInfo", rates);
            } else if (kept.optJSONArray("RecordSched") != null && kept.getJSONArray("RecordSched").length() == 0) {
                for (int day = 0; day < 7; day++) {
                    JSONArray ranges = new JSONArray();
                    for (int i = 0; i < 8; i++) {
                        ranges.put(new JSONArray().put(0).put(0).put(0).put(0));
                    }
                    kept.getJSONArray("RecordSched").put(ranges);
                }
            } else if ("frmGetHDInfo".equals(cmd) && !mIpc) {
                kept.getJSONArray("HDInfoList").getJSONObject(0).put("Capacity", 1907729).put("FreeSpace", 1907729);
            }
            if (mSettings != null && mSettings.has(cmd)) {
                merge(mSettings.getJSONObject(cmd), kept);
            }
            mKept.put(key, kept);
        }
        return kept;
    }

    private static String selector(JSONObject data) {
        StringBuilder sb = new StringBuilder();
        for (String s : SELECTORS) {
            if (data.has(s)) {
                sb.append('#').append(s).append('=').append(data.opt(s));
            }
        }
        return sb.toString();
    }

    private static void merge(JSONObject from, JSONObject into) throws JSONException {
        merge(from, into, true);
    }

    private static void merge(JSONObject from, JSONObject into, boolean replace) throws JSONException {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            if (replace || !into.has(k)) {
                into.put(k, from.get(k));
            }
        }
    }

    private void format(JSONArray formatList) throws JSONException {
        JSONArray disks = kept("frmGetHDInfo#1", "frmGetHDInfo").getJSONArray("HDInfoList");
        for (int i = 0; formatList != null && i < formatList.length(); i++) {
            Object item = formatList.get(i);
            int no = item instanceof JSONObject ? ((JSONObject) item).optInt("DiskId") : formatList.optInt(i);
            for (int d = 0; d < disks.length(); d++) {
                JSONObject disk = disks.getJSONObject(d);
                if (disk.optInt("HDNo") == no) {
                    disk.put("FreeSpace", disk.optInt("Capacity"));
                }
            }
        }
    }

    private JSONObject clock(JSONArray set) throws JSONException {
        Calendar c = Calendar.getInstance();
        if (set != null && set.length() >= 6) {
            c.set(set.getInt(0), set.getInt(1) - 1, set.getInt(2), set.getInt(3), set.getInt(4), set.getInt(5));
            mClockOffset = c.getTimeInMillis() - System.currentTimeMillis();
        } else {
            c.setTimeInMillis(System.currentTimeMillis() + mClockOffset);
        }
        return new JSONObject().put("Time", new JSONArray().put(c.get(Calendar.YEAR)).put(c.get(Calendar.MONTH) + 1)
                .put(c.get(Calendar.DAY_OF_MONTH)).put(c.get(Calendar.HOUR_OF_DAY)).put(c.get(Calendar.MINUTE))
                .put(c.get(Calendar.SECOND)));
    }

    /**
     * Data {Channels:[n], DeviceLocalDateTimeStart/Stop "yyyyMMddHHmmss"} gives
     * {SearchResults:[{Channel, Records:[[type, start s, stop s]…]}]}.
     */
    private JSONObject recordsQuery(JSONObject data) throws JSONException {
        long from = I8HAPI.parseTime(data.optString("DeviceLocalDateTimeStart"));
        long to = I8HAPI.parseTime(data.optString("DeviceLocalDateTimeStop")) + 1000;
        JSONArray results = new JSONArray();
        JSONArray channels = data.optJSONArray("Channels");
        for (int i = 0; channels != null && i < channels.length(); i++) {
            JSONArray records = new JSONArray();
            for (long[] r : recordings(channels.getInt(i), from, to)) {
                records.put(new JSONArray().put(0).put(r[0] / 1000).put(r[1] / 1000));
            }
            results.put(new JSONObject().put("Channel", channels.getInt(i)).put("Records", records));
        }
        return new JSONObject().put("SearchResults", results);
    }
}
