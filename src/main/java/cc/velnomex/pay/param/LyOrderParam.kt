/*
 * Builds order request parts for a doctor-linked purchase of several products. Each product
 * becomes one item under the ly app key, and the doctor ID goes into the order extra and also
 * serves as the activity alias. The pre-order ID, payment list and marketing policies pass through
 * as given.
 */
package cc.velnomex.pay.param

import cc.velnomex.pay.bean.MarketingPolicyType
import cc.velnomex.pay.bean.OrderExtra
import cc.velnomex.pay.bean.PaymentInfoType
import cc.velnomex.pay.bean.Product
import cc.velnomex.pay.bean.ProductDetailType
import cc.velnomex.pay.bean.ProductItemType

import com.app.component.AppKey

/**
 * 点量市场的参数
 */
class LyOrderParam(
    private val doctorId: String,// 医生ID
    private val orderProducts: List<Product>,// 产品
    private val paymentInfo: List<PaymentInfoType>? = null,
    private val preOrderId: String? = null,// 预订单ID/优惠设置ID
    private val policyTypeList: List<MarketingPolicyType>? = null//优惠设置
): OrderParams() {
    override fun createProductItemTypeArray(): Array<ProductItemType> {
        // Maps products one to one in list order, so an empty list yields an empty array; the SKU
        // ID and price come from each product's skuInfo.
        return orderProducts.map { product ->
            ProductItemType(
                productDetailType = ProductDetailType(
                    appKey = AppKey.ly.value,
                    appItemKey = product.appItemKey,
                    appName = product.productName,
                    productId = product.productId,
                    image = product.productImage
                ),
                skuId = product.skuInfo.skuId,
                num = product.count,
                skuPrice = product.skuInfo.price,
                integralPrice = "0"
            )
        }.toTypedArray()
    }

    override fun createPaymentInfoTypeArray(): Array<PaymentInfoType>? {
        return paymentInfo?.toTypedArray()
    }

    override fun createOrderExtra(): OrderExtra? {
        return OrderExtra(doctorId = doctorId)
    }

    override fun createPid(): String? {
        return preOrderId
    }

    /**
     * A null policy list becomes an empty array, so this never returns null, unlike the payment
     * array above.
     */
    override fun createMarketingPolicyTypeArray(): Array<MarketingPolicyType> {
        return policyTypeList?.toTypedArray()?: arrayOf()
    }

    override fun activityAliasId(): String {
        return doctorId
    }
}
