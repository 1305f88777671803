package com.bralevex.biz_kit.pay.bean

//优惠券可用列表
data class KYUserCounponResponseData(var can_use_count: Int,
                            var can_not_use_count: Int,
                            var can_use_list: MutableList<Coupon>,
                            var can_not_use_list: MutableList<Coupon>)
