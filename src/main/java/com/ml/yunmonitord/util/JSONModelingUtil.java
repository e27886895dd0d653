/*
 * Turns a server reply, already parsed into a Gson JsonObject, into the model that fits the
 * request command it answered. The public dispatcher switches on the command id and hands the
 * object to one private parser. The parsers differ in which member they read (the whole object,
 * "body" or "data") and in the library they use: either fastjson after the Gson tree is turned
 * back into text, or Gson directly. Results come back as Object, so each caller must cast to what
 * its command's parser returns: a bean, a list, a String or the JsonObject itself. No state is
 * kept between calls.
 */
package com.ml.yunmonitord.util;

import android.os.Parcelable;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ml.yunmonitord.model.AuthCodeBean;
import com.ml.yunmonitord.model.Card4GInfoBean;
import com.ml.yunmonitord.model.Card4GInfoBean2;
import com.ml.yunmonitord.model.Card4gOrderInfoBean;
import com.ml.yunmonitord.model.ComprehensiveBean;
import com.ml.yunmonitord.model.DeviceBatchBean;
import com.ml.yunmonitord.model.DeviceBindedUserInfoBean;
import com.ml.yunmonitord.model.DeviceGroupInfo;
import com.ml.yunmonitord.model.FindDevPswResultBean;
import com.ml.yunmonitord.model.FirmwareUpgradeBean;
import com.ml.yunmonitord.model.FourElementInfo;
import com.ml.yunmonitord.model.GeneralResponseBean;
import com.ml.yunmonitord.model.GeneralResponseBean2;
import com.ml.yunmonitord.model.HttpResultQueryAccount;
import com.ml.yunmonitord.model.HttpResultQueryCloud;
import com.ml.yunmonitord.model.HttpResultShareRuleListBean;
import com.ml.yunmonitord.model.HttpResultShareUserListBean;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.OurDeviceInfoBean;
import com.ml.yunmonitord.model.PayMerchantInfoBean;
import com.ml.yunmonitord.model.PrepayIdBean;
import com.ml.yunmonitord.model.ServerNotifyBean;
import com.ml.yunmonitord.model.TrafficPackageBean;
import com.ml.yunmonitord.model.VersionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class JSONModelingUtil {

    /**
     * Parses the response of the given HTTP command into its model; returns null for unknown commands.
     */
    public static Object jsonToMpdel(int protocolItem, JsonObject jsonObject) {
        Object bean = null;
        switch (protocolItem) {

            case EventType.I8H_GET_QUERY_DEVICE_LIST:
                bean = HttpResultI8hDeviceList(jsonObject);
                break;

            // These commands all get back a reply of the same shape, so they share one parse of
            // the whole object into GeneralResponseBean.
            case EventType.I8H_ADD_DEVICE:
            case EventType.I8H_DELET_DEVICE:
            case EventType.I8H_EDIT_DEVICE:
            case EventType.GET_VERIFICATION_CODE:
            case EventType.USER_REGISTER:
            case EventType.USER_RESET_PASSWORD:
            case EventType.GET_VERIFICATION_CODE_FOR_RESET_PASSWORD:
            case EventType.SUBMIT_SHARING_RULES:
            case EventType.FEED_BACK:
            case EventType.ADD_DEVICE_TO_OUR_SERVICE:
            case EventType.DELET_DEVICE_TO_OUR_SERVICE:
            case EventType.DELET_DEVICE_TO_OUR_SERVICE_NO_DELET_ALIYUN:
            case EventType.GET_VERIFICATION_CODE_ACCOUNT_TRANSFER:
            case EventType.ACCOUNT_TRANSFER:
            case EventType.DELET_ACCOUNT:
            case EventType.SHARER_SHARING_RULES:
                bean = GeneralResponseBean(jsonObject);
                break;

            // Bare numeric labels like this one sit beside EventType constants in the same switch,
            // and Java rejects duplicate case values at compile time, so a new constant equal to
            // any literal here will not build. The full reply is logged at error level each time
            // this case runs.
            case 1048688:
                bean = (HttpResultQueryCloud) JSON.parseObject(jsonObject.toString(), HttpResultQueryCloud.class);
                Log.e("JSONModelingUtil", "===QUERY_HAS_CLOUD===" + jsonObject.toString());
                break;

            case EventType.SHARED_USER_INFO:
                bean = parseSharedUserInfoBean(jsonObject);
                break;

            // Both login modes answer with the same shape and share the AuthCodeBean parse.
            case EventType.USER_LOGIN_FOR_PASSWORD:
            case EventType.USER_LOGIN_FOR_WITHOUT_PASSWORD:
                bean = parseAuthCodeBean(jsonObject);
                break;

            case EventType.QUERY_DEVICE_BATCH:
                bean = deviceBatch(jsonObject);
                break;

            case EventType.DEVICE_FIRMWARE_UPGRADE_REQUEST:
                bean = parseFirmwareUpgradeBean(jsonObject);
                break;
            // These two commands share the body-level VersionBean parse, while GET_UPDATA_VERSION2
            // goes through Gson into ComprehensiveBean instead.
            case EventType.APP_DOWNLOAD_LINK:
            case EventType.GET_UPDATA_VERSION:
                bean = HttpResultUpdataVersion(jsonObject);
                break;
            case EventType.GET_UPDATA_VERSION2:
                bean = HttpResultUpdataVersion2(jsonObject);
                break;

            case EventType.DELETE_SHARED_DEVICE:
                bean = parseDeleteSharedDeviceResultBean(jsonObject);
                break;

            case EventType.TOOL_FIND_DEV_PSW:
                bean = findDevPswResultBean(jsonObject);
                break;

            case EventType.SHARER_GET_IDENTIFYID:
                bean = queryAccountResultBean(jsonObject);
                break;

            // Editing user info or the password yields only the token string from the reply, not a
            // bean.
            case EventType.EDIT_USER_INFO:
            case EventType.EDIT_USER_PASSWORD:
                bean = HttpResultsurplusEditToken(jsonObject);
                break;
            case EventType.GET_DEVICE_SHARE_RULE:
                bean = HttpResultShareRuleBean(jsonObject);
                break;
            case EventType.SHARE_COUNT_USER:
                bean = HttpResultsurplusShareUsed_Total(jsonObject);
                break;
            case 65678:
                bean = HttpResultPayMerchantInfoBean(jsonObject);
                break;
            case 65677:
                bean = HttpResultCardPrepayidBean(jsonObject);
                break;
            case 65670:
                bean = HttpResultCardInfoBean(jsonObject);
                break;
            case 65694:
                bean = HttpResultEastCardInfoBean(jsonObject);
                break;
            case 65681:
                bean = HttpResultCard4GOrderBean(jsonObject);
                break;
            case 65680:
                bean = GeneralResponseBean2(jsonObject);
                break;
            case 65627:
                bean = fourElementInfo(jsonObject);
                break;
            case 65628:
                bean = licenseInfo(jsonObject);
                break;
            case EventType.QUERY_SERVER_NOTIFY:
                bean = serverNotify(jsonObject);
                break;
            // The three group cases parse the whole object with fastjson and log the raw reply;
            // modify and delete reuse GeneralResponseBean.
            case EventType.DEVICE_GROUP_GET:
                bean = JSON.parseObject(jsonObject.toString(), DeviceGroupInfo.class);
                Log.e("JSONModelingUtil", "===DEVICE_GROUP_GET===" + jsonObject.toString());
                break;
            case EventType.DEVICE_GROUP_MODIFY:
                bean = JSON.parseObject(jsonObject.toString(), GeneralResponseBean.class);
                Log.e("JSONModelingUtil", "===DEVICE_GROUP_MODIFY===" + jsonObject.toString());
                break;
            case EventType.DEVICE_GROUP_DELETE:
                bean = JSON.parseObject(jsonObject.toString(), GeneralResponseBean.class);
                Log.e("JSONModelingUtil", "===DEVICE_GROUP_DELETE===" + jsonObject.toString());
                break;
            // Two command ids share the traffic package list parse from the "data" member.
            case 65675:
            case 65684:
                bean = trafficPackageBean(jsonObject);
                break;
            case EventType.GET_DEVICE_TO_OUR_SERVICE:
                bean = HttpResultOurDeviceInfoBean(jsonObject);
                break;
            case EventType.GET_DEVICE_BIND_USER_INFO:
                bean = parseDeviceBindedUserInfoBean(jsonObject);
                break;

        }

        return bean;

    }

    /**
     * Expects a "body" array. JsonObject.get returns null for a missing member, so the toString
     * call then throws. Every parsed entry has typeToDVRType applied before the list is returned,
     * so callers only ever see entries after that step.
     */
    private static List<I8HDeviceInfo> HttpResultI8hDeviceList(JsonObject jsonObject) {
        List<I8HDeviceInfo> results = JSON.parseArray(jsonObject.get("body").toString(), I8HDeviceInfo.class);
        for (I8HDeviceInfo info : results) {
            info.typeToDVRType();
        }
        return results;
    }


    /**
     * Reads "data", not "body". When that member is missing, the empty list made above is
     * returned. If it is present but not an array, getAsJsonArray throws ClassCastException.
     */
    private static ArrayList<Card4gOrderInfoBean> HttpResultCard4GOrderBean(JsonObject jsonObject) {
        ArrayList<Card4gOrderInfoBean> seartoKenBean = new ArrayList<>();
        if (jsonObject.has("data")) {
            JsonArray array = jsonObject.getAsJsonArray("data");
            seartoKenBean = new Gson().fromJson(array, new TypeToken<ArrayList<Card4gOrderInfoBean>>() {
            }.getType());
        }
        return seartoKenBean;
    }


    /**
     * Same pattern as the order list but on "body"; a reply without "body" gives an empty list.
     */
    private static ArrayList<PayMerchantInfoBean> HttpResultPayMerchantInfoBean(JsonObject jsonObject) {
        ArrayList<PayMerchantInfoBean> seartoKenBean = new ArrayList<>();
        if (jsonObject.has("body")) {
            JsonArray array = jsonObject.getAsJsonArray("body");
            seartoKenBean = new Gson().fromJson(array, new TypeToken<ArrayList<PayMerchantInfoBean>>() {
            }.getType());
        }
        return seartoKenBean;
    }

    /**
     * Gson maps the whole object, top-level fields included, into PrepayIdBean.
     */
    private static Parcelable HttpResultCardPrepayidBean(JsonObject jsonObject) {
        PrepayIdBean param = new Gson().fromJson(jsonObject, PrepayIdBean.class);
        return param;
    }


    private static ArrayList<TrafficPackageBean> trafficPackageBean(JsonObject jsonObject) {

        ArrayList<TrafficPackageBean> bean = new ArrayList<>();
        if (jsonObject.has("data")) {
            JsonArray array = jsonObject.getAsJsonArray("data");
            bean = new Gson().fromJson(array, new TypeToken<ArrayList<TrafficPackageBean>>() {
            }.getType());
        }
        return bean;
    }

    /**
     * Turns a "body" array of strings into a map keyed by those strings, each with the value "0".
     * Duplicates collapse, so ["A","B","A"] gives two entries. An element that is not a primitive
     * makes getAsString throw.
     */
    private static Parcelable deviceBatch(JsonObject jsonObject) {
        JsonArray array = jsonObject.getAsJsonArray("body");
        DeviceBatchBean bean = new DeviceBatchBean();
        HashMap<String, String> map = new HashMap<>();
        bean.setMap(map);
        for (int i = 0; i < array.size(); i++) {
            map.put(array.get(i).getAsString(), "0");
        }
        return bean;
    }

    private static ArrayList<ServerNotifyBean> serverNotify(JsonObject jsonObject) {
        JsonArray array = jsonObject.getAsJsonArray("body");
        ArrayList<ServerNotifyBean> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            // Each element is turned back into text and parsed by fastjson; an element that is not
            // an object makes getAsJsonObject throw.
            ServerNotifyBean bean = JSON.parseObject(array.get(i).getAsJsonObject().toString(), ServerNotifyBean.class);
            list.add(bean);
        }
        // newest notification first
        Collections.sort(list, new Comparator<ServerNotifyBean>() {
            @Override
            public int compare(ServerNotifyBean o1, ServerNotifyBean o2) {
                // beginTime must hold a decimal long; null or other text makes parseLong throw
                // NumberFormatException, which aborts the whole parse. The arguments are swapped
                // in Long.compare to sort in descending order: times 100, 300, 200 come out as
                // 300, 200, 100. Equal times keep their array order because Collections.sort is
                // stable.
                long t1 = Long.parseLong(o1.beginTime);
                long t2 = Long.parseLong(o2.beginTime);
                return Long.compare(t2, t1);
            }
        });
        return list;
    }

    private static Parcelable fourElementInfo(JsonObject jsonObject) {
        FourElementInfo bean = JSON.parseObject(jsonObject.get("body").toString(), FourElementInfo.class);
        return bean;
    }

    /**
     * The licenseInfo member is itself a JSON string, so it is read with getAsString and then
     * parsed a second time into LicenseInfoBean.
     */
    private static Parcelable licenseInfo(JsonObject jsonObject) {
        FourElementInfo.LicenseInfoBean bean = JSON.parseObject(jsonObject.getAsJsonObject("body").get("licenseInfo").getAsString(), FourElementInfo.LicenseInfoBean.class);
        return bean;
    }

    private static Parcelable parseSharedUserInfoBean(JsonObject jsonObject) {

        return JSON.parseObject(jsonObject.toString(), HttpResultShareUserListBean.class);
    }

    /**
     * Both branches set TianjiOnlineCard, so the card type is set whether or not "body" is
     * present. Without "body" the other fields keep the bean's defaults.
     */
    private static Parcelable HttpResultCardInfoBean(JsonObject jsonObject) {
        Card4GInfoBean2 infoBean;
        if (jsonObject.has("body")) {
            Gson gson = new Gson();
            infoBean = gson.fromJson(jsonObject.getAsJsonObject("body"), Card4GInfoBean2.class);
            infoBean.setCardType(Card4GInfoBean2.CardType.TianjiOnlineCard);
        } else {
            infoBean = new Card4GInfoBean2();
            infoBean.setCardType(Card4GInfoBean2.CardType.TianjiOnlineCard);
        }

        return infoBean;
    }

    /**
     * Reads "data" in the Card4GInfoBean shape and converts it. Only that branch sets EastCard, so
     * a reply without "data" yields a Card4GInfoBean2 whose card type is left at its default.
     */
    private static Parcelable HttpResultEastCardInfoBean(JsonObject jsonObject) {
        Card4GInfoBean2 infoBean;
        if (jsonObject.has("data")) {
            Gson gson = new Gson();
            infoBean = gson.fromJson(jsonObject.getAsJsonObject("data"), Card4GInfoBean.class).toCard4GInfoBean2();
            infoBean.setCardType(Card4GInfoBean2.CardType.EastCard);
        } else {
            infoBean = new Card4GInfoBean2();
        }
        return infoBean;
    }

    private static Parcelable GeneralResponseBean2(JsonObject jsonObject) {

        Gson gson = new Gson();
        return gson.fromJson(jsonObject, GeneralResponseBean2.class);
    }

    private static Parcelable HttpResultUpdataVersion(JsonObject jsonObject) {

        return JSON.parseObject(jsonObject.get("body").toString(), VersionBean.class);
    }

    /**
     * Gson parses the text of "body" into ComprehensiveBean; a missing "body" throws on toString.
     */
    private static Parcelable HttpResultUpdataVersion2(JsonObject jsonObject) {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.get("body").toString(), ComprehensiveBean.class);
    }

    /**
     * A missing "body" yields an empty raw ArrayList rather than null, so callers can iterate
     * without a null check.
     */
    private static List HttpResultOurDeviceInfoBean(JsonObject jsonObject) {
        if (jsonObject.has("body")) {
            return JSON.parseArray(jsonObject.get("body").toString(), OurDeviceInfoBean.class);
        }
        return new ArrayList();
    }


    /**
     * Requires body.token. A missing member throws, because get returns null before getAsString is
     * reached.
     */
    private static String HttpResultsurplusEditToken(JsonObject jsonObject) {
        return jsonObject.get("body").getAsJsonObject().get("token").getAsString();
    }

    private static String HttpResultsurplusShareCount(JsonObject jsonObject) {
        return jsonObject.get("body").getAsJsonObject().get("count").getAsString();
    }

    /**
     * Returns total minus count, then "/", then total: count "3" and total "10" give "7/10". Both
     * values must parse as ints, or Integer.parseInt throws NumberFormatException.
     */
    private static String HttpResultsurplusShareUsed_Total(JsonObject jsonObject) {
        String used = jsonObject.get("body").getAsJsonObject().get("count").getAsString();
        String total = jsonObject.get("body").getAsJsonObject().get("total").getAsString();
        int usedShared = Integer.parseInt(total) - Integer.parseInt(used);
        String usedShared1 = String.valueOf(usedShared);
        return usedShared1 + "/" + total;
    }

    /**
     * fromatRule runs on each parsed bean before it is returned, so callers get the bean after
     * that step.
     */
    private static Parcelable HttpResultShareRuleBean(JsonObject jsonObject) {
        HttpResultShareRuleListBean bean = JSON.parseObject(jsonObject.toString(), HttpResultShareRuleListBean.class);
        bean.fromatRule();
        return bean;
    }


    private static Parcelable GeneralResponseBean(JsonObject jsonObject) {
        return JSON.parseObject(jsonObject.toString(), GeneralResponseBean.class);
    }

    private static FirmwareUpgradeBean parseFirmwareUpgradeBean(JsonObject jsonObject) {
        return JSON.parseObject(jsonObject.get("body").toString(), FirmwareUpgradeBean.class);
    }

    /**
     * Returns the reply unchanged, so the caller receives the JsonObject itself.
     */
    private static JsonElement parseDeleteSharedDeviceResultBean(JsonObject jsonObject) {
        return jsonObject;
    }

    private static Parcelable findDevPswResultBean(JsonObject jsonObject) {

        return JSON.parseObject(jsonObject.toString(), FindDevPswResultBean.class);
    }

    private static Parcelable parseDeviceBindedUserInfoBean(JsonObject jsonObject) {
        return JSON.parseObject(jsonObject.get("body").toString(), DeviceBindedUserInfoBean.class);
    }

    /**
     * Logs the whole reply at error level before parsing it.
     */
    private static Parcelable queryAccountResultBean(JsonObject jsonObject) {
        Log.e("JSONModelingUtil", "===queryAccountResultBean===" + jsonObject.toString());
        return JSON.parseObject(jsonObject.toString(), HttpResultQueryAccount.class);
    }

    private static AuthCodeBean parseAuthCodeBean(JsonObject jsonObject) {

        return JSON.parseObject(jsonObject.toString(), AuthCodeBean.class);
    }

}
