/*
 * Lets the user enter a phone number with a country code, requests a verification code for that
 * pair, and on success routes to the final phone-change screen with both values. The code label
 * starts from the "countryCode" intent extra and can be replaced through a callback route to a
 * chooser. A text watcher keeps the next button's background and enabled state in step with
 * whether the phone field is empty.
 */
package com.kotlin.login.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.KeyboardUtils
import com.dalnotra.kotlin.base.BaseActivityWithViewBinding
import com.velnomex.bridge.router.RouteCallBack
import com.velnomex.bridge.router.RouteRequest
import com.velnomex.bridge.router.RouteResult
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.login.R
import com.kotlin.login.api.HttpVerificationCodeImpl
import com.kotlin.login.databinding.ActivityVerificationCodeBinding
import com.kotlin.net.callback.NewDomainHttpCallBack

class VerificationCodeActivity : BaseActivityWithViewBinding<ActivityVerificationCodeBinding>() {

    override fun getViewBinding() = ActivityVerificationCodeBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        // A missing extra leaves the label empty rather than failing.
        val countryCode = intent.getStringExtra("countryCode") ?: ""
        binding.tvCode.text = countryCode

        binding.tvCode.setOnClickListener {
            RouterUtils.routeWithCallback("choose/city",
                callBack = object : RouteCallBack(RouteRequest(0)) {
                    override fun onRouteBack(result: RouteResult?) {
                        // A null route result keeps the current code; otherwise a "+" prefix is
                        // added, so a result of 86 shows "+86", while the intent value is shown
                        // unchanged.
                        if (result == null) return
                        binding.tvCode.text = "+${result.data}"
                    }
                })
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvNext.setBackgroundResource(
                    if (s?.isEmpty() != false) {
                        R.drawable.bg_b5bac8_corner_60
                    } else {
                        R.drawable.bg_3c506e_corner_60
                    }
                )
                binding.tvNext.isEnabled = s?.isEmpty() == false
            }

        })

        binding.tvNext.setOnClickListener {
            // The label text is sent as shown, including any "+" added after choosing.
            HttpVerificationCodeImpl(
                binding.etPhone.text.toString(),
                binding.tvCode.text.toString()
            ).requestBindActivityNewDomain(object : NewDomainHttpCallBack<Unit?>(Unit::class.java as Class<Unit?>) {
                override fun onRequestSuccess(data: Unit?) {
                    // Both values are read again when success arrives, so they reflect the fields
                    // at that moment.
                    RouterUtils.route(
                        "modify/phone/finally",
                        mutableMapOf<String, Any>().apply {
                            this["countryCode"] = binding.tvCode.text.toString()
                            this["phone"] = binding.etPhone.text.toString()
                        })
                }
            }, this)
        }

        KeyboardUtils.showSoftInput(this)
    }
}
