/*
 * Holds the app's shared constants as static fields: string keys, small integer codes, size and
 * page limits, and path fragments. Nothing is computed here beyond one product. Other code reads
 * the fields directly, as PayUtils does when it puts the recharge price into an Intent under
 * PRICE. Many fields are public static but not final, so any caller can reassign them at runtime
 * and every later reader sees the new value. The final ones are compile-time constants that the
 * compiler copies into the code that uses them.
 */
package cc.velnomex.kymeditation.fennotra.utils;

/**
 * There are no instances or methods; every member is static, so the class is only used through its
 * name.
 */
public class Params {
    public static final String SEND_DATA = "SEND_DATA";
    public static final String SEND_REPLY_ADD_DATA = "SEND_REPLY_ADD_DATA";
    public static final String SEND_NUM = "sendNum";
    public static final String REPLY_ID = "replyId";
    public static final String RECE_ID = "receId";
    public static final String RECE_NUM = "receNum";
    /**
     * Evaluates to 10,485,760 (10 × 1024 × 1024). An int holds that easily, but multiplying it by
     * 205 or more would overflow past 2,147,483,647.
     */
    public static final int IMAGESIZE=1024*1024*10;
    /**
     * Three fixed limits, 15, 20 and 10, declared out of numeric order. Each name carries its
     * value, so a different limit belongs in a new constant rather than in an edited value.
     */
    public static final int LIMIT_15 = 15;
    public static final int LIMIT_20 = 20;
    public static final int LIMIT_10 = 10;
    /**
     * ACT and ORDER_ID are not final, unlike most keys around them. They can be reassigned at
     * runtime and are not inlined into callers at compile time.
     */
    public static String ACT = "act";
    public static String ORDER_ID = "orderId";
    public static final String ARR = "arr";
    public static final String ERR = "err";
    /**
     * COUNT holds the lowercase string "count", while the lowercase field count at the end holds
     * the uppercase "COUNT". They are two different keys and never match each other.
     */
    public static final String COUNT = "count";
    public static final String LESSON_ID = "lesson_id";
    public static final String SEND_LIMIT = "sendLimit";
    public static final String RECE_LIMIT = "receLimit";
    public static final String USER_ID = "userId";
    public static final String CONTENT = "content";
    public static String URL = "url";
    public static final String IS_BGMUSIC_PLAY = "IS_BGMUSIC_PLAY";
    public static final String CHAT_MSG_COUNT = "chatMsgCount";
    public static final String CHAT_NEXT = "chatNext";
    public static final String CHAT_FINISH = "chatFinish";
    public static final String ID = "id";
    public static final String NAME ="name";
    public static final String PAY_COUNT ="payCount";
    public static final String DATA ="data";
    public static final String PIC_DEFAULT ="chat_default";
    public static final String CAN_TURN_NEXT ="CAN_TURN_NEXT";
    public static final String CALLING ="CALLING";
    public static final String PIC_VERTICAL ="chat_vertical";
    public static final String PIC_HORIZONTAL ="pic_horizontal";
    public static final String DIARY_HOME_SHOW ="diaryHomeShow";
    public static final String PICMAXCOUNT ="picMaxCount";
    public static final String STR ="str";
    public static final String TYPE2 ="type2";
    public static final String ERR_CODE = "err_code";
    public static final String TITLE ="title";
    public static final String TYPE ="type";
    /**
     * The trailing '#' is part of the value, so any key built by appending to this string, or
     * compared against it, includes that character.
     */
    public static final String KY_HEART = "KY_HEART#";
    public static final String TARGET_INFO = "targetInfo";
    public static final String COUNT_CHAT = "countChat";
    public static final String MOON = "moon";
    /**
     * These three values spell "PlAY" with a lowercase l, unlike the constant names. Code that
     * writes the string literally instead of using the field must copy that spelling exactly.
     */
    public static String AUDIO_PLAY_TIME = "AUDIO_PlAY_TIME";
    public static String AUDIO_PLAY_ID = "AUDIO_PlAY_ID";
    public static String AUDIO_PLAY_FINISH = "AUDIO_PlAY_FINISH";
    public static String CHAT_CALL_TIME_START = "CHAT_CALL_TIME_START";
    public static String CHAT_CALL_TIME_END = "CHAT_CALL_TIME_END";
    public static String CHAT_CALL_TIME_HINT = "CHAT_CALL_TIME_HINT";
    public static String CHAT_HINT = "CHAT_HINT";
    public static String OPEN_SCREEN = "openScreen";
    public static String PEN_NAME = "pen_name";
    public static String POINT_1_6_TAB = "point_1_6_tab";
    public static String POINT_1_6_BANNER = "point_1_6_banner";
    public static String POINT_1_6_CALENDAR = "point_1_6_calendar";
    public static String TODAY = "today";
    public static String IS_SHOW = "isShow";
    public static String IS_INTRODUCTION = "is_introduction";
    public static String IS_ARTICLE = "IS_ARTICLE";
    public static String IS_SHOW_CARD = "IS_SHOW_CARD";
    public static String PHONE = "user_phone";
    public static String MOBILE = "mobile";
    public static String SMS_CODE = "sms_code";
    public static String IS_SHOW_TITLE = "IS_SHOW_TITLE";
    public static String CACHE_REPLY = "CACHE_REPLY";
    public static String CACHE_REPLY_ID= "CACHE_REPLY_ID";
    public static String QUERY= "query";
    public static String MAXSELECTION= "maxselection";
    public static String MAP= "map";
    public static String IS_COMPANY_MEMBER = "IS_COMPANY_MEMBER";
    public static String IS_COMPANY_MEMBER_MED = "IS_COMPANY_MEMBER_MED";
    public static String IS_COMPANY_MEMBER_CHAT = "IS_COMPANY_MEMBER_CHAT";
    public static String IS_COMPANY_MEMBER_PLAN = "IS_COMPANY_MEMBER_PLAN";
    public static String IS_COMPANY_MEMBER_TEST = "IS_COMPANY_MEMBER_TEST";
    public static String MSG_CONTENT= "msg_content";
    public static String IS_CALL_ID= "IS_CALL_ID";
    /**
     * This base address sits in a mutable field and ends in a slash, so a relative path appended
     * to it should not start with another slash. Reassigning it changes the base for every later
     * reader.
     */
    public static String PIC_API = "https://cdn.example/";
    public static String IS_JS_DOWNLOAD_DATA_FINISH = "IsJsDownloadDataFinishEvent";
    public static String JS_HOST_TYPE = "JS_HOST_TYPE";
    public static String JS_HOST_STR = "JS_HOST_STR";
    public static String IMAGE_HEAD = "image_head";
    public static String PLAN_GUIDE_CALENDAR = "plan_guide_calendar";
    public static String PLAN_GUIDE_ONE = "plan_guide_one";
    public static String PLAN_GUIDE_TWO = "plan_guide_two";
    public static String TOPIC_SEARCH_HISTORY = "topic_search_history";
    public static String POP_RECOMMEND = "pop_recommend";
    public static String LINKURL = "linkUrl";
    public static String ADD_TOPIC_NAME_Diary = "addTopicNameDiary";
    public static String ADD_TOPIC_ID_Diary = "addTopicIdDiary";
    public static String ADD_PIC_Diary = "addPicDiary";
    public static String ADD_CONTENT_Diary = "addContentDiary";
    public static String ADD_TITLE_Diary = "addTitleDiary";
    public static String ADD_TOPIC_COMPETENCE_Diary = "add_topic_competence_diary";
    public static String IS_SEND_REMIND = "isSendRemind";
    public static String SHOW_NOTICE_SETTING = "show_notice_setting";
    public static String SHOW_NOTICE_SETTING_COUNT = "show_notice_setting_count";
    public static String TO_SETTING = "TO_SETTING";
    public static String MATCH_TIME = "MATCH_TIME";
    public static String MATCH_USER = "MATCH_USER";
    public static String MATCH_TAGS = "MatchTAGS";
    public static String MUTE = "mute";
    public static String SPEAKER = "speaker";
    public static String yue_shi_gong_yue = "yue_shi_gong_yue";
    public static String ADD_BIZ_BEAN = "addBizBean";
    public static String ADD_SPACE = "addSpace";
    public static String ADD_USER_STATUS = "add_user_status";
    public static String ADD_CONTENT = "addContent";
    public static String ADD_VOTE_TIME = "addVoteTime";
    public static String ADD_PIC = "addPic";
    public static String ADD_TITLE = "addTitle";
    public static String ADD_BEAN = "addBean";
    public static final String SPACE_BEAN = "spaceBean";
    public static final String IS_SHARE_AUDIO = "IS_SHARE_AUDIO";
    public static String CONVERSATION_PRAISE = "conversation_praise";
    public static String SPACE_LIST_STATUS = "space_list_status";
    public static String PRAISE_HINT = "praise_hint1";
    public static String SEND_HINT = "send_hint";
    public static String SEND_HINT_IS_SHOW = "send_hint_is_show";
    public static String H5_HOST_SHARE = "h5_host_share";
    public static final String HTML_CONFIG = "html_config";
    public static final String PRICE = "PRICE";
    public static final String SHOW_REPORT = "SHOW_REPORT";
    public static final String IS_MINI_DAY = "IS_MINI_DAY";
    /**
     * Request codes 1 to 3 share their values with TYPE_TXT, TYPE_TXT_Y_N_CHOOSE and TYPE_DATE
     * below, so a request code and a message type cannot be told apart by number alone.
     */
    public static final int REQUEST_CODE = 1;
    public static final int REQUEST_CODE_ADD = 2;
    public static final int REQUEST_CODE_AT = 3;
    /**
     * Together with TYPE_TXT, TYPE_TXT_Y_N_CHOOSE, TYPE_DATE and TYPE_MIAN_ZE declared further
     * down, the TYPE_ codes take each value from 1 to 17 exactly once, though out of order: 16 and
     * 17 sit among the lower numbers. The next free type value is 18.
     */
    public static final int TYPE_CONTINUE = 4;
    public static final int TYPE_REPLY_TXT = 5;
    public static final int TYPE_CLICK_EDIT_ARCHIVES = 6;
    public static final int TYPE_CLICK_START = 7;
    public static final int TYPE_REPLY_CHAT = 8;
    public static final int TYPE_INTRODUCTION = 16;
    public static final int TYPE_CLICK_FINISH = 9;
    public static final int TYPE_IMAGE = 10;
    public static final int TYPE_YUESHIJUN = 17;
    public static final int TYPE_COMMENT = 11;
    public static final int TYPE_QUESTION = 12;
    public static final int TYPE_AGAIN_QUESTION = 13;
    public static final int TYPE_WAIT = 14;
    public static final int TYPE_TXT = 1;
    public static final int TYPE_TXT_Y_N_CHOOSE = 2;
    public static final int TYPE_DATE = 3;
    /**
     * 333 and 222 are request codes outside the 1 to 17 range used above. REQUEST_EXIT (100) and
     * LOGIN_SUCCESS (3333) further down are non-final ints, so their values can change at runtime.
     */
    public static final int REQUEST_CODE_ARCHIVES_SUC = 333;
    public static final int TYPE_MIAN_ZE = 15;
    public static final int REQUEST_CODE_WEB_AGREE = 222;

