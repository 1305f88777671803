/*
 * Shows the current country code and phone number passed in as intent extras. Next opens
 * VerificationCodeActivity with only the country code, and back closes the screen.
 */
package com.kotlin.login.activity

import android.content.Intent
import android.os.Bundle
import com.dalnotra.kotlin.base.BaseActivityWithViewBinding
import com.kotlin.login.databinding.ActivityModifyPhoneBinding

/**
 * 修改手机号码界面
 */
class ModifyPhoneActivity: BaseActivityWithViewBinding<ActivityModifyPhoneBinding>() {

    override fun getViewBinding(): ActivityModifyPhoneBinding {
        return ActivityModifyPhoneBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so with neither extra the label shows just a
        // space.
        val countryCode = intent.getStringExtra("countryCode")?:""
        val phone = intent.getStringExtra("phone")?:""
        binding.tvPhone.text = "$countryCode $phone"
        binding.tvNext.setOnClickListener {
            startActivity(Intent(this, VerificationCodeActivity::class.java).also {
                it.putExtra("countryCode", countryCode)
            })
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }
}
