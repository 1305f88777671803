/*
 * Shows a centered dialog with a confirm button that closes it and a subtitle whose hotline number
 * can be tapped to call. A tap on the number first makes sure CALL_PHONE is granted. It then asks
 * for confirmation in a two-button dialog, and only after that dials with ACTION_CALL. The context
 * passed in must be an Activity, because both the permission request and the call cast it to one.
 */
package com.velnomex.kyconsult.module.order.widget

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener
import com.velnomex.kyconsult.R
import com.kotlin.ui.widget.dialog.CenterDialog
import com.kotlin.ui.widget.utils.TextStyleUtil

class ConsultNotSupportDialog(private val mContext: Context) : CenterDialog(mContext) {

    /**
     * Used both as the tappable part of the subtitle and in the dial URI, so the number shown and
     * the number dialed stay the same.
     */
    private val phoneNumber: String = "010-82951332"
    private val callPhonePermission = listOf(
        Manifest.permission.CALL_PHONE
    ).toTypedArray()

    init {
        setContentView(R.layout.dialog_consult_not_support)
        val subtitle = findViewById<TextView>(R.id.consultNotSupportSubtitle)
        TextStyleUtil.applyCenterClickableText(
            subtitle,
            "建议您联络信任的亲友为您提供支持，并寻求三甲医院精神或心理专科的帮助。求助热线：",
            "",
            phoneNumber,
            Color.parseColor("#6056F2")
        ) {
            callPhone()
        }
        findViewById<TextView>(R.id.consultNotSupportConfirm).setOnClickListener {
            dismiss()
        }
        // Outside touches are ignored, so tapping the confirm button is how the dialog is closed
        // by touch.
        setCanceledOnTouchOutside(false)
    }

    /**
     * When the permission is missing, this only requests it and returns, so the user has to tap
     * the number again after granting. The result for request code 1000 goes to the activity's
     * permission callback.
     */
    private fun callPhone() {
        if (ActivityCompat.checkSelfPermission(
                mContext,
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                mContext as Activity,
                callPhonePermission,
                1000
            )
        } else {
            DialogHelper.showIosDoubleButtonDialog(mContext,
                "确定拨打${phoneNumber}？",
                null,
                "取消",
                "确定",
                object : OnOptionListener {
                    override fun onLeft() {
                        super.onLeft()
                    }

                    override fun onRight() {

                        // ACTION_CALL starts the call without going through the dialer screen,
                        // which is why the CALL_PHONE check above has to come first.
                        val intent = Intent(Intent.ACTION_CALL)
                        intent.data = Uri.parse("tel:" + phoneNumber)
                        (mContext as Activity).startActivity(intent)
                    }
                }
            )

        }
    }
}
