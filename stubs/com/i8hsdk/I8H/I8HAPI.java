package com.i8hsdk.I8H;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the LAN device SDK (native library talking to cameras and recorders on the local
 * network; devices, so not rebuilt): the devices live on this machine. They come from the setting
 * "i8h.devices" (system property naming a JSON file, a list of {"ip","port","serialNo",
 * "type":"IPC"|"NVR","chanNum","name","playType","users":{user:password},"settings":{command:{…}}}, where
 * settings are what the device answers in place of the plain defaults); without it there is one
 * IPC on 127.0.0.1:19001, one 4-channel NVR on 127.0.0.1:19002 and one e-bike camera (an IPC that
 * watches an elevator) on 127.0.0.1:19003, user "admin", password "admin123" (the IPC also has the
 * user "guest", password "guest123"). Calls answer 1 for success, else 0 (or a 0 handle) with the reason in GetLastError.
 * Each device keeps its settings and recordings in a DeviceStore; a login handle, a live view and
 * a replay are handles this SDK keeps.
 */
public class I8HAPI {
    public static final int ERR_PARAMETER = 17;
    public static final int ERR_NO_DEVICE = 7;
    public static final int ERR_PASSWORD = 9;
    public static final int ERR_HANDLE = 12;
    public static final int ERR_CHANNEL = 4;
    public static final int ERR_BUFFER_SMALL = 43;
    public static final int ERR_NOT_INIT = 3;
    private static final String TIME_FORMAT = "yyyyMMddHHmmss";
    /**
     * An 8×8 grey baseline JPEG, the picture a capture answers.
     */
    private static final byte[] PICTURE = hex("FFD8FFE000104A46494600010100000100010000FFDB00430001010101010101"
            + "0101010101010101010101010101010101010101010101010101010101010101"
            + "01010101010101010101010101010101010101010101010101FFC0000B080008"
            + "000801011100FFC40014000100000000000000000000000000000000FFC40014"
            + "100100000000000000000000000000000000FFDA0008010100003F003FFFD9");

    /**
     * One device of the setting.
     */
    private static class Device {
        String ip;
        int port;
        String serialNo;
        String name;
        boolean ipc;
        int chanNum;
        int playType;
        final Map<String, String> users = new HashMap<>();
        DeviceStore store;
    }

    /**
     * A live view or replay; a replay keeps the speed it was set to.
     */
    private static class Handle {
        float speed = 1;
    }

    private static final AtomicLong sNextHandle = new AtomicLong(0x1000);
    private static final ThreadLocal<Integer> sLastError = new ThreadLocal<>();
    private static final Map<Long, Device> sLogins = new HashMap<>();
    private static final Map<Long, Handle> sPlays = new HashMap<>();
    private static List<Device> sDevices;
    private static boolean sInit;
    private static volatile boolean sDiscovering;

    public static synchronized int Initv2(String json) {
        devices();
        sInit = true;
        return 1;
    }

    /**
     * The devices here never drop a connection, so the callback is never called.
     */
    public static int SetExceptionCB(Object cb) {
        return 1;
    }

    public static int GetLastError() {
        Integer e = sLastError.get();
        return e == null ? 0 : e;
    }

    /**
     * Writes the device's description (JSON, UTF-8) into out and answers a login handle.
     */
    public static synchronized long Login(String ip, int port, String user, String pwd, byte[] out) {
        if (!sInit) {
            return fail(ERR_NOT_INIT);
        }
        Device d = find(ip, port);
        if (d == null) {
            return fail(ERR_NO_DEVICE);
        }
        if (user == null || pwd == null || !pwd.equals(d.users.get(user))) {
            return fail(ERR_PASSWORD);
        }
        try {
            JSONObject info = new JSONObject().put("SerialNo", d.serialNo).put("AlarmInNum", 1).put("AlarmOutNum", 1)
                    .put("DiskNum", 1).put("DVRType", d.ipc ? 3 : 5).put("ChanNum", d.chanNum).put("StartChan", 1)
                    .put("AudioChanNum", 1).put("ZeroChanNum", 0).put("Support", 0).put("Version", 1)
                    .put("PlayType", d.playType);
            if (!write(info.toString(), out, null)) {
                return 0;
            }
        } catch (JSONException e) {
            return fail(ERR_PARAMETER);
        }
        long h = sNextHandle.incrementAndGet();
        sLogins.put(h, d);
        return h;
    }

