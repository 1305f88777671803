/*
 * Builds order parts for one product described by a YLBProductItemBean, optionally paid with
 * several payment entries. It sends no extra and a null pid, and relies on the base defaults for
 * marketing policies and activity alias.
 */
package cc.velnomex.pay.param

import cc.velnomex.pay.bean.OrderExtra
import cc.velnomex.pay.bean.PaymentInfoType
import cc.velnomex.pay.bean.ProductDetailType
import cc.velnomex.pay.bean.ProductItemType
import cc.velnomex.pay.bean.YLBProductItemBean

/**
 * 用药宝的下单参数设置
 */
class YLBOrderParam(
    private val ylbData: YLBProductItemBean,// 商品的参数
    private val paymentInfo: List<PaymentInfoType>? = null //购物车调支付支持多笔支付方式
): OrderParams() {
    override fun createProductItemTypeArray(): Array<ProductItemType> {
        return ArrayList<ProductItemType>().also {
            // Unlike the other params, the app key comes from the bean rather than from a fixed
            // AppKey constant.
            it.add(
                ProductItemType(
                    productDetailType = ProductDetailType(
                        appName = ylbData.productName,
                        appItemKey = ylbData.appItemKey,
                        productId = ylbData.productId,
                        image = ylbData.productImage,
                        appKey = ylbData.appKey
                    ),
                    integralPrice = "0",
                    skuPrice = ylbData.money,
                    num = ylbData.count,
                    skuId = ylbData.skuId
                )
            )
        }.toTypedArray()
    }

    /**
     * A null payment list stays null; a given list is copied into an array in the same order.
     */
    override fun createPaymentInfoTypeArray(): Array<PaymentInfoType>? {
        return paymentInfo?.toTypedArray()
    }

    override fun createOrderExtra(): OrderExtra? = null

    override fun createPid(): String? = null
}
