/*
 * Shows a centred purchase confirmation that accepts the buy action only after the agreement
 * checkbox is ticked. A buy tap without the tick shows a toast and stops there. A buy tap with the
 * tick passes the dialog to the listener, which decides whether to dismiss it. Link taps are
 * forwarded to the same listener. The buy button's text colour follows the checkbox state. The
 * setters return the dialog so calls can be chained.
 */
package com.live.chat.dialog

import android.content.Context
import android.graphics.Color
import com.kotlin.net.NetToast
import com.kotlin.ui.widget.dialog.CenterDialog
import com.live.chat.databinding.LayoutBuyServiceConfirmDialogBinding

class BuyServiceConfirmDialog(context: Context): CenterDialog(context) {
    private var buyServiceConfirmListener:BuyServiceConfirmListener? = null
    private val binding = LayoutBuyServiceConfirmDialogBinding.inflate(layoutInflater)
    init {
        setContentView(binding.root)
        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.buyBtn.setOnClickListener {
            if (!binding.checkbox.isChecked){
                NetToast.showToast("请先勾选购买协议")
                return@setOnClickListener
            }
            // The dialog does not close itself here, so the listener must dismiss it.
            buyServiceConfirmListener?.onBuyClick(this)
        }

        binding.urlLink.setOnClickListener {
            buyServiceConfirmListener?.onUrlLinkClick()
        }

        // The colour changes only when the checkbox changes, so the starting colour comes from the
        // layout.
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked){
                binding.buyBtn.setTextColor(Color.parseColor("#4D000000"))
            }else{
                binding.buyBtn.setTextColor(Color.parseColor("#3B3FBD"))
            }
        }
    }

    fun addBuyServiceConfirmListener(buyServiceConfirmListener: BuyServiceConfirmListener):BuyServiceConfirmDialog{
        this.buyServiceConfirmListener = buyServiceConfirmListener
        return this
    }

    fun addDescText(text:String):BuyServiceConfirmDialog{
        binding.desc.text = text
        return this
    }

    interface BuyServiceConfirmListener{
        fun onBuyClick(buyServiceConfirmDialog: BuyServiceConfirmDialog)
        fun onUrlLinkClick()
    }
}
