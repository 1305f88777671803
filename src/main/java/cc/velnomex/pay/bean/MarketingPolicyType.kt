/*
 * Plain holder pairing a policy type string with its item.
 */
package cc.velnomex.pay.bean

class MarketingPolicyType(
    val type: String,
    val item: PolicyTypeItem
)
