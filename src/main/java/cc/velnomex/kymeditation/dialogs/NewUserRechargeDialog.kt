/*
 * Shows a centered dialog with an image loaded from imgUrl that cannot be closed by touching
 * outside. Tapping the image posts a router event carrying linkUrl on the default EventBus and
 * closes the dialog. Tapping the close icon opens a second two-button dialog, and only its left
 * option closes this one.
 */
package cc.velnomex.kymeditation.dialogs

import android.content.Context

import cc.velnomex.kymeditation.databinding.LayoutNewUserRechargeDialogBinding

import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.ui.widget.dialog.CenterDialog

import org.greenrobot.eventbus.EventBus

class NewUserRechargeDialog(private val mContext: Context, imgUrl: String, linkUrl: String) : CenterDialog(mContext) {

    init {
        val binding = LayoutNewUserRechargeDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImageLoader.load(context, imgUrl, binding.img)

        binding.dismissImg.setOnClickListener {
            showConfrimDialog()
        }

        binding.img.setOnClickListener {
            EventBus.getDefault().post(Event.RouterEvent(linkUrl))
            dismiss()
        }

        setCanceledOnTouchOutside(false)
    }

    //确认放弃
    private fun showConfrimDialog() {
        DialogHelper.showIosDoubleButtonDialog(
            mContext,
            "确认放弃本次福利?",
            null,
            "确定",
            "取消",
            object : OnOptionListener {
                // Only onLeft is overridden here, so the other option leaves this dialog showing.
                override fun onLeft() {
                    super.onLeft()
                    dismiss()
                }
            })
    }
}
