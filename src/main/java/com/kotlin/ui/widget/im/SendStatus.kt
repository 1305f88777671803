package com.kotlin.ui.widget.im

/**
 * Only UNKNOWED hides the status view; every value other than SUCCESS and SENDING shows the error
 * icon.
 */
enum class SendStatus {
    SUCCESS, //发送成功
    ERROR, //发送失败
    SENDING, //发送中
    UNKNOWED //未知
}
