/*
 * A table of navigation strings. Most values are slash-separated route paths, and a few are the
 * names of parameters sent with them. The static final strings are compile-time constants, so
 * callers inline them and must be recompiled when a value changes. Several entries share a path or
 * differ only by a leading slash, so compare values, not names.
 */
package com.dalnotra.kotlin.commom;

public class RouterConstants {

    /*----------web------------*/
    public static final String WEBVIEW = "/webview";
    /**
     * ACTIVITY_WEB and REDIRECT hold the same string, so either one resolves to the same
     * destination.
     */
    public static final String ACTIVITY_WEB = "/redirect";
    public static final String REDIRECT = "/redirect";


    /*--------------H5------------------*/
    public static final String URL = "url";
    /**
     * ACTION and TITLE, like URL above, are key names for values sent with a route, not paths;
     * ACTIVITY_SIGNATURE on the next line is a path again.
     */
    public static final String ACTION = "action";
    public static final String TITLE = "title";
    public static final String ACTIVITY_SIGNATURE = "/me/edit/sign";


    /*-------------user首页----------------*/
    public static final String ACTIVITY_MANAGER = "/me/openinfo";   // 设置-->信息披露
    public static final String ACTIVITY_ACCOUNT = "/me/moneyAccount";
    public static final String ACTIVITY_ABOUT = "/app/about";   // 关于悦十
    public static final String ACTIVITY_HELP = "/help";
    public static final String ACTIVITY_PRIVACY = "/my/privacy";   // 隐私权限
    public static final String ACTIVITY_NOTIFY = "/user/ntfcenter";
    /**
     * NetApi.SHARE_USER points at the same user/profile path on the H5 host and passes the user id
     * as uid, which is the value of UID.
     */
    public static final String ACTIVITY_PERSONAL = "/user/profile";
    public static final String ACTIVITY_SECURITY = "/user/account/security";
    /**
     * This has no leading slash, so it is not equal to ME_EDIT_NAME, which holds the same path
     * with one.
     */
    public static final String ACTIVITY_NICKNAME = "me/edit/name";

    /*-------------consult 心理咨询---------------*/
    public static final String ACTIVITY_CONSULT = "/consult";
    public static final String ACTIVITY_CONSULT_CHAT = "/consult_chat";
    /**
     * ACTIVITY_EXAM maps to /category, while the exam detail and home pages are under /exam;
     * HOME_EXAM is the separate /home/exam path.
     */
    public static final String ACTIVITY_EXAM = "/category";
    public static final String ACTIVITY_EXAM_DETAIL = "/exam";
    public static final String ACTIVITY_EXAM_HOME = "/exam/home";
    public static final String ACTIVITY_TEST_LIST = "/test/list";
    public static final String ACTIVITY_MATCH = "/matching";
    /**
     * The CHAT_HELP constants further down are this path plus a query string.
     */
    public static final String ACTIVITY_CONVERSATION = "/chat";
    public static final String ACTIVITY_CALLING = "/voip";
    public static final String ACTIVITY_GIFTS = "/activity/gifts";
    public static final String ACTIVITY_ORDER_LIST = "/me/consult/orderlist";
    public static final String ACTIVITY_EVALUATE = "/consult/rate";
    public static final String ACTIVITY_EVALUATE_DETAIL = "/consult/ratedetail";


    /*-------------功能模块---------------*/
    public static final String SettingActivity = "/app/setting";
    public static final String ACTIVITY_HOME = "/home";
    /**
     * ACTIVITY_COURSE is the /meditation prefix shared by ACTIVITY_MEDITATION, ACTIVITY_AUDIOPLAY,
     * SOUNDS_COLLECT and the MEDITATION_ paths further down, though each one is stored as a
     * separate full string.
     */
    public static final String ACTIVITY_COURSE = "/meditation";
    public static final String ACTIVITY_MEDITATION = "/meditation/list";
    public static final String ACTIVITY_AUDIOPLAY = "/meditation/play";
    public static final String ACTIVITY_LOGIN = "/login";
    public static final String ACTIVITY_LOGIN_SMS = "/login/code";
    public static final String ACTIVITY_PROFILE = "/user/setting/info";
    public static final String ACTIVITY_RESET_PWD = "/user/setting/password";
    public static final String ACTIVITY_MINE_COMMUNITY = "/my/community";
    public static final String ACTIVITY_MINE_TEST = "/my/test";

