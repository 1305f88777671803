package com.bralevex.biz_kit.pay.bean

/**
 * 商品的 sku
 */
data class SKUBean(var id: Long)
