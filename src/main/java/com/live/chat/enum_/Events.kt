package com.live.chat.enum_

enum class Events(val value: Int) {
    JOIN(1300),
    CLOSE(1301),
    LEAVE(1302),
    SETTING(1303),//设置
    UPDATE_USER_LIST(1304),//更新用户列表
    MiCROPHONE_STATE(1305),//编辑麦克风状态
    MiCROPHONE_INVITE(1306),//邀请上麦
    MiCROPHONE_CHANGE(1307),//麦克风变化
    MiCROPHONE_APPLY(1308),//申请上麦
    BUY_VOICE_SERIVCE(1309),//购买了语音服务
    UPDATE_BACKGROUND_URL(1310),//更新背景地址

    /**
     * Sits outside the 1300–1310 range used by the room events.
     */
    LOGIN_OUT(201),//退出登录
}
