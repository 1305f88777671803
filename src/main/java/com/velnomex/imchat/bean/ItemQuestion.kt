/*
 * Holds one question record as an immutable value: scalar status, money and time fields, plus a
 * nested data object and lists of payment, refund, reply and marketing entries.
 */
package com.velnomex.imchat.bean

/**
 * Every one of the thirty-nine properties is a non-nullable val, so changes go through the
 * generated copy, and equality compares all of them, nested lists included.
 */
data class ItemQuestion(
    val __v: Int,
    val _id: String,
    val aliasId: String,
    val answerTime: Long,
    val answerType: String,
    val appId: Int,
    val appItemKey: String,
    val askLockStatus: Int,
    val bindId: String,
    val bindType: String,
    val content: String,
    val createdAt: String,
    val data: Data,
    val endTime: Long,
    val isDelete: Int,
    val isNewReply: Int,
    val marketingPolicy: List<Any>,
    val orderId: String,
    val orderMoney: Int,
    val paidMoney: Int,
    val paidTime: Long,
    val paymentInfo: List<PaymentInfo>,
    val pid: String,
    val productId: String,
    val productInfo: ProductInfo,
    val refundInfo: List<RefundInfo>,
    val refundMoney: Int,
    val refundStatus: Int,
    val replyCount: Int,
    val replyId: String,
    val replyInfo: List<ReplyInfo>,
    val replyTagType: Int,
    val skuCount: Int,
    val skuId: String,
    val skuPrice: Int,
    val sort: Long,
    val status: String,
    val title: String,
    val updatedAt: String
)
