/*
 * Parameters for creating an order; orderSource defaults to "1" when callers omit it.
 */
package cc.velnomex.pay.bean

class OrderCreateParam(
    val marketingPolicy: Array<MarketingPolicyType>?,
    val items: Array<ProductItemType>,
    val paymentInfo: Array<PaymentInfoType>,
    val extra: OrderExtra?,
    val pid: String?,
    val orderSource: String = "1"
)