    public static synchronized int Logout(long handle) {
        return sLogins.remove(handle) == null ? fail(ERR_HANDLE) : 1;
    }

    /**
     * Sends a device command; the reply goes to out from index 0 and its length to outLen[0].
     */
    public static int TranData(long handle, String cmd, byte[] in, byte[] out, int[] outLen) {
        Device d = device(handle);
        if (d == null) {
            return 0;
        }
        return write(d.store.command(cmd, new String(in, StandardCharsets.UTF_8)), out, outLen) ? 1 : 0;
    }

    /**
     * count[0] has bit d-1 set for each day d of the month with recordings on the channel.
     */
    public static int FindFile4Monthly(long handle, int channel, int year, int month, int days, int[] count) {
        Device d = device(handle);
        if (d == null) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int mask = 0;
        for (int day = 1; day <= days && day <= 31; day++) {
            long from = c.getTimeInMillis();
            c.add(Calendar.DAY_OF_MONTH, 1);
            if (!d.store.recordings(channel, from, c.getTimeInMillis()).isEmpty()) {
                mask |= 1 << (day - 1);
            }
        }
        count[0] = mask;
        return 1;
    }

    /**
     * Request {"Channel","StartTime":{Year…Second},"StopTime":{…}}; out gets a JSON array of
     * {"StartTime","StopTime"} as "yyyyMMddHHmmss".
     */
    public static int FindFilev2(long handle, String json, byte[] out) {
        Device d = device(handle);
        if (d == null) {
            return 0;
        }
        try {
            JSONObject req = new JSONObject(json);
            JSONArray files = new JSONArray();
            SimpleDateFormat f = new SimpleDateFormat(TIME_FORMAT, Locale.US);
            for (long[] r : d.store.recordings(req.getInt("Channel"), time(req.getJSONObject("StartTime")),
                    time(req.getJSONObject("StopTime")) + 1000)) {
                files.put(new JSONObject().put("StartTime", f.format(r[0])).put("StopTime", f.format(r[1])));
            }
            return write(files.toString(), out, null) ? 1 : 0;
        } catch (JSONException e) {
            return fail(ERR_PARAMETER);
        }
    }

    public static long PlayBackByTimev2(long handle, String json, Object callback) {
        return play(handle, json);
    }

    /**
     * cmd 5 sets the speed from {"Speed":n}; other commands (pause, sound) are accepted.
     */
    public static synchronized int PlayBackControl(long playHandle, int cmd, String json) {
        Handle p = sPlays.get(playHandle);
        if (p == null) {
            return fail(ERR_HANDLE);
        }
        if (cmd == 5) {
            try {
                p.speed = (float) new JSONObject(json).getDouble("Speed");
            } catch (JSONException e) {
                return fail(ERR_PARAMETER);
            }
        }
        return 1;
    }

    public static synchronized int StopPlayBack(long playHandle) {
        return sPlays.remove(playHandle) == null ? fail(ERR_HANDLE) : 1;
    }

    public static long RealPlay(long handle, String device, String parm, String json, Object callback) {
        return play(handle, json);
    }

    /**
     * A play handle on the channel of the request {"Channel":n}.
     */
    private static long play(long handle, String json) {
        try {
            return play(handle, new JSONObject(json).getInt("Channel"));
        } catch (JSONException e) {
            return fail(ERR_PARAMETER);
        }
    }

    public static synchronized int StopRealPlay(long playHandle) {
        return StopPlayBack(playHandle);
    }

    public static int CaptureJPEGPicture(long handle, int channel, byte[] jpeg, int[] size) {
        Device d = device(handle);
        if (d == null) {
            return 0;
        }
        if (channel < 1 || channel > d.chanNum) {
            return fail(ERR_CHANNEL);
        }
        if (jpeg.length < PICTURE.length) {
            return fail(ERR_BUFFER_SMALL);
        }
        System.arraycopy(PICTURE, 0, jpeg, 0, PICTURE.length);
        size[0] = PICTURE.length;
        return 1;
    }

    /**
     * Looks for the devices on the network: callback.DiscoveryCB(String json, Object arg) is called
     * once per device, on the SDK's own thread, with {"SerialNo","IP","Port","DVRType","ChanNum"}.
     */
    public static synchronized int StartDiscovery(final Object callback) {
        final List<Device> list = new ArrayList<>(devices());
        sDiscovering = true;
        new Thread(() -> {
            for (Device d : list) {
                if (!sDiscovering) {
                    return;
                }
                try {
                    String json = new JSONObject().put("SerialNo", d.serialNo).put("IP", d.ip).put("Port", d.port)
                            .put("DVRType", d.ipc ? 3 : 5).put("ChanNum", d.chanNum).toString();
                    Method m = callback.getClass().getMethod("DiscoveryCB", String.class, Object.class);
                    m.invoke(callback, json, null);
                } catch (Exception e) {
                    return;
                }
            }
        }, "I8HDiscovery").start();
        return 1;
    }

