/*
 * Abstract base for order parameters: subclasses supply the item, extra, payment and pid parts,
 * while marketing policies default to an empty array and the activity alias to null.
 */
package cc.velnomex.pay.param

import cc.velnomex.pay.bean.MarketingPolicyType
import cc.velnomex.pay.bean.OrderExtra
import cc.velnomex.pay.bean.PaymentInfoType
import cc.velnomex.pay.bean.ProductItemType

import com.google.gson.Gson

abstract class OrderParams {
    abstract fun createProductItemTypeArray(): Array<ProductItemType>
    abstract fun createOrderExtra(): OrderExtra?
    abstract fun createPaymentInfoTypeArray(): Array<PaymentInfoType>?
    open fun createMarketingPolicyTypeArray(): Array<MarketingPolicyType> = arrayOf()


    open fun activityAliasId(): String? = null
    abstract fun createPid(): String?

    private val gson = Gson()
    /**
     * Serializes any object with this instance's own Gson.
     */
    fun toJson(any: Any): String = gson.toJson(any)

}
