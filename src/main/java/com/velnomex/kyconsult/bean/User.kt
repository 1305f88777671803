package com.velnomex.kyconsult.bean

import cc.velnomex.pay.bean.CouponInfo

/**
 * 聊天详情中的用户数据
 */
data class User(
    //是否已发布（发布后不可再下单、不可再发消息）
    val isPublish: Boolean,
    //被服务次数
    val counsellingServiceCount: Int,
    //优惠券
    val coupon: CouponInfo?,
    //昵称、头像、备注名
    val userAliasCounsellingData: UserAliasCounsellingData
)
