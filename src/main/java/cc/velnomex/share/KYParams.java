/*
 * Holds shared constants with no state or behavior: string constants that name keys, plus int and
 * string codes for logins, requests and results, pages, messages, reports, call states and menus.
 * Every field is a compile-time constant, so javac copies its value into each caller, and changing
 * a value means recompiling every class that reads it. Keys are case-sensitive and must match
 * character for character wherever the same entry is written and read. Several int groups reuse
 * the same small numbers, so a value only has meaning together with the key it was stored under.
 */
package cc.velnomex.share;

public class KYParams {
	
	public static final String WEB_TITLE = "web_title";

	/**
	 * The key text is exactly "login_TYPE" with mixed case, so readers should use this constant
	 * rather than retype the text. The three LOGIN_TYPE_* codes 1 to 3 below are distinct values.
	 */
	public static final String LOGIN_TYPE = "login_TYPE";
	public static final String KEY_ORDER_TITLE = "key_consult_order_title";
	
	public static final String USER_INFO = "user_info_model";
	public static final String USER_ID = "user_id";

	public static final int LOGIN_TYPE_SMS_CODE = 1;
	public static final int LOGIN_TYPE_PWD = 2;
	public static final int LOGIN_TYPE_THIRD_PLATFORM = 3;
	public static final String GROUP = "community_group";
	public static final String GROUP_ID = "community_group_id";
	public static final String GROUP_TITLE = "community_group_title";

	public static final String TEMPLATE = "ky_template_question";

    public static final String GENRE = "genre";


	/**
	 * INTENT_REPLY_ID is the bare "id" and REPLY_ID further down is "reply_id". They are separate
	 * keys, so a value stored under one is not found under the other.
	 */
	public static final String INTENT_REPLY_ID = "id";

	/**
	 * 101 and 102 equal PermissionUtils.CODE_TO_CHOOSE_PIC and CODE_CANLENDER. A handler that
	 * receives results from both sets sees the same number for each pair.
	 */
	public static final int REQUEST_CODE_LOGIN_SMS = 101;

	public static final int REQUEST_CODE_PWD_RESET = 102;

	/**
	 * The 1000x codes are 10001, 10002 and 10003, in a different order from their declarations. A
	 * new code in this run has to avoid all three, for example 10004.
	 */
	public static final int RESULT_CODE_NICK_NAME = 10001;
	public static final int REQUEST_CODE_SIGNATURE = 10003;
	
	public static final int RESULT_CODE_NEW_PWD_SUCC = 10002;

	public static final String EXAM_TYPE = "ky_exam_type";

	public static final String SUBJECT_MODEL = "subject_model";

	public static final String SUBJECT_ID = "subject_id";
	public static final String SUBJECT_TITLE = "subject_title";
	/**
	 * The stored key text is exactly "receiceId". Any code that reads this entry by a literal must
	 * use that same spelling.
	 */
	public static final String RECEIVE_ID = "receiceId";

	public static final String MSG_CONTENT = "msg_content";

	
	/**
	 * Message type codes skip 4 and 7 to 9, so they are not contiguous and cannot serve as array
	 * indexes. MSG_TYPE_NEW and MSG_TYPE_OLD, at 100 and 101, lie outside this range.
	 */
	public static final int MSG_TYPE_TOPIC_REPLY = 1;
	public static final int MSG_TYPE_REPLY_REPLY = 2;
	public static final int MSG_TYPE_REPLY_AT = 3;
	public static final int MSG_TYPE_TOPIC_PRAISE = 5;
	public static final int MSG_TYPE_REPLY_PRAISE = 6;
	public static final int MSG_TYPE_ARTICLE_PRAISE = 10;

	public static final int MSG_TYPE_NEW = 100;
	public static final int MSG_TYPE_OLD = 101;

    public static final String EXAM_URL = "ky_exam_url";

	public static final String COURSE = "course";
	public static final String COURSE_ID = "ky_course_id";

	public static final String FROM_PAGE = "ky_from_page";
	
