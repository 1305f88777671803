/*
 * Collects page addresses as string constants: agreement pages on the Urls domain, one page on a
 * local host choice, and three fixed absolute links.
 */
package com.kotlin.login.constant

import com.kotlin.net.Urls

object URLConstant {
    private val TEST_H5_HOST = "https://h5-test.example/"
    private val ONLINE_H5_HOST = "https://h5.example/"
    /**
     * Switching this to TEST_H5_HOST changes only NO_CODE; the agreement pages use
     * Urls.H5_DOMAIN_VALUE instead.
     */
    private val H5_HOST = ONLINE_H5_HOST
    val USERPACT = Urls.H5_DOMAIN_VALUE+"/common/agreement?protocolId=yonghuxieyi"
    val USER_PRIVACY = "${Urls.H5_DOMAIN_VALUE}/common/agreement?protocolId=yueshiyinsibaohuzhengce"
    val CHAT_AUTO_BUY_PROTOCOL = Urls.H5_DOMAIN_VALUE+"/common/agreement?protocolId=liaoliaogoumaixieyi"
    val NO_CODE = "${H5_HOST}nocode"

    val CMCC = "https://wap.cmpassport.com/resources/html/contract.html"
    val CUCC = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
    val CTCC = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=E_189&hidetop=true&returnUrl="
}
