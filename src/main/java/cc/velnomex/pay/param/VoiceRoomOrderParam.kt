/*
 * Builds order parts for a single purchase made inside a voice chat room: one item under the yyf
 * app key, an extra carrying the room, talent and product type, no payment list and an
 * empty-string pid.
 */
package cc.velnomex.pay.param

import cc.velnomex.pay.bean.OrderExtra
import cc.velnomex.pay.bean.PaymentInfoType
import cc.velnomex.pay.bean.ProductDetailType
import cc.velnomex.pay.bean.ProductItemType

import com.app.component.AppKey

import unnamed.ItemSkuInfo
import unnamed.VoiceProduct

/**
 * 语音聊天室的参数
 */
class VoiceRoomOrderParam(
    private val roomId: String, // 房间ID
    private val product: VoiceProduct, // 规格(自然和快速问诊)
    private val talentId: String? = null, // (快速问答)跳转过来的。主播ID
    private val talentName: String? = null, //（快速问答）跳转过来的。主播名字
    private val productType: String? = null,// (购买物品)跳转过来的。商品类型
    private val skuCount: Int = 1,  // (购买物品)跳转过来的。商品数量
    private val itemSkuInfo: ItemSkuInfo? = null,  //（购买物品）跳转过来的。商品详情
): OrderParams() {
    override fun createProductItemTypeArray(): Array<ProductItemType> {
        return ArrayList<ProductItemType>().apply {
            // When itemSkuInfo is given, its price and skuId replace the product's money and
            // skuId; otherwise the product's own values are used. For example, with all defaults
            // the item gets product.money, product.skuId and a count of 1 from skuCount.
            add(
                ProductItemType(
                    productDetailType = ProductDetailType(
                        appName = product.productName,
                        appItemKey = product.appItemKey,
                        productId = product.productId,
                        image = product.productImage,
                        appKey = AppKey.yyf.value),
                    integralPrice = "0",
                    skuPrice = (itemSkuInfo?.price ?:  product.money),
                    num = skuCount,
                    skuId = (itemSkuInfo?.skuId ?: product.skuId)
                )
            )
        }.toTypedArray()
    }

    /**
     * The talent and product type fields stay null when the constructor did not receive them.
     */
    override fun createOrderExtra(): OrderExtra {
        return OrderExtra(
            roomId = roomId,
            talentId = talentId,
            talentName = talentName,
            productType = productType
        )
    }

    override fun createPaymentInfoTypeArray(): Array<PaymentInfoType>? = null

    override fun createPid(): String? = ""
}
