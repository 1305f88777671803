/*
 * Shows the account security screen. On init it registers with EventBus, fetches the account info
 * and fills in the logged-in alias name, its short id and a masked phone number. Click handlers
 * are wired only when the request succeeds and capture that response. They route to alias
 * management, short-id editing, phone change, third-party binding and an unregister web page.
 * Phone changes come back through a ModifyPhoneEvent subscription, which stays active until
 * onDestroy unregisters it.
 */
package com.kotlin.login.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.dalnotra.kotlin.base.BaseActivityWithViewBinding
import com.dalnotra.kotlin.utils.JumpUtil
import com.velnomex.bridge.router.RouteCallBack
import com.velnomex.bridge.router.RouteRequest
import com.velnomex.bridge.router.RouteResult
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.login.AppCache
import com.kotlin.login.api.HttpAccountSecurityImpl
import com.kotlin.login.data.AllUserInfoType
import com.kotlin.login.databinding.ActivityAccountSecurityBinding
import com.kotlin.net.Urls
import com.kotlin.net.callback.NewDomainHttpCallBack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AccountSecurityActivity : BaseActivityWithViewBinding<ActivityAccountSecurityBinding>() {

    override fun getViewBinding(): ActivityAccountSecurityBinding {
        return ActivityAccountSecurityBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        // This registration must be matched by the unregister in onDestroy, or the bus keeps a
        // reference to the destroyed activity.
        EventBus.getDefault().register(this)
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        HttpAccountSecurityImpl().requestBindActivityNewDomain(
            object : NewDomainHttpCallBack<AllUserInfoType?>(AllUserInfoType::class.java as Class<AllUserInfoType?>) {
                override fun onRequestSuccess(data: AllUserInfoType?) {
                    // Listeners are set before the null check, so the rows still respond when no
                    // data came back, using empty ids and an empty phone.
                    setClick(data)
                    if (data == null) return
                    // Shows the first alias flagged isLogin. If none is flagged, the name and id
                    // views get null text.
                    val number = data.userAlias.firstOrNull { it.isLogin == true }
                    binding.tvManage.text = number?.name
                    binding.tvNo.text = number?.shortId
                    binding.tvPhone.text =
                        getPhoneText(data.countryCode.orEmpty(), data.mobile.orEmpty())
                }

            }, this
        )
    }

    private fun setClick(data: AllUserInfoType?) {
        binding.llManage.setOnClickListener {
            RouterUtils.route("alias/manage")
        }
        binding.llNo.setOnClickListener {
            // Passes empty strings when data is missing. A CharSequence in result.data replaces
            // the shown short id; any other non-null result clears it.
            RouterUtils.routeWithCallback("modify/yueshi", mutableMapOf(
                "userId" to (data?.id ?: ""),
                "shortId" to (data?.shortId ?: "")
            ), object : RouteCallBack(RouteRequest(0)) {
                override fun onRouteBack(result: RouteResult?) {
                    if (result == null) return
                    binding.tvNo.text = result.data as? CharSequence
                }
            })
        }
        // Copies whatever short id is currently shown, including one updated by the route
        // callback. Returning true consumes the long press.
        binding.llNo.setOnLongClickListener {
            val cmb = getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText(null, binding.tvNo.text))
            ToastUtils.showShort("月食号复制成功")
            true
        }
        binding.llPhone.setOnClickListener {
            val intent = Intent(this@AccountSecurityActivity, ModifyPhoneActivity::class.java)
            intent.putExtra("phone", data?.mobile ?: "")
            intent.putExtra("countryCode", data?.countryCode ?: "")
            startActivity(intent)
        }
        binding.tvBind.setOnClickListener {
            // A null response counts as not bound.
            val isBindWechat = data?.bindWechat == true
            RouterUtils.route(
                "bind/third",
                mutableMapOf("WECHAT" to isBindWechat)
            )
        }
        binding.unRegisterPhone.setOnClickListener {
            // The cached userId is appended directly to the unregister URL.
            JumpUtil.jumpWeb(
                this@AccountSecurityActivity,
                "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                Urls.UNREGISTER_PHONE + AppCache.getInstance().userId
            )
         }
    }

    /**
     * EventBus calls this when a ModifyPhoneEvent is posted and reformats the phone with the new
     * values.
     */
    @Subscribe
    fun onGetPhone(event: ModifyPhoneEvent) {
        binding.tvPhone.text = getPhoneText(event.countryCode, event.phone)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
