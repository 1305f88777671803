/*
 * Holds app-wide payment and coupon state and opens the related screens: the exchange center, the
 * coupon picker, the gift list and a recharge prompt for a low moon-coin balance. The coupon
 * lookups run HTTP requests on one main-thread coroutine scope and hand results back through
 * callbacks. getUserMaxCounpon clears the four best-coupon fields and then refills them from the
 * response, so they should be read only after its callback has run. The function-typed fields are
 * not assigned anywhere in this object and stay null until other code sets them.
 */
package com.bralevex.biz_kit.pay

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.http.net.toData
import com.dalnotra.kotlin.http.net.toList
import com.dalnotra.kotlin.user.UserUtils
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.kJump
import com.dalnotra.kotlin.widget.dialog.common.KYCommonDialog
import com.bralevex.biz_kit.pay.bean.Coupon
import com.bralevex.biz_kit.pay.bean.KYPayCounpon
import com.bralevex.biz_kit.pay.bean.KYUserCounponResponseData
import com.bralevex.biz_kit.pay.coupon.KYCounponDialog
import com.bralevex.biz_kit.pay.mygift.KYMyGiftAct
import com.bralevex.biz_kit.request.HttpSkuApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object KYPayModule {
        var mUserCounponData: KYUserCounponResponseData? = null
        var mCurrentSelectCounpon: KYPayCounpon? = null

        var gotoFlutterExam: ((context: Context) -> Unit)? = null
        var gotoExamHomeAct: ((context: Context) -> Unit)? = null
        var paySuccess: ((orderId: Long) -> Unit)? = null

        var mSelectCounponCallback:((KYPayCounpon)->Unit)? = null

        /**月老**/
        var mUserMaxCounpon: Coupon? = null
        /**追问**/
        var mUserMaxConsultAddTimeCounpon: Coupon? = null
        /**云来信**/
        var mUserMaxLetterCounpon: Coupon? = null
        /**视频**/
        var mUserMaxConsultCallCounpon: Coupon? = null

        /**
         * MainScope dispatches on the main thread, and nothing in this object cancels it, so
         * launched requests are not tied to any screen's lifecycle. It is created lazily on the
         * first coupon request.
         */
        private val scope: CoroutineScope by lazy { MainScope() }

        /**
         * 跳转兑换中心
         */
        fun gotoExchangeCenter(context: Context){
            context.startActivity(Intent(context, KYExchangeCenterAct::class.java))
        }

        /**
         * Builds a two-button dialog that dims the window to half opacity and closes on an outside
         * tap. The subtitle is hidden because only the title line is used. Both buttons dismiss
         * the dialog, and only the right one goes on to recharge.
         */
        fun showUserMoonCoinLessAlert(context: Context){
            KYCommonDialog.Builder(context)
                .setDialogView(R.layout.view_dialog_ios_double_button)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.KYAnimFade)
                .setGravity(Gravity.CENTER)
                .setCancelableOutSide(true)
                .setBuildChildListener {dialog,v,_->
                    val right = v.findViewById<AppCompatTextView>(R.id.iosDoubleButtonRight)
                    val left = v.findViewById<AppCompatTextView>(R.id.iosDoubleButtonLeft)
                    val title = v.findViewById<AppCompatTextView>(R.id.iosDoubleButtonTitle)
                    val subtitle = v.findViewById<AppCompatTextView>(R.id.iosDoubleButtonSubtitle)
                    left.text = "取消"
                    right.text = "充值"
                    right.setTextColor(Color.parseColor("#6C76DB"))
                    title.text = "当前月亮币余额不足，请充值"
                    subtitle.visibility = View.GONE
                    right.setOnClickListener(object: KYClickListener(){
                        override fun dealClick(v: View) {
                            dialog.dismiss()
                            // The recharge screen is named by a class-name string rather than a
                            // class reference.
                            context.kJump("cc.velnomex.kymeditation.fennotra.view.activities.RechargeAct")
                        }
                    })
                    left.setOnClickListener(object: KYClickListener(){
                        override fun dealClick(v: View) {
                            dialog.dismiss()
                        }
                    })
                }
                .show()
        }

        /**
         * 通用的选择优惠劵弹框
         */
        fun showSelectCounpon(context: Context, vbId:Long=0L){
            // The picker opens in TYPE_SELECT mode, and vbId goes in as the "id" extra, which is 0
            // when the caller gives none.
            context.startActivity(
                Intent(context, KYCounponDialog::class.java)
                    .apply { putExtra("type", KYCounponDialog.TYPE_SELECT)
                             putExtra("id",vbId)}
            )
        }

        /**
         * 我的兑换码
         */
        fun toMyGiftAct(context: Context){
            context.startActivity(
                Intent(context, KYMyGiftAct::class.java)
            )
        }


        /**
         * The four fields are nulled first, so a failed request or a logged-out user leaves them
         * all null. The callback runs in every case: straight away when logged out, or after the
         * request when logged in.
         */
        fun getUserMaxCounpon(callback:(()->Unit)?) {
            mUserMaxCounpon = null
            mUserMaxConsultAddTimeCounpon = null
            mUserMaxLetterCounpon = null
            mUserMaxConsultCallCounpon = null

            if (UserUtils.isLogin()) {
                scope.launch{
                    val response = HttpSkuApi.maxConsultCoupon().doRequest(false)
                    if(response.isSuccess){
                        val list = toList(response.result,Coupon::class.java)
                        list?.forEach {
                            // Types 1 to 4 map to the four fields, and any other type is ignored.
                            // If two coupons share a type, the later one in the list overwrites
                            // the earlier. For example, coupons with types [1, 1, 3] fill
                            // mUserMaxCounpon with the second coupon and mUserMaxLetterCounpon
                            // with the third.
                            when (it.consult_type) {
                                1 -> KYPayModule.mUserMaxCounpon = it
                                2 -> KYPayModule.mUserMaxConsultAddTimeCounpon = it
                                3 -> KYPayModule.mUserMaxLetterCounpon = it
                                4 -> KYPayModule.mUserMaxConsultCallCounpon = it
                            }
                        }
                    }
                    callback?.invoke()
                }
            }else{
                callback?.invoke()
            }
        }


        /**
         * This lookup makes no login check and no isSuccess test, unlike getUserMaxCounpon.
         * Whatever toData returns, possibly null, is passed straight to success on the main scope.
         */
        fun getUserMaxCounponWithVBid(id:Long, success:((KYPayCounpon?)->Unit)?){
            scope.launch {
                val response =  HttpSkuApi.maxConsultDot(id).doRequest(false)
                val data = toData(response.result,KYPayCounpon::class.java)
                success?.invoke(data)
            }
        }
}
