/*
 * Key names under which the app stores user, login, location, search, privacy and matching values.
 * Many keys pick their string from NetApi.DEBUG when the class initialises. When the flag is true
 * they get a "debug_" prefix, so debug and release builds read and write separate entries. The
 * unswitched keys are shared by both modes. Two keys end in an underscore and can take a suffix.
 */
package cc.velnomex.kymeditation.constants;

import cc.velnomex.kymeditation.network.NetApi;

/**
 * Suppresses every compiler warning for this class.
 */
@SuppressWarnings("all")
public class SPConstants {

    /**
     * These two ky_ keys never depend on DEBUG, unlike CACHE_USER_TOKEN and CACHE_USER_ID below,
     * which do.
     */
    public static final String KEY_TOKEN = "ky_login_token";
    public static final String KEY_USER_ID = "ky_user_id";


    public static final String KY_USER_CACHE = "ky_user_cache";

    public static final String CACHE_HAS_SHOW_GUIDE_VIEW_KEY = "cache_has_show_guide_view_key";
    public static final String CACHE_HAS_SHOW_NOTIFY_DIALOG_KEY = "cache_has_show_notify_dialog_key";

    public static final String CACHE_SEARCH_TAG_ARTICLE_KEY = "cache_search_tag_article_key";
    public static final String CACHE_SEARCH_TAG_HISTORY_KEY = "cache_search_tag_history_key";

    public static final String CACHE_SHOW_UPDATE_KEY = "cache_show_update_key";

    /**
     * The trailing underscore means that appending a suffix such as 42 produces
     * "cache_wx_info_key_42".
     */
    public static final String CACHE_WX_INFO_KEY = "cache_wx_info_key_";

    public static final String CACHE_LOGIN_TAG_LOGIN_KEY = "cache_login_tag_login_key";
    /**
     * With DEBUG true this key is "debug_cache_user_json", and with false it is "cache_user_json".
     * Data written under one setting is therefore not found under the other, and the same split
     * applies to each ternary key here.
     */
    public static final String CACHE_USER_JSON = NetApi.DEBUG ? "debug_cache_user_json" : "cache_user_json";
    public static final String CACHE_USER_ID = NetApi.DEBUG ? "debug_cache_user_id" : "cache_user_id";
    /**
     * Switched by DEBUG and ends with an underscore, so a suffix appended to it lands in the debug
     * or release namespace.
     */
    public static final String CACHE_USER_LOGIN_TYPE = NetApi.DEBUG ? "debug_cache_user_login_type_" : "cache_user_login_type_";
    public static final String CACHE_USER_TOKEN = NetApi.DEBUG ? "debug_cache_user_token" : "cache_user_token";
    /**
     * Not switched by DEBUG, so the nickname entry is shared by both modes.
     */
    public static final String CACHE_USER_NICK_NAME = "cache_user_nickname";

    /**
     * Longitude, latitude and city are kept under three separate keys, so each is read and written
     * on its own.
     */
    public static final String USER_LOCATION_LONGITUDE = "user_location_longitude";
    public static final String USER_LOCATION_LATITUDE = "user_location_latitude";
    public static final String USER_LOCATION_CITY = "user_location_city";

    public static final String CACHE_USER_COURSE_KEY = "cache_user_course_key";
    public static final String CACHE_USER_WX_NAME = "cache_user_wx_name";
    public static final String CACHE_USER_AVATAR = "cache_user_avatar";
    public static final String CACHE_USER_IM_TOKEN = NetApi.DEBUG ? "debug_cache_user_im_token" : "cache_user_im_token";
    public static final String CACHE_USER_PWD = NetApi.DEBUG ? "debug_cache_user_pwd" : "cache_user_pwd";
    /**
     * Login info is not DEBUG-switched, unlike the token, password and phone keys around it.
     */
    public static final String CACHE_USER_LOGIN_INFO = "cache_user_login_info";
    public static final String CACHE_USER_COUNTRY_CODE = NetApi.DEBUG ? "debug_cache_user_country_code" : "cache_user_country_code";
    public static final String CACHE_USER_PHONE = NetApi.DEBUG ? "debug_cache_user_phone" : "cache_user_phone";
    public static final String CACHE_MATCH_USER = NetApi.DEBUG ? "debug_cache_match_user_list" : "cache_match_user_list";
    public static final String CACHE_USER_LOCATION = "cache_user_location";
    public static final String CACHE_MATCH_SEX = "cache_match_sex";
    /**
     * None of the privacy keys depend on DEBUG.
     */
    public static final String CACHE_USER_PRIVACY_SEXUAL_ORIENTATION = "cache_user_privacy_sexual_orientation";
    public static final String CACHE_USER_PRIVACY_AGE = "cache_user_privacy_age";
    public static final String CACHE_USER_PRIVACY_SEX = "cache_user_privacy_sex";
    public static final String CACHE_USER_PRIVACY_MINE_FANS = "cache_user_privacy_mine_fans";
    public static final String CACHE_USER_PRIVACY_MINE_TOPICS = "cache_user_privacy_mine_topics";
    public static final String CACHE_USER_PRIVACY_MINE_TEST = "cache_user_privacy_mine_test";
    public static final String CACHE_USER_PRIVACY_MINE_FOLLOWS = "cache_user_privacy_mine_follows";
    public static final String CACHE_USER_PRIVACY_MINE_COURSES = "cache_user_privacy_mine_courses";
    public static final String CACHE_USER_PRIVACY_MINE_GROUPS = "cache_user_privacy_mine_groups";
    public static final String CACHE_USER_PRIVACY_CITY = "cache_user_privacy_city";

    public static final String CACHE_USER_MATCH_CONDITION = "cache_user_match_condition";

    /**
     * The low and high ends of the match age range are separate keys; nothing here keeps low at or
     * below high.
     */
    public static final String USER_MATCH_AGE_LOW = "user_match_age_low";
    public static final String USER_MATCH_AGE_HIGH = "user_match_age_high";

}
