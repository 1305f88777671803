/*
 * Holds string constants for the backend API hosts, the H5 page URLs and the share page URLs, each
 * written as a ternary on DEBUG between a test and a production address. The share URLs are
 * instance fields, read through one lazily created NetApi.
 */
package cc.velnomex.kymeditation.network;

/**
 * The app's addresses: API hosts, the signing secret, H5 pages and share pages.
 */
public class NetApi {

    public static boolean DEBUG;
    public static final String SECRET = "YOUR_SECRET";

    // API hosts; settable so that a start or a test can point the app at another server.
    public static String HOST = DEBUG ? "https://api-test.service.example/meditation/" : "https://api.service.example/meditation/";
    /**
     * These hosts, like HOST, end in a slash. ServiceGenerator passes them to
     * Retrofit.Builder.baseUrl, which rejects a base URL whose path does not end in one.
     */
    public static String COMMUNITY_HOST = DEBUG ? "https://api-test.service.example/community/" : "https://api.service.example/community/";
    public static String PLAN_HOST = DEBUG ? "https://api-test.service.example/plan/" : "https://api.service.example/plan/";
    public static String EXAM_HOST = DEBUG ? "https://api-test.service.example/exam/" : "https://api.service.example/exam/";
    public static String MATCH_HOST = DEBUG ? "https://api-test.service.example/match/" : "https://api.service.example/match/";
    public static String CONSULT_HOST = DEBUG ? "https://api-test.service.example/consult/" : "https://api.service.example/consult/";
    public static String UNIVERSAL_HOST = DEBUG ? "https://api-test.service.example/universal/" : "https://api.service.example/universal/";
    public static String USER_HOST = DEBUG ? "https://api-test.service.example/user/" : "https://api.service.example/user/";
    public static String ACCOUNT_HOST = DEBUG ? "https://api-test.service.example/account/" : "https://api.service.example/account/";
    public static String ADS_HOST = DEBUG ? "https://api-test.service.example/ads/" : "https://api.service.example/ads/";

    /**
     * The base of the private H5 pages below. Each page constant appends a path to it, and those
     * ending in "id=" or "key=" expect the caller to append the value.
     */
    private static final String H5_HOST = DEBUG ? "https://app-test.service.example/" : "https://app.service.example/";

    /**
     * Exam report pages have their own host. EXAM_DONE, HOST_EAXM_DETAIL and EXAM_SHARE append
     * paths to it, and HOST_EAXM_DETAIL ends in a slash so that an exam path can follow.
     */
    public static final String EXAM_REPORT_HOST = DEBUG ? "https://exam-test.service.example/" : "https://exam.service.example/";
    public static final String EXAM_DONE = EXAM_REPORT_HOST + "pages/report/report";
    public static final String HOST_EAXM_DETAIL = EXAM_REPORT_HOST + "exam/";
    public static final String EXAM_SHARE = EXAM_REPORT_HOST + "share";

    /**
     * Unlike the other pages, this is a full address on another host, not built on H5_HOST or
     * EXAM_REPORT_HOST. Its query carries a rule key and a percent-encoded title.
     */
    public static final String USERPACT = "https://hybrid.service.example/publish-rule/?rule=yueshiuserxieyi&title=%E6%9C%88%E9%A3%9F%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE";
    public static final String APPPACT = H5_HOST + "apppact";
    public static final String USER_PRIVACY = H5_HOST + "privacy";
    public static final String NO_SMS_CODE = H5_HOST + "help/nosmscode";
    public static final String CONSULT_PROTOCOL = H5_HOST + "consult/protocol";
    public static final String CONSULT_RECHARGE_QUESTION = H5_HOST + "consult/recharge/question";
    public static final String CHAT_FAQ = H5_HOST + "chat/faq";
    public static final String CHAT_HIS = H5_HOST + "chat/history";
    public static final String CHAT_MAIL_DETAIL = H5_HOST + "chat/mail/detail?id=";
    public static final String EXAM_CHAT_NOTICE = H5_HOST + "chat/notice";
    public static final String ENTRANCE = H5_HOST + "chat/entrance";
    public static final String PLAN_RECOMMEND = H5_HOST + "plan/recommend";
    public static final String PRE_NEWS_PATH = H5_HOST + "article?id=";
    public static final String SALE = H5_HOST + "sale?key=";
    public static final String H5_WRITING = H5_HOST + "plan/writing";
    public static final String H5_ARTICLE = H5_HOST + "plan/article";
    public static final String H5_MEDTATION = H5_HOST + "plan/meditation";
    public static final String H5_INPUT = H5_HOST + "plan/input";

    // Share pages.
    public String TOPIC_SHARE = H5_HOST + "community/topic";
    /**
     * Unlike the constants above, these are non-static, so they are read through getInstance().
     * SHARE_TOPIC, SHARE_SPACE, SHARE_PLAN and SHARE_PLAY end in "id=" for the id to be appended.
     */
    public String NEWS_SHARE = H5_HOST + "articleshare";
    public String SHARE_COMMON_URL = H5_HOST + "share";
    public String SHARE_TOPIC = H5_HOST + "community/subject?id=";
    public String SHARE_SPACE = H5_HOST + "community/space?id=";
    public String SHARE_PLAN = H5_HOST + "plan/detail?id=";
    public String SHARE_CHAT = H5_HOST + "chat/introduce";
    public String SHARE_PLAN_HOME = H5_HOST + "dp/share";
    public String INVITATION = H5_HOST + "invitation";
    public String SHARE_PLAY = H5_HOST + "meditation/player?id=";

    private static NetApi instance;

    /**
     * The object is created on the first call, and later calls return that same object.
     */
    public static NetApi getInstance() {
        if (instance == null) {
            instance = new NetApi();
        }
        return instance;
    }
}
