/*
 * Holds the string keys used to save and read cached values such as the login token, user profile
 * fields, privacy switches, banner lists and one-time flags. Most keys are plain literals. The
 * last block picks either a "debug_"-prefixed key or a plain key from
 * ServerUtil.INSTANCE.isDebug(), so debug and release values are kept under different names.
 * Nothing here reads or writes data; callers pass these keys to their own storage code.
 */
package com.dalnotra.kotlin.utils;

public class SPConstants {

    //token
    public static final String KEY_TOKEN = "ky_login_token";
    //userid
    public static final String KEY_USER_ID = "ky_user_id";
    public static final String KY_USER_CACHE = "ky_user_cache";
    //首页banner
    public static final String MoonHomeBanners = "MoonHomeBanners";
    /**
     * The V2 constant is a separate key with its own string, so values saved under
     * MoonHomeTopFunctions are not read through MoonHomeTopFunctionsV2, and the other way round.
     */
    public static final String MoonHomeTopFunctions = "MoonHomeTopFunctions";
    public static final String MoonHomeTopFunctionsV2 = "MoonHomeTopFunctionsV2";
    //大banner
    public static final String MoonHomeBigBanner = "MoonHomeBigBanner";
    //小图标
    public static final String MoonHomeSmallBanner = "MoonHomeSmallBanner";

    //心理庙宇 顶部banner 环绕banner 工具 中间banner
    public static final String MoonBackTopBanner = "MoonBackTopBanner";
    /**
     * Each key string equals its constant name, so renaming the constant without keeping the
     * string changes the key that is read.
     */
    public static final String MoonBackCycleBannerV2 = "MoonBackCycleBannerV2";
    public static final String MoonBackPsyToolsV2 = "MoonBackPsyToolsV2";
    public static final String MoonBackMiddleBanner = "MoonBackMiddleBanner";

    /**
     * 地址
     */
    public static final String USER_LOCATION_LONGITUDE = "user_location_longitude";
    public static final String USER_LOCATION_LATITUDE = "user_location_latitude";
    public static final String USER_LOCATION_CITY = "user_location_city";

    /**
     * These per-user cache keys have no debug variant, unlike the last block, so debug and release
     * builds use the same names.
     */
    public static final String CACHE_USER_NICK_NAME = "cache_user_nickname";
    public static final String CACHE_USER_AVATAR = "cache_user_avatar";
    /**
     * The privacy keys share the cache_user_privacy_ prefix, and each profile item is kept under
     * its own key.
     */
    public static final String CACHE_USER_PRIVACY_MINE_COURSES = "cache_user_privacy_mine_courses";
    public static final String CACHE_USER_PRIVACY_MINE_TOPICS = "cache_user_privacy_mine_topics";
    public static final String CACHE_USER_PRIVACY_MINE_GROUPS = "cache_user_privacy_mine_groups";
    public static final String CACHE_USER_PRIVACY_MINE_FOLLOWS = "cache_user_privacy_mine_follows";
    public static final String CACHE_USER_PRIVACY_MINE_FANS = "cache_user_privacy_mine_fans";
    public static final String CACHE_USER_PRIVACY_MINE_TEST = "cache_user_privacy_mine_test";
    public static final String CACHE_USER_PRIVACY_CITY = "cache_user_privacy_city";
    public static final String CACHE_USER_PRIVACY_AGE = "cache_user_privacy_age";
    public static final String CACHE_USER_PRIVACY_SEX = "cache_user_privacy_sex";
    public static final String CACHE_USER_PRIVACY_SEXUAL_ORIENTATION = "cache_user_privacy_sexual_orientation";
    public static final String CACHE_USER_WX_NAME = "cache_user_wx_name";
    public static final String CACHE_USER_LOCATION = "cache_user_location";
    //    匹配年龄
    public static final String USER_MATCH_AGE_LOW = "user_match_age_low";
    /**
     * Paired with USER_MATCH_AGE_LOW; the two ends of the match age range are stored under
     * separate keys.
     */
    public static final String USER_MATCH_AGE_HIGH = "user_match_age_high";
    //首页引导页
    public static final String CACHE_HAS_SHOW_GUIDE_VIEW_KEY = "cache_has_show_guide_view_key";
    //是否显示过通知弹框
    public static final String CACHE_HAS_SHOW_NOTIFY_DIALOG_KEY = "cache_has_show_notify_dialog_key";

    //搜索模块历史
    public static final String CACHE_SEARCH_TAG_HISTORY_KEY = "cache_search_tag_history_key";
    public static final String CACHE_SEARCH_TAG_ARTICLE_KEY = "cache_search_tag_article_key";
    //登录页面标签
    public static final String CACHE_LOGIN_TAG_LOGIN_KEY = "cache_login_tag_login_key";

    //是否显示版本更新弹框
    public static final String  CACHE_SHOW_UPDATE_KEY = "cache_show_update_key";
    //微信推广信息
    public static final String CACHE_WX_INFO_KEY = "cache_wx_info_key_";
    //首页弹窗广告位
    public static final String MoonIndexPopupAd = "MoonIndexPopupAd";
    //幸运卡缓存
    public static final String LUCKY_CARD = "LUCKY_CARD";
    //倾听广告位
    public static final String LiaoLiaoIndexBanners = "LiaoLiaoIndexBanners";
    //是否显示过课程弹框
    public static final String CACHE_USER_COURSE_KEY = "cache_user_course_key";
    public static final String CACHE_MATCH_SEX = "cache_match_sex";

    //    以下为调试与线上区分的参数
    private static boolean isDebug = ServerUtil.INSTANCE.isDebug();

    /**
     * isDebug is read once, when the class is initialized, so every key in this block stays fixed
     * for the process even if the debug mode changes later. Because the value comes from a
     * conditional, these fields are not compile-time constants, and callers read them at run time
     * rather than inlining them. Example: with isDebug true, CACHE_USER_TOKEN is
     * "debug_cache_user_token"; with false it is "cache_user_token".
     */
    public  static final String CACHE_USER_JSON = isDebug?"debug_cache_user_json":"cache_user_json";
    public  static final String CACHE_USER_ID = isDebug?"debug_cache_user_id":"cache_user_id";
    /**
     * This key ends with an underscore, as CACHE_WX_INFO_KEY does, unlike the other keys here.
     */
    public  static final String CACHE_USER_LOGIN_TYPE = isDebug?"debug_cache_user_login_type_":"cache_user_login_type_";
    public  static final String CACHE_USER_TOKEN = isDebug?"debug_cache_user_token":"cache_user_token";
    public  static final String CACHE_USER_IM_TOKEN = isDebug?"debug_cache_user_im_token":"cache_user_im_token";
    public  static final String CACHE_USER_PWD = isDebug?"debug_cache_user_pwd":"cache_user_pwd";
    /**
     * The stored string ends in _list while the constant name does not, so search for this key by
     * its string rather than its name.
     */
    public  static final String CACHE_MATCH_USER = isDebug?"debug_cache_match_user_list":"cache_match_user_list";
    public  static final String CACHE_USER_COUNTRY_CODE = isDebug?"debug_cache_user_country_code":"cache_user_country_code";
    public  static final String CACHE_USER_PHONE = isDebug?"debug_cache_user_phone":"cache_user_phone";


}
