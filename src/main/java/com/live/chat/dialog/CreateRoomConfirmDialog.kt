/*
 * Shows a centred confirmation before a room is created. The create button does nothing but toast
 * until the checkbox is ticked; once ticked, it hands the dialog to the listener, which decides
 * whether to dismiss it. The rule line is built as a span-coloured link that also reports clicks
 * to the listener. When isStartNow is false, the title, description, buttons and spacing switch to
 * a booking variant that states the subscribeCount daily limit.
 */
package com.live.chat.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.kotlin.net.NetToast
import com.kotlin.ui.widget.dialog.CenterDialog
import com.kotlin.ui.widget.utils.UITools
import com.live.chat.R
import com.live.chat.databinding.LayoutCreateRoomConfirmDialogBinding

class CreateRoomConfirmDialog(
    context: Context,
    ruleUrlName: String,
    isStartNow: Boolean,
    subscribeCount: Int): CenterDialog(context) {
    private val binding = LayoutCreateRoomConfirmDialogBinding.inflate(layoutInflater)
    /**
     * Stays null until addConfirmListener is called; while null, create and link taps have no
     * effect.
     */
    private var createRoomConfirmListener: CreateRoomConfirmListener? = null

    interface CreateRoomConfirmListener {
        fun onClickCreate(dialog: CreateRoomConfirmDialog)
        fun onUrlLinkClick()
    }

    init {
        setContentView(binding.getRoot())
        binding.cancel.setOnClickListener{
            dismiss()
        }
        // The dialog never dismisses itself here, so closing it after onClickCreate is the
        // listener's job.
        binding.buyBtn.setOnClickListener {
            if (!binding.checkbox.isChecked) {
                NetToast.showToast("请先勾选购买协议")
                return@setOnClickListener
            }
            if (createRoomConfirmListener != null) {
                createRoomConfirmListener!!.onClickCreate(this)
            }
        }
        binding.ruleDesc.setOnClickListener {
            if (createRoomConfirmListener != null) {
                createRoomConfirmListener!!.onUrlLinkClick()
            }
        }
        // The button colour follows the checkbox only once it changes; the starting colour comes
        // from the layout or from the booking branch below.
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                binding.buyBtn.setTextColor(Color.parseColor("#4D000000"))
            } else {
                binding.buyBtn.setTextColor(Color.parseColor("#3B3FBD"))
            }
        }
        val urlName = "《$ruleUrlName》"
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append("我已阅读并同意")
        stringBuilder.append(urlName);
        // Start index 7 equals the length of the seven-character prefix, so only the bracketed
        // rule name is coloured. EXCLUSIVE_INCLUSIVE means text appended at the end would also
        // take the colour.
        stringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.c3B3FBD)),
            7,
            stringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.ruleDesc.setText(stringBuilder);
        // Booking mode: the description is left-aligned and embeds subscribeCount, e.g. 3 makes
        // the message state a limit of 3 per day.
        if(!isStartNow){
            binding.title.setText("预约提示")
            addDescText("成功预约后，可在个人主页-预告清单进行快捷建房完成建房或者取消预约（注：每日仅可成功预约${subscribeCount}次）")
            binding.cancel.setText("取消")
            binding.buyBtn.setText("确认创建");
            binding.desc.gravity = Gravity.LEFT;
            // Sets black even though the checkbox state is not checked here; the next checkbox
            // change replaces it via the listener above.
            binding.buyBtn.setTextColor(Color.BLACK)
            // The cast assumes bottomCheckll sits inside a LinearLayout; the 12 dp top margin is
            // converted to pixels for this context.
            val layoutParams = binding.bottomCheckll.layoutParams as (LinearLayout.LayoutParams)
            layoutParams.topMargin = UITools.dpNumValue2dpIdPxValue(12,context)
            binding.bottomCheckll.layoutParams = layoutParams
        }
    }

    /**
     * Replaces any previous listener and returns this dialog for chaining.
     */
    fun addConfirmListener(createRoomConfirmListener: CreateRoomConfirmListener):CreateRoomConfirmDialog {
        this.createRoomConfirmListener = createRoomConfirmListener
        return this
    }

    private fun addDescText(desc: String):CreateRoomConfirmDialog{
        binding.desc.text = desc;
        return this
    }
}