    public static int StopDiscovery() {
        sDiscovering = false;
        return 1;
    }

    /**
     * The devices of the setting, read once.
     */
    private static synchronized List<Device> devices() {
        if (sDevices == null) {
            sDevices = new ArrayList<>();
            try {
                String path = System.getProperty("i8h.devices");
                String json = path != null ? new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8)
                        : ("[{'ip':'127.0.0.1','port':19001,'serialNo':'IPC1A2B3C4D5E6','type':'IPC','chanNum':1,'name':'IPC','users':{'admin':'admin123','guest':'guest123'}},"
                        + "{'ip':'127.0.0.1','port':19002,'serialNo':'NVR6E5D4C3B2A1','type':'NVR','chanNum':4,'name':'NVR','users':{'admin':'admin123'}},"
                        + "{'ip':'127.0.0.1','port':19003,'serialNo':'EB7F8E9D0C1B2','type':'IPC','chanNum':1,'name':'EBike','users':{'admin':'admin123'},"
                        + "'settings':{'frmDevicePara':{'DeviceTypeString':'ipc_ebike'},'frmGetSmartAbility':{'List':[{'EBike':1},{'DetectPerson':1}]}}}]")
                        .replace('\'', '"');
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    Device d = new Device();
                    d.ip = o.getString("ip");
                    d.port = o.getInt("port");
                    d.serialNo = o.getString("serialNo");
                    d.ipc = "IPC".equalsIgnoreCase(o.optString("type"));
                    d.chanNum = o.optInt("chanNum", 1);
                    d.name = o.optString("name", d.serialNo);
                    d.playType = o.optInt("playType");
                    JSONObject users = o.getJSONObject("users");
                    JSONArray names = users.names();
                    for (int u = 0; names != null && u < names.length(); u++) {
                        d.users.put(names.getString(u), users.getString(names.getString(u)));
                    }
                    d.store = new DeviceStore(d.name, d.ipc, d.chanNum, o.optJSONObject("settings"));
                    sDevices.add(d);
                }
            } catch (Exception e) {
                throw new IllegalStateException("bad i8h.devices setting", e);
            }
        }
        return sDevices;
    }

    static long parseTime(String yyyyMMddHHmmss) {
        try {
            return new SimpleDateFormat(TIME_FORMAT, Locale.US).parse(yyyyMMddHHmmss).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static long time(JSONObject t) throws JSONException {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(t.getInt("Year"), t.getInt("Month") - 1, t.getInt("Day"), t.getInt("Hour"), t.getInt("Minute"), t.getInt("Second"));
        return c.getTimeInMillis();
    }

    private static synchronized long play(long handle, int channel) {
        Device d = device(handle);
        if (d == null) {
            return 0;
        }
        if (channel < 1 || channel > d.chanNum) {
            return fail(ERR_CHANNEL);
        }
        long h = sNextHandle.incrementAndGet();
        sPlays.put(h, new Handle());
        return h;
    }

    private static synchronized Device device(long handle) {
        Device d = sLogins.get(handle);
        if (d == null) {
            fail(ERR_HANDLE);
        }
        return d;
    }

    /**
     * The settings and recordings the device at this address keeps, or null when there is none.
     */
    public static synchronized DeviceStore store(String ip, int port) {
        Device d = find(ip, port);
        return d == null ? null : d.store;
    }

    private static Device find(String ip, int port) {
        for (Device d : devices()) {
            if (d.ip.equals(ip) && d.port == port) {
                return d;
            }
        }
        return null;
    }

    /**
     * Puts text in UTF-8 into out from index 0; fails when it does not fit.
     */
    private static boolean write(String text, byte[] out, int[] outLen) {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        if (b.length > out.length) {
            fail(ERR_BUFFER_SMALL);
            return false;
        }
        System.arraycopy(b, 0, out, 0, b.length);
        if (outLen != null && outLen.length > 0) {
            outLen[0] = b.length;
        }
        return true;
    }

    private static int fail(int error) {
        sLastError.set(error);
        return 0;
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
