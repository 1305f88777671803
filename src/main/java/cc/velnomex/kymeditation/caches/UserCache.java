/*
 * Keeps the signed-in user's session data in two BSPUtils stores, holds in-memory flags for calls,
 * recharge and coins, and saves exam progress as files. The stored data covers tokens, login type,
 * WeChat info, profile JSON, location, IM token, search history, course progress, voice-match
 * lists and match conditions. Most keys are a fixed prefix followed by a user id, usually read
 * from AppCache on every call, so each user's entries stay apart. On login, setLoginType and
 * cacheWxInfoEntity run first, then onLoginSuccess or doLocalCache record the id, token, login
 * type and WeChat data; logout undoes this and then empties both stores. The exam methods return
 * Observables that do file work on the io scheduler and deliver on the Android main thread.
 */
package cc.velnomex.kymeditation.caches;

import android.annotation.SuppressLint;

import cc.velnomex.kymeditation.bean.consult.RechargeModel;
import cc.velnomex.kymeditation.bean.profile.LoginResult;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.QQInfoEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ThirdInfoEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.WXInfoEntity;
import cc.velnomex.kymeditation.enmus.LoginType;
import cc.velnomex.kymeditation.exception.KYException;
import cc.velnomex.kymeditation.flowlayout.TagInfo;
import cc.velnomex.kymeditation.network.ApiHelper;
import cc.velnomex.kymeditation.network.ServiceGenerator;
import cc.velnomex.kymeditation.utils.BSPUtils;
import cc.velnomex.kymeditation.utils.FileUtils;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.dalnotra.kotlin.utils.SPConstants;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.Storage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kotlin.login.AppCache;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 用户相关缓存操作实体类
 */
public class UserCache {
    /**
     * Created lazily by getInstance; every caller shares this one object, so the in-memory fields
     * below act as process-wide state.
     */
    private static UserCache mInstance;
    private final BSPUtils spUser;
    private final BSPUtils spToken;
    /**
     * Read when a login is cached: a null value (after clear()) makes onCacheUserLoginType and
     * onCacheThirdInfo write nothing.
     */
    private LoginType loginType = LoginType.PHONE_SMS;
    private boolean shouldUpdateProfile = false;
    private boolean isAudioMatchEnable = false;
    /**
     * 当前聊天服务器是否已连接
     */
    private boolean isChatServerConnected = false;
    /**
     * Set through cacheWxInfoEntity and serialised to spUser under the current user's WeChat key;
     * getCachedWxInfo reads the stored copy, not this field.
     */
    private WXInfoEntity wxInfoEntity;
    private ThirdInfoEntity thirdInfoEntity;
    private RechargeModel rechargeModel;
    private float coin;

    /**
     * spUser holds per-user profile-like data; spToken holds the current user id, tokens, location
     * and the phone login values.
     */
    private UserCache() {
        spUser = BSPUtils.getInstance("ky_user_cache", 0);
        spToken = BSPUtils.getInstance("ky_user_tokens", 0);
    }

    /**
     * The null check is repeated inside the class lock so that two threads racing past the first
     * check still create only one instance.
     */
    public static UserCache getInstance() {
        if (mInstance == null) {
            synchronized (UserCache.class) {
                if (mInstance == null) {
                    mInstance = new UserCache();
                }
            }
        }
        return mInstance;
    }

    /**
     * The token key is the token prefix plus the given id, so tokens of several users can coexist
     * until logout clears the store.
     */
    public void updateToken(long userId, String token) {
        if (spToken == null) {
            return;
        }
        spToken.put(getTokenKey(userId), token, true);
    }

    /**
     * A null result is ignored; otherwise the token and user id go through the same checks as
     * doLocalCache.
     */
    public void onLoginSuccess(LoginResult result) {
        if (result == null) {
            return;
        }
        doLocalCache(result.getToken(), result.getUser_id());
    }

