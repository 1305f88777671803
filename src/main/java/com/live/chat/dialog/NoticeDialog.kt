/*
 * Shows a room notice in a full-screen bottom dialog that the host can switch into an editor and
 * submit. showContent resets every view through initDialog and then shows the dialog. The edit
 * button reads its own label to decide whether to enter edit mode or to send the text through
 * requestEditNotice. After a successful request, initDialog runs again with the submitted text,
 * which returns the dialog to read mode and hides the keyboard. onKeyboardShow lets the caller
 * lift the content above the keyboard.
 */
package com.live.chat.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.SoftKeyboardUtils
import com.dalnotra.kotlin.utils.text
import com.bralevex.biz_kit.common.extentions.setStrokeAndBgCorner
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.dialog.BottomDialog
import com.live.chat.R
import com.live.chat.databinding.LayoutVoiceNoticeBinding
import com.live.chat.http.HttpNoticeEditImpl

class NoticeDialog(context: Context, val roomId: String) : BottomDialog(context) {
    var binding: LayoutVoiceNoticeBinding = LayoutVoiceNoticeBinding.inflate(LayoutInflater.from(context))

    init {
        // The window is stretched to fill the screen both ways, and pan mode makes the soft
        // keyboard shift the window rather than resize it. A tap on the full-screen rootview
        // outside the content therefore dismisses the dialog.
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window!!.setAttributes(layoutParams)
        setContentView(binding.root)
        binding.rootview.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns this so the caller can keep a reference to the dialog for later calls such as
     * onKeyboardShow.
     */
    fun showContent(content: String, isHost: Boolean): NoticeDialog {
        initDialog(content, isHost)
        show()
        return this
    }

    /**
     * Always returns the dialog to read mode with the given content. Host status only decides
     * which controls show: non-hosts get the dismiss image instead of the edit button, and the
     * scroll area gets 10dp of left padding and 6dp of right padding.
     */
    private fun initDialog(content: String, isHost: Boolean) {
        if (isHost) {
            binding.editBtn.visibility = View.VISIBLE
            binding.dismissImg.visibility = View.INVISIBLE
        } else {
            binding.editBtn.visibility = View.GONE
            binding.dismissImg.visibility = View.VISIBLE
            binding.editScroll.setPadding(DeviceTools.dip2px(10f), 0, DeviceTools.dip2px(6f), 0)
        }
        // Resets the scroll position so a reopened or refreshed notice starts at its top.
        binding.editScroll.scrollTo(0, 0)
        binding.dismissImg.setOnClickListener { dismiss() }
        // Swallow long presses on the notice field
        binding.noticeEdit.setOnLongClickListener { true }

        binding.noticeText.text = content
        binding.noticeEdit.setText(content)
        binding.noticeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over 1000, so a 37-character notice reads "37/1000".
                binding.textNum.text = "${binding.noticeEdit.text?.length}/1000"
            }

        })
        binding.editScroll.setBackgroundColor(Color.TRANSPARENT)
        binding.actionImg.setImageResource(R.mipmap.notice_icon_edit)
        // This label doubles as the mode flag: "编辑" means read mode and "完成" means edit mode, and
        // the click handler below compares against it.
        binding.actionText.text = "编辑"
        binding.textNum.visibility = View.GONE
        binding.noticeEdit.visibility = View.GONE
        binding.noticeText.visibility = View.VISIBLE
        // The button toggles between entering edit mode and submitting the edited notice
        binding.editBtn.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                if (binding.actionText.text == "编辑") {
                    binding.noticeEdit.visibility = View.VISIBLE
                    binding.noticeText.visibility = View.GONE
                    binding.actionText.text = "完成"
                    binding.editScroll.setStrokeAndBgCorner(Color.parseColor("#DCDCDC"), Color.parseColor("#F0F3F5"))
                    binding.actionImg.setImageResource(R.mipmap.create_icon_completed)
                    // Entering edit mode focuses the field, shows the counter, puts the cursor at
                    // the end and opens the keyboard so typing can start at once.
                    binding.noticeEdit.requestFocus()
                    binding.textNum.text = "${binding.noticeEdit.text!!.length}/1000"
                    binding.textNum.visibility = View.VISIBLE
                    binding.noticeEdit.setSelection(binding.noticeEdit.text!!.length)
                    SoftKeyboardUtils.showInput(binding.noticeEdit, context)
                } else {
                    requestEditNotice(roomId, binding.noticeEdit.text())
                }
            }
        })
        // Places the cursor after the last character so editing continues at the end of the
        // notice.
        binding.noticeEdit.setSelection(binding.noticeEdit.text!!.length)
    }

    /**
     * On success the dialog is rebuilt in host read mode with the submitted content, so noticeText
     * shows the new notice without fetching it again. Errors go only to the base callback, and the
     * editor stays open with the typed text.
     */
    fun requestEditNotice(room_id: String, content: String) {
        HttpNoticeEditImpl(room_id, content)
            .requestNewDomain(object : NewDomainHttpCallBack<Boolean?>(Boolean::class.java) {
                override fun onRequestSuccess(data: Boolean?) {
                    initDialog(content, true)
                    SoftKeyboardUtils.hideSoftKeyboard(context, binding.noticeEdit)
                }

                override fun onRequestError(errorCode: Int, errorMsg: String) {
                    super.onRequestError(errorCode, errorMsg)
                }
            })
    }

    /**
     * Bottom padding equal to the keyboard height keeps the content visible above it; passing 0
     * removes the padding.
     */
    fun onKeyboardShow(height: Int) {
        binding.contentRl.setPadding(0, 0, 0, height)
    }

}
