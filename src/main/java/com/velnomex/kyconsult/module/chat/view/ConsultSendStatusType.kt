/*
 * Integer codes for a message's send state: sent, sending or failed.
 */
package com.velnomex.kyconsult.module.chat.view

object ConsultSendStatusType {

    /**
     * 发送成功
     */
    const val SUCCESS = 0

    /**
     * 发送中
     */
    const val LOADING = 1

    /**
     * 发送失败
     */
    const val FAIL = 2
}