    //社区----------新增-------
    //主题
    public static final String ACTIVITY_SUBJECT = "/community/subject";
    //特别空间
    public static final String SPACE_DETAIL = "/community/space";
    //群聊
    public static final String ACTIVITY_GROUP_DETAIL = "/community/group";
    //发布动态
    public static final String COMMUNITY_POST_PUBLISH = "/community/post/publish";
    public static final String ACTIVITY_PUBLISH = "/community/topic/publish";
    public static final String COMMUNITY_SUBJECT_LIST = "/community/subject/list";
    /**
     * This is one of several entries without a leading slash; the others are ACTIVITY_NICKNAME,
     * PLAN_INPUTER, PLAN_SUB_DONE, AUDIO_GROUP, FL_HEALER_ORDER_DETAIL and the FL_TAB ones. String
     * comparison treats them as different from any slashed form.
     */
    public static final String CMU_FANS = "cmu/fans";
    //社区帖子
    public static final String ACTIVITY_HOME_ARTICLE = "/article";
    public static final String ACTIVITY_MINE_ARTICLE = "/my/article";
    //我的圈子
    public static final String ACTIVITY_MINE_CIRCLE = "/community/list";
    public static final String ACTIVITY_CIRCLE_LIST = "/circle/selector";
    //话题详情
    public static final String ACTIVITY_TOPIC_DETAIL = "/community/topic";
    //回复编辑
    public static final String ACTIVITY_REPLY_DETAIL = "/community/reply";
    //洞洞选择标签
    public static final String ARTICLE_TAG = "/article/tag";
    //动态编辑
    public static final String DYNAMIC_EDIT = "/dynamic/edit";

    //首页路由
    public static final String HOME_PRACTICE = "/home/practice";
    public static final String HOME_PRACTICE_PKG = "/home/practice_pkg";

    //社区----------新增-------
    /*---------首页悦食------*/
    public static final String HOME_CONSULT = "/home/consult";
    public static final String HOME_PLAN = "/home/plan";
    public static final String HOME_EXAM = "/home/exam";
    public static final String HOME_MEDITATION = "/home/meditation";
    public static final String HOME_SUBJECT = "/home/subject";
    /*---------首页lite------*/
    public static final String HOME_MOON = "/home/moon";
    public static final String HOME_MINE = "/home/mine";
    public static final String HOME_EXPLORE = "/home/explore";
    public static final String HOME_FOCUS = "/home/focus";
    public static final String HOME_PLAZA = "/home/plaza";
    /*---------挪时间来聊聊------*/
    public static final String TP_HOME = "/talkpartner/home";
    public static final String TP_PROFILE = "/talkpartner/profile";
    /*---------悦晤相聚------*/
    public static final String TEA_HOME = "/party/list";
    /**
     * TEA_HOME and TEA_DETAIL use /party paths, like the PARTY_ entries that follow.
     */
    public static final String TEA_DETAIL = "/party/detail";
    public static final String PARTY_CHAT = "/party/chat";
    public static final String PARTY_DATE = "/party/date";
    public static final String PARTY_ORDER = "/party/order";
    public static final String PARTY_INTRODUCE = "/party/introduce";
    public static final String PARTY_EVALUATION = "/party/evaluation";
    public static final String PARTY_PROTOCOL = "/party/protocol";
    public static final String PARTY_REFUND = "/party/refund";
    /*---------   个人中心   -----*/
    public static final String ACTIVITY_NOTIFY_SYSTEM = "/user/ntfcenter/system"; //系统通知
    public static final String MINE_COLLECT = "/mine/collect";
    public static final String MINE_FAV_POST = "/mine/fav/post";
    public static final String MINE_FOCUS_SUBJECT = "/mine/focus/subject";
    public static final String MINE_MEDITATION = "/mine/meditation";
    public static final String MINE_CONSULT = "/mine/consult";
    public static final String MINE_CHECK = "/mine/check";
    public static final String MINE_MOOD_PUBLISH = "/mine/mood/edit";
    public static final String MINE_MOOD_SHARE = "/mine/mood/share";
    public static final String MINE_MORE = "/mine/more";
    public static final String MINE_TAG_SETTING = "/mine/tag_setting";
    /**
     * The same string as ACTIVITY_NICKNAME, but with a leading slash.
     */
    public static final String ME_EDIT_NAME = "/me/edit/name";
    public static final String MINE_ACCOUNT ="/mine/account";
    public static final String MINE_LETTERBOX = "/mine/letterbox";
    /*---------   搜索   ----*/
    public static final String SEARCH = "/search";
    public static final String INTRO_ANIMATION = "/dp/intro_animation";   //入门课程开始动画
    public static final String PRACTICE_GUIDE = "/practice/guide";   //冥想实践引导页
    public static final String PRACTICE_RATE = "/practice/rate";   //冥想实践评论页

