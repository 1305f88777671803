package com.velnomex.kyconsult.module.chat.data

import com.velnomex.kyconsult.common.data.ConsultDoctorData

/**
 * 聊天详情item的数据
 */
data class ItemChatMessage(
    var id: Long,
    var oldUserId: String,
    var consult_status: Int,
    var pen_name: String,
    var extra: Extra,
    var doctor: ConsultDoctorData,
    var user_archives: ConsultUser,
    var is_to_me: Boolean,
    var unread_count: Int,
    var chat_count: Int,
    var begin_time: Long,
    var end_time: Long,
    var user_id: Long,
    var status: Int,
    var unread_map: Map<*, *>,
    var latest_message: LatestMessage?
) {
    //消息上次更改时间 系统时间
    var time: Long = 0

    //查看未读消息数目
    var unReadCount: Long = 0

    //记录未读消息的值
    var text: String = ""
}
