/*
 * Receives YLB info through one callback; the value may be null.
 */
package cc.velnomex.pay.listener

import cc.velnomex.pay.bean.YLBInfo

/**
 * 获取余量币信息回调接口
 */
interface YLBInfoListener {
    fun onGetYLBInfo(data: YLBInfo?)
}