    /*-----计划-----*/
    public static final String ACTIVITY_PROVINCE = "/city_selector";    //省份
    public static final String DAILY_SIGN = "/daily/sign";    //每日打卡
    public static final String MINE_DAILY = "/mine/daily";    //每日打卡
    public static final String MINE_PLAN = "/mine/plan";    //计划
    public static final String MINE_SR = "/mine/sr";    //应急工具箱
    public static final String SPACESTATION_HOME = "/spaceStation/home";    //空间站
    public static final String SPACE_SELECTED = "/space/selected";    //选择用户
    public static final String PLAN_FILTER = "/plan/filter";    //计划筛选
    /**
     * NetApi.SHARE_PLAN builds its share link from this same path, with an id query, on the H5
     * host.
     */
    public static final String PLAN_DETAIL = "/plan/detail";    //计划详情
    public static final String PLAN_INPUTER = "plan/inputer";    //目标输入
    public static final String PLAN_SUB_DONE = "plan/sub/done";
    /**
     * The path repeats the plan segment (/plan/plan/target), so it must be matched exactly.
     */
    public static final String PLAN_TARGET = "/plan/plan/target";   //计划目标设置
    public static final String PLAN_CALENDAR = "/plan/calendar"; // 日期选择
    public static final String MINE_WALLTE = "/mine/wallte";  // 钱包

    /*-----盲盒领取不同类别选择*/
    public static final String BLIND_BOX = "/blind/box";    //盲盒选择类别入口
    public static final String BLIND_COLLECT = "/blind/collect";    //盲盒类


    /*退款*/
    public static final String REFUND_APPLICATION = "/refund/application";    //退款申请


    /*日记*/
    public static final String DIARY_DETAIL = "/diary/detail";

    /*----营地聊天---*/
    public static final String SPACE_STATION_CHAT = "/bottle/chat";

    /*私聊id*/
    public static final String CHILD_ID = "child_id";
    /**
     * CHILD_ID and ID are parameter keys; "id" is also the query name used by the NetApi share
     * links that end in ?id=.
     */
    public static final String ID = "id";

    /*----工具---*/
    public static final String TOOLS_UNZIP_BUBBLE = "/tools/unzip/bubble";
    public static final String TOOLS_NOISE = "/tools/noise";

    public static final String TOOLS_MEDITATION = "/tools/meditation";

    /**
     * The value is less_id, so senders and readers must both use this constant to agree on the
     * key.
     */
    public static final String LESSON_ID = "less_id";
    /**
     * KEY_ARGS, TARGET_ID, REPLY_ID, SN and TYPE are not final, so they are not compile-time
     * constants. They cannot be switch case labels or annotation values, and any code can reassign
     * them for the whole process.
     */
    public static String KEY_ARGS = "_args";
    public static String TARGET_ID = "targetId";
    public static String REPLY_ID = "replyid";
    /*评论删除Sn*/
    public static String SN = "sn";
    /*个人主页参数*/
    public static final String UID = "uid";
    public static String TYPE = "type";
    /**
     * Despite the ID in its name, the value is a slash path, not a key.
     */
    public static final String TPARTYID = "/tparty/id";
    public static final String COUNSELLING_ORDER_COMMENT = "/counselling/order/comment";

    /*月食提问id*/
    public static final String CHAT_HELP_DEV = "/chat?type=3&targetId=1656400197051946";  //开发环境
    /**
     * CHAT_HELP_DEV on the line above embeds this id as targetId with type=3. Those query names
     * equal the values of TARGET_ID and TYPE. Changing the id means updating both the path and
     * this constant.
     */
    public static final String CHAT_HELP_DEV_ID = "1656400197051946";  //开发环境
    public static final String CHAT_HELP_RELEASE = "/chat?type=3&targetId=1631873628077136";
    /**
     * The release pair follows the same rule: the id inside CHAT_HELP_RELEASE must match this
     * value.
     */
    public static final String CHAT_HELP_RELEASE_ID = "1631873628077136";

