/*
 * Bottom dialog that inflates its layout when constructed and wires three taps: the link opens a
 * web page through JumpUtil.jumpWeb, confirm notifies the listener and then closes, and the close
 * icon only closes.
 */
package com.velnomex.kyconsult.dialog

import android.content.Context
import com.dalnotra.kotlin.utils.JumpUtil
import com.velnomex.kyconsult.databinding.LayoutConsultRuleDialogBinding
import com.kotlin.net.Urls
import com.kotlin.ui.widget.dialog.BottomDialog

class ConsultRuleOrderDialog(context: Context) : BottomDialog(context) {
    interface ClickListener {
        fun onClickConfirm()
    }

    var clickListener: ClickListener? = null

    init {
        val inflate = LayoutConsultRuleDialogBinding.inflate(layoutInflater)
        setContentView(inflate.root)

        inflate.h5Link.setOnClickListener {
            JumpUtil.jumpWeb(
                context,
                "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                Urls.H5_SERVICE_INFORMED_CHAT + 0
            )
        }

        inflate.confirm.setOnClickListener {
            // The listener is optional and runs before dismiss, so a null listener still closes
            // the dialog.
            clickListener?.onClickConfirm()
            dismiss()
        }

        inflate.closeImg.setOnClickListener {
            dismiss()
        }

    }
}
