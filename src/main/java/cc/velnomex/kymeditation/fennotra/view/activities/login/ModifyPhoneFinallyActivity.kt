/*
 * Runs the last step of changing the account phone number. It takes the country code and phone
 * from intent extras and shows them in the tip. A 60-second countdown keeps resend disabled, and
 * the save button is enabled only while a code is typed. Save sends the number and code. On
 * success it posts a ModifyPhoneEvent and closes ModifyPhoneActivity, VerificationCodeActivity and
 * this screen.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.business.helper.ActivityBridge
import cc.velnomex.kymeditation.network.NetApi
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalnotra.kotlin.base.BaseActivityWithViewBinding
import com.dalnotra.kotlin.utils.ActivityManager
import com.velnomex.bridge.router.Router
import com.kotlin.login.activity.ModifyPhoneActivity
import com.kotlin.login.activity.ModifyPhoneEvent
import com.kotlin.login.activity.VerificationCodeActivity
import com.kotlin.login.api.HttpModifyPhoneImpl
import com.kotlin.login.api.HttpVerificationCodeImpl
import com.kotlin.login.databinding.ActivityModifyPhoneFinallyBinding
import com.kotlin.net.callback.NewDomainHttpCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@Router(path = "modify/phone/finally")
class ModifyPhoneFinallyActivity :
    BaseActivityWithViewBinding<ActivityModifyPhoneFinallyBinding>() {
    /**
     * Holds the latest countdown, so each countDown call can cancel the previous one; stays null
     * until the first call.
     */
    private var countDownJob: Job? = null
    override fun getViewBinding(): ActivityModifyPhoneFinallyBinding {
        return ActivityModifyPhoneFinallyBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        // Missing extras become empty strings, so the tip and both requests never receive null.
        val countryCode = intent.getStringExtra("countryCode").orEmpty()
        val phone = intent.getStringExtra("phone").orEmpty()
        // Resend starts disabled on entry and stays so until the first countdown ends.
        countDown()
        binding.apply {
            ivBack.setOnClickListener { onBackPressed() }
            tvTip.text = String.format("已发送验证码至 %s %s", countryCode, phone)
            etCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Background and enabled state follow only emptiness; the six-character rule
                    // is enforced in the save click handler.
                    tvSave.setBackgroundResource(if (s.isNullOrEmpty()) R.drawable.bg_b5bac8_corner_60 else R.drawable.bg_3c506e_corner_60)
                    tvSave.isEnabled = !(s.isNullOrEmpty())
                }
            })
            tvResend.setOnClickListener {
                //重新发送验证码
                HttpVerificationCodeImpl(phone, countryCode)
                    .requestBindActivityNewDomain(object :
                        NewDomainHttpCallBack<Unit?>(Unit::class.java) {
                        override fun onRequestSuccess(result: Unit?) {
                            // Only onRequestSuccess is overridden, so the countdown restarts only
                            // after the server accepts the resend.
                            countDown()
                        }
                    }, this@ModifyPhoneFinallyActivity)
            }
            tvTip2.setOnClickListener {
                ActivityBridge.toWebActivity(this@ModifyPhoneFinallyActivity, NetApi.NO_SMS_CODE)
            }
            tvSave.setOnClickListener {
                // For example, "12345" has length 5, so a toast appears and no request is sent.
                if (binding.etCode.length() != 6) {
                    ToastUtils.showShort("请输入6位验证码")
                    return@setOnClickListener
                }

                //修改手机号
                HttpModifyPhoneImpl(phone, countryCode, etCode.text.toString()).requestBindActivityNewDomain(object :
                    NewDomainHttpCallBack<Unit?>(Unit::class.java) {
                    override fun onRequestSuccess(result: Unit?) {
                        ToastUtils.showShort("操作成功")
                        EventBus.getDefault().post(ModifyPhoneEvent(countryCode, phone))
                        // Closing the earlier steps of the flow means back navigation cannot
                        // return to them after the change.
                        ActivityManager.getInstance().finishActivity(arrayOf(ModifyPhoneActivity::class.java, VerificationCodeActivity::class.java))
                        finish()
                    }
                }, this@ModifyPhoneFinallyActivity)
            }
            KeyboardUtils.showSoftInput(this@ModifyPhoneFinallyActivity)
        }
    }

    /**
     * Each value waits one second before it is shown, so the label reads "60s" at one second and
     * "0s" at 61 seconds, then resets. The collect block updates views on lifecycleScope's
     * dispatcher, while flowOn moves only the upstream delays.
     */
    fun countDown(): Job = lifecycleScope.launch {
        binding.tvResend.isEnabled = false
        (60 downTo 0).asFlow().flowOn(Dispatchers.Default)
            .onEach { delay(1000) }
            .collect {
                binding.tvResend.text = String.format("%ds 重新发送", it)
            }
        binding.tvResend.isEnabled = true
        binding.tvResend.text = "重新发送"
    }.also { countDownJob?.cancel(); countDownJob = it }
}