    //课程
    public static final String SOUNDS_COLLECT = "/meditation/sounds/collect";    //课程片段
    /**
     * A relative form of the tail of SOUNDS_COLLECT, without the /meditation prefix or a leading
     * slash.
     */
    public static final String AUDIO_GROUP  = "sounds/collect";    //课程片段
    public static final String TOPIC_ID  = "topicid";    //话题id
    /*topic*/
    public static final String SUBJECT_LIST = "/subject/list";

    public static final String MINE_COMPANY = "/mine/company";

    /**
     * 文章 起始tab
     * **/
    public static final String ACTIVITY_ARTICLE_THEME= "/artiche/theme";
    /**
     * ACTIVITY_ARTICLE_THEME above holds /artiche/theme, which is a different string from
     * ACTIVITY_ARTICLE_THEMES at the end of the file.
     */
    public static final String VIDEO  = "/video";
    public static final String FUNNYER = "/funnyer";

    /**
     * Under /space like SPACE_SELECTED, not under /community/space like SPACE_DETAIL.
     */
    public static final String SPACE_CREATE = "/space/create";

   /*知晓课*/
    public static final String HOME_TEAPARTY = "/home/teaparty";
    public static final String HOME_RELAX = "/home/relax";
    /*知晓课*/
    public static final String FL_HEALER_ORDER_DETAIL = "fl/healer/order/detail";
    public static final String FL_MY_ORDER = "/fl/my/order";

    /**
     * The FL_TAB paths have no leading slash, unlike FL_MY_ORDER and FL_TEAPARTY_DETAIL in the
     * same group.
     */
    public static final String FL_TAB_TEAPARTY = "fl/tab/teaParty";
    public static final String FL_TAB_PRACTICE = "fl/tab/practice";
    public static final String FL_TAB_HOME = "fl/tab/home";
    public static final String FL_TAB_MINE = "fl/tab/mine";

    public static final String FL_TEAPARTY_DETAIL = "/fl/teaParty/detail";


    public static final String MEDITATION_HOME = "/meditation/home";
    /**
     * Identical to FL_HEALER_ORDER_DETAIL except for the leading slash, so the two strings are not
     * equal.
     */
    public static final String MESSAGE_HEALER_ORDER_DETAIL = "/fl/healer/order/detail";
    /**
     * The names and values cross over here: MEDITATION_DETAIL maps to /meditation/scene and
     * MEDITATION_LESSON maps to /meditation/detail.
     */
    public static final String MEDITATION_DETAIL = "/meditation/scene";
    public static final String MEDITATION_LESSON = "/meditation/detail";
    public static final String MEDITATION_AUDIO_PLAYER = "/meditation/audio_player";


    /*呼叫*/
    public static final String HEO_ROOM = "/heo/room";

    /*浮标*/
    public static final String MATCH_VOICE = "/match/voice";
    public static final String MATCH_HOME = "/match/home";

    /*动态*/
    public static final String PROFILE_DYNAMIC = "/profile/dynamic";

    public static final String DP_UNLOCKED = "/dp/unlocked";
    /*心理咨询*/
    public static final String CBT_HIST_DETAIL = "/cbt/hist/detail";
    public static final String CONSULTER_REPORT = "/consulter/report";


    /*问诊*/
    public static final String CONSULT_HOME = "/consult/home";
    /**
     * The CONSULT_ paths all sit under /consult, alongside ACTIVITY_CONSULT, which is /consult
     * itself, and ACTIVITY_EVALUATE's /consult/rate.
     */
    public static final String CONSULT_INTRO = "/consult/intro";
    public static final String CONSULT_DOCTOR_LIST = "/consult/doctor/list";
    public static final String CONSULT_ARCHIVE = "/consult/archive";
    public static final String CONSULT_INPUT = "/consult/input";
    public static final String CONSULT_COMMENT = "/consult/comment";
    public static final String CONSULT_COMMENT_DETAIL = "/consult/comment/detail";
    public static final String CONSULT_ORDERS = "/consult/orders";
    public static final String CONSULT_HISTORY_DETAIL = "/consult/history_detail";


    /*用户举报*/
    public static final String ACTIVITY_REPORT = "/report";

    /**
     * The article entries below split between the /article prefix for themes and detail and
     * /news/reply for replies.
     */
    public static final String ACTIVITY_BLACK_LIST = "/me/blacklist";

    // 文章-标签列表
    public static final String ACTIVITY_ARTICLE_THEMES = "/article/themes";
    // 文章-详情
    public static final String ACTIVITY_ARTICLE_DETAIL = "/article/detail";
    // 文章-回复
    public static final String ACTIVITY_ARTICLE_REPLY = "/news/reply";
}
