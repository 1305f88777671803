/*
 * Opens a full-screen sheet where the user edits a room's background text and saves it to the
 * server. A counter shows the length over 25 and changes colour once the text reaches 25
 * characters. A keyboard observer switches the layout: while the keyboard is open, `editView` is
 * shown and the save button is hidden, and the reverse happens once it closes. Saving disables the
 * button until the request finishes. On success the text is written back into `roomInfoBean` and
 * the dialog closes.
 */
package com.live.chat.dialog

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.app.component.constant.ColorConstant
import com.dalnotra.kotlin.utils.KeyboardStateObserver
import com.dalnotra.kotlin.utils.SoftKeyboardUtils
import com.dalnotra.kotlin.utils.text
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.ui.widget.dialog.BottomDialog
import com.live.chat.bean.RoomInfoBean
import com.live.chat.databinding.LayoutBackgroundTextDialogBinding
import com.live.chat.http.HttpBackgroundTextEditImpl

class BackgroundTextDialog (context: Activity,val roomInfoBean:RoomInfoBean?): BottomDialog(context), TextWatcher {
    private val binding = LayoutBackgroundTextDialogBinding.inflate(layoutInflater)
    init {
        // Assumes the dialog already has a window.
        window!!.apply {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            attributes = params
            // Clearing these flags lets the edit text take focus and receive input from the soft
            // keyboard.
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            // `setSoftInputMode` replaces the whole mode, so this call overrides the `ADJUST_PAN`
            // set above. The result is a visible keyboard with `ADJUST_RESIZE`.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        setContentView(binding.root)
        // The counter is set by hand because the text watcher is attached only after this
        // `setText`.
        if (!roomInfoBean?.backgroundText.isNullOrEmpty()){
            binding.bgEditText.setText(roomInfoBean?.backgroundText)
            binding.numText.text = "${roomInfoBean?.backgroundText?.length}/25"
        }
        binding.dismissImg.setOnClickListener {
            dismiss()
        }



        // The dialog is its own `TextWatcher`, so `afterTextChanged` keeps the counter current.
        binding.bgEditText.addTextChangedListener(this)

        binding.completeBtn.setOnClickListener {
            // Hiding the keyboard makes the observer restore the save button.
            SoftKeyboardUtils.hideSoftKeyboard(context,binding.completeBtn)
        }

        binding.saveBtn.setOnClickListener {
            requestEditWelcomeText()
        }

        //=== 监听键盘状态
        KeyboardStateObserver.getKeyboardStateObserver(context).setKeyboardVisibilityListener(object : KeyboardStateObserver.OnKeyboardVisibilityListener {
            override fun onKeyboardShow() { // 键盘展示
                binding.saveBtn.visibility = View.GONE
                binding.editView.visibility = View.VISIBLE
            }

            override fun onKeyboardHide() { // 键盘隐藏
                binding.saveBtn.visibility = View.VISIBLE
                binding.editView.visibility = View.GONE
            }
        })
    }

    /** 修改聊天室背景文字  */
    private fun requestEditWelcomeText() {
        // This returns before the button is disabled, so a missing bean never leaves the button
        // stuck.
        if (roomInfoBean == null) return
        // Blocks repeat taps while a request is in flight.
        binding.saveBtn.isEnabled = false
        // The text is read once, so the value stored in the bean matches the value sent.
        val textStr = binding.bgEditText.text()
        roomInfoBean?.let {
            val httpBgTextEditImpl = HttpBackgroundTextEditImpl(it.roomId,textStr)
            httpBgTextEditImpl.requestNewDomain(object : NewDomainHttpCallBack<Boolean?>(Boolean::class.java) {
                override fun completeRequest(e: Throwable?) {
                    super.completeRequest(e)
                    // Re-enables saving when the request finishes, whatever the outcome.
                    binding.saveBtn.isEnabled = true
                }

                override fun onRequestSuccess(data: Boolean?) {
                    // Updates the shared bean so the dialog is prefilled with the new text the
                    // next time it opens.
                    roomInfoBean.backgroundText = textStr
                    NetToast.showToast("修改成功")
                    dismiss()
                }
            })
        }
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        s?.let{
            binding.numText.text = "${s.length}/25"
            // For example, 24 characters shows "24/25" in `BLACK_20`, and 25 shows "25/25" in
            // `_E31D07`.
            if (s.length>= 25){
                binding.numText.setTextColor(ColorConstant._E31D07)
            }else{
                binding.numText.setTextColor(ColorConstant.BLACK_20)
            }
        }
    }
}
