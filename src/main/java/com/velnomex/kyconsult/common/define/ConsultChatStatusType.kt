/*
 * Consult chat status codes: 0 means idle, 1 means a consultation is in service.
 */
package com.velnomex.kyconsult.common.define

object ConsultChatStatusType {
    // 空闲中
    val Free = 0
    // 咨询服务中
    val Serving = 1
}
