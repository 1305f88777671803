/*
 * Shows a full-screen, centered dialog with the doctor's avatar, telling the user that today's
 * free chat messages are used up. The constructor sets up the window, loads the avatar and makes a
 * tap on the root close the dialog. show then fills in the title, subtitle and button according to
 * canOrder. It calls the base show only when one of the two limit flags is set.
 */
package com.velnomex.kyconsult.module.chat.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cc.velnomex.share.ScreenUtils
import com.app.component.constant.IntentKeyStringConstant
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.kyconsult.R
import com.kotlin.ui.widget.common.text.MediumBoldTextView
import com.kotlin.ui.widget.roundview.RoundedImageView

class ConsultFreeOutDialog(
    private val mContext: Context,
    private val doctorAvatar: String?
) : Dialog(mContext, R.style.ui_fullCenterDialog) {

    init {
        setContentView(R.layout.dialog_consult_free_out)

        window?.let {
            it.setGravity(Gravity.CENTER)
            it.decorView.setPadding(0, 0, 0, 0)

            val lp: WindowManager.LayoutParams = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // Height is the full screen height rather than MATCH_PARENT. With the transparent
            // decor and the 0.4 dim, the root layout covers the whole screen.
            lp.height = ScreenUtils.getScreenHeight()

            it.attributes = lp
            it.setDimAmount(0.4f)
            it.decorView.setBackgroundColor(Color.TRANSPARENT)
        }

        ImageLoader.loadHeader(
            mContext,
            doctorAvatar!!,
            findViewById<RoundedImageView>(R.id.dialogConsultFreeAvatar)
        )

        // The root fills the screen, so any tap that no child view handles closes the dialog.
        findViewById<ConstraintLayout>(R.id.dialogConsultFreeRoot).setOnClickListener {
            dismiss()
        }

        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    fun show(targetHasOut5: Boolean, totalHasOut15: Boolean, canOrder: Boolean, doctorId: String) {
        // If neither limit flag is set, the method returns without showing anything and the dialog
        // stays hidden.
        if (totalHasOut15 || targetHasOut5) {
            val userDes = if (canOrder) "现在下单，开启畅聊" else ""
            // userDes is empty exactly when canOrder is false. In that case the title view is
            // hidden and the used-up notice goes in the subtitle; otherwise the notice is the
            // title and the order prompt is the subtitle.
            if (userDes.isEmpty()) {
                findViewById<MediumBoldTextView>(R.id.dialogConsultFreeTitle).visibility =
                    View.GONE
                findViewById<TextView>(R.id.dialogConsultFreeSubTitle).text = "今日免费消息已用完"
            } else {
                findViewById<MediumBoldTextView>(R.id.dialogConsultFreeTitle).visibility =
                    View.VISIBLE
                findViewById<MediumBoldTextView>(R.id.dialogConsultFreeTitle).text = "今日免费消息已用完"
                findViewById<TextView>(R.id.dialogConsultFreeSubTitle).text = userDes
            }

            findViewById<TextView>(R.id.dialogConsultBtn).apply {
                this.text = if (canOrder) "立即咨询" else "知道了"

                this.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        if (canOrder) R.color.cF78A00 else R.color.c100
                    )
                )

                // With canOrder, the button routes to order creation for doctorId and then
                // dismisses; without it, the button only dismisses.
                this.setOnClickListener {
                    if (canOrder) {
                        RouterUtils.route("create/consult/order/info?${IntentKeyStringConstant.USER_ALIAS_ID}={${doctorId}}")
                    }
                    dismiss()
                }
            }

            findViewById<AppCompatImageView>(R.id.ivClose).apply {
                this.setOnClickListener {
                    dismiss()
                }
            }

            // Calls Dialog.show directly, because this class's show takes arguments and only
            // overloads the base no-argument show.
            super.show()
        }
    }
}
