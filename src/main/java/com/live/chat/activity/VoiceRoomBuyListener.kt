/*
 * Purchase listener for one voice-room product: success shows the activity's purchase notice and
 * logs an order-result record built from room, product and order data, while a short balance shows
 * the empty-money prompt.
 */
package com.live.chat.activity

import cc.velnomex.pay.bean.OrderBean
import cc.velnomex.pay.listener.YYFListener
import cc.velnomex.pay.utils.MoneyUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordBean
import com.dalnotra.kotlin.utils.record.RecordUtils
import unnamed.VoiceProduct

class VoiceRoomBuyListener(val activity: VoiceRoomActivity,val goods: VoiceProduct): YYFListener{

    override fun onBuySuccess(order: OrderBean) {
        activity.showBuySucess()
        activity.apply {

            // Room fields are read with safe calls, so a missing roomInfoBean or mikeAdmin puts
            // null into the record; paidMoney goes through MoneyUtils.parseMoney first.
            UMUtils.event(
                    RecordUtils.ChatroomOrderResult(
                        roomId,
                        roomInfoBean?.roomTitle,
                        roomInfoBean?.mikeAdmin?.userId,
                        roomInfoBean?.mikeAdmin?.nickName,
                        roomInfoBean?.mainType,
                        "进行中",
                        goods.appItemKey,
                        goods.productId,
                        goods.productName,
                        order.orderId,
                        MoneyUtils.parseMoney(order.paidMoney),
                        true
                    ) as RecordBean
            )
        }
    }

    override fun yLBNotEnough() {
        activity.showMoneyEmpty()
    }
}
