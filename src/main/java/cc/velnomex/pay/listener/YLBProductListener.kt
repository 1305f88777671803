/*
 * Receives a non-null list of YLB products; ChargeYLBDialog implements it to fill its price
 * labels.
 */
package cc.velnomex.pay.listener

import cc.velnomex.pay.bean.YLBProductItemBean

interface YLBProductListener {
    /**
     * 获取到余量币的产品列表
     */
    fun onGetYLBProductList(datas: List<YLBProductItemBean>)
}