    public static final String PLAN_ID = "planId";
    public static final String GROUP_SHARE_AUDIO_NICK = "GROUP_SHARE_AUDIO_NICK";
    public static final String SHARE_GROUP_NAME = "SHARE_GROUP_NAME";
    public static final String COME_FROM_RECE = "COME_FROM_RECE";
    public static final String COME_FROM_TOOGLE = "COME_FROM_TOOGLE";
    public static final String COME_FROM_MATCH_BTN = "COME_FROM_MATCH_BTN";
    public static final String CLICK_VIDEO_MATCH = "CLICK_VIDEO_MATCH";
    public static final String AD_VERSION="AD_VERSION";
    public static String HELP_AD = "help_ad";
    public static String HELP_CHAT_AD = "help_chat_ad";
    public static int REQUEST_EXIT = 100;
    public static String READ_PHONE_STATE = "READ_PHONE_STATE";
    public static final String HAVE_CLOCK = "HAVE_CLOCK";
    public static final String HAVE_CLOCK_TIME = "HAVE_CLOCK_TIME";
    public static final String IS_Background = "isBackground";
    public static String UMExposure = "UMExposure";
    public static String UMExposureShow = "UMExposureShow";
    public static final String CONNECT_RY_SUCCESS = "ConnectRongYunSuccess";
    public static String REFERER_URL = "referer_url";
    public static int LOGIN_SUCCESS = 3333;
    public static final String CACHE_CHAT_QUESTION = "CACHE_CHAT_QUESTION";
    public static final String RESULT_USER = "RESULT_USER";
    /**
     * Unlike the short keys around it, this value is a dotted string, and it must match exactly
     * wherever a sender and a receiver use it.
     */
    public static final String ACTION_ON_RECE_RONG_BOTTLE_MSG = "action.intent.rong.bottle.rece";
    public static final String CACHE_CHAT_REPLY_EDIT = "chatReplyEdit";
    public static final String IS_EDIT = "isEdit";
    public static final String CACHE_USER_ARCHIVES = "userArchives";
    public static final String IS_NEW_USER = "isNewUser";
    public static final String IS_SHOW_ARROW = "IS_SHOW_ARROW";
    public static final String SUBJECTID = "subjectId";
    public static final String IS_TWO_INTERFACE = "IS_TWO_INTERFACE";
    public static String Ratio = "Ratio";
    public static final String POUR_NICK_NAME = "POUR_NICK_NAME";
    public static final String POUR_HEAD_URL = "POUR_HEAD_URL";
    public static final String POUR_GRETTING_TXT = "POUR_GRETTING_TXT";
    public static String CAN_REPLY = "can_reply";
    public static final String IS_MATCH = "isMatch";
    public static String IS_AGREE = "is_agree";
    public static String IMAGES = "images";
    public static String IMAGE = "image";
    public static String WEB_VERSION = "WebVersion";
    public static final String PLAY_ID = "play_id";
    public static String PLAY_TIME = "play_time";
    public static String PLAY_TIME_ALL = "play_time_all";
    /**
     * Each of these path fragments starts with a slash. PIC_SAVE_PATH also ends with one, so a
     * file name can be appended to it directly, while the others need a separator before a file
     * name.
     */
    public static String PATH_KY_CACHE = "/ky";
    public static String PATH_KY_PIC = "/kyPic";
    public static String PATH_KY_PIC_DIARY = "/kyPicDiary";
    public static String PATH_KY_PIC_REPLY = "/kyPicReply";
    public static String PIC_SAVE_PATH = "/DCIM/Camera/";
    public static final String PIC_PATH = "picPath";
    public static final String BIZ_TYPE = "biz_type";
    public static final String BIZ_ID = "biz_id";
    public static String ADD_TOPIC_NAME = "addTopicName";
    public static String ADD_TOPIC_ID = "addTopicId";
    public static String ADD_TOPIC_COMPETENCE = "add_topic_competence";
    public static String ADD_TOPIC_EDIT_ID = "add_topic_edit_id";
    public static String ADD_TEA_PARTY_SEL = "ADD_TEA_PARTY_SEL";
    public static String SYS_NOTICE_COUNT = "sysNoticeCount";
    public static final String ADD_TYPE = "addType";
    /**
     * FINISH and ING are 0 and 1. The value 1 is also TYPE_TXT and REQUEST_CODE, so a number's
     * meaning depends on which field it is compared with.
     */
    public static final int FINISH = 0;
    public static final int ING = 1;
    public static final String PARCELABLE = "Parcelable";
    public static String PLAN_CERT_SHOW = "plan_cert_show";
    public static String PLAN_DAYS = "plan_days";
    public static String PLAN_SECOND = "plan_second";
    public static String PLAN_FINISH_COUNT = "plan_finish_count";
    public static final String POS = "pos";
    public static String SEND_STR = "sendStr";
    public static final String TIME_CALL = "timeCall";
    public static final String USER_STR = "userStr";
    public static final String YUESHIJUN = "yueshijun";
    public static final String count = "COUNT";
}
