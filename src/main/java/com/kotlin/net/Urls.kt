/*
 * Holds the app's endpoint and page addresses, chosen once between test and release hosts.
 * HttpConfig.isTest() is read while the companion object initializes, and that result selects
 * BASE_URL, HYBRID_BASE_URL, NEW_DOMAIN_BASE_URL, KEFU_ID, H5_DOMAIN_VALUE and IM_APP_KEY. The
 * page addresses below are then built from those chosen values in declaration order. Each derived
 * string is computed at that moment, so reassigning a var later changes only that var, not the
 * addresses already built from it. Addresses ending in '=' expect the caller to append an id.
 */
package com.kotlin.net

class Urls {
    companion object {
        //TODO 线上/测试开关
        val TIME_STAMP_URL = "https://time-check.vendor.example/"
        /**
         * These host pairs are only read when the active hosts are chosen; editing them afterwards
         * does not change BASE_URL or NEW_DOMAIN_BASE_URL, which already hold the copied choice.
         */
        var BASE_URL_TEST = "https://api-test.vendor.example/"
        var BASE_URL_RELEASE = "https://api.vendor.example/"
        var NEW_DOMAIN_BASE_URL_TEST = "https://tapi-dev2.vendor.example/"
        var NEW_DOMAIN_BASE_URL_RELEASE = "https://tapi.vendor.example/"

        /**
         * Hybrid hosts have no trailing slash, so paths added to them, as in MBTI_FAMOUS, must
         * start with one.
         */
        var HYBRID_DOMAIN_BASE_URL_TEST = "https://hybrid-test.vendor.example"
        var HYBRID_DOMAIN_BASE_URL_RELEASE = "https://hybrid.vendor.example"

        /**
         * isTest() is evaluated here once, at companion initialization: true gives BASE_URL_TEST,
         * false gives BASE_URL_RELEASE.
         */
        var BASE_URL = if (HttpConfig.isTest()) BASE_URL_TEST else BASE_URL_RELEASE
        var HYBRID_BASE_URL = if (HttpConfig.isTest()) HYBRID_DOMAIN_BASE_URL_TEST else HYBRID_DOMAIN_BASE_URL_RELEASE
        var NEW_DOMAIN_BASE_URL = if (HttpConfig.isTest()) NEW_DOMAIN_BASE_URL_TEST else NEW_DOMAIN_BASE_URL_RELEASE

        /**
         * The H5 hosts also lack a trailing slash, and every page path below starts with '/'.
         */
        private var H5_DOMAIN = "https://m-dev2.vendor.example"
        //线上处理
        private var H5_DOMAIN_RELEASE = "https://m.vendor.example"

        private var KEFU_ID_TEST = "1098754"
        //线上处理
        private var KEFU_ID_RELEASE = "1099677"
        var KEFU_ID = if (HttpConfig.isTest()) KEFU_ID_TEST else KEFU_ID_RELEASE
        /**
         * Page addresses declared after this copy H5_DOMAIN_VALUE when they are built, so
         * reassigning it later leaves them on the old host.
         */
        var H5_DOMAIN_VALUE = if (HttpConfig.isTest()) H5_DOMAIN else H5_DOMAIN_RELEASE

        /**
         * The caller appends the account alias after aliasId=.
         */
        val SIGN_OUT: String = "${H5_DOMAIN_VALUE}/user/logOutAccount?aliasId="

        //咨询---------------------------咨询---------------------------咨询---------------------------H5
        //患者订单列表
        val ORDER_LIST: String = "$H5_DOMAIN_VALUE/counselling/userOrderList"
        //医生订单列表
        val DOCTOR_ORDER_LIST: String = "$H5_DOMAIN_VALUE/counselling/doctorOrderList"
        //服务数据
        val DOCTOR_SERVICE_DATA: String = "$H5_DOMAIN_VALUE/counselling/doctorServerData"
        //查看录音
        val PRE_CALL_RECORD: String = "$H5_DOMAIN_VALUE/counselling/callRecord"

        /**
         * Values are interpolated without URL encoding, and a null id becomes the text null; ids a
         * and b with type 2 give
         * …/counselling/callRecord?userAliasId=a&doctorUserAliasId=b&type=2.
         */
        fun getCallRecordH5(userAliasId: String?, doctorUserAliasId: String?, type: Int): String {
            return "$PRE_CALL_RECORD?userAliasId=$userAliasId&doctorUserAliasId=$doctorUserAliasId&type=$type"
        }

        //医生收益中心
        val DOCTOR_INCOME_CENTER: String = "$H5_DOMAIN_VALUE/counselling/doctorRevenueData"
        //讲师收益中心
        val CHAT_ROOM_INCOME_CENTER: String = "$H5_DOMAIN_VALUE/chatRoom/revenue"
        val CHAT_ROOM_INCOME_CENTER_NEW: String = "$H5_DOMAIN_VALUE/moon/revenue"

        //使用权和知情同意书
        val H5_SERVICE_INFORMED_CONSENT: String =
            "$H5_DOMAIN_VALUE/counselling/serviceIntro"
        val H5_SERVICE_INFORMED_CHAT: String =
            "$H5_DOMAIN_VALUE/counselling/chatNotice?isAgree="
        val H5_DOCTOR_ORDER_DETAIL: String =
            "$H5_DOMAIN_VALUE/counselling/userOrderDetail?orderId="

        //咨询---------------------------咨询---------------------------咨询---------------------------H5
        //IMSDKAppId & 账号体系 & 腾讯开放平台 appkey
        val APPKEY_TENCENTYUN_IM_TEST = 0
        val APPKEY_TENCENTYUN_IM_ONLINE = 0
        /**
         * Uses the same test switch as the hosts, so IM and HTTP always point at the same
         * environment.
         */
        val IM_APP_KEY =
            if (HttpConfig.isTest()) APPKEY_TENCENTYUN_IM_TEST else APPKEY_TENCENTYUN_IM_ONLINE



        //添加技能
        val ADD_SKILL = "$H5_DOMAIN_VALUE/chatRoom/AddSkill"

        //添加疑问技能
        val ADD_QA_SKILL = "$H5_DOMAIN_VALUE/chatRoom/AddQaSkill"
        //技能详情
        val SKILL_DETAIL = "$H5_DOMAIN_VALUE/chatRoom/SkillDetail?productId="
        //编辑人物信息
        val EDIT_TALENT = "$H5_DOMAIN_VALUE/chatRoom/DarenAccountSetting"
        val PRODUCT_CHAT = "$H5_DOMAIN_VALUE/common/agreement?protocolId=liaoliaochanpinjieshao"
        //编辑讲师资料
        @JvmField
        val EDIT_PROFILE = "$H5_DOMAIN_VALUE/user/editProfile"
        //问答详情：后面家订单id
        val QA_DETAIL = "$H5_DOMAIN_VALUE/chatRoom/QADetail?order="

        val Q_SQUARE = "$H5_DOMAIN_VALUE/chatRoom/QuestionPool"
        //MBTI性格测试首页
        val MBTI_EXAM_HOME = "$H5_DOMAIN_VALUE/exam/appHome?userExamId="
        //MBTI性格测试
        val MBTI_EXAM = "$H5_DOMAIN_VALUE/exam/hePan"
        //MBTI恋爱教学
        val LOVE_HELP = "$H5_DOMAIN_VALUE/exam/loveTeach"
        //MBTI恋爱分类-古风人物
        val MBTI_EXAM_FAMOUS = "${MBTI_EXAM}?famousId="

        /**
         * Unlike the other pages, this one is built on HYBRID_BASE_URL instead of H5_DOMAIN_VALUE.
         */
        val MBTI_FAMOUS = "$HYBRID_BASE_URL/mbtiMingRen/index"

        //MBTI合盘报告详情：后面家MbtiCombinId
        val MBTI_COMBIN = "$H5_DOMAIN_VALUE/exam/hepanReport?userMbtiCombinationId="
        val MY_QUESTION = "$H5_DOMAIN_VALUE/chatRoom/MyQuestion"
        val QA_NOTICE = "$H5_DOMAIN_VALUE/chatRoom/QAnotice"
        /**
         * This address already carries mystery=1, so the exam id appended at the end becomes the
         * second parameter.
         */
        val MBTI_EXAM_RESULT = "$H5_DOMAIN_VALUE/exam/examResult?mystery=1&userExamId="
        val EXAM_PAGE = "$H5_DOMAIN_VALUE/exam/classify"
        val EXAM_HOME = "$H5_DOMAIN_VALUE/exam/home"

        val ASK_QUESTION = "$H5_DOMAIN_VALUE/chatRoom/askQuestion"
        /**
         * The caller appends the alias id to form the cancellation page address.
         */
        val UNREGISTER_PHONE = "${H5_DOMAIN_VALUE}/user/MobileCancellation?aliasId="

        //关于APP
        val ABOUT_APP_URL: String = "$H5_DOMAIN_VALUE/user/about"
        val moon_addArchives: String = "$H5_DOMAIN_VALUE/moon/addArchives" //添加档案

        val moon_archivesList: String = "$H5_DOMAIN_VALUE/moon/archivesList" //档案列表
        val moon_moonCard: String = "$H5_DOMAIN_VALUE/moon/moonCard" //画展示
        /**
         * moon_fortune, moon_constellation and moon_astrolabe each expect an archive id appended
         * after archiveId=.
         */
        val moon_fortune: String = "$H5_DOMAIN_VALUE/moon/fortune?archiveId=" //运势详情
        val moon_constellation: String =
            "$H5_DOMAIN_VALUE/moon/constellation?archiveId=" //星座详情
        val moon_astrolabe: String = "$H5_DOMAIN_VALUE/moon/astrolabe?archiveId=" //星盘详情
        /**
         * KEFU_ID is joined here at initialization, so the support page follows the same
         * test/release choice as the domain.
         */
        val KEFU_URL: String =
            "$H5_DOMAIN_VALUE/common/customer?shuntId=" + KEFU_ID //APP客服
        val moon_askQuestionPool: String = "$H5_DOMAIN_VALUE/moon/askQuestionPool" //抽牌效果
        val moon_askAstrolabe: String =
            "$H5_DOMAIN_VALUE/moon/askAstrolabe?type=astrolabe" //AI提问
        /**
         * The address already holds type=astrolabe, so the reply id goes after replyId= as the
         * second parameter.
         */
        val moon_askAstrolabe_1V1: String =
            "$H5_DOMAIN_VALUE/moon/askAstrolabe?type=astrolabe&replyId=" //1对1AI提问
        val moon_askTarot: String = "$H5_DOMAIN_VALUE/moon/askTarot" //AI提问
        val moon_askTarot_1v1: String = "$H5_DOMAIN_VALUE/moon/askTarot?replyId=" //1对1AI提问
        val moon_askUserQuestion: String =
            "$H5_DOMAIN_VALUE/moon/askUserQuestion" //用户提问
        val moon_askQADetail: String =
            "$H5_DOMAIN_VALUE/moon/askQADetail?order=" //用户提问详情
        val moon_fateCombination: String =
            "$H5_DOMAIN_VALUE/moon/fateCombination" //命运合盘详情
        /**
         * The caller appends a combination id to address one report.
         */
        val moon_fateCombinationId_detail: String =
            "${H5_DOMAIN_VALUE}/moon/fateCombinationReport?fateCombinationId=" //命运合盘详情

        val exam_hepan: String = "$H5_DOMAIN_VALUE/exam/hepan" //合盘列表
        /**
         * Same path and parameter as MBTI_COMBIN.
         */
        val exam_hepan_Report: String = "$H5_DOMAIN_VALUE/exam/hepanReport?userMbtiCombinationId=" //合盘报告

        val common_confirmOrder: String = "$H5_DOMAIN_VALUE/common/confirmOrder" //确认订单
        val counselling_storageCard: String = "$H5_DOMAIN_VALUE/counselling/storageCard" //心理资源卡片
        val chatRoom_darenSetting: String = "$H5_DOMAIN_VALUE/chatRoom/darenSetting" //解读师主页设置

        /**
         * This address uses no host variable, so it is the same in test and release builds.
         */
        val ZHIWOXINLI_XCX =
            "xcx://app.vendor.example?appid=YOUR_MINI_PROGRAM_ID&path=%2Fpages%2Findex%2Findex" //跳转到小程序
        val moon_aiCardPlayer: String = "$H5_DOMAIN_VALUE/moon/aiCardPlayer" //AI卡面详情
        val moon_selectRoles: String = "${H5_DOMAIN_VALUE}/moon/selectRoles" //AI选择角色
    }

}
