package cc.velnomex.ky.mvp.ui.activity.teaparty

/**
 * Event codes are plain Ints. Each value here is distinct, and reusing one would make two events
 * indistinguishable to code comparing against them.
 */
object TeapartyEventType {
   /**
    * 进入房间
    */
    val EVENT_JOIN = 29  //老师和学生

    /**
     * 离开房间
     */
    val EVENT_LEAVE = 30  //老师和学生

    /**
     * 离开撤销
     */
    val EVENT_CANCEL_LEAVE = 33 //老师


    /**
     * 踢人
     */
    val EVENT_KICK_OUT = 38 //老师

    /**
     * 分秒匹配
     */
    val EVENT_TLAK = 35 //老师创建房间时间

    /**
     * 给伴信号的人发邀请
     */
    val USER_EVENT_TLAK_INVITE = 36
    /**
     *给老师的回复
      */
    val USER_EVENT_TLAK_INVITE_ANSWER = 37

    /**
     * 开麦
     */
    val EVENT_OPENID = 34  //老师和学生

    /**
     * 接受和客人请抱抱的邀请【教师入场后】
     */
    val EVENT_HUG_AGREE = 22

    /**
     *
      客人在线提问上麦
      */
    val EVENT_OPEN_TALK_POSITION = 41

    /**
     *观众端老师点击邀请客人连麦
     */
    val EVENT_LOOKER_FREE_TALK_POSITION = 42

    /**
     * 取消客人在线提问
     */
    val EVENT_OUT_ONLINE_FREE_TALK_TO_LOOKER = 39


    /**
     * 授课老师结束讲课 （只有老师能发）
     */
    val CLOSE_TEAPARTY =43

    /**
     * 茶话会公告更新
     */
    val EVNEN_CHANGE_NOTICE =31

    /**
     * 申请自由发言
     */
    val EVNEN_USER_APPLY_FREE_TALK =40

    /**
     * 用户进行交换
     */
    val EVNEN_RECE_EXCHANGE_MSG =44

    /**
     * 给观众自由发言提醒
     */
    val EVNEN_NOTICE_HOST_FREETALK = 45

    /**
     * 点歌
     */
    val EVNEN_ORDER_VOICE = 46

    /**
     * 每首音乐结束后
     */
    val MUSIC_END = 47

}
