/*
 * Lets the user change one value of up to eight letters or digits and send it to the server for
 * the user id from the launching intent. An input filter keeps the field to eight alphanumeric
 * characters. A text watcher enables and restyles the save button only when exactly eight are
 * present. Saving sends the id and the field text. On success the text goes back as a route result
 * with code 1, a toast is shown and the page closes.
 */
package com.kotlin.login.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import com.dalnotra.kotlin.base.BaseActivityWithViewBinding
import com.velnomex.bridge.router.Router
import com.velnomex.bridge.router.RouteResult
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.login.R
import com.kotlin.login.api.HttpModifyYueShiImpl
import com.kotlin.login.databinding.ActivityModifyYueShiBinding
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.blankj.utilcode.util.ToastUtils

@Router(path = "modify/yueshi")
class ModifyYueShiActivity : BaseActivityWithViewBinding<ActivityModifyYueShiBinding>() {
    override fun getViewBinding() = ActivityModifyYueShiBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty id, which is still sent on save.
        val userId = intent.getStringExtra("userId") ?: ""
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.tvSave.setOnClickListener {
            HttpModifyYueShiImpl(userId, binding.et.text.toString()).requestBindActivityNewDomain(object:
                NewDomainHttpCallBack<Unit>(Unit::class.java){
                override fun onRequestSuccess(data: Unit) {
                    // The field is read again when the response arrives. If no route callback is
                    // registered for this activity, the result is skipped, but the toast and
                    // finish still run.
                    RouterUtils.findRouteCallBack(this@ModifyYueShiActivity)?.addResult(
                        RouteResult(1, binding.et.text.toString()))
                    ToastUtils.showShort("修改成功")
                    finish()
                }
            }, this)

        }
        // At most 8 characters, letters and digits only
        binding.et.filters = arrayOf<InputFilter>(object : InputFilter.LengthFilter(8) {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // The length filter gives null to keep the input as it is, a shortened piece when
                // the text would pass eight characters, or an empty string when there is no room
                // left; the check below tests that piece, or the raw source when it is null.
                var filterSource = super.filter(source, start, end, dest, dstart, dend)
                // A piece with any character outside letters and digits is dropped whole, so
                // pasting "ab-1" inserts nothing. A deletion has an empty source, fails the +
                // match and returns "", which still leaves the deletion in place.
                if(!"${filterSource?: source}".matches(Regex("^[a-zA-Z0-9]+$"))){
                    filterSource = ""
                }
                return filterSource
            }
        })

        binding.et.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val tvSave = binding.tvSave
                // Since the filter caps the length at eight, enabled means the field is full;
                // seven characters keep save disabled, and a null Editable counts as not full.
                tvSave.isEnabled = s?.length == 8
                if(tvSave.isEnabled){
                    tvSave.apply {
                        setTextColor(resources.getColor(android.R.color.white))
                        setBackgroundResource(R.drawable.bg_corner_2_c90)
                    }
                }else{
                    tvSave.apply {
                        setTextColor(resources.getColor(R.color.c20))
                        setBackgroundResource(R.drawable.bg_corner_2_f5f5f5)
                    }
                }
            }

        })

    }

}
