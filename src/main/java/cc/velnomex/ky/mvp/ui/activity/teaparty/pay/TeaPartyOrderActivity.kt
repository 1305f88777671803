/*
 * Shows a payment dialog for the order that TeaPartyUtil.orderPay stored in mOrderBean before
 * opening this screen, once the user's balance has been fetched. On buy, a balance below the
 * order's dot price sends the user to a recharge screen. Otherwise a pay request is sent, and a
 * successful payment is posted to Flutter as "orderPay" with status 1. Dismissing the dialog
 * finishes the activity, so the screen lasts only as long as its dialog.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.pay

import androidx.lifecycle.lifecycleScope
import cc.velnomex.ky.R
import cc.velnomex.ky.flutter.FlutterNotification
import cc.velnomex.ky.mvp.model.pay.OrderApi
import cc.velnomex.ky.mvp.ui.widget.dialog.TeaPartyOrderDialog
import cc.velnomex.pay.bean.YLBInfo
import cc.velnomex.pay.cashier.CashierUtil
import cc.velnomex.pay.listener.YLBInfoListener
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.OrderBean
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.kJump
import com.dalnotra.kotlin.utils.record.RecordUtils
import kotlinx.coroutines.launch

class TeaPartyOrderActivity : BaseModuleActivity() {


    override fun obtainLayoutId(): Int {
        return R.layout.activity_teaparty_order_dialog
    }

    override fun initView() {
    }

    override fun initData() {
        var userDot: Long = 0L
        // mOrderBean is lateinit, so opening this activity without TeaPartyUtil.orderPay having
        // set it first throws here.
        var orderBean = TeaPartyUtil.mOrderBean
        CashierUtil.getYLBInfo(object : YLBInfoListener {
            override fun onGetYLBInfo(data: YLBInfo?) {
                // A null YLBInfo counts as a zero balance, which sends any order priced above zero
                // to the recharge branch.
                userDot = data?.balance ?: 0L
                showPayDialog(orderBean, userDot)
            }
        })

    }

    fun showPayDialog(
        orderBean: OrderBean,
        userDot: Long
    ) {

        TeaPartyOrderDialog.create(supportFragmentManager).setData(orderBean, userDot)
            .setOnListener(object : TeaPartyOrderDialog.OnListener() {
                override fun onBuy() {
                    super.onBuy()
                    // Only a strictly smaller balance blocks buying. For example, a balance of 50
                    // against a price of 80 goes to recharge, while 80 against 80 pays.
                    if (userDot < orderBean.dot) {
                        var data = RecordUtils.ViewCharge(
                            Records.PTSkuType.ChaHuaHui,
                            orderBean.product_id.toString()
                        )
                        UMUtils.event(data)
                        var json = GsonUtils.getInstance().gson().toJson(data)
                        // Both branches write their analytics record as JSON under "PTSku",
                        // replacing whatever was stored there before.
                        SPUtils.putString("PTSku",json)
                        this@TeaPartyOrderActivity.kJump(
                            "cc.velnomex.kymeditation.fennotra.view.activities.RechargeAct"
                        )
                    } else {
                        var data = RecordUtils.ViewChargeBuynow(
                            Records.PTSkuType.ChaHuaHui,
                            orderBean.product_id.toString()
                        )
                        UMUtils.event(data)
                        var json = GsonUtils.getInstance().gson().toJson(data)
                        SPUtils.putString("PTSku",json)
                        // The request runs in lifecycleScope, so it is cancelled if the activity
                        // is destroyed first. A failed response posts nothing and shows nothing.
                        lifecycleScope.launch {
                            val data =
                                OrderApi.Pay(orderBean.id.toString()).doRequest(
                                    true
                                )
                            if (data.isSuccess()) {
                                val map = hashMapOf<String, Any>()
                                map["orderID"] = orderBean.id
                                map["status"] = 1
                                FlutterNotification.postToFlutter("orderPay", map)
                            }
                        }
                    }
                }

                override fun onDissmiss() {
                    super.onDissmiss()
                    finish()
                }
            }).show()

    }


}
