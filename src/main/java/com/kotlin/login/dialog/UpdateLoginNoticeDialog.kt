/*
 * Shows a notice that cannot be cancelled, naming the two profiles created for the user from
 * loginData and highlighting that sentence in black. Confirm sends a request through
 * NewDomainUpdateAlertStatusImpl. Its callback then either opens LoginBalanceDialog through
 * showBalanceDialog or hands the login data on, and closes this dialog either way.
 */
package com.kotlin.login.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.kotlin.login.data.NewDomainLoginData
import com.kotlin.login.data.ShowBlanceAlertBean
import com.kotlin.login.databinding.LayoutUpdateNoticeBinding
import com.kotlin.login.newapi.NewDomainUpdateAlertStatusImpl
import com.kotlin.ui.widget.dialog.BottomDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class UpdateLoginNoticeDialog(context: Context, internal val loginData: NewDomainLoginData) : BottomDialog(context) {
    val binding = LayoutUpdateNoticeBinding.inflate(layoutInflater)
    init {
        // The dialog cannot be cancelled, so it closes only from the confirm request's callback.
        setCancelable(false)
        setContentView(binding.root)
        val nickName = loginData.nickName
        val chatVestName = loginData.chatVestName
        val desc = "已为您创建【${nickName?:""}】分身和【${chatVestName ?:""}】分身，"
        val builder = SpannableStringBuilder()
        builder.append("基于您的历史数据")
        builder.append(desc)
        builder.append("您可以选择任意分身登录继续使用月食App。")
        // Offset 8 equals the length of the first appended prefix, so the span covers exactly
        // desc. Null names leave empty brackets, but the range still matches desc.length.
        builder.setSpan(
            ForegroundColorSpan(Color.BLACK),
            8, 8 + desc.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.noticeDesc.text = builder
        binding.confirm.setOnClickListener { view ->
            NewDomainUpdateAlertStatusImpl().requestNewDomain(UpdateLoginNoticeDialogCallback(this, context, ShowBlanceAlertBean::class.java))
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    fun showBalanceDialog(context: Context, loginData: NewDomainLoginData) {
        LoginBalanceDialog(context, loginData).show()
    }
}
