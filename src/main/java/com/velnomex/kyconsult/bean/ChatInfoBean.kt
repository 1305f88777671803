/*
 * Chat session data holding counts, the doctor, the user, products and free-message state, with a
 * check on whether the doctor is the logged-in user.
 */
package com.velnomex.kyconsult.bean

import cc.velnomex.pay.bean.Product
import com.kotlin.login.AppCache

data class ChatInfoBean(
    //聊天数量
    val chatCount: Int,
    //咨询服务
    val counsellingService: CounsellingService?,
    //医生Id
    val doctorId: String,
    //免费消息
    val freeMessage: FreeMessage,
    //产品列表
    val product: List<Product>?,
    //标签数据
    val tag: List<String>?,
    val userAliasCounsellingData: UserAliasCounsellingData,
    //用户数据
    val user: User,
    // 订单Id
    val preOrderId: String?,
    //医生数据
    val doctor: Doctor,
) {
    /**
     * 医生是否是当前登录用户
     */
    fun isSelfDoctor(): Boolean {
        // Compares the doctor's alias id with the cached user id by value.
        return doctor.userAliasId == AppCache.getInstance().userId
    }
}