	public static final String PAGES = "ky_pages";
	public static final String PAGE_TYPE = "ky_page_type";
	/**
	 * No two page type codes share a value. They are not in declaration order and run from 0 up to
	 * 1818, so a new page type must be checked against the whole list, not just against the last
	 * entry.
	 */
	public static final int PAGE_TYPE_NONE = 0;
	public static final int PAGE_TYPE_BIND_PHONE = 7;
	public static final int PAGE_TYPE_LOGIN_SMS = 6;
	public static final int PAGE_TYPE_RESET_PWD = 5;
	public static final int PAGE_TYPE_MISS_PWD = 4;
	public static final int PAGE_TYPE_USER_HOME_MINE = 8;
	public static final int PAGE_TYPE_USER_HOME_OTHER = 9;
	public static final int PAGE_TYPE_COLLECTION = 10;
	public static final int PAGE_TYPE_TOPIC = 11;
	public static final int PAGE_TYPE_REPLY = 12;
	public static final int PAGE_TYPE_PRAISE = 13;
	public static final int PAGE_TYPE_MATCH = 16;
	public static final int PAGE_TYPE_NORMAL_CHAT = 15;
	public static final int PAGE_TYPE_PUBLISH_TOPIC = 17;
	public static final int PAGE_TYPE_EDIT_TOPIC = 18;

	public static final int PAGE_TYPE_CALLING = 21;
	public static final int PAGE_TYPE_CALL_END = 22;

	public static final int PAGE_TYPE_ADD_PROFILE = 33;
	public static final int PAGE_TYPE_MODIFY_PROFILE = 32;
	public static final int PAGE_TYPE_WEB = 50;

	public static final int PAGE_TYPE_NEWS_DETAIL = 31;
	public static final int PAGE_TYPE_TOPIC_DETAIL = 30;
	public static final int PAGE_TYPE_CHOOSE_CIRCLE = 29;
	
	public static final int PAGE_TYPE_MINE_FANS = 34;
	public static final int PAGE_TYPE_OTHER_FANS = 35;
	
	public static final int PAGE_TYPE_MINE_FOLLOW = 36;
	public static final int PAGE_TYPE_OTHER_FOLLOW = 37;
	public static final int PAGE_TYPE_MINE_CIRCLE = 38;
	public static final int PAGE_TYPE_OTHER_CIRCLE = 39;
	
	public static final int PAGE_TYPE_ADD_SUBJECT = 40;
	public static final int PAGE_TYPE_SUBJECT_LIST = 41;
	public static final int PAGE_TYPE_PUBLISH_TOPIC_CIRCLE_DETAIL = 42;
	public static final int PAGE_TYPE_PUBLISH_WITH_SUBJECT = 43;
	public static final int PAGE_TYPE_MORE = 44;

	public static final int PAGE_TYPE_COLLECTION_NEWS = 45;
	public static final int PAGE_TYPE_COLLECTION_TOPIC = 46;

	public static final int PAGE_TYPE_EXAM_CONTINUE = 47;
	public static final int PAGE_TYPE_EXAM_START = 48;

	public static final int PAGE_TYPE_EXAM_REPORT = 49;
	public static final int PAGE_TYPE_NEW_PWD = 51;

	/**
	 * These two sit far above every other page type, so a range check written for the small codes
	 * does not cover them.
	 */
	public static final int PAGE_TYPE_PUBLISH_SUBJECT = 1717;
	public static final int PAGE_TYPE_PUBLISH_TOPIC_RECOMMEND = 1818;
	
	public static final int PAGE_TYPE_USER_COURSE = 19;
	public static final int PAGE_TYPE_USER_STAR_COURSE = 20;

	public static final int PAGE_TYPE_ALL_GROUP = 24;
	public static final int PAGE_TYPE_MINE_GROUP = 23;
	
	/**
	 * The bottle keys mix camelCase text such as "bottleId" with snake_case
	 * "bottle_receive_status". Each one must be read back with exactly the text it was written
	 * with.
	 */
	public static final String BOTTLE_CONTENT = "bottleContent";
	public static final String BOTTLE_NICKNAME = "bottleNickName";
	public static final String BOTTLE_ID = "bottleId";
	public static final String BOTTLE_CREATE_TIME = "bottleCreateTime";
	public static final String BOTTLE_RECEIVE_STATUS = "bottle_receive_status";
	
