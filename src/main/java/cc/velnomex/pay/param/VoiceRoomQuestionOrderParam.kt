/*
 * Builds order parts for a paid question to a talent in a voice room. It makes a single item whose
 * display fields come from product.productDetail, while price, count and SKU come from product
 * itself. The extra holds the room, the talent and the question text, and no payment list is sent.
 */
package cc.velnomex.pay.param

import cc.velnomex.pay.bean.OrderExtra
import cc.velnomex.pay.bean.PaymentInfoType
import cc.velnomex.pay.bean.ProductDetailType
import cc.velnomex.pay.bean.ProductItemType

import com.app.component.AppKey

import unnamed.QuestionProduct

class VoiceRoomQuestionOrderParam(
    private val roomId: String, // 房间ID
    private val talentId: String, // 主播ID
    private val talentName: String, // 主播名字
    private val talentAvatar: String,// 主播头像
    private val question: String,// 用户提出的问题
    private val product: QuestionProduct// 规格
): OrderParams() {
    override fun createProductItemTypeArray(): Array<ProductItemType> {
        // 语音聊天室的产品统一使用yyf的appKey
        // 展示的时候用product，具体参数转换用productDetail
        return ArrayList<ProductItemType>().apply {
            // The quantity comes from product.skuCount, so it is whatever the chosen spec carries
            // rather than a separate argument.
            add(
                ProductItemType(
                    productDetailType = ProductDetailType(
                        appName = product.productDetail.appName,
                        appItemKey = product.productDetail.appItemKey,
                        productId = product.productDetail.productId,
                        image = product.productDetail.image,
                        appKey = AppKey.yyf.value
                    ),
                    integralPrice = "0",
                    skuPrice = product.skuPrice,
                    num = product.skuCount,
                    skuId = product.skuId,
                )
            )
        }.toTypedArray()
    }

    /**
     * Every extra field here is a non-null constructor string, so each one is always set.
     */
    override fun createOrderExtra(): OrderExtra {
        return OrderExtra(
            roomId = roomId,
            talentId = talentId,
            talentName = talentName,
            talentAvatar = talentAvatar,
            question = question
        )
    }

    override fun createPaymentInfoTypeArray(): Array<PaymentInfoType>? = null

    /**
     * The return type is narrowed to non-null String, and the value is always an empty string.
     */
    override fun createPid(): String = ""
}
