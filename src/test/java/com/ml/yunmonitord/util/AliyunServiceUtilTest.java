/*
 * Feeds canned device replies to AliyunServiceUtil.resultFromat and checks the typed object each
 * flag yields, then checks the error text of HttpErrorCodeUtils. Most replies pass through wrap,
 * and the code helper reads the code of the ResultBean that comes back. The tests expect null for
 * a flag resultFromat does not handle and, for several wrapped flags, for a nonzero ResultCode.
 */
package com.ml.yunmonitord.util;

import android.os.Parcel;

import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceAbilityBean;
import com.ml.yunmonitord.model.MicrophoneVolumeBean;
import com.ml.yunmonitord.model.OSDPayloadBean;
import com.ml.yunmonitord.model.RecordPlanBean2;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.model.VoiceAlarmLinkBean;
import com.ml.yunmonitord.other.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Device replies through AliyunServiceUtil.resultFromat, one per unwrap kind, and the error
 * text lookup.
 */
@RunWith(RobolectricTestRunner.class)
public class AliyunServiceUtilTest {

    /** The cloud's {"ResultCode","Payload"} wrapping of a device reply. */
    private static String wrap(int resultCode, String payload) {
        // Payload is added as a string property, so the reply JSON is escaped text inside the
        // outer object, not a nested object.
        JsonObject o = new JsonObject();
        o.addProperty("ResultCode", resultCode);
        o.addProperty("Payload", payload);
        return o.toString();
    }

    private static int code(int flag, String json) {
        // The cast throws if the flag yields null or another type, so use this only where a
        // ResultBean is expected.
        return ((ResultBean) AliyunServiceUtil.resultFromat(flag, json)).getCode();
    }

    @Test
    public void wholeReplyAndConversion() {
        // Flag 65582 reads the bare reply without the ResultCode wrapper; the 1 and 0 values are
        // expected to become true and false.
        DeviceAbilityBean ability = (DeviceAbilityBean) AliyunServiceUtil.resultFromat(65582,
                "{\"HasResetDefault\":1,\"HasReboot\":0,\"HasUpdateFirmware\":1}");
        assertTrue(ability.isHasResetDefault() && !ability.isHasReboot() && ability.isHasUpdateFirmware());
        assertNull(AliyunServiceUtil.resultFromat(12345, "{}"));
    }

    @Test
    public void wrappedPayload() {
        String plan = "{\"Result\":0,\"Data\":{\"RecordMode\":1,\"RecordTime\":30,\"RecordSched\":[[[8,0,18,30]]]}}";
        // RecordMode 1 and RecordTime 30 should read back as "Motion recording" and "30s";
        // get(0).get(0).get(2) picks the third number, 18, of the first inner list of RecordSched.
        RecordPlanBean2 bean = (RecordPlanBean2) AliyunServiceUtil.resultFromat(66311, wrap(0, plan));
        assertEquals("Motion recording", bean.getData().recordModeToString());
        assertEquals("30s", bean.getData().recordTimeToString());
        assertEquals(Integer.valueOf(18), bean.getData().getRecordSched().get(0).get(0).get(2));
        // The same valid payload under ResultCode 2 gives null, so a nonzero code discards it.
        assertNull(AliyunServiceUtil.resultFromat(66311, wrap(2, plan)));

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(bean, 0);
        // Rewinding to 0 is needed before reading; otherwise readParcelable starts at the end of
        // what was written.
        parcel.setDataPosition(0);
        RecordPlanBean2 back = parcel.readParcelable(RecordPlanBean2.class.getClassLoader());
        parcel.recycle();
        assertEquals("Motion recording", back.getData().recordModeToString());
        assertEquals(2, back.getData().recordModeToInt("Alarm recording"));
    }

    @Test
    public void dataOfPayload() {
        MicrophoneVolumeBean volume = (MicrophoneVolumeBean) AliyunServiceUtil.resultFromat(65709,
                wrap(0, "{\"Result\":0,\"Data\":{\"AudioInVol\":40,\"AudioOutVol\":70}}"));
        assertEquals(40, volume.getAudioInVol());
        assertEquals(70, volume.getAudioOutVol());
        assertNull(AliyunServiceUtil.resultFromat(65709, wrap(1, "{}")));
    }

    @Test
    public void setReplies() {
        String header = "{\"Header\":{\"Code\":5}}";
        // For 1048850 the code comes from Header.Code in the payload (5), not from the ResultCode
        // (0).
        assertEquals(5, code(1048850, wrap(0, header)));
        assertNull(AliyunServiceUtil.resultFromat(1048850, wrap(3, header)));
        assertEquals(0, code(65860, wrap(0, "{\"Result\":0}")));
        assertNull(AliyunServiceUtil.resultFromat(65860, wrap(4, "{\"Result\":0}")));
        // Unlike the flags above, 65893 returns a ResultBean carrying the nonzero ResultCode, 31,
        // with an empty payload.
        assertEquals(31, code(65893, wrap(31, "")));
        OSDPayloadBean osd = (OSDPayloadBean) AliyunServiceUtil.resultFromat(65674, wrap(0, header));
        assertEquals(5, osd.getResult());
    }

    @Test
    public void abilityScans() {
        String found = "{\"Result\":0,\"Data\":{\"List\":[{\"SmartMotion\":{}},{\"DetectPerson\":{}}]}}";
        String missing = "{\"Result\":0,\"Data\":{\"List\":[{\"SmartMotion\":{}}]}}";
        // 65809 gives 0 when the list holds a DetectPerson entry and 1 when it holds only
        // SmartMotion, while 1048848 gives 1 for the list that has DetectPerson.
        assertEquals(0, code(65809, wrap(0, found)));
        assertEquals(1, code(65809, wrap(0, missing)));
        assertEquals(7, code(65810, wrap(0, "{\"Result\":7}")));
        assertEquals(1, code(1048848, wrap(0, found)));
        assertNull(AliyunServiceUtil.resultFromat(65809, wrap(1, found)));

        VoiceAlarmLinkBean links = (VoiceAlarmLinkBean) AliyunServiceUtil.resultFromat(65924,
                wrap(0, "{\"Result\":0,\"Data\":{\"List\":[{\"CounterWire\":{}},{\"DetectFire\":{}},{\"Unknown\":{}}]}}"));
        assertEquals(0, links.getResultcode());
        assertEquals(2, links.getAlarmLinkList().size());
        // Renaming Data to Other leaves no list, and the bean then carries resultcode 1 rather
        // than being null.
        assertEquals(1, ((VoiceAlarmLinkBean) AliyunServiceUtil.resultFromat(65924, wrap(0, missing.replace("\"Data\"", "\"Other\"")))).getResultcode());

        assertEquals(1, code(66560, wrap(0, "{\"Data\":{\"DeviceTypeString\":\"ipc_guard_v2\"}}")));
        assertNull(AliyunServiceUtil.resultFromat(66560, wrap(0, "{\"Data\":{\"DeviceTypeString\":\"ipc\"}}")));
    }

    @Test
    public void errorText() {
        // 1001 and 10025 map to app string resources; 1027 maps to an empty string.
        assertEquals(MyApplication.getInstance().getString(R.string.http_error_code_1001), HttpErrorCodeUtils.errorCodeToString(1001));
        assertEquals(MyApplication.getInstance().getString(R.string.device_not_activated_contact_technical_support), HttpErrorCodeUtils.errorCodeToString(10025));
        assertEquals("", HttpErrorCodeUtils.errorCodeToString(1027));
    }
}
