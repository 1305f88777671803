/*
 * Holds app-wide login and session state in one lazily created singleton. Some values live only in
 * fields and are lost when the process ends, such as the login result, phone number, SMS code,
 * time difference and match map. Others are written through a BSPUtils store named
 * "ky_universal_cache": the device token, device id, ads version and the shown-once flags for the
 * login, guide, update and notify views. Every persisted accessor returns false or null, or does
 * nothing, when that store is null. Key names come from small getter methods, so reads and writes
 * of one value share a key.
 */
package cc.velnomex.kymeditation.caches;

import cc.velnomex.kymeditation.bean.friends.Question;
import cc.velnomex.kymeditation.bean.profile.LoginResult;
import cc.velnomex.kymeditation.enmus.LoginIntent;
import cc.velnomex.kymeditation.utils.BSPUtils;
import cc.velnomex.kymeditation.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 相关缓存数据
 */
public class KYCache {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static KYCache mInstance;
    private LoginIntent loginIntent;
    private LoginResult result;
    private String mPhoneNum;
    private String mCountryCode;
    private String mSmsCode;
    private boolean hasGetLocation;
    private long mTimeDiff;
    private boolean isCallEnable;
    private boolean hideFloatWindow = false;
    /**
     * Starts as an empty map, so getMatchMap returns non-null until setMatchMap replaces it,
     * possibly with null.
     */
    private Map<String, Object> matchMap = new HashMap<>();
    private long startTime, endTime;
    private boolean needBindPhone;
    private boolean isNewsAdmin = false;
    private boolean isPublishing = false;
    private List<Question> questions;

    /**
     * Backing store for the persisted values, opened once in the constructor with mode 0.
     */
    private final BSPUtils spUtils;

    private KYCache() {
        spUtils = BSPUtils.getInstance("ky_universal_cache", 0);
    }

    /**
     * Double-checked creation. The unlocked check skips synchronization once the instance exists.
     * The second check inside the lock stops two threads that both saw null from each building
     * one.
     */
    public static KYCache getInstance() {
        if (mInstance == null) {
            synchronized (KYCache.class) {
                if (mInstance == null) {
                    mInstance = new KYCache();
                }
            }
        }
        return mInstance;
    }

    public void setLoginIntent(LoginIntent loginIntent) {
        LogUtils.e("setLoginIntent ： " + loginIntent);
        this.loginIntent = loginIntent;
    }

    public LoginIntent getLoginIntent() {
        return loginIntent;
    }

    public void onCacheDeviceToken(String deviceToken) {
        if (spUtils == null) {
            return;
        }
        // Stored under the fixed client id key, replacing any token saved before.
        spUtils.put(getClientIdKey(), deviceToken, true);
    }

    public String getCachedDeviceToken() {
        if (spUtils == null) {
            return null;
        }
        return spUtils.getString(getClientIdKey());
    }

    public void onCacheDeviceId(String deviceId) {
        if (spUtils == null) {
            return;
        }
        spUtils.put(getDeviceIdKey(), deviceId, true);
    }

    public String getCacheDeviceId() {
        if (spUtils == null) {
            return null;
        }
        return spUtils.getString(getDeviceIdKey());
    }

    public boolean getHasShowLoginView() {
        if (spUtils == null) {
            return false;
        }
        return spUtils.getBoolean(getHasShowLoginKey());
    }

    public void cacheHasShowLoginView(boolean loginHasShow) {
        if (spUtils == null) {
            return;
        }
        spUtils.put(getHasShowLoginKey(), loginHasShow, true);
    }

    public void cacheHasShowGuideView(boolean guideHasShow) {
        if (spUtils == null) {
            return;
        }
        spUtils.put(getHasShowGuideViewKey(), guideHasShow, true);
    }

    public boolean getHasShowGuideView() {
        if (spUtils == null) {
            return false;
        }
        return spUtils.getBoolean(getHasShowGuideViewKey());
    }

    /**
     * The version tag is appended to the key, so each version has its own flag. For tag "2.1" the
     * key is "cache_show_update_key2.1", and a tag never cached has no stored flag.
     */
    private String getHasShowUpdateKey(String versionTag) {
        return "cache_show_update_key" + versionTag;
    }