    /**
     * Nothing is written for user id 0 or an empty token. The login type and WeChat keys come from
     * AppCache's id, not from userId, so they land under the new user only if AppCache already
     * holds it.
     */
    public void doLocalCache(String token, long userId) {
        if (userId == 0L || StringUtils.isEmpty(token)) {
            return;
        }
        //更新cacheUserId
        spToken.put(SPConstants.CACHE_USER_ID, userId);
        //更新用户对应token
        updateToken(userId, token);
        //已登录方式缓存
        onCacheUserLoginType();
        //缓存对应第三方数据
        onCacheThirdInfo();
    }

    /**
     * 缓存第三方登录相关数据
     */
    private void onCacheThirdInfo() {
        if (loginType == null) {
            return;
        }
        // WX is the only login type that stores extra data; every other type falls through without
        // writing.
        switch (loginType) {
            case WX:
                //缓存微信用户信息
                onCacheWxInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Returns null when the store is missing or nothing was stored under the current user's key,
     * else the JSON parsed with ApiHelper's Gson.
     */
    public WXInfoEntity getCachedWxInfo() {
        if (spUser == null) {
            return null;
        }
        String wxInfoJson = spUser.getString(getWxInfoCacheKey());
        return StringUtils.isEmpty(wxInfoJson) ? null : ApiHelper.getInstance().getGsonParser().fromJson(wxInfoJson, WXInfoEntity.class);
    }

    private void onCacheWxInfo() {
        if (spUser == null) return;
        // Serialises whatever wxInfoEntity holds when called, so cacheWxInfoEntity must set the
        // field before this runs.
        String wxInfoJson = ApiHelper.getInstance().getGsonParser().toJson(wxInfoEntity);
        LogUtils.e("wxInfoJson >> " + wxInfoJson);
        spUser.put(getWxInfoCacheKey(), wxInfoJson);
    }

    /**
     * For AppCache id "1024" this gives "cache_wx_info_key_1024"; with no user it gives
     * "cache_wx_info_key_-1".
     */
    public String getWxInfoCacheKey() {
        return "cache_wx_info_key_" + getCurrUserId();
    }

    /**
     * 记录当前用户登录方式
     */
    private void onCacheUserLoginType() {
        if (spUser == null || loginType == null) {
            return;
        }
        // Stores the enum's key rather than the enum itself, under the login type prefix plus the
        // current user id.
        spUser.put(getCacheLoginTypeKey(), loginType.getKey(), true);
    }

    private String getCacheLoginTypeKey() {
        long userId = getCurrUserId();
        return SPConstants.CACHE_USER_LOGIN_TYPE + userId;
    }

    /**
     * getCurrUserId yields -1 when AppCache has no id, and 0 is also treated as logged out.
     */
    public boolean isLogin() {
        long userId = getCurrUserId();
        return userId != -1 && userId != 0;
    }

    public long getCurrUserId() {
        if (AppCache.getInstance().getUserId().isEmpty()) {
            return -1L;
        }
        // AppCache's id string must hold a number: "1024" gives 1024, while any non-numeric text
        // makes Long.parseLong throw NumberFormatException.
        return Long.parseLong(AppCache.getInstance().getUserId());
    }

    /**
     * Unlike getCurrUserId this keeps the id as a string and gives "" rather than -1 with no user,
     * so keys built from it end in nothing.
     */
    public String getCurrUid() {
        if (AppCache.getInstance().getUserId().isEmpty()) {
            return "";
        }
        return AppCache.getInstance().getUserId();
    }

    /**
     * 上传行为数据专用接口
     */
    public String getTrackUid() {
        // Tracking uploads get "0" instead of an empty id when no user is signed in.
        if (AppCache.getInstance().getUserId().isEmpty()) {
            return "" + "0";
        }
        return AppCache.getInstance().getUserId();
    }

    public String getCurrToken() {
        return AppCache.getInstance().getOldToken();
    }

    /**
     * Removes only the user-suffixed password key built by getPwdKey.
     */
    private void removeUserPhonePwd(long userId) {
        if (spToken == null) {
            return;
        }
        spToken.remove(getPwdKey(userId));
    }

    public void removeCurrentUser(long userId) {
        if (spToken == null) {
            return;
        }
        spToken.remove(getTokenKey(userId), true);
    }

    /**
     * The steps run in a fixed order: reset the coin count, drop the cached user id, clear
     * ServiceGenerator's token, then remove the per-user entries and finally empty both stores.
     */
    public void logout() {
        setCoin(0);
        //清空应用缓存
        if (spToken != null) {
            spToken.remove(SPConstants.CACHE_USER_ID);
        }
        //清空网络请求相关信息以及本地存储数据
        ServiceGenerator.getInstance().clearToken();
        //清除本地账号相关数据
        long userId = getCurrUserId();
        // userId is read from AppCache after the CACHE_USER_ID entry is gone, so these removals
        // use AppCache's id, or -1 when it is empty.
        removeUserPhonePwd(userId);
        removeCacheWxInfo();
        removeCurrentUser(userId);
        removeCurrentUserId();
    }

    private void removeCacheWxInfo() {
        if (spUser == null) {
            return;
        }
        spUser.remove(getWxInfoCacheKey(), true);
    }

    /**
     * Removes the user id and then empties both stores, which also drops every per-user key
     * written by the other methods, including other users' tokens.
     */
    @SuppressLint("ApplySharedPref")
    private void removeCurrentUserId() {
        if (spToken == null) {
            return;
        }
        spToken.remove(SPConstants.CACHE_USER_ID);
        //清空用户对应本地缓存
        spToken.clear(true);
        spUser.clear(true);
    }

    /**
     * Touches only memory: stored data stays, but with loginType null a later doLocalCache records
     * no login type or WeChat data.
     */
    public void clear() {
        wxInfoEntity = null;
        thirdInfoEntity = null;
        loginType = null;
    }

    //#############################Token################################
    private String getTokenKey(long user) {
        // Example: user 1024 gives the token prefix followed by "1024"; getPwdKey builds its key
        // the same way.
        return SPConstants.CACHE_USER_TOKEN + user;
    }
    private String getPwdKey(long user) {
        return SPConstants.CACHE_USER_PWD + user;
    }
    //###############################用户信息相关###########################

    /**
     * 缓存当前登录用户数据
     */
    public void cacheLoginUser(PubUser user) {
        // Users with id 0 or a null store are skipped; the JSON is written both to spUser and to
        // SPUtils under the same key, and SPUtils also gets the id as "user_id".
        if (user != null && spUser != null && user.getId() != 0) {
            SPUtils.INSTANCE.putString("user_id", "" + user.getId());
            String jsonStr = new Gson().toJson(user);
            spUser.put(SPConstants.CACHE_USER_JSON + user.getId(), jsonStr);
            SPUtils.INSTANCE.putString(SPConstants.CACHE_USER_JSON + user.getId(), jsonStr);
        }
    }

    public PubUser getCacheUserInfo() {
        if (spUser == null) {
            return null;
        }
        long userId = getCurrUserId();
        // Reads the key for AppCache's id, so it finds the profile only when that id matches the
        // one cacheLoginUser stored.
        String userJson = spUser.getString(SPConstants.CACHE_USER_JSON + userId, "");
        if (StringUtils.isEmpty(userJson)) {
            return null;
        }
        return new Gson().fromJson(userJson, PubUser.class);
    }

    public String getUserInfoStr() {
        if (spUser == null) {
            return "";
        }
        long userId = getCurrUserId();
        return spUser.getString(SPConstants.CACHE_USER_JSON + userId, "");
    }

    /**
     * 获取当前用户对应位置信息
     */
    public Map<String, String> getCacheLocation() {
        // This empty map is returned only when spToken is missing; when no location is stored the
        // method returns null instead.
        Map<String, String> locations = new HashMap<>();
        if (spToken == null) {
            return locations;
        }
        long userId = getCurrUserId();
        String location = spToken.getString(getLocationKey(userId));
        LogUtils.e("location >> " + location);
        return StringUtils.isEmpty(location) ? null : new Gson().fromJson(location, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }

    /**
     * 更新用户对应位置信息
     */
    public void cacheUserLocation(long userId, Map<String, String> location) {
        if (spToken == null) return;
        // Gson turns the map into a JSON object; a null map is stored as the text "null".
        String locationStr = new Gson().toJson(location);
        LogUtils.e("cacheUserLocation  location  >> " + locationStr);
        spToken.put(getLocationKey(userId), locationStr, true);
    }

    private String getLocationKey(long userId) {
        return "cache_user_location" + userId;
    }


//########################登录相关############################

    public void setLoginType(LoginType loginType) {
        this.loginType = loginType;
    }

    /**
     * The login type held in memory, null after clear().
     */
    public LoginType getMemoryLoginType() {
        return loginType;
    }

    /**
     * Sets the field and immediately writes it under the current user's WeChat key, so AppCache
     * must hold the right id first.
     */
    public void cacheWxInfoEntity(WXInfoEntity wxInfoEntity) {
        this.wxInfoEntity = wxInfoEntity;
        onCacheWxInfo();
    }

    public QQInfoEntity getCachedQQInfo() {
        return null;
    }

    public QQInfoEntity getCachedWBInfo() {
        return null;
    }

    public void setThirdInfoEntity(ThirdInfoEntity thirdInfoEntity) {
        this.thirdInfoEntity = thirdInfoEntity;
    }

    //#################################IM Token########################################

    public void cacheIMToken(String IMToken) {
        if (spUser == null) {
            return;
        }
        // Stored per current user; with no user the key ends in -1.
        long currentUserId = getCurrUserId();
        spUser.put(getIMTokenKey(currentUserId), IMToken, true);
    }

    private String getIMTokenKey(long currentUserId) {
        return SPConstants.CACHE_USER_IM_TOKEN + currentUserId;
    }

    public String getIMToken() {
        if (spUser == null) {
            return "";
        }
        long currentUserId = getCurrUserId();
        return spUser.getString(getIMTokenKey(currentUserId));
    }

    //##########################搜索###########################

    private String getSearchTagHistoryKey(long currentUserId) {
        return "cache_search_tag_history_key" + currentUserId;
    }

    /**
     * The whole list replaces any earlier value, so callers pass the complete history each time.
     */
    public void onCacheSearchHistory(List<TagInfo> historyTags) {
        if (spUser == null) {
            return;
        }
        long currentUserId = getCurrUserId();
        String historyTagStr = new Gson().toJson(historyTags);
        LogUtils.e("search tags >> " + historyTagStr);
        spUser.put(getSearchTagHistoryKey(currentUserId), historyTagStr, true);
    }

    public List<TagInfo> getCachedSearchTags() {
        if (spUser == null) {
            return new ArrayList<>();
        }
        long currentUserId = getCurrUserId();
        String cachedSearchies = spUser.getString(getSearchTagHistoryKey(currentUserId));
        LogUtils.e("cached search tags >> " + cachedSearchies);
        // Gson returns null for a null or empty string, so with nothing cached this can give null
        // rather than an empty list.
        return new Gson().fromJson(cachedSearchies, new TypeToken<List<TagInfo>>() {
        }.getType());
    }

    private String getArticleSearchTagKey(long currentUserId) {
        return "cache_search_tag_article_key" + currentUserId;
    }

    public void onCacheSearchArticleHistory(List<TagInfo> historyTags) {
        if (spUser == null) {
            return;
        }
        long currentUserId = getCurrUserId();
        String historyTagStr = new Gson().toJson(historyTags);
        LogUtils.e("search tags >> " + historyTagStr);
        spUser.put(getArticleSearchTagKey(currentUserId), historyTagStr, true);
    }

    public List<TagInfo> getCachedArticleSearchTags() {
        if (spUser == null) {
            return new ArrayList<>();
        }
        long currentUserId = getCurrUserId();
        String cachedSearchies = spUser.getString(getArticleSearchTagKey(currentUserId));
        LogUtils.e("cached search tags >> " + cachedSearchies);
        // Same parsing as getCachedSearchTags but on the article key, with the same null result
        // when nothing is cached.
        return new Gson().fromJson(cachedSearchies, new TypeToken<List<TagInfo>>() {
        }.getType());
    }

    //#####################################手机号密码##########################################

    /**
     * Keeps the phone, country code and password of the last password or SMS login, read back by
     * getUserPhonePwd for an automatic login when the token expires.
     */
    public void onCachePhonePwd(String phone, String countryCode, String pwd, long userId) {
        if (spToken == null) {
            return;
        }
        // These keys carry no user id, so one phone login is kept at a time and the next call
        // overwrites it.
        spToken.put(SPConstants.CACHE_USER_ID, userId);
        spToken.put(SPConstants.CACHE_USER_PHONE, phone, true);
        spToken.put(SPConstants.CACHE_USER_COUNTRY_CODE, countryCode, true);
        spToken.put(SPConstants.CACHE_USER_PWD, pwd, true);
    }

    /**
     * The cached phone, country code and password under their SPConstants keys; values never
     * cached are empty.
     */
    public Map<String, String> getUserPhonePwd() {
        Map<String, String> userPhonePwd = new HashMap<>();
        if (spToken == null) {
            return userPhonePwd;
        }
        userPhonePwd.put(SPConstants.CACHE_USER_PHONE, spToken.getString(SPConstants.CACHE_USER_PHONE));
        userPhonePwd.put(SPConstants.CACHE_USER_COUNTRY_CODE, spToken.getString(SPConstants.CACHE_USER_COUNTRY_CODE));
        userPhonePwd.put(SPConstants.CACHE_USER_PWD, spToken.getString(SPConstants.CACHE_USER_PWD));
        return userPhonePwd;
    }

    public ThirdInfoEntity getThirdInfoEntity() {
        return thirdInfoEntity;
    }

    //#####################################课程进度##########################################
    private String getCourseProgressKey(long currentUserId) {
        return "cache_course_progress_key" + currentUserId;
    }

    /**
     * Play positions (ms) by lesson id, kept per user.
     */
    public void cacheCourseProgress(Map<String, Long> courseProgressMap) {
        if (spUser == null) {
            return;
        }
        // The whole map is written at once; callers merge new positions into the map from
        // getCourseProgressMap before saving.
        spUser.put(getCourseProgressKey(getCurrUserId()), new Gson().toJson(courseProgressMap), true);
    }

    /**
     * An empty map when nothing is cached yet.
     */
    public Map<String, Long> getCourseProgressMap() {
        if (spUser == null) {
            return new HashMap<>();
        }
        String cached = spUser.getString(getCourseProgressKey(getCurrUserId()));
        Map<String, Long> courseProgressMap = new Gson().fromJson(cached, new TypeToken<HashMap<String, Long>>() {
        }.getType());
        // Gson gives null for a missing or empty value, which is replaced here by a fresh empty
        // map.
        return courseProgressMap == null ? new HashMap<>() : courseProgressMap;
    }

    //#####################################更新资料##########################################
    public void setShouldUpdateProfile(boolean shouldUpdateProfile) {
        this.shouldUpdateProfile = shouldUpdateProfile;
    }

    public boolean isShouldUpdateProfile() {
        return shouldUpdateProfile;
    }

    public RechargeModel getRechargeModel() {
        return rechargeModel;
    }

    public void setRechargeModel(RechargeModel rechargeModel) {
        this.rechargeModel = rechargeModel;
    }

    /**
     * Both accessors lock on this instance, so a coin value written on one thread is seen by
     * readers on another.
     */
    public synchronized float getCoin() {
        return coin;
    }

    public synchronized void setCoin(float coin) {
        this.coin = coin;
    }

    //##################MIT###############################

    private boolean speakOn;
    private boolean muteOn;
    private boolean isCalling;
    private String callTargetId;

    public void setCalling(boolean calling) {
        isCalling = calling;
    }

    public boolean isCalling() {
        return isCalling;
    }

    public void setSpeakPhoneOn(boolean speakOn) {
        this.speakOn = speakOn;
    }

    public boolean isMuteOn() {
        return muteOn;
    }

    public void setMuteOn(boolean muteOn) {
        this.muteOn = muteOn;
    }

    public String getCallTargetId() {
        return callTargetId;
    }

    public boolean isChatServerConnected() {
        return isChatServerConnected;
    }

    //################################语音匹配#########################################

    // 匹配用户列表key
    private String getMatchUserKey(String currentUserId) {
        // Built from getCurrUid, so with no user the key is the prefix alone.
        return SPConstants.CACHE_MATCH_USER + currentUserId;
    }

    private void onCacheMatchUserList(List<String> matchUsers) {
        String matchUserJson = new Gson().toJson(matchUsers);
        LogUtils.e("onCacheMatchUsers matchUserJson  >> " + matchUserJson);
        String userId = getCurrUid();
        spUser.put(getMatchUserKey(userId), matchUserJson, true);
    }

    // 缓存匹配用户
    public void onCacheMatchUsers(String matchUserId) {
        // Skips empty ids and ids already in the list, so the stored list keeps insertion order
        // without duplicates.
        if (spUser == null || StringUtils.isEmpty(matchUserId)) {
            return;
        }
        List<String> matchUserList = getMatchUserList();
        if (!matchUserList.contains(matchUserId)) {
            matchUserList.add(matchUserId);
            onCacheMatchUserList(matchUserList);
        }
    }

    // 删除匹配用户
    public void delMatchUser(String matchUserId) {
        // The list is read, changed and written back as a whole; an id absent from the list causes
        // no write.
        List<String> matchUserList = getMatchUserList();
        if (matchUserList.contains(matchUserId)) {
            LogUtils.e("删除用户匹配记录：" + matchUserId);
            matchUserList.remove(matchUserId);
            onCacheMatchUserList(matchUserList);
        }
    }

    // 获取匹配用户列表
    public List<String> getMatchUserList() {
        return getMatchUsers(getCurrUid());
    }

    // 获取匹配用户列表
    private List<String> getMatchUsers(String currentUserId) {
        // Returned as is when the store is missing or no list is stored, so callers can always add
        // to it.
        List<String> matchUsers = new ArrayList<>();
        if (spUser == null) return matchUsers;
        String matUserListJson = spUser.getString(getMatchUserKey(currentUserId));
        LogUtils.e("getMatchUsers  matUserListJson  >> " + matUserListJson);

        if (StringUtils.isEmpty(matUserListJson)) return matchUsers;

        matchUsers = new Gson().fromJson(matUserListJson, new TypeToken<List<String>>() {
        }.getType());
        return matchUsers;
    }

    public boolean isAudioMatchEnable() {
        return isAudioMatchEnable;
    }

    public void setAudioMatchEnable(boolean audioMatchEnable) {
        isAudioMatchEnable = audioMatchEnable;
    }

    // 匹配条件key
    private String getMatchConditionKey(String currentUserId) {
        // Uses the SPConstants class in the constants package, not the imported one, for this
        // prefix.
        return cc.velnomex.kymeditation.constants.SPConstants.CACHE_USER_MATCH_CONDITION + currentUserId;
    }

    /**
     * 缓存匹配条件：性别key和年龄范围，以字符串存于当前用户下
     */
    public void onCacheMatchCondition(int sex, float ageLow, float ageHigh) {
        if (spUser == null) {
            return;
        }
        Map<String, String> condition = new HashMap<>();
        // Values are stored as strings: sex 1 with ages 18 and 30 becomes "1", "18.0" and "30.0",
        // so readers must parse floats back.
        condition.put(SPConstants.CACHE_MATCH_SEX, String.valueOf(sex));
        condition.put(SPConstants.USER_MATCH_AGE_LOW, String.valueOf(ageLow));
        condition.put(SPConstants.USER_MATCH_AGE_HIGH, String.valueOf(ageHigh));
        spUser.put(getMatchConditionKey(getCurrUid()), new Gson().toJson(condition), true);
    }

    /**
     * 获取匹配条件，未缓存时为空map
     */
    public Map<String, String> getUserMatchCondition() {
        Map<String, String> condition = new HashMap<>();
        if (spUser == null) {
            return condition;
        }
        // Read under the same getCurrUid key as the writer; an empty map means no condition was
        // saved for this user.
        String conditionJson = spUser.getString(getMatchConditionKey(getCurrUid()));
        if (StringUtils.isEmpty(conditionJson)) {
            return condition;
        }
        return new Gson().fromJson(conditionJson, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }

    //################################考试进度缓存#################################
    public String getExamCacheDir() {
        // With uid "1024" this is Storage's exam directory followed by "1024" and a separator;
        // with no user the uid part is empty.
        return Storage.getInstance().getExamCacheDir() + getCurrUid() + File.separator;
    }

    /**
     * 缓存考试进度
     */
    public Observable<Boolean> onCacheExamProcess(String examId, String processJson) {
        return Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            if (StringUtils.isEmpty(examId)) {
                // An empty id ends the stream with KYException code 101; the onComplete after
                // onError is dropped by RxJava's emitter.
                emitter.onError(new KYException(101, "Oops! examId is null"));
                emitter.onComplete();
                return;
            }
            // The per-user directory is created on first use because writeString2File does not
            // create missing parent directories.
            File dir = new File(getExamCacheDir());
            if (!dir.exists()) {
                boolean result = dir.mkdirs();
                if (result) {
                    LogUtils.e("创建文件加成功");
                }
            }
            // Each exam is one file named by its id; a new write replaces the earlier progress.
            boolean result = writeString2File(getExamCacheDir() + examId, processJson);
            emitter.onNext(result);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据examId获取对应考试进度
     */
    public Observable<String> getCachedExamProcess(String examId) {
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            if (StringUtils.isEmpty(examId)) {
                emitter.onError(new KYException(101, "Oops! examId is null"));
                emitter.onComplete();
                return;
            }
            // A missing file yields "" rather than an error, since readStringFromFile catches the
            // exception.
            String content = readStringFromFile(getExamCacheDir() + examId);
            emitter.onNext(content);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除对应id考试进度
     */
    public Observable<Boolean> onClearSingleExamCacheById(String examId) {
        return Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            if (StringUtils.isEmpty(examId)) {
                emitter.onError(new KYException(101, "Oops! examId is null"));
                emitter.onComplete();
                return;
            }
            // FileUtils.delete's result is passed on as is, so subscribers get false when the file
            // could not be deleted.
            boolean isSucceed = FileUtils.delete(getExamCacheDir() + examId);
            if (isSucceed) {
                LogUtils.e("删除成功");
            } else {
                LogUtils.e("删除失败");
            }
            emitter.onNext(isSucceed);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 字符串写入指定文件
     */
    public boolean writeString2File(String filePath, String content) {
        try {
            File file = new File(filePath);
            // FileOutputStream truncates an existing file; it throws when the file can't be
            // opened, which leads to false.
            FileOutputStream out = new FileOutputStream(file);
            PrintWriter printWriter = new PrintWriter(out);
            printWriter.print(content);
            printWriter.flush();
            printWriter.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 从指定文件读取相关内容
     */
    public String readStringFromFile(String filePaht) {
        // Returns whatever was read so far, or "" when the file can't be opened.
        StringBuffer contentBuffer = new StringBuffer();
        File file = new File(filePaht);
        try {
            InputStream inputStream = new FileInputStream(filePaht);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String nextLine = reader.readLine();
            while (nextLine != null) {
                // Every line gets "\n" appended, so "a\nb" comes back as "a\nb\n", and "\r\n"
                // endings become "\n".
                contentBuffer.append(nextLine).append("\n");
                nextLine = reader.readLine();
            }
            reader.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return contentBuffer.toString();
    }
}
