/*
 * Screen reached through the "unregister/phone" route. It shows the login data's coolDownTime as a
 * date and lets the user either leave or confirm a recover request. Both paths report to the
 * route's callback under code 1001. Leaving reports false; a successful recover request reports
 * true, and only then does the screen close from the dialog.
 */
package com.kotlin.login.activity

import android.widget.TextView

import com.velnomex.bridge.router.RouteResult
import com.velnomex.bridge.router.Router
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.login.R
import com.kotlin.login.constant.ParamsKey
import com.kotlin.login.data.NewDomainLoginData
import com.kotlin.login.newapi.NewDomainRecoverUserImpl
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.ui.widget.dialog.CommonDialog
import com.kotlin.ui.widget.roundview.RoundTextView

import java.text.SimpleDateFormat
import java.util.Date

@Router(path = "unregister/phone")
class UnRegisterPhoneActivity : BaseLoginModuleActivity() {
    override fun initView() {
        val loginData = intent.getParcelableExtra<NewDomainLoginData>(ParamsKey.paramKey)
        val notLogin = findViewById<TextView>(R.id.notLogin)
        notLogin.setOnClickListener {
            // When no route callback is found, the screen just closes and no result is reported.
            val routeCallBack = RouterUtils.findRouteCallBack(this)
            routeCallBack?.addResult(RouteResult(1001, false))
            finish()
        }
        val doLogin = findViewById<RoundTextView>(R.id.doLogin)
        doLogin.setOnClickListener {

            showConfirmDialog()
        }
        loginData?.let {
            val unRegisterTime = findViewById<TextView>(R.id.unRegisterTime)
            // coolDownTime is read as epoch milliseconds and printed in the device's default time
            // zone. Without a login data extra, the time view keeps whatever the layout gives it.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = Date(it.coolDownTime)
            val format = sdf.format(date)
            unRegisterTime.text = format
        }
    }

    override fun obtainLayoutId(): Int {
        return R.layout.layout_unregister_phone_activity
    }

    private fun showConfirmDialog() {
        CommonDialog(this)
            .setTitle(null)
            .setDesc("是否确认撤回申请")
            .leftText("确认")
            .rightText("取消")
            .setClickListener(object : CommonDialog.ClickListener {
                // The left button is the confirm one. The dialog stays open while the request runs
                // and is dismissed only from the success callback.
                override fun onLeftClick(dialog: CommonDialog?) {
                    NewDomainRecoverUserImpl().requestNewDomain(object :
                        NewDomainHttpCallBack<Any?>(Any::class.java as Class<Any?>) {
                        override fun onRequestSuccess(data: Any?) {
                            val routeCallBack = RouterUtils.findRouteCallBack(this@UnRegisterPhoneActivity)
                            routeCallBack?.addResult(RouteResult(1001, true))

                            finish()
                            dialog?.dismiss()
                        }
                    })
                }

                override fun onRightClick(dialog: CommonDialog?) {
                    dialog?.dismiss()
                }
            })
            .show()
    }

    override fun initData() {}
}
