/*
 * Holds the server base URLs and share-page links. The static hosts are chosen from DEBUG when the
 * class initializes. The share links are instance fields, built when getInstance first creates the
 * object from a host read through SPUtils.
 */
package com.dalnotra.kotlin.commom;

import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.ServerUtil;

public class NetApi {

    /**
     * DEBUG is not final and defaults to false. HOST, COMMUNITY_HOST, H5_HOST and APPPACT read it
     * once, during class initialization, so assigning it later leaves them unchanged.
     */
    public static boolean DEBUG;
    public static final String USER_NAME = "android";
    public static final String SECRET = "YOUR_SECRET";
    public static final String USERPACT = "https://hybrid.service.example/publish-rule/?rule=yueshiuserxieyi&title=%E6%9C%88%E9%A3%9F%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE";

    private static final String ONLINE_EXAM_REPORT_SERVER = "https://exam.service.example/";

    public static final String EXAM_REPORT_HOST = ONLINE_EXAM_REPORT_SERVER;

    private static final String TEST_EXAM_REPORT_SERVER = "https://exam-test.service.example/";

    /**
     * Always built on the online exam server, whatever DEBUG holds.
     */
    public static final String EXAM_DONE = EXAM_REPORT_HOST + "pages/report/report";

    //测试服务器
    private static final String TEST_SERVER = "https://api-test.service.example/meditation/";
    //线上服务器
    private static final String ONLINE_SERVER = "https://api.service.example/meditation/";
    public static final String HOST = DEBUG ? TEST_SERVER : ONLINE_SERVER;

    //社区------------------------
    //社区服务器
    private static final String TEST_COMMUNITY_SERVER = "https://api-test.service.example/community/";
    private static final String ONLINE_COMMUNITY_SERVER = "https://api.service.example/community/";
    public static final String COMMUNITY_HOST = DEBUG ? TEST_COMMUNITY_SERVER : ONLINE_COMMUNITY_SERVER;


    //分享加转------------------------
    private static final String TEST_H5_HOST = "https://app-test.service.example/";
    private static final String ONLINE_H5_HOST = "https://app.service.example/";
    private static final String H5_HOST = DEBUG ? TEST_H5_HOST : ONLINE_H5_HOST;
    /**
     * Reads a stored value keyed by the online H5 host string. If nothing is stored, it falls back
     * to the test host when ServerUtil reports debug and to the online host otherwise. Instance
     * fields initialize in declaration order, so the links below see this value.
     */
    public String H5_HOST_SHARE = ServerUtil.INSTANCE.isDebug() ? SPUtils.INSTANCE.getString(ONLINE_H5_HOST, TEST_H5_HOST) : SPUtils.INSTANCE.getString(ONLINE_H5_HOST, ONLINE_H5_HOST);

    public String TOPIC_SHARE = H5_HOST_SHARE + "community/topic";//主题
    public String NEWS_SHARE = H5_HOST_SHARE + "articleshare";//文章
    public String SHARE_COMMON_URL = H5_HOST_SHARE + "share";//通用
    public String SHARE_USER = H5_HOST_SHARE + "user/profile?uid=";//用户页
    public String SHARE_TOPIC = H5_HOST_SHARE + "community/subject?id=";//话题
    /**
     * Unlike its neighbours, this is built from DEBUG rather than H5_HOST_SHARE, so a stored host
     * does not affect it.
     */
    public String SHARE_SPACE = (DEBUG ? TEST_H5_HOST : ONLINE_H5_HOST) + "community/space?id=";//星球
    public String SHARE_PLAN = H5_HOST_SHARE + "plan/detail?id=";//计划
    public String SHARE_CHAT = H5_HOST_SHARE + "chat/introduce";
    public String SHARE_PLAN_HOME = H5_HOST_SHARE + "dp/share";//计划主页
    public String INVITATION = H5_HOST_SHARE + "invitation";
    public String SHARE_PLAY = H5_HOST_SHARE + "meditation/player?id=";

    //---------------------------------------
    public static final String ONLINE_DP_HOST = "https://dp.service.example/";
    public static final String TEST_DP_HOST = "https://dp-test.service.example/";
    // h5
    public static final String APPPACT = H5_HOST + "apppact";

    private static NetApi instance;

    /**
     * Creates the instance on the first call and then reuses it, so the share URLs keep the stored
     * host read at that moment.
     */
    public static NetApi getInstance() {
        if (instance == null) {
            instance = new NetApi();
        }
        return instance;
    }

    public static String getDomain() {
        return null;
    }
}
