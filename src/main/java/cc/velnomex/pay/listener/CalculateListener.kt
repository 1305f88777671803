/*
 * Receives the result of a product price calculation, which may be null.
 */
package cc.velnomex.pay.listener

import cc.velnomex.pay.bean.CalculateResultBean

/**
 * 产品价格计算监听
 */
interface CalculateListener {
    fun onPriceCalculated(data: CalculateResultBean?)
}
