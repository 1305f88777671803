/*
 * Reduced chat data with a doctor id, products and counselling data, none nullable.
 */
package com.velnomex.kyconsult.bean

import cc.velnomex.pay.bean.Product

data class ChatSubInfoBean(
        val doctorId: String,
        val product: List<Product>,
        val userAliasCounsellingData: UserAliasCounsellingData
)
