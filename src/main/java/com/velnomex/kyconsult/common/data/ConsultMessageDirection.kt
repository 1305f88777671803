/*
 * Integer codes for message direction: 0 sent, 1 received, -1 no declared sender.
 */
package com.velnomex.kyconsult.common.data

object ConsultMessageDirection {

    /**发送信息 */
    val send = 0
    /**无声明发送者信息 */
    val none = -1
    /**接收信息*/
    val receive = 1
}
