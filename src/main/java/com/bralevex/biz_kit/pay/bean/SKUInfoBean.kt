/*
 * Bundles an optional VBBean with an optional SKUBean; either may be null.
 */
package com.bralevex.biz_kit.pay.bean

data class SKUInfoBean(
    var vb: VBBean?,
    var sku: SKUBean?
)
