/*
 * Turns the JSON text of device-service replies into app model objects, with an event flag
 * choosing the parser for each reply. resultFromat is the only entry point. Older cases map the
 * whole reply straight onto a bean. Many newer cases first read a TransControlv2ResultBean
 * envelope, require ResultCode 0 and a non-empty Payload, then parse that Payload string as the
 * real body. Set-style replies are reduced to a ResultBean carrying a code, and ability checks
 * scan a Data.List array for a key. No state is kept between calls, Gson instances are made per
 * call, and a null return means the flag was unknown or the reply failed a check.
 */
package com.ml.yunmonitord.util;

import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.AlarmConfigBean;
import com.ml.yunmonitord.model.AlarmGetBean;
import com.ml.yunmonitord.model.AliyunBaseInfoAbilityBean;
import com.ml.yunmonitord.model.AliyunChannelAbilityBean;
import com.ml.yunmonitord.model.AliyunChannelEncodeBean;
import com.ml.yunmonitord.model.AliyunDeviceAbilityBean;
import com.ml.yunmonitord.model.AliyunLiveViewAbilityBean;
import com.ml.yunmonitord.model.AliyunRecordFileList;
import com.ml.yunmonitord.model.AudioBean;
import com.ml.yunmonitord.model.BaseInfoAbilityBean;
import com.ml.yunmonitord.model.ChannelAbilityBean;
import com.ml.yunmonitord.model.ChannelEcondeAbilityBean;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.Cruise;
import com.ml.yunmonitord.model.CruiseListBean;
import com.ml.yunmonitord.model.DaylightSavingTimeBean;
import com.ml.yunmonitord.model.DeviceAbilityBean;
import com.ml.yunmonitord.model.DeviceBaseInfoBean;
import com.ml.yunmonitord.model.Disk4NVRParam;
import com.ml.yunmonitord.model.DiskFormatProgress4NVRBean;
import com.ml.yunmonitord.model.DiskFormatProgressBean;
import com.ml.yunmonitord.model.DiskParam;
import com.ml.yunmonitord.model.DoorStatusBean;
import com.ml.yunmonitord.model.DriveSetBean;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.ElevatorStatusBean;
import com.ml.yunmonitord.model.ElevatorVersionBean;
import com.ml.yunmonitord.model.FaceLibBean;
import com.ml.yunmonitord.model.FacePic4HVRBean;
import com.ml.yunmonitord.model.FacePicBean;
import com.ml.yunmonitord.model.FirmwareUpgradeCheckBean;
import com.ml.yunmonitord.model.FirmwareUpgradeProgressBean;
import com.ml.yunmonitord.model.FloorNameBean;
import com.ml.yunmonitord.model.LightConfigResultBean;
import com.ml.yunmonitord.model.LiveViewAbilityBean;
import com.ml.yunmonitord.model.MaskDetectBean;
import com.ml.yunmonitord.model.MaxDistanceBean;
import com.ml.yunmonitord.model.MicrophoneVolumeBean;
import com.ml.yunmonitord.model.MirrorFlipbean;
import com.ml.yunmonitord.model.MotionDetectionBean;
import com.ml.yunmonitord.model.NVRChildDeviceInfoBean;
import com.ml.yunmonitord.model.NetCardCollectionBean;
import com.ml.yunmonitord.model.NetCardInfoBean;
import com.ml.yunmonitord.model.OSDBean;
import com.ml.yunmonitord.model.OSDPayloadBean;
import com.ml.yunmonitord.model.OsdConfigBean;
import com.ml.yunmonitord.model.PTZ2Bean;
import com.ml.yunmonitord.model.PersonBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.PersonResultBean;
import com.ml.yunmonitord.model.PersonSoundBean;
import com.ml.yunmonitord.model.PreQueryRecordListBean;
import com.ml.yunmonitord.model.QueryByMonthBean;
import com.ml.yunmonitord.model.QueryMessageStatusBean;
import com.ml.yunmonitord.model.RecordPlanBean;
import com.ml.yunmonitord.model.RecordPlanBean2;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.model.TimeSetBean;
import com.ml.yunmonitord.model.TransControlv2ResultBean;
import com.ml.yunmonitord.model.VideoManageBean;
import com.ml.yunmonitord.model.VideoPersonBean;
import com.ml.yunmonitord.model.VideoeffectBean;
import com.ml.yunmonitord.model.VideohideBean;
import com.ml.yunmonitord.model.VoiceAlarmLinkBean;
import com.ml.yunmonitord.model.VoiceConfigBean;
import com.ml.yunmonitord.model.VoiceLinkTimeBean;
import com.ml.yunmonitord.model.WifIChangeBean;
import com.ml.yunmonitord.model.struct.GetDriveResultBean;
import com.ml.yunmonitord.other.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the single static parser. It keeps no state of its own; the only shared object it touches
 * is the application instance, which the smart-ability case uses to look up label strings.
 */
public class AliyunServiceUtil {
    public static final String TAG = "AliyunServiceUtil";

