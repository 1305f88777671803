/*
 * Receives a MoneyConsultCardBean, which may be null, through onGetYLBInfo.
 */
package cc.velnomex.pay.listener

import cc.velnomex.pay.bean.MoneyConsultCardBean

interface LYCardInfoListener {
    fun onGetYLBInfo(data: MoneyConsultCardBean?)
}
