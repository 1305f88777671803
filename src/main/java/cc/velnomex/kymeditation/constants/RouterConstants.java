/*
 * String constants for screen navigation and the parameters passed along with it. Most values are
 * slash-led route paths such as "/home" or "/consult/rate". A smaller set are bare keys such as
 * title, url, uid, id, type, targetid and replyid. The class holds no logic, so every rule here is
 * about the string values themselves. Code that compares routes sees only the exact strings, so
 * two constants with equal values are interchangeable and the constant names carry no meaning at
 * runtime.
 */
package cc.velnomex.kymeditation.constants;

/**
 * Silences every compiler warning for this class, so warnings about these constants will not show
 * up at build time.
 */
@SuppressWarnings("all")
public class RouterConstants {

    /**
     * The first group holds paths for the home, about, settings, article and exam screens; the
     * values, not the constant names, are what any route lookup compares.
     */
    public static final String ACTIVITY_HOME = "/home";
    public static final String ACTIVITY_ABOUT = "/app/about";
    public static final String ACTIVITY_SETTING = "/app/setting";
    public static final String ACTIVITY_HOME_ARTICLE = "/article";
    public static final String ACTIVITY_ARTICLE_THEMES = "/article/themes";
    /**
     * Has the same value as REDIRECT further down, so the two constants resolve to the same route.
     */
    public static final String ACTIVITY_WEB = "/redirect";
    public static final String ACTIVITY_ARTICLE_DETAIL = "/article/detail";
    public static final String ACTIVITY_ARTICLE_THEME = "/artiche/theme";
    public static final String ARTICLE_TAG = "/article/tag";
    public static final String ACTIVITY_ARTICLE_REPLY = "/news/reply";
    public static final String ACTIVITY_EXAM_HOME = "/exam/home";
    /**
     * Both exam constants here start with /exam, while ACTIVITY_EXAM below is "/category"; match
     * on the value rather than on the name.
     */
    public static final String ACTIVITY_EXAM_DETAIL = "/exam";

    public static final String ACTIVITY_CONSULT = "/consult";
    public static final String ACTIVITY_PERSONAL = "/user/profile";
    public static final String ACTIVITY_MEDITATION = "/meditation/list";
    public static final String ACTIVITY_MATCH = "/matching";
    public static final String ACTIVITY_PRIVACY = "/my/privacy";

    public static final String ACTIVITY_AUDIOPLAY = "/meditation/play";
    public static final String ACTIVITY_COURSE = "/meditation";
    public static final String ACTIVITY_MINE_ARTICLE = "/my/article";
    public static final String ACTIVITY_MINE_COMMUNITY = "/my/community";

    public static final String ACTIVITY_CIRCLE_LIST = "/circle/selector";
    public static final String ACTIVITY_PROVINCE = "/city_selector";
    /**
     * This value has no leading slash, so it is a different string from ME_EDIT_NAME
     * ("/me/edit/name") and an exact comparison treats them as two routes.
     */
    public static final String ACTIVITY_NICKNAME = "me/edit/name";
    public static final String ACTIVITY_SIGNATURE = "/me/edit/sign";
    public static final String ACTIVITY_TEST_LIST = "/test/list";
    public static final String ACTIVITY_MINE_CIRCLE = "/community/list";


    public static final String ACTIVITY_LOGIN = "/login";
    public static final String ACTIVITY_LOGIN_SMS = "/login/code";
    public static final String ACTIVITY_MANAGER = "/me/openinfo";
    public static final String ACTIVITY_ACCOUNT = "/me/moneyAccount";
    public static final String ACTIVITY_CONVERSATION = "/chat";
    public static final String ACTIVITY_RESET_PWD = "/user/setting/password";
    public static final String ACTIVITY_ORDER_LIST = "/me/consult/orderlist";
    public static final String ACTIVITY_PROFILE = "/user/setting/info";
    public static final String ACTIVITY_SECURITY = "/user/account/security";
    public static final String ACTIVITY_EVALUATE = "/consult/rate";
    public static final String ACTIVITY_CALLING = "/voip";
    public static final String ACTIVITY_HELP = "/help";
    public static final String ACTIVITY_EVALUATE_DETAIL = "/consult/ratedetail";

    public static final String ACTIVITY_BLACK_LIST = "/me/blacklist";