    /**
     * Takes an EventType flag and the raw reply text, and returns the bean for that flag, or null.
     * The declared Parcelable type says nothing about which bean came back, so the caller must
     * already know the type its flag maps to. Errors are caught only inside the try blocks shown.
     * Elsewhere a Gson syntax error, or a missing envelope field read without a check, raises an
     * unchecked exception that reaches the caller.
     */
    public static Parcelable resultFromat(int flag, String jsonData) {
        // Stays null unless a case assigns it. The enable-check cases rely on this: a null bean
        // after their scan loop means no List element matched.
        Parcelable bean = null;
        // Fallback code set when an ability payload cannot be read or reports a non-zero Result.
        // It has the same value 1 as the not-found code in the enable checks, so a caller sees 1
        // in both situations.
        final int ERROR_JSON = 1;
        // Flags not listed fall through to default and return null. Several flags share one case
        // when their replies have the same shape, such as main and child stream encode settings on
        // the normal and exception paths.
        switch (flag) {
            case EventType.ALIYUNSERVICE_GET_VIDEOEFFECT: {
                // The whole reply maps straight onto the bean with no status check; a null
                // jsonData makes Gson return null, and so does this case.
                bean = new Gson().fromJson(jsonData, VideoeffectBean.class);
                break;
            }
            case EventType.ALIYUNSERVICE_GET_LIVEVIEWABILITY: {
                // The wire-format ability bean is converted into the app's LiveViewAbilityBean.
                // bean is assigned before the converter runs, so the returned object is whatever
                // state the conversion leaves in the new instance, and the wire bean is passed
                // exactly as Gson produced it.
                AliyunLiveViewAbilityBean aliyunLiveViewAbilityBean = new Gson().fromJson(jsonData, AliyunLiveViewAbilityBean.class);
                LiveViewAbilityBean liveViewAbilityBean = new LiveViewAbilityBean();
                bean = liveViewAbilityBean;
                liveViewAbilityBean.aliyunLiveViewAbilityBeanToLiveViewAbilityBean(aliyunLiveViewAbilityBean);
                break;
            }
            // The normal flag and both exception-path flags share one reply shape, so all three
            // return a ChannelAbilityBean converted from AliyunChannelAbilityBean in the same way.
            case EventType.ALIYUNSERVICE_GET_CHANNELABILITY:
            case EventType.ALIYUNSERVICE_GET_CHANNELABILITY_EXCEPTION:
            case EventType.ALIYUNSERVICE_GET_CHANNELABILITY_EXCEPTION2: {
                AliyunChannelAbilityBean channelBaseAbilityBean = new Gson().fromJson(jsonData, AliyunChannelAbilityBean.class);
                ChannelAbilityBean baseInfoAbilityBean = new ChannelAbilityBean();
                bean = baseInfoAbilityBean;
                baseInfoAbilityBean.aliyunChannelAbilityBeanToChannelAbilityBean(channelBaseAbilityBean);
                break;
            }
            // Encode-setting replies for the main and child streams, on the normal and exception
            // paths, are all read as the same AliyunChannelEncodeBean with no further processing.
            case EventType.ALIYUNSERVICE_DEVICE_ENCODE_SET_MAIN:
            case EventType.ALIYUNSERVICE_DEVICE_ENCODE_SET_CHILD:
            case EventType.ALIYUNSERVICE_DEVICE_ENCODE_SET_MAIN_EXCEPTION:
            case EventType.ALIYUNSERVICE_DEVICE_ENCODE_SET_CHILD_EXCEPTION: {
                bean = new Gson().fromJson(jsonData, AliyunChannelEncodeBean.class);
                break;
            }
            case EventType.ALIYUNSERVICE_DEVICE_ENCODE_ABILITY_MAIN:
            case EventType.ALIYUNSERVICE_DEVICE_ENCODE_ABILITY_CHILD:
            case EventType.ALIYUNSERVICE_DEVICE_ENCODE_ABILITY_MAIN_EXCEPTION:
            case EventType.ALIYUNSERVICE_DEVICE_ENCODE_ABILITY_CHILD_EXCEPTION: {
                ChannelEcondeAbilityBean channelEcondeAbilityBean = new Gson().fromJson(jsonData, ChannelEcondeAbilityBean.class);
                bean = channelEcondeAbilityBean;
                // initMap is called once Gson has filled the fields, and only on a non-null bean,
                // so an absent reply returns null instead of throwing.
                if (channelEcondeAbilityBean != null) {
                    channelEcondeAbilityBean.initMap();
                }
                break;
            }
            case EventType.ALIYUNSERVICE_DEVICE_RECORDING_PLAN: {
                RecordPlanBean recordPlanBean = new Gson().fromJson(jsonData, RecordPlanBean.class);
                bean = recordPlanBean;
                if (recordPlanBean != null) {
                    // parseRecordSched runs only when the raw schedule text is non-empty. With an
                    // empty schedule the bean is returned with just the fields Gson set and
                    // nothing derived from them.
                    if (!TextUtils.isEmpty(recordPlanBean.getRecordSched())) {
                        recordPlanBean.parseRecordSched();
                    }
                }
                break;
            }
            case EventType.ALIYUNSERVICE_GET_DEVICEABILITY: {
                AliyunDeviceAbilityBean aliyunDeviceAbilityBean = new Gson().fromJson(jsonData, AliyunDeviceAbilityBean.class);
                // Unlike the live-view case, a null parse leaves bean null here, so callers get
                // null rather than an empty converted object.
                if (aliyunDeviceAbilityBean != null) {
                    DeviceAbilityBean deviceAbilityBean = new DeviceAbilityBean();
                    bean = deviceAbilityBean;
                    deviceAbilityBean.AliyunDeviceAbilityBeanToDeviceAbilityBean(aliyunDeviceAbilityBean);
                }
                break;
            }
            case EventType.ALIYUNSERVICE_GET_BASEINFOABILITY: {
                AliyunBaseInfoAbilityBean aliyunBaseInfoAbilityBean = new Gson().fromJson(jsonData, AliyunBaseInfoAbilityBean.class);
                // Has the same null guard as the device-ability case: the BaseInfoAbilityBean is
                // created and filled only from a non-null wire bean.
                if (aliyunBaseInfoAbilityBean != null) {
                    BaseInfoAbilityBean baseInfoAbilityBean = new BaseInfoAbilityBean();
                    bean = baseInfoAbilityBean;
                    baseInfoAbilityBean.AliyunBaseInfoAbilityBeanToBaseInfoAbilityBean(aliyunBaseInfoAbilityBean);
                }
                break;
            }
            // The test flag shares the plain base-info shape and returns the same
            // DeviceBaseInfoBean.
            case EventType.ALIYUNSERVICE_GET_BASEINFO:
            case EventType.ALIYUNSERVICE_GET_BASEINFO_TEST: {
                bean = new Gson().fromJson(jsonData, DeviceBaseInfoBean.class);
                break;
            }
            // This flag and the following ones up to the light settings map the whole reply
            // one-to-one onto a bean. They check no envelope and derive nothing afterwards.
            case EventType.ALIYUNSERVICE_GET_CHANNEL_INFO: {
                bean = new Gson().fromJson(jsonData, ChannelListInfoBean.class);
                break;
            }
            case EventType.ALIYUNSERVICE_GET_NETCARD_LIST_INFO: {
                bean = new Gson().fromJson(jsonData, NetCardInfoBean.class);
                break;
            }
            case EventType.ALIYUNSERVICE_GET_TIME_SET_INFO: {
                bean = new Gson().fromJson(jsonData, TimeSetBean.class);
                break;
            }
            case EventType.ALIYUNSERVICE_GET_RECORDFILEDAY: {
                bean = new Gson().fromJson(jsonData, QueryByMonthBean.class);
                break;
            }
            case EventType.DEVICE_FIRMWARE_UPGRADE_CHECK: {
                bean = new Gson().fromJson(jsonData, FirmwareUpgradeCheckBean.class);
                break;
            }
            case EventType.DEVICE_FIRMWARE_UPGRADE_PROGRESS: {
                bean = new Gson().fromJson(jsonData, FirmwareUpgradeProgressBean.class);
                break;
            }
            // Reading and writing the light configuration both reply with a LightConfigResultBean,
            // so one case serves both flags.
            case EventType.LIGHT_CONFIG:
            case EventType.LIGHT_CONFIG_SET: {
                bean = new Gson().fromJson(jsonData, LightConfigResultBean.class);
                break;
            }
            case EventType.ALIYUNSERVICE_DAYLIGHT_SAVING_TIME: {
                DaylightSavingTimeBean timeBean = new Gson().fromJson(jsonData, DaylightSavingTimeBean.class);
                bean = timeBean;
                try {
                    // For each day, month, week and day are parsed before the time, and the start
                    // day is finished before the stop day. A null timeBean, or a missing StartDay,
                    // fails on this first call and lands in the catch, so the case then returns
                    // null or an unparsed bean.
                    timeBean.getStartDay().parseMonthWeekDay();
                    timeBean.getStartDay().parseTime();
                    timeBean.getStopDay().parseMonthWeekDay();
                    timeBean.getStopDay().parseTime();
                } catch (Exception e) {
                    // incomplete daylight saving data is returned as parsed so far
                }
                break;
            }
            // Network card collection replies map whole onto NetCardCollectionBean, separately
            // from the single-card list case above.
            case EventType.ALIYUNSERVICE_GET_NETCARD_LIST_COLLECTION: {
                bean = new Gson().fromJson(jsonData, NetCardCollectionBean.class);
                break;
            }
            case EventType.MIRROR_FLIP: {
                bean = new Gson().fromJson(jsonData, MirrorFlipbean.class);
                break;
            }
            case EventType.GET_OSD_INFO: {
                // Decodes in two levels. Gson reads the outer reply as a generic JsonObject, and
                // its Payload is a string that holds a second JSON document, which org.json then
                // parses.
                JsonObject o = new Gson().fromJson(jsonData, JsonObject.class);
                // A reply without ResultCode, or with a non-zero code, leaves bean null and skips
                // the inner parse.
                if (o.has("ResultCode")) {
                    if (o.get("ResultCode").getAsInt() == 0) {
                        String str = o.get("Payload").getAsString();
                        Gson gson = new Gson();
                        try {
                            JSONObject reader = new JSONObject(str);

                            // The value under Data.OSD is read as text and handed to Gson. A
                            // missing Data or OSD key throws JSONException, which is caught below
                            // and leaves bean null.
                            bean = gson.fromJson(reader.getJSONObject("Data").getString("OSD"), OSDBean.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            // Six setting and control commands share this path. The reply's Payload string is
            // parsed into OSDPayloadBean, and setHeaderResult is called on it before it is
            // returned.
            case EventType.SET_OSD_INFO:
            case EventType.SET_MICROPHONE_VOLUME:
            case EventType.SET_MOTIONDETECTIONINFO:
            case EventType.SET_DRIVE_SET:
            case EventType.START_DRIVE:
            case EventType.STOP_DRIVE: {
                try {
                    // Payload is pulled from the raw reply with org.json rather than Gson, with no
                    // ResultCode check. A missing Payload key raises JSONException and bean stays
                    // null.
                    String payload = new JSONObject(jsonData).getString("Payload");
                    OSDPayloadBean osdPayloadBean = new Gson().fromJson(payload, OSDPayloadBean.class);
                    // setHeaderResult runs before the assignment, so a caller only ever receives
                    // the bean after that step has been applied.
                    osdPayloadBean.setHeaderResult();
                    bean = osdPayloadBean;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The raw reply is written to the error log under tag wy whatever the outcome.
                // Most cases below end with a similar log line.
                Log.e("wy", "SET_OSD_INFO===" + jsonData);
                break;
            }
            // From here on, most cases follow the envelope pattern: read TransControlv2ResultBean,
            // require ResultCode 0 and a non-empty Payload string, then Gson-parse that Payload as
            // the body. If any check fails, bean stays null. The update-disk and NVR-disk flags
            // share the Disk4NVRParam body.
            case EventType.GET_DISK_INFO_FOR_UPDATA:
            case EventType.GET_DISK_NVR_INFO: {
                TransControlv2ResultBean getDisk4NvrBean = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (getDisk4NvrBean != null) {
                    if (getDisk4NvrBean.getResultCode() == 0) {
                        String payload = getDisk4NvrBean.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, Disk4NVRParam.class);
                        }
                    }
                }
                Log.e("wy", "GET_DISK_NVR_INFO===" + jsonData);
                break;
            }
            case EventType.GET_NVR_CHILD_DEVICE_INFO: {
                // Uses the same two-level decode as the OSD case, but the whole Data object is
                // turned back into JSON text with toString and parsed into NVRChildDeviceInfoBean.
                JsonObject o2 = new Gson().fromJson(jsonData, JsonObject.class);
                if (o2.has("ResultCode")) {
                    if (o2.get("ResultCode").getAsInt() == 0) {
                        String str = o2.get("Payload").getAsString();
                        Gson gson = new Gson();
                        try {
                            JSONObject reader = new JSONObject(str);

                            bean = gson.fromJson(reader.getJSONObject("Data").toString(), NVRChildDeviceInfoBean.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case EventType.GET_CRUISE: {
                // This case catches any Exception rather than only JSONException. A Gson syntax
                // error inside Data therefore also ends with bean null instead of propagating.
                JsonObject o3 = new Gson().fromJson(jsonData, JsonObject.class);
                if (o3.has("ResultCode")) {
                    if (o3.get("ResultCode").getAsInt() == 0) {
                        String str = o3.get("Payload").getAsString();
                        Gson gson = new Gson();
                        try {
                            JSONObject reader = new JSONObject(str);
                            bean = gson.fromJson(reader.getJSONObject("Data").toString(), CruiseListBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            // Delete, add and apply replies for a cruise carry the Cruise object directly in
            // Payload. There is no Data wrapper and no try block around the Gson call.
            case EventType.DELET_CRUISE:
            case EventType.ADD_CRUISE:
            case EventType.USE_CRUISE: {
                JsonObject o4 = new Gson().fromJson(jsonData, JsonObject.class);
                if (o4.has("ResultCode")) {
                    if (o4.get("ResultCode").getAsInt() == 0) {
                        String str = o4.get("Payload").getAsString();
                        bean = new Gson().fromJson(str, Cruise.class);
                    }
                }
                break;
            }
            case EventType.TIME_SLICE_GET_RECORD_LIST: {
                // A time-slice record list maps onto AliyunRecordFileList from the whole reply,
                // with no envelope check.
                bean = new Gson().fromJson(jsonData, AliyunRecordFileList.class);
                break;
            }
            case EventType.PRE_GET_RECORD_LIST: {
                // A pre-query for the record list is read whole into PreQueryRecordListBean.
                bean = new Gson().fromJson(jsonData, PreQueryRecordListBean.class);
                break;
            }
            case EventType.GET_MICROPHONE_VOLUME: {
                // Volume is read from the Data object inside the Payload string, using the same
                // decode as the child-device case.
                JsonObject o5 = new Gson().fromJson(jsonData, JsonObject.class);
                if (o5.has("ResultCode")) {
                    if (o5.get("ResultCode").getAsInt() == 0) {
                        String str = o5.get("Payload").getAsString();
                        Gson gson = new Gson();
                        try {
                            JSONObject reader = new JSONObject(str);
                            bean = gson.fromJson(reader.getJSONObject("Data").toString(), MicrophoneVolumeBean.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case EventType.GET_MOTIONDETECTIONINFO: {
                JsonObject o6 = new Gson().fromJson(jsonData, JsonObject.class);
                if (o6.has("ResultCode")) {
                    if (o6.get("ResultCode").getAsInt() == 0) {
                        String str = o6.get("Payload").getAsString();
                        Gson gson = new Gson();
                        try {
                            JSONObject reader = new JSONObject(str);
                            // parseAlarmTime and then parseMotionScope derive the bean's working
                            // values from the raw fields Gson set. Both are skipped when Data
                            // parses to null.
                            MotionDetectionBean motionDetectionBean = gson.fromJson(reader.getJSONObject("Data").toString(), MotionDetectionBean.class);
                            bean = motionDetectionBean;
                            if (motionDetectionBean != null) {
                                motionDetectionBean.parseAlarmTime();
                                motionDetectionBean.parseMotionScope();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case EventType.GET_DRIVE_SET: {
                // Drive settings come from Payload.Data. A non-zero ResultCode or missing Data
                // leaves the result null.
                JsonObject o7 = new Gson().fromJson(jsonData, JsonObject.class);
                if (o7.has("ResultCode")) {
                    if (o7.get("ResultCode").getAsInt() == 0) {
                        String str = o7.get("Payload").getAsString();
                        Gson gson = new Gson();
                        try {
                            JSONObject reader = new JSONObject(str);
                            bean = gson.fromJson(reader.getJSONObject("Data").toString(), DriveSetBean.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case EventType.GET_DRIVE: {
                // Current drive state is read through the envelope into GetDriveResultBean. The
                // whole Payload is the body here, with no Data step.
                TransControlv2ResultBean getDriveBean = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (getDriveBean != null) {
                    if (getDriveBean.getResultCode() == 0) {
                        String payload = getDriveBean.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, GetDriveResultBean.class);
                        }
                    }
                }
                Log.e("wy", "GET_DRIVE===" + jsonData);
                break;
            }
            case EventType.GET_PERSON_CONFIG: {
                // Person-detection settings come from the envelope Payload. Any failed check
                // returns null, so the caller cannot tell a device error from an empty reply.
                TransControlv2ResultBean personBean = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (personBean != null) {
                    if (personBean.getResultCode() == 0) {
                        String payload = personBean.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, PersonBean.class);
                        }
                    }
                }
                Log.e("wy", "GET_PERSON_CONFIG===" + jsonData);
                break;
            }
            case EventType.SET_PERSON_CONFIG: {
                // The set reply is parsed whole into PersonResultBean rather than through the
                // envelope's Payload, with no ResultCode check, so a non-zero code still yields a
                // bean.
                bean = new Gson().fromJson(jsonData, PersonResultBean.class);
                Log.e("wy", "SET_PERSON_CONFIG===" + jsonData);
                break;
            }
            case EventType.GET_SOUND_CONFIG: {
                // Sound settings for person detection come from the Payload as PersonSoundBean.
                TransControlv2ResultBean soundBean = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (soundBean != null) {
                    if (soundBean.getResultCode() == 0) {
                        String payload = soundBean.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, PersonSoundBean.class);
                        }
                    }
                }
                Log.e("wy", "GET_SOUND_CONFIG===" + jsonData);
                break;
            }
            case EventType.GET_LINK_CONFIG: {
                // Link settings come from the Payload as PersonLinkBean. The e-bike link and alarm
                // link cases below reuse this same type.
                TransControlv2ResultBean linkBean = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (linkBean != null) {
                    if (linkBean.getResultCode() == 0) {
                        String payload = linkBean.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, PersonLinkBean.class);
                        }
                    }
                }
                Log.e("wy", "GET_LINK_CONFIG===" + jsonData);
                break;
            }
            case EventType.SET_LINK_CONFIG: {
                // Like the person set, the whole reply becomes a PersonResultBean whatever its
                // ResultCode.
                bean = new Gson().fromJson(jsonData, PersonResultBean.class);
                Log.e("wy", "SET_LINK_CONFIG===" + jsonData);
                break;
            }
            case EventType.GET_EBIKE_CONFIG: {
                // E-bike settings come from the envelope Payload as EbikeParam.
                TransControlv2ResultBean ebikeBean = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (ebikeBean != null) {
                    if (ebikeBean.getResultCode() == 0) {
                        String payload = ebikeBean.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, EbikeParam.class);
                        }
                    }
                }
                Log.e("wy", "GET_EBIKE_CONFIG===" + jsonData);
                break;
            }
            case EventType.SET_EBIKE_CONFIG: {
                // The whole reply is read into PersonResultBean, as in the other set replies of
                // this group.
                bean = new Gson().fromJson(jsonData, PersonResultBean.class);
                Log.e("wy", "SET_PERSON_CONFIG===" + jsonData);
                break;
            }
            case EventType.GET_EBIKE_LINK_CONFIG: {
                // The e-bike link reply reuses PersonLinkBean, which is also the person link body.
                TransControlv2ResultBean linkBean3 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (linkBean3 != null) {
                    if (linkBean3.getResultCode() == 0) {
                        String payload = linkBean3.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, PersonLinkBean.class);
                        }
                    }
                }
                Log.e("wy", "GET_EBIKE_LINK_CONFIG===" + jsonData);
                break;
            }
            case EventType.SET_EBIKE_LINK_CONFIG: {
                // The set reply for the e-bike link is read whole into PersonResultBean, with no
                // status check.
                PersonResultBean cbean = new Gson().fromJson(jsonData, PersonResultBean.class);
                bean = cbean;
                Log.e("wy", "SET_EBIKE_LINK_CONFIG===" + jsonData);
                break;
            }
            case EventType.GET_PERSON_ENBLE: {
                // code 0 when the device lists the ability, 1 when it doesn't
                TransControlv2ResultBean personEnbleBean = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                // If the envelope fails its checks or Payload is empty, no ResultBean is made and
                // the case returns null rather than a code.
                if (personEnbleBean != null && personEnbleBean.getResultCode() == 0) {
                    String payload = personEnbleBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        try {
                            JSONObject j = new JSONObject(payload);
                            // optInt yields 0 when Result is absent, so a payload without Result
                            // is treated as success and the list is scanned.
                            int start = j.optInt("Result");
                            if (start == 0) {
                                // A missing Data or List throws, and the catch below turns that
                                // into code ERROR_JSON.
                                JSONArray array = j.getJSONObject("Data").getJSONArray("List");
                                // Scans the List elements in order and stops at the first one that
                                // has a DetectPerson key. For example, List
                                // [{"A":1},{"DetectPerson":{}}] matches on the second element and
                                // sets code 0. An empty List never enters the loop.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject o1 = array.getJSONObject(i);
                                    if (o1.has("DetectPerson")) {
                                        ResultBean resultBean = new ResultBean();
                                        resultBean.setCode(0);
                                        bean = resultBean;
                                        break;
                                    }
                                }
                                // bean can only still be null here if no element matched, because
                                // it started null and nothing earlier in this case sets it. That
                                // outcome gives code 1.
                                if (bean == null) {
                                    ResultBean resultBean = new ResultBean();
                                    resultBean.setCode(1);
                                    bean = resultBean;
                                }
                            } else {
                                // A non-zero Result is passed through as the code; for example,
                                // Result 3 returns code 3, and Result 1 looks the same as not
                                // found.
                                ResultBean resultBean = new ResultBean();
                                resultBean.setCode(start);
                                bean = resultBean;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ResultBean resultBean = new ResultBean();
                            resultBean.setCode(ERROR_JSON);
                            bean = resultBean;
                        }
                    }
                }
                Log.e("wy", "GET_PERSON_ENBLE===" + jsonData);
                break;
            }
            // Runs the same scan as the person-enable case, but keyed on EBike. The same codes
            // apply: 0 found, 1 absent or unreadable, otherwise the device's Result.
            case EventType.GET_EBIKE_ENBLE: {
                TransControlv2ResultBean ebikeEnbleBean = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (ebikeEnbleBean != null && ebikeEnbleBean.getResultCode() == 0) {
                    String payload = ebikeEnbleBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        try {
                            JSONObject j = new JSONObject(payload);
                            int start = j.optInt("Result");
                            if (start == 0) {
                                JSONArray array = j.getJSONObject("Data").getJSONArray("List");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject o1 = array.getJSONObject(i);
                                    if (o1.has("EBike")) {
                                        ResultBean resultBean = new ResultBean();
                                        resultBean.setCode(0);
                                        bean = resultBean;
                                        break;
                                    }
                                }
                                if (bean == null) {
                                    ResultBean resultBean = new ResultBean();
                                    resultBean.setCode(1);
                                    bean = resultBean;
                                }
                            } else {
                                ResultBean resultBean = new ResultBean();
                                resultBean.setCode(start);
                                bean = resultBean;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ResultBean resultBean = new ResultBean();
                            resultBean.setCode(ERROR_JSON);
                            bean = resultBean;
                        }
                    }
                }
                Log.e("wy", "GET_EBIKE_ENBLE===" + jsonData);
                break;
            }
            case EventType.GET_DEVICE_VOICE: {
                // Audio settings come from the envelope Payload as AudioBean.
                TransControlv2ResultBean voiceBean = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (voiceBean != null) {
                    if (voiceBean.getResultCode() == 0) {
                        String payload = voiceBean.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, AudioBean.class);
                        }
                    }
                }
                Log.e("wy", "GET_DEVICE_VOICE===" + jsonData);
                break;
            }
            case EventType.SET_DEVICE_VOICE: {
                TransControlv2ResultBean bean2 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                // The code copied is always 0, because the bean is built only after ResultCode 0
                // is confirmed and the Payload is non-empty. Any other reply returns null.
                if (bean2 != null && bean2.getResultCode() == 0 && !TextUtils.isEmpty(bean2.getPayload())) {
                    ResultBean resultbean = new ResultBean();
                    resultbean.setCode(bean2.getResultCode());
                    bean = resultbean;
                }
                Log.e("wy", "SET_DEVICE_VOICE===" + jsonData);
                break;
            }
            case EventType.GET_FACELIB_LIB: {
                // The face library list maps whole onto FaceLibBean, with no envelope check.
                bean = new Gson().fromJson(jsonData, FaceLibBean.class);
                Log.e("wy", "GET_FACELIB_LIB===" + jsonData);
                break;
            }
            case EventType.GET_FACELIB_ADD: {
                // Face library add, enable, alter and delete replies, and the picture variants
                // below, report only the envelope's ResultCode. Any non-null envelope yields a
                // ResultBean carrying that code, zero or not, and Payload is ignored.
                TransControlv2ResultBean getFacelibBean = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (getFacelibBean != null) {
                    ResultBean resultBean = new ResultBean();
                    resultBean.setCode(getFacelibBean.getResultCode());
                    bean = resultBean;
                }
                Log.e("wy", "GET_FACELIB_ADD===" + jsonData);
                break;
            }
            case EventType.GET_FACELIB_ENABLE: {
                // Enabling a face library returns the envelope code as it stands, so a non-zero
                // code reaches the caller as a ResultBean rather than as null.
                TransControlv2ResultBean getFacelibBean0 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (getFacelibBean0 != null) {
                    ResultBean resultBean = new ResultBean();
                    resultBean.setCode(getFacelibBean0.getResultCode());
                    bean = resultBean;
                }
                Log.e("wy", "GET_FACELIB_ENABLE===" + jsonData);
                break;
            }
            case EventType.GET_FACELIB_ALTER: {
                // Alter replies go through the same code-only path as add.
                TransControlv2ResultBean getFacelibBean1 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (getFacelibBean1 != null) {
                    ResultBean resultBean = new ResultBean();
                    resultBean.setCode(getFacelibBean1.getResultCode());
                    bean = resultBean;
                }
                Log.e("wy", "GET_FACELIB_ADD===" + jsonData);
                break;
            }
            case EventType.GET_FACELIB_DELETE: {
                // Delete reports the envelope code; null comes back only when Gson yields no
                // envelope.
                TransControlv2ResultBean getFacelibBean2 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (getFacelibBean2 != null) {
                    ResultBean resultBean = new ResultBean();
                    resultBean.setCode(getFacelibBean2.getResultCode());
                    bean = resultBean;
                }
                Log.e("wy", "GET_FACELIB_DELETE===" + jsonData);
                break;
            }
            case EventType.GET_FACELIB_SEARCH_PIC: {
                // Picture search results map whole onto FacePicBean.
                bean = new Gson().fromJson(jsonData, FacePicBean.class);
                Log.e("wy", "GET_FACELIB_SEARCH_PIC===" + jsonData);
                break;
            }
            case EventType.GET_FACELIB_ALTER_PIC: {
                // Picture changes report only the envelope's ResultCode.
                TransControlv2ResultBean getFacelibBean3 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (getFacelibBean3 != null) {
                    ResultBean resultBean = new ResultBean();
                    resultBean.setCode(getFacelibBean3.getResultCode());
                    bean = resultBean;
                }
                Log.e("wy", "GET_FACELIB_ALTER_PIC===" + jsonData);
                break;
            }
            case EventType.GET_FACELIB_DELETE_PIC: {
                // Picture deletion reports only the envelope's ResultCode.
                TransControlv2ResultBean getFacelibBean4 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (getFacelibBean4 != null) {
                    ResultBean resultBean = new ResultBean();
                    resultBean.setCode(getFacelibBean4.getResultCode());
                    bean = resultBean;
                }
                Log.e("wy", "GET_FACELIB_DELETE_PIC===" + jsonData);
                break;
            }
            case EventType.GET_FACELIB_ADD_PIC: {
                // Adding a picture reports only the envelope's ResultCode.
                TransControlv2ResultBean getFacelibBean5 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (getFacelibBean5 != null) {
                    ResultBean resultBean = new ResultBean();
                    resultBean.setCode(getFacelibBean5.getResultCode());
                    bean = resultBean;
                }
                Log.e("wy", "GET_FACELIB_ADD_PIC===" + jsonData);
                break;
            }
            case EventType.QUERY_MESSAGE_STATUS: {
                // Message status maps whole onto QueryMessageStatusBean, with no status check.
                QueryMessageStatusBean queryMessageStatusBean = new Gson().fromJson(jsonData, QueryMessageStatusBean.class);
                bean = queryMessageStatusBean;
                Log.e("wy", "QUERY_MESSAGE_STATUS===" + jsonData);
                break;
            }
            case EventType.GET_FACELIB_SEARCH_HVR: {
                // HVR face search results use their own FacePic4HVRBean shape, read from the whole
                // reply.
                bean = new Gson().fromJson(jsonData, FacePic4HVRBean.class);
                Log.e("wy", "GET_FACELIB_SEARCH_HVR===" + jsonData);
                break;
            }
            case EventType.GET_FACELIB_ALTER_HVR: {
                // The HVR variants copy the envelope's operate status into the ResultBean
                // alongside the code, so callers can read both.
                TransControlv2ResultBean getFacelibBean6 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (getFacelibBean6 != null) {
                    ResultBean resultBean = new ResultBean();
                    resultBean.setCode(getFacelibBean6.getResultCode());
                    resultBean.setStatus(getFacelibBean6.getOperateStatus());
                    bean = resultBean;
                }
                Log.e("wy", "GET_FACELIB_ALTER_HVR===" + jsonData);
                break;
            }
            case EventType.GET_FACELIB_DELETE_HVR: {
                // Follows the HVR alter case: a non-null envelope gives a ResultBean with both the
                // code and the operate status.
                TransControlv2ResultBean getFacelibBean7 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (getFacelibBean7 != null) {
                    ResultBean resultBean = new ResultBean();
                    resultBean.setCode(getFacelibBean7.getResultCode());
                    resultBean.setStatus(getFacelibBean7.getOperateStatus());
                    bean = resultBean;
                }
                Log.e("wy", "GET_FACELIB_DELETE_HVR===" + jsonData);
                break;
            }
            // This case is keyed by a literal flag value rather than an EventType constant. It
            // reads VoiceLinkTimeBean from the envelope Payload.
            case 65920: {
                TransControlv2ResultBean linkBean = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (linkBean != null) {
                    if (linkBean.getResultCode() == 0) {
                        String payload = linkBean.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, VoiceLinkTimeBean.class);
                        }
                    }
                }
                Log.e("wy", "GET_VOICE_LINK===" + jsonData);
                break;
            }
            case 65921: {
                // Keyed by a literal value. The whole reply becomes a PersonResultBean with no
                // ResultCode check.
                PersonResultBean bean3 = new Gson().fromJson(jsonData, PersonResultBean.class);
                bean = bean3;
                Log.e("wy", "SET_VOICE_LINK===" + jsonData);
                break;
            }
            case 65922: {
                // Keyed by a literal value. The whole reply maps onto VoiceConfigBean, not just
                // the Payload.
                VoiceConfigBean voiceConfigBean = new Gson().fromJson(jsonData, VoiceConfigBean.class);
                bean = voiceConfigBean;
                Log.e("wy", "GET_VOICE_CONFIG===" + jsonData);
                break;
            }
            case 65923: {
                // Keyed by a literal value. It returns a ResultBean holding the envelope's
                // ResultCode and ignores Payload.
                TransControlv2ResultBean getFacelibBean8 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (getFacelibBean8 != null) {
                    ResultBean resultbean = new ResultBean();
                    resultbean.setCode(getFacelibBean8.getResultCode());
                    bean = resultbean;
                }
                Log.e("wy", "SET_VOICE_CONFIG===" + jsonData);
                break;
            }
            case EventType.GET_SMART_ABILITY: {
                // builds the list of smart detections the device reports, each with its link type
                TransControlv2ResultBean abilityBean = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                // If the envelope fails its checks or Payload is empty, bean stays null, so
                // callers get null rather than a VoiceAlarmLinkBean with an error code.
                if (abilityBean != null && abilityBean.getResultCode() == 0) {
                    String payload = abilityBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        try {
                            JSONObject j = new JSONObject(payload);
                            int start = j.optInt("Result");
                            VoiceAlarmLinkBean voiceAlarmLinkBean = new VoiceAlarmLinkBean();
                            // A non-zero Result gives ERROR_JSON and no list is set, so the caller
                            // must check the result code before reading the list.
                            if (start != 0) {
                                voiceAlarmLinkBean.setResultcode(ERROR_JSON);
                            } else {
                                JSONArray array = j.getJSONObject("Data").getJSONArray("List");
                                // Entries from all List elements go into one list in element
                                // order. Within an element they follow the order of the key checks
                                // below, not the key order in the JSON. For example,
                                // [{"DetectFace":{},"CounterWire":{}},{"EBike":{}}] yields types
                                // 1, 10 and 21 in that order.
                                List<VoiceAlarmLinkBean.AlarmLinkBean> list = new ArrayList<>();
                                // Keys are not de-duplicated across elements. If two elements both
                                // hold CounterWire, two identical type-1 entries are added.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject o1 = array.getJSONObject(i);
                                    // A fresh AlarmLinkBean is made for each recognised key in
                                    // a List element, and list.add is called with it.
                                    VoiceAlarmLinkBean.AlarmLinkBean alarmLink;
                                    // Every entry gets alarm time type 1 and starts unchecked;
                                    // only the label and the detect link type depend on the key.
                                    // Labels come from string resources through the application
                                    // instance, so they follow the app's locale.
                                    if (o1.has("CounterWire")) {
                                        alarmLink = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLink.setAlarm(MyApplication.getInstance().getString(R.string.voice_string1));
                                        alarmLink.setAlarmTimeType(1);
                                        alarmLink.setDetectLinkType(1);
                                        alarmLink.setCheck(false);
                                        list.add(alarmLink);
                                    }
                                    if (o1.has("DetectWire")) {
                                        alarmLink = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLink.setAlarm(MyApplication.getInstance().getString(R.string.voice_string2));
                                        alarmLink.setAlarmTimeType(1);
                                        alarmLink.setDetectLinkType(2);
                                        alarmLink.setCheck(false);
                                        list.add(alarmLink);
                                    }
                                    // DetectRegion and ElectronFence share type 3 and produce one
                                    // entry even when both keys are present in the same element.
                                    if (o1.has("DetectRegion") || o1.has("ElectronFence")) {
                                        alarmLink = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLink.setAlarm(MyApplication.getInstance().getString(R.string.voice_string4));
                                        alarmLink.setAlarmTimeType(1);
                                        alarmLink.setDetectLinkType(3);
                                        alarmLink.setCheck(false);
                                        list.add(alarmLink);
                                    }
                                    if (o1.has("ObjectRegion")) {
                                        alarmLink = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLink.setAlarm(MyApplication.getInstance().getString(R.string.voice_string5));
                                        alarmLink.setAlarmTimeType(1);
                                        alarmLink.setDetectLinkType(4);
                                        alarmLink.setCheck(false);
                                        list.add(alarmLink);
                                    }
                                    if (o1.has("SoundDetect")) {
                                        alarmLink = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLink.setAlarm(MyApplication.getInstance().getString(R.string.voice_string15));
                                        alarmLink.setAlarmTimeType(1);
                                        alarmLink.setDetectLinkType(5);
                                        alarmLink.setCheck(false);
                                        list.add(alarmLink);
                                    }
                                    if (o1.has("SmartMotion")) {
                                        alarmLink = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLink.setAlarm(MyApplication.getInstance().getString(R.string.voice_string11));
                                        alarmLink.setAlarmTimeType(1);
                                        alarmLink.setDetectLinkType(6);
                                        alarmLink.setCheck(false);
                                        list.add(alarmLink);
                                    }
                                    if (o1.has("VideoDiagnose")) {
                                        alarmLink = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLink.setAlarm(MyApplication.getInstance().getString(R.string.voice_string14));
                                        alarmLink.setAlarmTimeType(1);
                                        alarmLink.setDetectLinkType(7);
                                        alarmLink.setCheck(false);
                                        list.add(alarmLink);
                                    }
                                    if (o1.has("DetectFire")) {
                                        alarmLink = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLink.setAlarm(MyApplication.getInstance().getString(R.string.voice_string13));
                                        alarmLink.setAlarmTimeType(1);
                                        alarmLink.setDetectLinkType(8);
                                        alarmLink.setCheck(false);
                                        list.add(alarmLink);
                                    }
                                    if (o1.has("DetectPlate")) {
                                        alarmLink = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLink.setAlarm(MyApplication.getInstance().getString(R.string.voice_string12));
                                        alarmLink.setAlarmTimeType(1);
                                        alarmLink.setDetectLinkType(9);
                                        alarmLink.setCheck(false);
                                        list.add(alarmLink);
                                    }
                                    if (o1.has("DetectFace")) {
                                        alarmLink = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLink.setAlarm(MyApplication.getInstance().getString(R.string.voice_string16));
                                        alarmLink.setAlarmTimeType(1);
                                        alarmLink.setDetectLinkType(10);
                                        alarmLink.setCheck(false);
                                        list.add(alarmLink);
                                    }
                                    if (o1.has("Retrograde")) {
                                        alarmLink = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLink.setAlarm(MyApplication.getInstance().getString(R.string.voice_string7));
                                        alarmLink.setAlarmTimeType(1);
                                        alarmLink.setDetectLinkType(11);
                                        alarmLink.setCheck(false);
                                        list.add(alarmLink);
                                    }
                                    if (o1.has("HighDensity")) {
                                        alarmLink = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLink.setAlarm(MyApplication.getInstance().getString(R.string.voice_string8));
                                        alarmLink.setAlarmTimeType(1);
                                        alarmLink.setDetectLinkType(12);
                                        alarmLink.setCheck(false);
                                        list.add(alarmLink);
                                    }
                                    if (o1.has("MaxHeight")) {
                                        alarmLink = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLink.setAlarm(MyApplication.getInstance().getString(R.string.voice_string9));
                                        alarmLink.setAlarmTimeType(1);
                                        alarmLink.setDetectLinkType(13);
                                        alarmLink.setCheck(false);
                                        list.add(alarmLink);
                                    }
                                    // Types run from 1 to 13, then 15, 16, 17 and 21; no key here
                                    // yields 14 or 18 to 20.
                                    if (o1.has("ScenceChange")) {
                                        alarmLink = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLink.setAlarm(MyApplication.getInstance().getString(R.string.voice_string10));
                                        alarmLink.setAlarmTimeType(1);
                                        alarmLink.setDetectLinkType(15);
                                        alarmLink.setCheck(false);
                                        list.add(alarmLink);
                                    }
                                    if (o1.has("DetectPerson")) {
                                        alarmLink = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLink.setAlarm(MyApplication.getInstance().getString(R.string.voice_string17));
                                        alarmLink.setAlarmTimeType(1);
                                        alarmLink.setDetectLinkType(16);
                                        alarmLink.setCheck(false);
                                        list.add(alarmLink);
                                    }
                                    if (o1.has("DetectAbsent")) {
                                        alarmLink = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLink.setAlarm(MyApplication.getInstance().getString(R.string.voice_string18));
                                        alarmLink.setAlarmTimeType(1);
                                        alarmLink.setDetectLinkType(17);
                                        alarmLink.setCheck(false);
                                        list.add(alarmLink);
                                    }
                                    if (o1.has("EBike")) {
                                        alarmLink = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        alarmLink.setAlarm(MyApplication.getInstance().getString(R.string.voice_string19));
                                        alarmLink.setAlarmTimeType(1);
                                        alarmLink.setDetectLinkType(21);
                                        alarmLink.setCheck(false);
                                        list.add(alarmLink);
                                    }
                                }
                                // Result code 0 and the list are set only after the whole array is
                                // scanned. An exception midway therefore never returns a partial
                                // list.
                                voiceAlarmLinkBean.setResultcode(0);
                                voiceAlarmLinkBean.setAlarmLinkList(list);
                            }
                            bean = voiceAlarmLinkBean;
                        } catch (Exception e) {
                            e.printStackTrace();
                            VoiceAlarmLinkBean voiceAlarmLinkBean = new VoiceAlarmLinkBean();
                            voiceAlarmLinkBean.setResultcode(ERROR_JSON);
                            bean = voiceAlarmLinkBean;
                        }
                    }
                }
                Log.e("wy", "GET_SMART_ABILITY===" + jsonData);
                break;
            }
            case EventType.SET_ALARM_LINK: {
                // Saving alarm links returns the whole reply as PersonResultBean, whatever its
                // code.
                PersonResultBean rbean = new Gson().fromJson(jsonData, PersonResultBean.class);
                bean = rbean;
                Log.e("wy", "SET_ALARM_LINK===" + jsonData);
                break;
            }
            case EventType.GET_ALARM_LINK: {
                // Alarm links come from the Payload as PersonLinkBean, the same type as the person
                // link case.
                TransControlv2ResultBean linkBean2 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (linkBean2 != null) {
                    if (linkBean2.getResultCode() == 0) {
                        String payload = linkBean2.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, PersonLinkBean.class);
                        }
                    }
                }
                Log.e("wy", "GET_ALARM_LINK===" + jsonData);
                break;
            }
            case EventType.GET_DISK_INFO: {
                // Disk details come from the envelope Payload as DiskParam, separate from the NVR
                // disk shape above.
                TransControlv2ResultBean getDiskBean = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (getDiskBean != null) {
                    if (getDiskBean.getResultCode() == 0) {
                        String payload = getDiskBean.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, DiskParam.class);
                        }
                    }
                }
                Log.e("wy", "GET_DISK_INFO===" + jsonData);
                break;
            }
            case EventType.SET_DISK_FORMAT: {
                // The format request reply is read whole into PersonResultBean, with no envelope
                // check.
                bean = new Gson().fromJson(jsonData, PersonResultBean.class);
                Log.e("wy", "SET_DISK_FORMAT===" + jsonData);
                break;
            }
            case EventType.GET_DISK_PROGRESS: {
                // Format progress comes from the Payload as DiskFormatProgressBean. This case
                // writes no log line.
                TransControlv2ResultBean progressBean = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (progressBean != null) {
                    if (progressBean.getResultCode() == 0) {
                        String payload = progressBean.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, DiskFormatProgressBean.class);
                        }
                    }
                }
                break;
            }
            case EventType.SET_DISK_NVR_FORMAT: {
                // NVR format replies are handled like the single-disk format and read whole into
                // PersonResultBean.
                bean = new Gson().fromJson(jsonData, PersonResultBean.class);
                Log.e("wy", "SET_DISK_NVR_FORMAT===" + jsonData);
                break;
            }
            case EventType.GET_DISK_NVR_PROGRESS: {
                // NVR format progress uses DiskFormatProgress4NVRBean from the Payload.
                TransControlv2ResultBean diskBean = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (diskBean != null) {
                    if (diskBean.getResultCode() == 0) {
                        String payload = diskBean.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, DiskFormatProgress4NVRBean.class);
                        }
                    }
                }
                Log.e("wy", "GET_DISK_NVR_PROGRESS===" + jsonData);
                break;
            }
            case EventType.GET_RECORD_PLAN: {
                // The record plan comes from the Payload as RecordPlanBean2. The Payload is logged
                // as soon as it parses, so it appears before the raw-reply log.
                TransControlv2ResultBean planBean = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (planBean != null) {
                    if (planBean.getResultCode() == 0) {
                        String payload = planBean.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, RecordPlanBean2.class);
                            Log.e("wy", "GET_RECORD_PLAN===" + payload);
                        }
                    }
                }
                Log.e("wy", "GET_RECORD_PLAN===" + jsonData);
                break;
            }
            case EventType.SET_RECORD_PLAN: {
                // The Payload is parsed as PersonResultBean.DataBeanX, and the code comes from its
                // header, not from the envelope. This relies on the payload having a header
                // object, since getHeader() is dereferenced directly. Example: envelope ResultCode
                // 0 with header code 2 returns code 2.
                TransControlv2ResultBean planBean0 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (planBean0 != null) {
                    if (planBean0.getResultCode() == 0) {
                        String payload = planBean0.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            PersonResultBean.DataBeanX personResult = gson.fromJson(payload, PersonResultBean.DataBeanX.class);
                            ResultBean resultbean = new ResultBean();
                            resultbean.setCode(personResult.getHeader().getCode());
                            bean = resultbean;
                        }
                    }
                }
                Log.e("wy", "SET_RECORD_PLAN===" + jsonData);
                break;
            }
            case EventType.GET_ALARM_SUPPORT: {
                // Returns code 1 only when Data.DeviceTypeString contains ipc_guard. Any other
                // device type, or a reply that fails a check, returns null rather than a code-0
                // bean. Here 1 marks support, unlike the enable checks, where 1 means absent.
                TransControlv2ResultBean hasAlarmBean = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (hasAlarmBean != null) {
                    if (hasAlarmBean.getResultCode() == 0) {
                        String payload = hasAlarmBean.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            try {
                                JSONObject j = new JSONObject(payload);
                                // optString tolerates a missing field, but a missing Data object
                                // throws JSONException, which the catch absorbs, leaving bean
                                // null.
                                String ss = j.getJSONObject("Data").optString("DeviceTypeString");
                                if (!TextUtils.isEmpty(ss)) {
                                    if (ss.contains("ipc_guard")) {
                                        ResultBean resultBean = new ResultBean();
                                        resultBean.setCode(1);
                                        bean = resultBean;
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                Log.e("wy", "GET_ALARM_SUPPORT===" + jsonData);
                break;
            }
            case EventType.GET_ALARM_TYPE: {
                // Alarm type settings come from the Payload as AlarmGetBean.
                TransControlv2ResultBean alarmBean2 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (alarmBean2 != null) {
                    if (alarmBean2.getResultCode() == 0) {
                        String payload = alarmBean2.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, AlarmGetBean.class);
                        }
                    }
                }
                Log.e("wy", "GET_ALARM_TYPE===" + jsonData);
                break;
            }
            case EventType.SET_ALARM_ON: {
                // Like the device-voice set, the returned code is always 0, because the bean is
                // made only after ResultCode 0 and a non-empty Payload.
                TransControlv2ResultBean alarmBean3 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (alarmBean3 != null) {
                    if (alarmBean3.getResultCode() == 0) {
                        String payload = alarmBean3.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            ResultBean resultBean = new ResultBean();
                            resultBean.setCode(alarmBean3.getResultCode());
                            bean = resultBean;
                        }
                    }
                }
                Log.e("wy", "SET_ALARM_ON===" + jsonData);
                break;
            }
            case EventType.SET_ALARM_OFF: {
                // Mirrors the alarm-on case: code 0 on success, otherwise null.
                TransControlv2ResultBean alarmBean4 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (alarmBean4 != null) {
                    if (alarmBean4.getResultCode() == 0) {
                        String payload = alarmBean4.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            ResultBean resultBean = new ResultBean();
                            resultBean.setCode(alarmBean4.getResultCode());
                            bean = resultBean;
                        }
                    }
                }
                Log.e("wy", "SET_ALARM_OFF===" + jsonData);
                break;
            }
            case EventType.ALIYUNSERVICE_GET_WIFIINFO: {
                // Wi-Fi details map whole onto WifIChangeBean, with no status check.
                WifIChangeBean wiIChangeBean = new Gson().fromJson(jsonData, WifIChangeBean.class);
                bean = wiIChangeBean;

                Log.e("wy", "ALIYUNSERVICE_GET_WIFIINFO===" + jsonData);
                break;
            }
            case EventType.ALIYUNSERVICE_CHANGE_WIFI: {
                // The Wi-Fi change reply is read whole, with FacePicBean reused as its result
                // type.
                FacePicBean changeWifIBean = new Gson().fromJson(jsonData, FacePicBean.class);
                bean = changeWifIBean;

                Log.e("wy", "ALIYUNSERVICE_CHANGE_WIFI===" + jsonData);
                break;
            }
            case EventType.VIDEO_MANAGE_GET: {
                // Video management settings come from the Payload as VideoManageBean.
                TransControlv2ResultBean video4 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (video4 != null) {
                    if (video4.getResultCode() == 0) {
                        String payload = video4.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, VideoManageBean.class);
                        }
                    }
                }
                Log.e("wy", "VIDEO_MANAGE_GET===" + jsonData);
                break;
            }
            case EventType.VIDEO_MANAGE_SET: {
                // The code comes from the payload header, so an envelope with ResultCode 0 can
                // still carry a non-zero device code.
                TransControlv2ResultBean video3 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (video3 != null) {
                    if (video3.getResultCode() == 0) {
                        String payload = video3.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            PersonResultBean.DataBeanX personResult = gson.fromJson(payload, PersonResultBean.DataBeanX.class);
                            ResultBean resultbean = new ResultBean();
                            resultbean.setCode(personResult.getHeader().getCode());
                            bean = resultbean;
                        }
                    }
                }
                Log.e("wy", "VIDEO_MANAGE_SET===" + jsonData);
                break;
            }
            case EventType.VIDEO_MANAGE_SDFORMAT: {
                // The SD card format reply takes its code from the payload header, in the same way
                // as the video management set.
                TransControlv2ResultBean video5 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (video5 != null) {
                    if (video5.getResultCode() == 0) {
                        String payload = video5.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            PersonResultBean.DataBeanX personResult = gson.fromJson(payload, PersonResultBean.DataBeanX.class);
                            ResultBean resultbean = new ResultBean();
                            resultbean.setCode(personResult.getHeader().getCode());
                            bean = resultbean;
                        }
                    }
                }
                Log.e("wy", "VIDEO_MANAGE_SDFORMAT===" + jsonData);
                break;
            }
            case EventType.OSD_CONFIG_GET: {
                // OSD configuration comes from the envelope Payload as OsdConfigBean. This is a
                // different path from the older OSD case above, which decodes Data.OSD.
                TransControlv2ResultBean video6 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (video6 != null) {
                    if (video6.getResultCode() == 0) {
                        String payload = video6.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, OsdConfigBean.class);
                        }
                    }
                }
                Log.e("wy", "OSD_CONFIG_GET===" + jsonData);
                break;
            }
            case EventType.OSD_CONFIG_SET: {
                // Saving the OSD configuration returns the header code from the Payload, not the
                // envelope's ResultCode.
                TransControlv2ResultBean video7 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (video7 != null) {
                    if (video7.getResultCode() == 0) {
                        String payload = video7.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            PersonResultBean.DataBeanX personResult = gson.fromJson(payload, PersonResultBean.DataBeanX.class);
                            ResultBean resultbean = new ResultBean();
                            resultbean.setCode(personResult.getHeader().getCode());
                            bean = resultbean;
                        }
                    }
                }
                Log.e("wy", "OSD_CONFIG_SET===" + jsonData);
                break;
            }
            case EventType.ALARM_CONFIG_GET: {
                // Alarm configuration comes from the Payload as AlarmConfigBean.
                TransControlv2ResultBean video9 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (video9 != null) {
                    if (video9.getResultCode() == 0) {
                        String payload = video9.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, AlarmConfigBean.class);
                        }
                    }
                }
                Log.e("wy", "ALARM_CONFIG_GET===" + jsonData);
                break;
            }
            case EventType.ALARM_CONFIG_SET: {
                // The alarm configuration set is reduced to the payload header's code. A null
                // Payload body leads to a failed dereference, not to null.
                TransControlv2ResultBean video10 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (video10 != null) {
                    if (video10.getResultCode() == 0) {
                        String payload = video10.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            PersonResultBean.DataBeanX personResult = gson.fromJson(payload, PersonResultBean.DataBeanX.class);
                            ResultBean resultbean = new ResultBean();
                            resultbean.setCode(personResult.getHeader().getCode());
                            bean = resultbean;
                        }
                    }
                }
                Log.e("wy", "ALARM_CONFIG_SET===" + jsonData);
                break;
            }
            case EventType.AUDIO_SET: {
                // The audio set reports the header code parsed from the Payload.
                TransControlv2ResultBean video11 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (video11 != null) {
                    if (video11.getResultCode() == 0) {
                        String payload = video11.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            PersonResultBean.DataBeanX personResult = gson.fromJson(payload, PersonResultBean.DataBeanX.class);
                            ResultBean resultbean = new ResultBean();
                            resultbean.setCode(personResult.getHeader().getCode());
                            bean = resultbean;
                        }
                    }
                }
                Log.e("wy", "AUDIO_SET===" + jsonData);
                break;
            }
            case EventType.AUDIO_CUSTOM_SET: {
                // The custom audio set follows the same header-code path as the audio set.
                TransControlv2ResultBean video12 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (video12 != null) {
                    if (video12.getResultCode() == 0) {
                        String payload = video12.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            PersonResultBean.DataBeanX personResult = gson.fromJson(payload, PersonResultBean.DataBeanX.class);
                            ResultBean resultbean = new ResultBean();
                            resultbean.setCode(personResult.getHeader().getCode());
                            bean = resultbean;
                        }
                    }
                }
                Log.e("wy", "AUDIO_CUSTOM_SET===" + jsonData);
                break;
            }
            // Keyed by a literal value. Preset data comes from the envelope Payload as PTZ2Bean.
            case 1048722: {
                TransControlv2ResultBean video13 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (video13 != null) {
                    if (video13.getResultCode() == 0) {
                        String payload = video13.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, PTZ2Bean.class);
                        }
                    }
                }
                Log.e("wy", "PRESET_GET===" + jsonData);
                break;
            }
            // Keyed by a literal value. It returns the header code parsed from the Payload as
            // DataBeanX.
            case 1048724: {
                TransControlv2ResultBean video14 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (video14 != null) {
                    if (video14.getResultCode() == 0) {
                        String payload = video14.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            PersonResultBean.DataBeanX personResult = gson.fromJson(payload, PersonResultBean.DataBeanX.class);
                            ResultBean resultbean = new ResultBean();
                            resultbean.setCode(personResult.getHeader().getCode());
                            bean = resultbean;
                        }
                    }
                }
                Log.e("wy", "PRESET_SET===" + jsonData);
                break;
            }
            // Keyed by a literal value. It follows the same header-code path as the preceding
            // literal case.
            case 1048726: {
                TransControlv2ResultBean video15 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (video15 != null) {
                    if (video15.getResultCode() == 0) {
                        String payload = video15.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            PersonResultBean.DataBeanX personResult = gson.fromJson(payload, PersonResultBean.DataBeanX.class);
                            ResultBean resultbean = new ResultBean();
                            resultbean.setCode(personResult.getHeader().getCode());
                            bean = resultbean;
                        }
                    }
                }
                Log.e("wy", "PRESET_DELETE===" + jsonData);
                break;
            }
            case EventType.GET_VIDEOHIDE_ENABLE: {
                // Scans List for an EBike key, the same test as the e-bike enable case: 0 when
                // found, 1 when absent or on a read error, and a non-zero Result passed through as
                // the code.
                TransControlv2ResultBean videohideEnableBean = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (videohideEnableBean != null) {
                    if (videohideEnableBean.getResultCode() == 0) {
                        String payload = videohideEnableBean.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            try {
                                JSONObject j = new JSONObject(payload);
                                int start = j.optInt("Result");
                                if (start == 0) {
                                    JSONArray array = j.getJSONObject("Data").getJSONArray("List");
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject o1 = array.getJSONObject(i);
                                        if (o1.has("EBike")) {
                                            ResultBean resultBean = new ResultBean();
                                            resultBean.setCode(0);
                                            bean = resultBean;
                                            break;
                                        }
                                    }
                                    // As in the other enable checks, a null bean after the loop
                                    // means no element matched, because nothing earlier in this
                                    // case assigns it.
                                    if (bean == null) {
                                        ResultBean resultBean = new ResultBean();
                                        resultBean.setCode(1);
                                        bean = resultBean;
                                    }
                                } else {
                                    ResultBean resultBean = new ResultBean();
                                    resultBean.setCode(start);
                                    bean = resultBean;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ResultBean resultBean = new ResultBean();
                                resultBean.setCode(ERROR_JSON);
                                bean = resultBean;
                            }
                        }

                    }
                }
                Log.e("wy", "GET_VIDEOHIDE_ENABLE===" + jsonData);
                break;
            }
            case EventType.GET_VIDEO_HIDE: {
                // Video masking settings come from the Payload as VideohideBean.
                TransControlv2ResultBean videohideBean = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (videohideBean != null) {
                    if (videohideBean.getResultCode() == 0) {
                        String payload = videohideBean.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, VideohideBean.class);
                        }
                    }
                }
                Log.e("wy", "GET_VIDEO_HIDE===" + jsonData);
                break;
            }
            case EventType.SET_VIDEO_HIDE: {
                // Saving the video mask returns the payload header's code.
                TransControlv2ResultBean videohideBean2 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (videohideBean2 != null) {
                    if (videohideBean2.getResultCode() == 0) {
                        String payload = videohideBean2.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            PersonResultBean.DataBeanX personResult = gson.fromJson(payload, PersonResultBean.DataBeanX.class);
                            ResultBean resultbean = new ResultBean();
                            resultbean.setCode(personResult.getHeader().getCode());
                            bean = resultbean;
                        }
                    }
                }
                Log.e("wy", "SET_VIDEO_HIDE===" + jsonData);
                break;
            }
            case EventType.GET_VIDEO_PERSON: {
                // Person video settings come from the Payload as VideoPersonBean. The Payload is
                // logged separately before the raw reply.
                TransControlv2ResultBean video = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (video != null) {
                    if (video.getResultCode() == 0) {
                        String payload = video.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, VideoPersonBean.class);
                            Log.e("wy", "GET_VIDEO_PERSON===" + payload);
                        }
                    }
                }
                Log.e("wy", "GET_VIDEO_PERSON===" + jsonData);
                break;
            }
            case EventType.SET_VIDEO_PERSON: {
                // The set reply for person video returns the payload header's code inside a
                // ResultBean.
                TransControlv2ResultBean video2 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (video2 != null) {
                    if (video2.getResultCode() == 0) {
                        String payload = video2.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            PersonResultBean.DataBeanX personResult = gson.fromJson(payload, PersonResultBean.DataBeanX.class);
                            ResultBean resultbean = new ResultBean();
                            resultbean.setCode(personResult.getHeader().getCode());
                            bean = resultbean;
                        }
                    }
                }
                Log.e("wy", "SET_VIDEO_PERSON===" + jsonData);
                break;
            }
            case EventType.GET_MASK_DETECT: {
                // Mask detection settings come from the Payload as MaskDetectBean, and the Payload
                // is logged when it parses.
                TransControlv2ResultBean mask = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (mask != null) {
                    if (mask.getResultCode() == 0) {
                        String payload = mask.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, MaskDetectBean.class);
                            Log.e("wy", "GET_MASK_DETECT===" + payload);
                        }
                    }
                }
                Log.e("wy", "GET_VIDEO_PERSON===" + jsonData);
                break;
            }
            case EventType.SET_MASK_DETECT: {
                // Saving mask detection settings reports the header code from the Payload.
                TransControlv2ResultBean mask2 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);

                if (mask2 != null) {
                    if (mask2.getResultCode() == 0) {
                        String payload = mask2.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            PersonResultBean.DataBeanX personResult = gson.fromJson(payload, PersonResultBean.DataBeanX.class);
                            ResultBean resultbean = new ResultBean();
                            resultbean.setCode(personResult.getHeader().getCode());
                            bean = resultbean;
                        }
                    }
                }
                Log.e("wy", "SET_MASK_DETECT===" + jsonData);
                break;
            }
            case EventType.GET_FLOOR_NAME: {
                // Floor names come from the Payload as FloorNameBean. The Payload is logged first,
                // so it appears twice in the log when parsing goes ahead.
                TransControlv2ResultBean floor = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (floor != null) {
                    if (floor.getResultCode() == 0) {
                        String payload = floor.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, FloorNameBean.class);
                            Log.e("wy", "GET_FLOOR_NAME===" + payload);
                        }
                    }
                }
                Log.e("wy", "GET_FLOOR_NAME===" + jsonData);
                break;
            }
            case EventType.SET_FLOOR_NAME: {
                // Saving floor names returns the payload header's code rather than the envelope's.
                TransControlv2ResultBean floor2 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (floor2 != null) {
                    if (floor2.getResultCode() == 0) {
                        String payload = floor2.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            PersonResultBean.DataBeanX personResult = gson.fromJson(payload, PersonResultBean.DataBeanX.class);
                            ResultBean resultbean = new ResultBean();
                            resultbean.setCode(personResult.getHeader().getCode());
                            bean = resultbean;
                        }
                    }
                }
                Log.e("wy", "SET_FLOOR_NAME===" + jsonData);
                break;
            }
            case EventType.GET_ELEVATOR_STATUS: {
                // Elevator status comes from the Payload as ElevatorStatusBean.
                TransControlv2ResultBean elevator = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (elevator != null) {
                    if (elevator.getResultCode() == 0) {
                        String payload = elevator.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, ElevatorStatusBean.class);
                            Log.e("wy", "GET_ELEVATOR_STATUS===" + payload);
                        }
                    }
                }
                Log.e("wy", "GET_ELEVATOR_STATUS===" + jsonData);
                break;
            }
            case EventType.GET_MAX_DISTANCE: {
                // The maximum distance setting comes from the Payload as MaxDistanceBean.
                TransControlv2ResultBean maxDistance = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (maxDistance != null) {
                    if (maxDistance.getResultCode() == 0) {
                        String payload = maxDistance.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, MaxDistanceBean.class);
                            Log.e("wy", "GET_MAX_DISTANCE===" + payload);
                        }
                    }
                }
                Log.e("wy", "GET_MAX_DISTANCE===" + jsonData);
                break;
            }
            case EventType.SET_MAX_DISTANCE: {
                // Setting the maximum distance reports the header code from the Payload.
                TransControlv2ResultBean maxDistance2 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (maxDistance2 != null) {
                    if (maxDistance2.getResultCode() == 0) {
                        String payload = maxDistance2.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            PersonResultBean.DataBeanX personResult = gson.fromJson(payload, PersonResultBean.DataBeanX.class);
                            ResultBean resultbean = new ResultBean();
                            resultbean.setCode(personResult.getHeader().getCode());
                            bean = resultbean;
                        }
                    }
                }
                Log.e("wy", "SET_MAX_DISTANCE===" + jsonData);
                break;
            }
            case EventType.GET_BOX_VERSION: {
                // Version data comes from the Payload as ElevatorVersionBean.
                TransControlv2ResultBean elevatorVersion = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (elevatorVersion != null) {
                    if (elevatorVersion.getResultCode() == 0) {
                        String payload = elevatorVersion.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, ElevatorVersionBean.class);
                            Log.e("wy", "GET_BOX_VERSION===" + payload);
                        }
                    }
                }
                Log.e("wy", "GET_BOX_VERSION===" + jsonData);
                break;
            }
            case EventType.GET_DOOR_STATUS: {
                // Door status comes from the Payload as DoorStatusBean.
                TransControlv2ResultBean door = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (door != null) {
                    if (door.getResultCode() == 0) {
                        String payload = door.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(payload, DoorStatusBean.class);
                            Log.e("wy", "GET_DOOR_STATUS===" + payload);
                        }
                    }
                }
                Log.e("wy", "GET_DOOR_STATUS===" + jsonData);
                break;
            }
            case EventType.SET_DOOR_STATUS: {
                // Changing the door status returns the payload header's code inside a ResultBean.
                TransControlv2ResultBean door2 = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (door2 != null) {
                    if (door2.getResultCode() == 0) {
                        String payload = door2.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            PersonResultBean.DataBeanX personResult = gson.fromJson(payload, PersonResultBean.DataBeanX.class);
                            ResultBean resultbean = new ResultBean();
                            resultbean.setCode(personResult.getHeader().getCode());
                            bean = resultbean;
                        }
                    }
                }
                Log.e("wy", "SET_DOOR_STATUS===" + jsonData);
                break;
            }
            case EventType.SET_SYNC_FLOOR: {
                // Floor sync returns the payload header's code, the same as the other set replies
                // in this group.
                TransControlv2ResultBean syncFloor = new Gson().fromJson(jsonData, TransControlv2ResultBean.class);
                if (syncFloor != null) {
                    if (syncFloor.getResultCode() == 0) {
                        String payload = syncFloor.getPayload();
                        if (!TextUtils.isEmpty(payload)) {
                            Gson gson = new Gson();
                            PersonResultBean.DataBeanX personResult = gson.fromJson(payload, PersonResultBean.DataBeanX.class);
                            ResultBean resultbean = new ResultBean();
                            resultbean.setCode(personResult.getHeader().getCode());
                            bean = resultbean;
                        }
                    }
                }
                Log.e("wy", "SET_SYNC_FLOOR===" + jsonData);
                break;
            }
            // Unknown flags return null without reading jsonData at all.
            default:
                break;
        }
        // Returns the bean the matching case built, or null when the flag is unknown or the reply
        // failed that case's checks.
        return bean;
    }

}
