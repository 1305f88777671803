/*
 * Groups relative request paths by backend module, each starting with its module's moduleName and
 * a slash. The paths carry no leading slash, while both base addresses in the companion end with
 * one.
 */
package com.bralevex.biz_kit.define

import com.dalnotra.kotlin.utils.ServerUtil

sealed class KYApiDefine {
    companion object {
        val requestURLTest = "https://api-test.velnomex.cc/"
        val requestURLRelease = "https://api.velnomex.cc/"
    }

    // 配置
    internal object KYConfig {
        val moduleName = "ky_config"

        /**
         * 请求配置文件
         */
        val config = "${moduleName}/${if (ServerUtil.isDebug()) "development" else "production"}/config/android"
    }

    // 用户
    internal object User {
        val moduleName = "user"

        /**
         * 用户行为上报接口
         */
        val pathUserDot= "${moduleName}/user/dot"
    }

    // 商品接口
    internal object Sku {
        val moduleName = "sku"

        /**
         * 获取所有可兑换的券
         */
        val exchangeList= "${moduleName}/coupon/exchange/list"

        /**
         * 优惠券兑换
         */
        val couponExchange= "${moduleName}/user/coupon-exchange"

        /**
         * 优惠券兑换记录
         */
        val exchangeRecord= "${moduleName}/user/coupon-exchange-list"

        /**
         * 获取用户所有优惠券
         */
        val mycouponList= "${moduleName}/user-coupon/index"

        /**
         * 获取用户点券
         */
        val userCounponMaxDot= "${moduleName}/user-coupon/max-dot"

    }
    // 订单接口
    internal object Order {
        val moduleName = "order"

        /**
         * 用户创建订单
         */
        val createOrder= "${moduleName}/order"

    }

}
