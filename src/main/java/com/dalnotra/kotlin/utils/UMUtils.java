/*
 * Records analytics events and wraps calls to the Sensors Data SDK. event(RecordBean) reads the
 * bean's gateway value and sends the event to a local database record, to Sensors Data tracking,
 * or to both, then logs the bean as JSON. Other helpers bind a login id, register dynamic super
 * properties, report a first-run install event guarded by a saved flag, read the channel from
 * manifest meta-data, and map an ad id to a banner page value. The getMap overloads build small
 * parameter maps for callers.
 */
package com.dalnotra.kotlin.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.dalnotra.kotlin.commom.ConstantAd;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.dao.DbUtils;
import com.dalnotra.kotlin.user.UserUtils;
import com.dalnotra.kotlin.utils.record.RecordBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UMUtils {
    private static UMUtils mInstance;


    public static void onEvent(Context context, String string) {
    }

    public static void onPageStart(String name) {
    }

    public static void onPageEnd(String name) {
    }

    /**
     * Creates the instance lazily, with a second null check under the class lock; the private
     * constructor leaves this as the only way to get an instance.
     */
    public static UMUtils getInstance() {
        if (mInstance == null) {
            synchronized (UMUtils.class) {
                if (mInstance == null) {
                    mInstance = new UMUtils();
                }
            }
        }
        return mInstance;
    }
    public static void  onEvent(Context context, String key, Map<String,String>params){
        // Writes the current user id into the caller's map, so the map must be mutable and
        // non-null; any existing entry under this key is replaced.
        params.put(UMParams.userid, UserUtils.INSTANCE.getSelfUserId());

    }

    public static Map<String, String> getMap(String key, String value) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(key, value);
        return hashMap;
    }

    /**
     * Keys go in order, so a repeated key keeps the later value: getMap("a", "1", "a", "2")
     * returns {a=2}. The same holds for the larger overloads.
     */
    public static Map<String, String> getMap(String key, String value, String key2, String value2) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(key, value);
        hashMap.put(key2, value2);
        return hashMap;
    }

    public static Map<String, String> getMap(String key, String value, String key2, String value2, String key3, String value3) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(key, value);
        hashMap.put(key2, value2);
        hashMap.put(key3, value3);
        return hashMap;
    }

    public static Map<String, String> getMap(String key, String value, String key2, String value2, String key3, String value3, String key4, String value4) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(key, value);
        hashMap.put(key2, value2);
        hashMap.put(key3, value3);
        hashMap.put(key4, value4);
        return hashMap;
    }

    /**
     * 进行存储
     */
    public static void event(RecordBean bean) {

        int gateway = bean.getGateway();//   数据走向   1 自有记录   2  神策   3 自有记录+神策
        // Each gateway value is tested on its own: 1 goes only to selfRecord, 2 only to
        // sensorsRecord, and 3 to both, with the local record first. Any other value, such as 0,
        // sends the event nowhere.
        if (gateway==2){
            sensorsRecord(bean);
        }
        if (gateway == 1) {
            selfRecord(bean);
        }
        if (gateway == 3) {
            selfRecord(bean);
            sensorsRecord(bean);
        }
        // Runs for every gateway value, including values that record nothing.
        JLogRecord.i("record>>>" + GsonUtils.getInstance().gson().toJson(bean, RecordBean.class));
    }

    /**
     * * 走自己的记录，存入本地数据库
     */
    private static void selfRecord(RecordBean bean) {
        // Fully qualified because the imported RecordBean is the other class of that name; this
        // one is the class that is serialized and saved here.
        com.dalnotra.kotlin.commom.bean.RecordBean.RecordsBean recordsBean = new com.dalnotra.kotlin.commom.bean.RecordBean.RecordsBean();
        recordsBean.setEvent_id(bean.getId());
        recordsBean.setEvent_data(bean.getHashMap());
        // The creation time is epoch milliseconds from System.currentTimeMillis().
        recordsBean.setCreated_at(System.currentTimeMillis());
        // The log id is read before saving, and DbUtils.saveIdLog() runs only after savaRecord, so
        // keep this order when changing the steps.
        recordsBean.setLog_id(DbUtils.getIdLog());
        recordsBean.setVersion(AppUtils.getAppVersionName());
        recordsBean.setUser_id(UserUtils.INSTANCE.getSelfUserId());
        recordsBean.setOs_version(com.blankj.utilcode.util.DeviceUtils.getSDKVersionName());
        String recordJson = GsonUtils.getInstance().gson().toJson(recordsBean, com.dalnotra.kotlin.commom.bean.RecordBean.RecordsBean.class);
        DbUtils.savaRecord(recordJson);
        DbUtils.saveIdLog();
    }

    /**
     * 注册神策的静态公共属性，所有事件追踪都会带上该属性
     */
    public static void sensorsRegisterSuperProperties() {
        try {
            JSONObject appInformation = new JSONObject();
            appInformation.put("", "");
            SensorsDataAPI.sharedInstance().registerSuperProperties(appInformation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录用户的唯一标识符
     */
    public static void sensorsLogin(String loginId) {
        // TextUtils.isEmpty treats null as empty, so a null or empty id makes no login call.
        if (!TextUtils.isEmpty(loginId)) {
            //登录并绑定 ID
            SensorsDataAPI.sharedInstance().login(loginId);
        }
    }

    /**
     * 神策数据动态注册公共事件属性方法
     * @param aliasId   别名id
     * @param userId    用户id
     * @param adsClickId    分享用户id
     * @param shareClickId  分享id
     */
     public static void sensorsLoginId(String aliasId,String userId,String adsClickId,String shareClickId) {
        //注册动态公共属性回调
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(new SensorsDataDynamicSuperProperties() {
            @Override
            public JSONObject getDynamicSuperProperties() {
                try {
                    // The callback returns the four ids captured when sensorsLoginId ran, so new
                    // ids need another call to sensorsLoginId. With org.json, put with a null
                    // value removes that key, so null ids are left out of the properties.
                    return new JSONObject()
                            .put("alias_id", aliasId)
                            .put("ky_user_id", userId)
                            .put("ky_share_user_id", adsClickId)
                            .put("ky_share_id", shareClickId)
                            .put("ky_app_id", "4");
                } catch (JSONException e) {
                    return null; // 添加动态公共属性失败
                }
            }
        });
    }

    public static void sensorsLoginUnSetALaisId() {
    }

    /**
     * 首次调用时上报激活事件
     */
    public static void sensorsRequestPermissions(Context act) {
        // The flag is written before trackAppInstall runs, so the install event is attempted at
        // most once even if tracking fails.
        if (SPUtils.INSTANCE.getBoolean("permission.READ_PHONE", false)) return;
        SPUtils.INSTANCE.putBoolean("permission.READ_PHONE", true);
        trackAppInstall(act);//APP 首次激活事件
    }

    /**
     * 设置用户属性
     */
    public static void profileSet() {
        try {
            JSONObject profileJSONObject = new JSONObject();
            profileJSONObject.put("", "");
            //设置用户属性
            SensorsDataAPI.sharedInstance().profileSet(profileJSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 走神策
     */
    private static void sensorsRecord(RecordBean bean) {
        try {
            JSONObject info = new JSONObject();
            // Each map entry becomes an event property. If JSONObject.put rejects a value, such as
            // a NaN double, it throws JSONException and the whole track call is skipped.
            for (Map.Entry<String,Object> entry : bean.getHashMap().entrySet()){
                info.put(entry.getKey(),entry.getValue());//添加事件属性
            }
            SensorsDataAPI.sharedInstance().track(bean.getName(), info); //添加事件
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private UMUtils() {
    }

    /**
     * APP 首次激活事件
     */
    public static void trackAppInstall(Context context) {
        // Catches any Exception, so an error from getUMChannel, such as a null meta-data bundle,
        // drops the install event instead of failing the caller.
        try {
            JSONObject properties = new JSONObject();
            //DownloadChannel 渠道
            properties.put("DownloadChannel", getUMChannel(context));
            SensorsDataAPI.sharedInstance().trackAppInstall(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getUMChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(getPackageName(context), PackageManager.GET_META_DATA);
            // Returns null when the manifest meta-data has no UMENG_CHANNEL entry; only a
            // NameNotFoundException falls back to "ky_normal".
            return info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "ky_normal";
        }
    }

    public synchronized static String getPackageName(Context context) {
        try {
            // Looks up the app's own package and returns its name, or returns null when the lookup
            // throws.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Records.PTBannerInPage adPTBannerInPage(String id) {
        // Ids are compared in order with TextUtils.equals, so the first matching ConstantAd id
        // wins, and an id that matches none keeps the default.
        Records.PTBannerInPage startFrom = Records.PTBannerInPage.SheQuGuangChangBanner;//默认来源
        if (TextUtils.equals(id, ConstantAd.INSTANCE.getSLEEP_ADS_ID())) {
            startFrom = Records.PTBannerInPage.XinLiZhuMianBanner;
        } else if (TextUtils.equals(id, ConstantAd.INSTANCE.getTEA_PARTY_AD_ID())) {
            startFrom = Records.PTBannerInPage.ChaHuaHuiBanner;
        } else if (TextUtils.equals(id, ConstantAd.INSTANCE.getCHAT_ADS_ID())) {
            startFrom = Records.PTBannerInPage.LiaoYuBanner;
        } else if (TextUtils.equals(id, ConstantAd.INSTANCE.getMEDITATION_ADS_ID())) {
            startFrom = Records.PTBannerInPage.XinLiMingXiangLianXiBanner;
        }
        return startFrom;
    }
}
