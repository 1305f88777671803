package com.message.im.enums

/**
 * IM消息自定义事件
 */
enum class IMMsgType(val value: Int) {

    /**
     * Values are not sorted or contiguous, so an entry's ordinal has no relation to its value.
     */
    SYSTEM_TOKEN_EXPIRE(1013),
    ANOTHER_ALIAS_TOKEN_EXPIRE(9000),

    /**
     * 2007 and 2008 sit apart from the other 2xxx-free ranges; keep new values unique.
     */
    LIAOYU_AI_QUAN(2007),
    LIAOYU_NEW_USER_RECHARGE(2008),

    //普通消息类型
    UNKNOWN(-1),
    /**
     * Plain message kinds take 0 to 4; custom events use 49 and up.
     */
    TEXT(0),        //纯文字消息
    IMAGE(1),       //图片
    SOUND(2),       //语音消息
    CALL(3),        //音频对话
    CUSTOM(4),      // 自定义消息

    TEXT_FREE_MSG_1_MIN(51), //用户发送文本消息（1分钟前消息）
    TEXT_ADD_TIME(53), //用户支付后，收到此消息，增加聊天时间
    TEXT_END_SERVICE_BY_DOCTOR(54),     //医生主动结束服务
    TEXT_END_SERVICE_BY_USER(55),       //用户主动结束服务
    TEXT_END_SERVICE(56),               //结束服务
    TEXT_COMMENT(57),      //用户点击提交评论，自动发送文本消息
    TEXT_CONTAIN_RISK_CONTENT(60),    //用户发送包含风控关键词信息
    TEXT_GIVE_FREE_MSG(61),  //赠送免费消息
    TEXT_CHAT_PAID(62),    //付费聊天
    CALL_NOTREPLY_1_MIN(64),//视频、语音 无人回复，展示无应答图标
    TEXT_CHAT_PAID_WAIT_3_MIN(68),  //用户支付后3分钟内无对话
    TEXT_COMMENT_COMPLETED(71),     //用户已评价，不用再评价

    TEXT_FREE_MSG_EMPTY(704),     //重新分配后，显示未读
    DOCTOR_CAN_SERVICE_NOTICE(1004),  //老师可服务数量通知，前端处理
    DOCTOR_ONLINE_NOTICE(1007),   //医生上下线通知
    DOCTOR_ONLINE_HOUR_NOTICE(1008), //老师上线通知

    /**
     * 702 is declared before 701, which again shows that declaration order is not value order.
     */
    TEXT_EDIT_ING(702),    //显示输入中...
    SOUND_EDIT_ING(701),   //语音输入中...
    DOCTOR_LEAVE_ONLINE(705),  //判断状态，发送的系统消息

    //通话类型
    CALL_PAID(63),                  //视频、语音 付费
    CALL_RESULT(72),               //通话结果
    CALL_COMMENT(65),              //视频、语音 评价
    CALL_COMMENT_COMPLETED(52),    // 视频、语音 用户已评价
    CALL_OTHER_DEVICE_REPLY(49),    //已被其他设备接听，前端本地发送
    /**
     * Shares -1 with UNKNOWN, so a lookup by value cannot tell these two apart.
     */
    CALL_NOT_CONNECT(-1),           //通知对方，电话未接通，不需要再评论了

    VOICE_CALL_APPLY(73),//发起语音通话广播
    VOICE_CALL_REPLY(74), //回复语音通话广播
    VOICE_CALL_CLOSE(75), //结束语音通话广播
    VOICE_CALL_START(76), //开始语音通话广播

    VIDEO_CALL_APPLY(3000),  //发起视频通话广播
    VIDEO_CALL_REPLY(3001),  //回复视频通话广播
    VIDEO_CALL_CLOSE(3002),  //结束视频通话广播
    VIDEO_CALL_RESULT(3003),  //视频通话结果广播

    ZIXUN_WILL_START_ONE_MINUTE(3004),  //咨询即将开始
    ZIXUN_ORDER_OK(3005),  //对方已接受聊天，开启咨询互动
    ZIXUN_END(3006),       //咨询结束

    //本地消息类型
    LOCAL_USER_FIRST_USE_CONSULT(7000),
    LOCAL_DOCTOR_SERVICE_OTHER(7001),
    LOCAL_USER_TEXT_LEFT_3_MIN(7002),
    LOCAL_FIRST_CHAT_DOCTOR(7003),
    LOCAL_DOCTOR_WORK_LEAVE(7004),

    QA_SQUARE(9004),  //问答广场内问题状态切换

    NEW_QA_SQUARE(9994),   //新的问答广场内问题状态切换

    BUY_SKILLS(9901),  //购买技能成功

    UserWalletBalanceMinuteNotEnough(1311),
    UserWalletBalanceNotEnough(1312),  //检测到账户余额不足;
    QuestionStatus(1315),  //检测到问答提问状态改变,包含关闭状态下
    ChangeText(1314),      //检测到问答切换背景文案

    giftToHost(1316),     //赠送礼物

    talentArchive(4001),  //问答关联达人档案


    sendTarrotQuestion(5004),   //  用户发送塔罗问题

    replyTarrotQuestion(5005),  //  达人回复塔罗问题



    sendAstrologyQuestion(5006),   //  用户发送星座问题

    replyAstrologyQuestion(5007),  //  达人回复星座问题



    sendAstrologyHepanQuestion(5008),   //  用户发送星座合盘问题

    replyAstrologyHePanQuestion(5009),  //  达人回复星座合盘问题

    TimeoutReply(5010), //  超时未回复

    TalentSensitiveWordTip(5011), // 达人回复违规提示语

    replyPsychologyMbti(5012),  //  达人mbti回复
    lastestTopicData(5013),  // 最新话题数据
    /**
     * The semicolon ends the entries; add new ones before it with an unused value.
     */
    addToBlackList(10003);  //加入黑名单
}
