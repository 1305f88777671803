/*
 * Bundles the inputs for a cashier: a required product key, plus optional product lists, doctor
 * info and marketing policy types that default to empty or null.
 */
package cc.velnomex.pay.cashier

import cc.velnomex.pay.bean.MarketingPolicyType
import cc.velnomex.pay.bean.OrderDoctorInfo
import cc.velnomex.pay.bean.Product

class CashierParam(
    //产品key
    val appItemKey: String,
    //产品列表
    val products: List<Product> = ArrayList(),
    //主治医生信息
    val orderDoctorInfo: OrderDoctorInfo? = null,
    //产品展示
    val lyjsProductShow: List<Product> = ArrayList(),
    //配置营销类型
    val policyType: List<MarketingPolicyType>? = null,
)
