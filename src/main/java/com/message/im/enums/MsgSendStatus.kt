package com.message.im.enums

/**
 * 消息发送状态
 */
enum class MsgSendStatus(val value: Int) {
    //    消息发送中 发送消息之后的状态
    MSG_STATUS_SENDING(1),

    //    消息发送成功 回调方法返回成功之后的消息状态
    MSG_STATUS_SUCCESS(2),

    //    消息发送失败  记得在回调成功、失败之后更切换消息状态
    MSG_STATUS_SEND_FAILED(3),

    //    消息被删除 本地消息删除用
    MSG_STATUS_DELETED(4),

    //    当前消息是本地组装的消息，一般用在插入一些提示type的消息
    MSG_STATUS_LOCAL_IMPORTED(5),
    /**
     * Values run 1 to 6 with no gap; 6 has no comment and marks a revoked message.
     */
    MSG_STATUS_REVOKED(6);
}