	public static final String CALL_SESSION = "ky_rong_yun_call_session";

	/**
	 * The values under this key are END = 1 and ALREADY_APPLIED = 2, which is the reverse of their
	 * declaration order.
	 */
	public static final String MY_TEAPARTY_TYPE = "my_teaparty_type";
	public static final int MY_TEAPARTY_TYPE_ALREADY_APPLIED = 2;
	public static final int MY_TEAPARTY_TYPE_END = 1;

	/**
	 * The key text is "my_spacestation_title". The two values stored under it are 0 for RECEIVE
	 * and 1 for SEND.
	 */
	public static final String MY_SPACESTATION_TYPE = "my_spacestation_title";
	public static final int MY_SPACESTATION_TYPE_RECEIVE = 0;
	public static final int MY_SPACESTATION_TYPE_SEND = 1;
    public static final String LESSON_ID = "lesson_id";

    public static final String COMMENT = "comment";

    public static final String CATE_ID = "cate_id";

    public static final String EXAM_ID = "exam_id";

    public static final String SMS_CODE = "ky_sms_code";

	/**
	 * KY_ARTICLE_KEY_WORD and ARTICLE_KEY_WORD below hold the same text, "ky_article_key_word".
	 * Writing under either constant in one key-value store replaces a value written under the
	 * other.
	 */
	public static final String KY_SEARCH_KEY_WORD ="ky_search_key_word";
	public static final String KY_ARTICLE_KEY_WORD= "ky_article_key_word";

	public static final String TYPE = "ky_chat_type";

    public static final String TALK_ID = "talk_id";

    public static final String NICK_NAME = "nick_name";
	public static final String PEN_NAME = "pen_name";
	public static final String AGE_BEGIN = "ky_chat_age_begin";
	public static final String AGE_END = "ky_chat_age_end";
	public static final String PERSONALITY_SIGNATURE = "personality_signature";
	public static final String CHAT_FORM_WHERE= "chatFormWhere";
	public static final String REPLY_ID = "reply_id";
	public static final String ARTICLE_REPLY = "article_reply";
	public static final String ORDER_ID = "order_id";
	public static final int MY_BOTTLE_RECEIVE_LIST_ACT = 2;
	
	/**
	 * IS_ANIM_RUNNING and IS_SHOW are the int codes 1001 and 1002, while SHOULD_SHOW_ANIM is a
	 * string key. Neither int can stand in where a key string is needed.
	 */
	public static final int IS_ANIM_RUNNING = 1001;
	
	public static final int IS_SHOW = 1002;
	
	public static final String SHOULD_SHOW_ANIM = "should_show_anim";

	public static final String NEWS_GENRE_ID = "news_genre_id";
	public static final String NEWS_GENRE_TITLE = "news_genre_title";

	public static final String NEWS_THEME_ID = "news_theme_id";

	public static final String ARTICLE_LINK = "ky_article_link";

	public static final String ARTICLE_GENRE = "ky_article_genre";
	public static final String ARTICLE_MODEL = "ky_article_model";
	public static final String ARTICLE_KEY_WORD = "ky_article_key_word";

    public static final String ARTICLE_THEME_ID = "article_theme_id";
    public static final String ARTICLE_SN = "sn";

    /**
     * Exam states are strings, not ints: "1" for done, "2" for undone and "0" for star. Compare
     * them with equals, because a string that comes from parsing or storage is in general a
     * different object from these literals.
     */
    public static final String EXAM_DONE = "1";
	public static final String EXAM_UNDONE = "2";
	public static final String EXAM_STAR = "0";
    public static final String MATCH_DATA = "ky_match_data";

    public static final String CONVERSATION_AUTO_SEND_MSG = "conversation_auto_send_msg";

    public static final int MATCH_POUR_USER = 6;

	public static final String CHAT_EXTRA = "chat_extra";
	public static final String CHAT_CAN_REPLY = "chatCanReply";