    // 系统通知
    public static final String ACTIVITY_NOTIFY_SYSTEM = "/user/ntfcenter/system";
    /**
     * The system-notification path above extends this one, so an exact match tells them apart but
     * a prefix match on "/user/ntfcenter" would hit both.
     */
    public static final String ACTIVITY_NOTIFY = "/user/ntfcenter";
    public static final String ACTIVITY_PUBLISH = "/community/topic/publish";

    /**
     * These home tab paths share the /home prefix with ACTIVITY_HOME and differ from it only by
     * the final segment.
     */
    public static final String HOME_EXPLORE = "/home/explore";
    public static final String HOME_MINE = "/home/mine";
    public static final String HOME_CONSULT = "/home/consult";


    public static final String ACTIVITY_REPORT = "/report";

    public static final String ACTIVITY_EXAM = "/category";

    public static final String FUNNYER = "/funnyer";

    public static final String ACTIVITY_SUBJECT = "/community/subject";

    public static final String ACTIVITY_GROUP_DETAIL= "/community/group";

    public static final String ACTIVITY_TOPIC_DETAIL = "/community/topic";

    public static final String ACTIVITY_REPLY_DETAIL = "/community/reply";
    public static final String CONSULT_INTRO = "/consult/intro";

    public static final String COMMUNITY_SUBJECT_LIST = "/community/subject/list";
    public static final String COMMUNITY_POST_PUBLISH = "/community/post/publish";
    /**
     * From here the file mixes in parameter keys: values with no slash, such as "title" and "url",
     * name values passed with a route rather than a route itself.
     */
    public static final String TITLE = "title";
    public static final String URL = "url";

    public static final String UID = "uid";
    /**
     * SN is static but not final, so it is not a compile-time constant: any code can reassign it
     * at runtime and every later reader sees the new value.
     */
    public static String SN = "sn";
    /**
     * Equal to ACTIVITY_WEB, so either constant yields "/redirect".
     */
    public static final String REDIRECT = "/redirect";
    public static final String INTRO_ANIMATION = "/dp/intro_animation";

    /**
     * The key string is "less_id", which differs from the constant name; stored or parsed data
     * must use the string.
     */
    public static final String LESSON_ID = "less_id";
    public static final String PLAN_DETAIL = "/plan/detail";
    /**
     * PLAN_INPUTER and PLAN_SUB_DONE have no leading slash, unlike PLAN_DETAIL and PLAN_CALENDAR,
     * so they match only when written exactly this way.
     */
    public static final String PLAN_INPUTER = "plan/inputer";
    public static final String PLAN_SUB_DONE = "plan/sub/done";
    public static final String PLAN_CALENDAR = "/plan/calendar";
    public static final String PLAN_TARGET = "/plan/plan/target";
    public static final String SEARCH = "/search";

    public static final String HOME_PLAN = "/home/plan";
    public static final String MINE_PLAN = "/mine/plan";
    public static final String MINE_FAV_POST = "/mine/fav/post";

    public static final String MINE_COLLECT = "/mine/collect";
    public static final String MINE_MORE = "/mine/more";
    public static final String ME_EDIT_NAME = "/me/edit/name";
    public static final String PLAN_FILTER = "/plan/filter";

    public static final String MINE_TAG_SETTING = "/mine/tag_setting";
    public static final String MINE_FOCUS_SUBJECT = "/mine/focus/subject";

    public static final String MINE_ACCOUNT = "/mine/account";

    public static final String CONSULT_ARCHIVE = "/consult/archive";
    public static final String CONSULT_INPUT = "/consult/input";
    public static final String CONSULT_COMMENT = "/consult/comment";
    public static final String CONSULT_COMMENT_DETAIL = "/consult/comment/detail";
    public static final String CONSULT_ORDERS = "/consult/orders";
    public static final String CONSULT_HISTORY_DETAIL = "/consult/history_detail";
    public static final String MINE_SR = "/mine/sr";
    public static final String VIDEO = "/video";
    public static final String MINE_CHECK = "/mine/check";
    public static final String MATCH_HOME = "/match/home";
    public static final String MATCH_VOICE = "/match/voice";
    public static final String ACTIVITY_MINE_TEST = "/my/test";
    public static final String HEO_ROOM = "/heo/room";

    /**
     * Like SN, TYPE is not final and so is shared mutable state rather than an inlined constant.
     */
    public static String TYPE = "type";
    public static final String TOPIC_ID = "topicid";
    public static final String ID = "id";

    /**
     * TARGET_ID and REPLY_ID are also non-final, so their values can be changed at runtime by any
     * class.
     */
    public static String TARGET_ID = "targetid";
    public static String REPLY_ID = "replyid";
}
