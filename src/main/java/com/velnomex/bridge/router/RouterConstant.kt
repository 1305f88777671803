/*
 * Route path strings, each a compile-time const so it can also serve as an annotation argument
 * such as Router or ReplaceRouter. Most values are lowercase segments joined by slashes with no
 * leading slash. A few values break that shape, so they must be matched exactly as written.
 */
package com.velnomex.bridge.router

object RouterConstant {

    /**
     * Two lowercase segments joined by a slash with no leading slash, the shape most values below
     * follow.
     */
    const val MOBILE_LOGIN = "mobile/login"
    //密码登录页面
    const val PASSWORD_LOGIN = "password/login"
    //设置昵称页面
    const val NICK_MODIFY = "nick/modify"
    //节日礼包
    const val ACT_MY_GIFT = "activity/gifts"
    //唯一人生卡
    const val AI_CARD = "ai/card"
    //选择城市
    const val CHOOSE_CITY = "choose/city"
    //用户详情
    const val USER_DETAIL = "user/detail"
    const val MODIFY_YUESHI = "modify/yueshi"
    //微信绑定手机号
    const val BIND_MOBILE = "bind/mobile"
    //第三方账号登录绑定页面
    const val THIRD_ACCOUNT_BIND = "bind/third"
    //push开关设置
    const val PUSH_SETTING = "push/setting"
    //手机号注销
    const val UNREGISTER_PHONE = "unregister/phone"
    //修改手机号信息填写页 (第二步)
    const val MODIFY_PHONE_FINALLY = "modify/phone/finally"

    /**
     * These two values differ only in their middle segment and both end in an old segment.
     */
    const val SYSTEM_MESSAGE_OLD = "system/message/old"
    const val SYSTEM_NOTICE_OLD = "system/notice/old"

    const val COMMON_REPORT = "common/report"   //举报
    const val REMARK_USER = "remark/user"       //备注
    /**
     * The value begins with talent/ rather than echoing the constant name, so trace its users by
     * the string as well as the name.
     */
    const val IM_CHAT = "talent/chat"           //聊天
    const val ALIAS_MANAGE = "alias/manage"     //昵称管理
    const val SELECT_LY_COUPON = "select/ly/coupon"   //选择优惠券
    const val CASHIER_DIALOG = "cashier/dialog"         //收银台弹窗
    const val ALIAS_CREATE = "alias/create"         //别名      创建
    const val SERVICE_FEATURES_ACTIVITY = "service/features"         //服务大礼包
    const val GREAT_SKILLS_ACTIVITY = "great/skills"
    const val SEARCH_FOLLOW = "search/follow"         //全局搜索
    const val PROFESSION_INFO = "profession/info"         //职业信息
    const val DIALOG_ACTIVITY = "dialog/activity"         //活动弹窗

    //运势
    const val LUCKY_WEB = "moon/fateTabs"

    /**
     * The constant name is lowercase, and the value shares the moon/ prefix with LUCKY_WEB and
     * MOON_MBTI_INDEX.
     */
    const val moon_combine = "moon/combine"

    const val MOON_MBTI_INDEX = "moon/mbti/index"

    //图片预览
    const val IMAGE_PREVIEW = "image/preview"

    //我的钱包
    const val MINE_WALLTE = "mine/wallte"

    //MBTI广场跳转话题详情页
    const val MBTI_SUBJECT_DETAIL = "community/mbti/space"

    //MBTI发布话题
    const val MBTI_SEND_TOPIC = "mbti/send/topic"
    //社区推荐列表
    const val COMMUNITY_HOME = "community/home"

    //互关社区消息列表
    const val COMMUNITY_NOTICE = "community/chat/list"

    /**
     * Unlike the slash-separated paths, this value is a single token identical to the constant
     * name, with its mixed case kept.
     */
    const val SpaceDetailAct = "SpaceDetailAct"

    //创建语音房间
    const val CREATE_VOICE_ROOM = "create/voice/room"
    //修心-首页
    const val practice_home_practice = "practice/home/practice"
    //被替换的语音房间页面
    const val CHAT_VOICE_ROOM = "chat/voice/room"
    //语音房间实际页面
    const val CHAT_VOICE_ROOM_REPLACE = "voice_chat_room/detail"

    /**
     * Same single-token form as SpaceDetailAct. PostActivity_Share extends it with a lowercase
     * share segment.
     */
    const val PostActivity = "PostActivity"

    const val PostActivity_Share = "PostActivity/share"
    //语音房间列表页
    const val VOICE_ROOM_LIST = "voice/room/list"

    //答复问题
    const val ANSWER_QUESTION = "reply/question"

    //私信
    const val PRIVATE_CHAT = "/chat"

    //验证码校验
    const val MESSAGE_CODE_CHECK = "message/code/check"

    //创建咨询聊天界面订单信息
    const val CREATE_CONSULT_ORDER_INFO = "create/consult/order/info"

    //咨询聊天-AI聊天
    const val IM_AI_CHAT = "moon/tarot/chat"


    //咨询--聊天
    const val CONSULT_CHAT = "consult/chat"

    //咨询--聊天评论界面
    const val CONSULT_CHAT_COMMENT = "consult/chat/comment"

    //咨询聊天-搜索聊天记录
    const val CONSULT_CHAT_SEARCH_MSG = "consult/chat/search"

    //咨询列表页
    const val CONSULT_HISTORY = "consult/history"

    //咨询--通知
    const val CONSULT_NOTICE = "consult/notice"

    //咨询--用户邮箱
    const val CONSULT_USER_MAIL = "consult/user/mail"

    //咨询--医生邮箱
    const val CONSULT_DOCTOR_MAIL = "consult/doctor/mail"

    /**
     * Begins with talent/, the same prefix as IM_CHAT's value, even though the constant name does
     * not say so.
     */
    const val TALENT_ANSWER_QUESTION = "talent/question/reply"

}