    public boolean getHasShowUpdateView(String versionTag) {
        if (spUtils == null) {
            return false;
        }
        return spUtils.getBoolean(getHasShowUpdateKey(versionTag));
    }

    public void cacheHasShowUpdateView(String versionTag, boolean hasShow) {
        if (spUtils == null) {
            return;
        }
        spUtils.put(getHasShowUpdateKey(versionTag), hasShow, true);
    }

    public void onCacheAdsVersion(String adsVersion) {
        if (spUtils == null) {
            return;
        }
        spUtils.put(getADsVersionKey(), adsVersion, true);
    }

    public String getAdsVersion() {
        if (spUtils == null) {
            return null;
        }
        return spUtils.getString(getADsVersionKey());
    }

    public void cacheLoginResult(LoginResult result) {
        this.result = result;
    }

    public LoginResult getCacheLoginResult() {
        return result;
    }

    public String getPhoneNum() {
        return mPhoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.mPhoneNum = phoneNum;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    public void setNeedBindPhone(boolean needBindPhone) {
        this.needBindPhone = needBindPhone;
    }

    public String getSmsCode() {
        return mSmsCode;
    }

    public void setSmsCode(String smsCode) {
        this.mSmsCode = smsCode;
    }

    /**
     * Clears only the phone number, country code and login result. The SMS code, login intent,
     * other fields and all persisted values stay.
     */
    public void clearMemoryCache() {
        mPhoneNum = null;
        mCountryCode = null;
        result = null;
    }

    public boolean isHasGetLocation() {
        return hasGetLocation;
    }

    public void setHasGetLocation(boolean hasGetLocation) {
        this.hasGetLocation = hasGetLocation;
    }

    public void cacheTimeDiff(long timeDiff) {
        this.mTimeDiff = timeDiff;
    }

    public long getTimeDiff() {
        return mTimeDiff;
    }

    public void setEnableCall(boolean isCallEnable) {
        this.isCallEnable = isCallEnable;
    }

    public boolean isCallEnable() {
        return isCallEnable;
    }

    public boolean isHideFloatWindow() {
        return hideFloatWindow;
    }

    public void setHideFloatWindow(boolean hideFloatWindow) {
        this.hideFloatWindow = hideFloatWindow;
    }

    /**
     * The old map is cleared before being replaced, so any caller still holding it from
     * getMatchMap sees it emptied. The new map is stored as given.
     */
    public void setMatchMap(Map<String, Object> matchMap) {
        if (this.matchMap != null) {
            this.matchMap.clear();
            this.matchMap = null;
        }
        this.matchMap = matchMap;
    }

    public Map<String, Object> getMatchMap() {
        return matchMap;
    }

    /**
     * Public, so other code can read the same key this class uses for the cached device token.
     */
    public String getClientIdKey() {
        return "ky_getui_client_id";
    }


    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void hasShowNotifyDialog(boolean hasShow) {
        if (spUtils == null) {
            return;
        }
        spUtils.put(getHasShowNotifyDialogKey(), hasShow, true);
    }

    public boolean getHasShowNotifyDialogView() {
        if (spUtils == null) {
            return false;
        }
        return spUtils.getBoolean(getHasShowNotifyDialogKey());
    }

    public boolean isNewsAdmin() {
        return isNewsAdmin;
    }

    public void setNewsAdmin(boolean newsAdmin) {
        isNewsAdmin = newsAdmin;
    }

    public void setPublishing(boolean publishing) {
        isPublishing = publishing;
    }

    public boolean isPublishing() {
        return isPublishing;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    /**
     * Empties the current list in place and keeps the reference, so holders of the list from
     * getQuestions see it emptied. A null list stays null.
     */
    public void clearQuestions() {
        if (questions != null) {
            questions.clear();
        }
    }

    private String getHasShowGuideViewKey() {
        return "cache_has_show_guide_view_key";
    }

    private String getHasShowLoginKey() {
        return "cache_login_tag_login_key";
    }

    private String getHasShowNotifyDialogKey() {
        return "cache_has_show_notify_dialog_key";
    }

    /**
     * Like getClientIdKey, this key getter is public so the stored name can be read outside this
     * class.
     */
    public String getADsVersionKey() {
        return "ky_ads_template_version";
    }

    public String getDeviceIdKey() {
        return "ky_phone_device_id";
    }
}
