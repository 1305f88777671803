/*
 * Bottom dialog for editing and saving a room's welcome text. The constructor sizes the window to
 * fill the screen, prefills the field from roomInfoBean, and hooks up a length counter and a
 * keyboard-visibility listener that swaps the save button for the editing bar. Saving sends the
 * text through HttpWelComeTextEditImpl. On success it writes the text back into the same
 * roomInfoBean and closes the dialog.
 */
package com.live.chat.dialog

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.app.component.constant.ColorConstant
import com.dalnotra.kotlin.utils.KeyboardStateObserver
import com.dalnotra.kotlin.utils.SoftKeyboardUtils
import com.dalnotra.kotlin.utils.text
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.ui.widget.dialog.BottomDialog
import com.live.chat.bean.RoomInfoBean
import com.live.chat.databinding.LayoutWelcomeTextDialogBinding
import com.live.chat.http.HttpWelComeTextEditImpl

/**
 * @describe 欢迎语
 */
class WelcomeTextDialog(context: Activity, val roomInfoBean: RoomInfoBean?) : BottomDialog(
    context
), TextWatcher {
    private val binding = LayoutWelcomeTextDialogBinding.inflate(layoutInflater)

    init {
        val dialogWindow: Window?
        val lp: WindowManager.LayoutParams
        dialogWindow = this.window
        // Match-parent width and height let the dialog cover the screen, so its layout can move
        // with the keyboard.
        lp = this.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        this.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialogWindow!!.setAttributes(lp)

        // Clearing these flags lets the window take focus and receive input-method input, which
        // the edit field needs.
        this.window!!.clearFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // This call replaces the pan mode set above, so the keyboard opens with the dialog and the
        // window resizes around it.
        this.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(binding.root)

        // Only non-empty text is prefilled; otherwise the counter keeps its layout text until
        // afterTextChanged first runs.
        if (!TextUtils.isEmpty(roomInfoBean?.welcomeContent)) {
            binding.welcomeEditText.setText(roomInfoBean?.welcomeContent)
            binding.numText.text = "${roomInfoBean?.welcomeContent?.length}/80"
        }
        binding.dismissImg.setOnClickListener {
            dismiss()
        }
        binding.welcomeEditText.addTextChangedListener(this)
        binding.completeBtn.setOnClickListener {
            // Only hides the keyboard; the observer's hide callback then brings the save button
            // back.
            SoftKeyboardUtils.hideSoftKeyboard(context, binding.completeBtn)

        }

        binding.saveBtn.setOnClickListener {
            requestEditWelcomeText()
        }


        // The save button is hidden while the keyboard is up, so saving is possible only once the
        // keyboard is closed.
        KeyboardStateObserver.getKeyboardStateObserver(context)
            .setKeyboardVisibilityListener(object :
                KeyboardStateObserver.OnKeyboardVisibilityListener {
                override fun onKeyboardShow() {
                    binding.saveBtn.visibility = View.GONE
                    binding.editView.visibility = View.VISIBLE
                }

                override fun onKeyboardHide() {

                    binding.saveBtn.visibility = View.VISIBLE
                    binding.editView.visibility = View.GONE
                }

            })
    }


    private fun requestEditWelcomeText() {
        // The button is disabled before the request to block repeat taps; with a null roomInfoBean
        // nothing is sent and the button stays enabled.
        if (roomInfoBean != null) binding.saveBtn.isEnabled = false
        val text = binding.welcomeEditText.text()
        roomInfoBean?.let {
            HttpWelComeTextEditImpl(roomInfoBean.roomId, text).requestNewDomain(object :
                NewDomainHttpCallBack<Any?>(Any::class.java) {
                override fun onRequestSuccess(data: Any?) {
                    // Updates the caller's bean in place, so a dialog built from it later prefills
                    // the saved text.
                    roomInfoBean?.welcomeContent = text
                    NetToast.showToast("保存成功")
                    dismiss()
                }

                // Runs after both success and failure and re-enables the button so the user can
                // retry.
                override fun completeRequest(e: Throwable?) {
                    super.completeRequest(e)
                    binding.saveBtn.isEnabled = true
                }

            })
        }


    }


    /**
     * Recounts on every edit: 45 characters shows "45/80" in BLACK_20, while 80 or more switches
     * to the _E31D07 color.
     */
    override fun afterTextChanged(s: Editable?) {
        s?.let {
            binding.numText.text = "${it.length}/80"
            if (it.length >= 80) {
                binding.numText.setTextColor(ColorConstant._E31D07)
            } else {
                binding.numText.setTextColor(ColorConstant.BLACK_20)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