	public static final String KEY_WORD = "key_word";


	/**
	 * Report codes run 1 to 4 and overlap the MSG_TYPE and LOGIN_TYPE numbers. Which group a
	 * stored 1 or 2 belongs to therefore depends on the key it was read from.
	 */
	public static final int REPORT_TOPIC = 1;
	public static final int REPORT_REPLY = 2;
	public static final int REPORT_ARTICLE = 3;
	public static final int REPORT_USER = 4;

	public static final String TAGS_LIST = "article_tags_list";

	/**
	 * SUBJECT_NEWEST and SUBJECT_HOTTEST are the strings "0" and "1". Like the exam states, they
	 * need equals rather than ==.
	 */
	public static final String SUBJECT_NEWEST = "0";
	public static final String SUBJECT_HOTTEST = "1";

    public static final String KEY_EDIT_QUESTION = "key_edit_question";
    public static final String INDEX = "index";
    public static final String CHAT_GRAPHIC_LINK = "chat_graphic_link";
    public static final String CHAT_GRAPHIC_IMURL = "chat_graphic_imgurl";
    public static final String CHAT_GRAPHIC_CONTENT = "chat_graphic_content";

	public static final String OFFSET = "offset";
	public static final String CURR_POS = "curr_pos";

	public static final String COUNTRY_CODE = "country_code";

	public static final String PHONE_NUM = "phone_num";

	public static final String LIST_DELETE_POSITION = "delete_position";

	public static final String BUNDLE_EXTRA = "ky_bundle_extra";

	public static final String ROUTER_URL = "ky_router_url";

	public static final String REPORT_TYPE = "ky_is_topic";
	public static final String REPORT_ID = "ky_report_id";
	public static final String SEARCH_RESULT = "ky_search_result";

	/**
	 * Search types 25 to 28 fill a gap in the page type numbering and reuse none of the PAGE_TYPE
	 * values.
	 */
	public static final int SEARCH_TYPE_ARTICLE = 25;
	public static final int SEARCH_TYPE_COURSE = 26;
	public static final int SEARCH_TYPE_EXAM = 27;
	public static final int SEARCH_TYPE_TOPIC = 28;

	public static final String SORT_TYPE = "comment_sort_type";
	public static final String PREVIEW_MODEL = "preview_model";

	public static final String PREVIEW_TYPE = "preview_type";

	public static final String PREVIEW_URL = "preview_url";

	public static final String TOPIC_DETAIL_MODEL = "topic_detail_model";

	public static final String SEX = "ky_sex";


	public static final String TOPIC_ID = "topic_id";

    /**
     * RTC states run from 0 to 5 and then jump to 7; no constant in this group has the value 6.
     */
    public static final int RTC_JOIN_ROOM = 0;
    public static final int RTC_LEAVE_ROOM = 1;
    public static final int RTC_MUTE_ROOM = 2;
    public static final int RTC_SPEAKER_ROOM = 3;
    public static final int RTC_WAIT_CONNECT = 4;
    public static final int RTC_CONNECTED = 5;
    public static final int RTC_HANG_UP_MATCH = 7;

	/**
	 * The two KMJSBridgePopMenu groups each number 0 to 4 on their own. A value tells menu type
	 * from content type only by the field that carries it.
	 */
	public static final int KMJSBridgePopMenuType_weChat = 0;
	public static final int KMJSBridgePopMenuType_moment = 1;
	public static final int KMJSBridgePopMenuType_saveImage = 2;
	public static final int KMJSBridgePopMenuType_copyLink = 3;
	public static final int KMJSBridgePopMenuType_copyContent = 4;
	
	public static final int KMJSBridgePopMenuContentType_default = 0;
	public static final int KMJSBridgePopMenuContentType_image = 1;
	public static final int KMJSBridgePopMenuContentType_audio = 2;
	public static final int KMJSBridgePopMenuContentType_video = 3;
	public static final int KMJSBridgePopMenuContentType_miniApp = 4;

	public static final String SUBJECT_GENRE = "subject_genre";

	public static final String ARTICLE_GENRES_TYPE = "ky_article_genres_type";

}
