/*
 * Describes a sellable product with its SKU, creator details and two sale activities; only the two
 * activities may be null, and every other field is required.
 */
package cc.velnomex.pay.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation from these constructor properties.
 */
@Parcelize
data class Product(
    val appItemKey: String,
    val appKey: String,
    val appName: String,
    val count: Int,
    val createUserInfo: CreateUserInfo,
    val createdAt: String,
    val desc: String,
    val isRecommend: Int,
    val money: Int,
    val priceMode: String,
    val productId: String,
    val productImage: String,
    val productName: String,
    val productShowName: String,
    val skuInfo: SkuInfo,
    val updatedAt: String,
    val activity: SaleActivity?,
    /**
     * 用户专属优惠
     */
    val callActivity: SaleActivity?,
) : Parcelable
