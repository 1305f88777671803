/*
 * Holds one order record as an immutable value: identifiers, money amounts as Int, times as Long,
 * status codes, and nested Data and ProductInfo objects.
 */
package qa.model

/**
 * Being a data class, equals, hashCode and copy use all 26 properties, including the untyped
 * replyInfo list.
 */
data class OrderInfo(
    val aliasId: String,
    val answerTime: Long,
    val answerType: String,
    val appItemKey: String,
    val askLockStatus: Int,
    val bindId: String,
    val bindType: String,
    val content: String,
    val `data`: Data,
    val endTime: Long,
    val id: String,
    val isNewReply: Int,
    val orderId: String,
    val orderMoney: Int,
    val paidMoney: Int,
    val paidTime: Long,
    val productId: String,
    val productInfo: ProductInfo,
    val refundStatus: Int,
    val replyCount: Int,
    val replyId: String,
    val replyInfo: List<Any>,
    val replyTagType: Int,
    val sort: Long,
    val status: String,
    val title: String
)
