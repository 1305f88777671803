/*
 * Hosts a one-field text editor whose title, hint, height, line mode and length limit come from a
 * ConsultSettingInputType chosen in initData. showViewWithType applies that type and seeds the
 * field. A length-counting watcher sets the confirm button's selected state, and updateBtn turns
 * that state into colours. A submit comes from either the confirm button or the back-press save
 * option. The type handles it and reports back through onInputSubmitSuccess, which passes the text
 * to the caller and closes the screen.
 */
package com.velnomex.kyconsult.module.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ToastUtils
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.textwatcher.OutTextWatcher
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener
import com.velnomex.bridge.router.RouteResult
import com.velnomex.bridge.router.Router
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.module.setting.data.ConsultSettingInputType
import com.velnomex.kyconsult.module.setting.data.ConsultSettingInputTypeProvider
import com.kotlin.tools.ColorTools
import com.warkiz.widget.SizeUtils
import kotlinx.android.synthetic.main.activity_consult_setting_input.*

@Router(path = "nick/modify")
class ConsultSettingInputActivity : BaseModuleActivity(), ConsultSettingInputTypeProvider {

    companion object {
        /**
         * Extra key for the starting text; a missing extra gives an empty field and an empty
         * baseline.
         */
        const val IntentDefaultInputText = "defaultInputText"
    }

    // Assigned in initData before anything submits; reading it earlier throws because it is
    // lateinit.
    lateinit var type: ConsultSettingInputType

    override val providerIntent: Intent
        get() = intent

    override val providerInput: String
        get() = consultSettingInput.text.toString()

    // Seeded text, compared on back press to detect unsaved edits.
    private var oldText: String = ""

    // A route callback, if present, gets result code 0 with the current text; the caller gets
    // RESULT_OK, with the intent attached only when non-null.
    override fun onInputSubmitSuccess(data: Intent?) {
        val callback = RouterUtils.findRouteCallBack(this)
        if (callback != null) {
            callback.addResult(RouteResult(0, providerInput))
        }
        if (data == null) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_OK, data)
        }
        finish()
    }


    override fun obtainLayoutId(): Int = R.layout.activity_consult_setting_input

    override fun initView() {
        consultSettingInputBack.setOnClickListener {
            onBackPressed()
        }
        consultSettingInputConfirm.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                // Selection is driven by the text watcher, so taps do nothing while the input is
                // invalid.
                if (!consultSettingInputConfirm.isSelected) {
                    return
                }
                type.onSubmit(this@ConsultSettingInputActivity)
            }
        })
        updateBtn()
    }

    // Unselected shows light grey with faint black text; selected shows near-black with white
    // text.
    fun updateBtn() {
        if (!consultSettingInputConfirm.isSelected) {
            consultSettingInputConfirm.setBackgroundColor(Color.parseColor("#F5F5F5"))
            consultSettingInputConfirm.setTextColor(ColorTools.parseColor("#000000", 0.2f))
        } else {
            consultSettingInputConfirm.setBackgroundColor(ColorTools.parseColor("#1A1A1A", 0.9f))
            consultSettingInputConfirm.setTextColor(Color.WHITE)
        }
    }

    override fun onBackPressed() {
        // Ask whether to save only when the text was changed and is not empty
        if (oldText != consultSettingInput.text.toString()
            && (consultSettingInput.text?.let { it.length > 0 }).init()) {
            DialogHelper.showIosDoubleButtonDialog(this, "保存本次编辑？", null, "不保存", "保存", object : OnOptionListener {
                override fun onLeft() {
                    finish()
                }

                override fun onRight() {
                    // Positive maxInput caps the length: with 20, a 21-character text shows a
                    // toast and the screen stays open; zero or less means no cap.
                    if (type.maxInput > 0 && providerInput.length > type.maxInput) {
                        ToastUtils.showShort("最多只能输入 ${type.maxInput} 字")
                        return
                    }
                    type.onSubmit(this@ConsultSettingInputActivity)
                }
            })
            return
        }
        super.onBackPressed()
    }

    override fun initData() {
        val source = intent.getStringExtra("source") ?: ""
        val inputType = JumpUtil.getDataFromIntent(intent, ConsultSettingInputType::class.java)
        // With neither a type extra nor a source, the screen cannot configure itself and closes.
        if (inputType == null && source.isEmpty()) {
            finish()
            return
        } else {
            // A source equal to this activity's route path forces the nickname type, whatever type
            // extra was sent.
            if (source == "nick/modify") {
                type = ConsultSettingInputType.NickName
            } else {
                type = inputType!!
            }
        }
        showViewWithType()
    }

    private val textWatcher by lazy {
        object : OutTextWatcher(consultSettingInputNum, 0) {
            override fun onInputValidChange(canSubmit: Boolean) {
                consultSettingInputConfirm.isSelected = canSubmit
                updateBtn()
            }

            override fun onOutOfMaxLength(editable: Editable?) {
            }
        }
    }

    private fun showViewWithType() {
        consultSettingInputTitle.setText(type.title)
        consultSettingInput.hint = type.inputHint
        consultSettingInput.updateLayoutParams<LinearLayout.LayoutParams> {
            // Positive heights are dp converted to pixels; non-positive values pass through as
            // layout constants, such as -2 for WRAP_CONTENT.
            height = if (type.inputHeight > 0) {
                SizeUtils.dp2px(this@ConsultSettingInputActivity, type.inputHeight.toFloat())
            } else {
                type.inputHeight
            }
        }
        consultSettingInput.setSingleLine(type.singleLine)
        textWatcher.setMaxInputNum(type.maxInput)
        consultSettingInputNum.setVisibility(if (type.maxInput > 0) View.VISIBLE else View.GONE)
        val text = intent.getStringExtra(IntentDefaultInputText) ?: ""
        // Attaching before setText lets the seeded text drive the counter and button. oldText
        // takes the same string, so an untouched field raises no save dialog.
        consultSettingInput.addTextChangedListener(textWatcher)
        consultSettingInput.setText(text)
        oldText = text
        // Cursor goes after the seeded text; this must follow setText so the position is within
        // length.
        consultSettingInput.setSelection(text.length)
    }

    override val providerActivity: ConsultSettingInputActivity
        get() = this

}
