/*
 * Shows a visitor's avatar, nickname and profile line, and lets the user edit a remark name and a
 * remark description for that visitor. initData reads the visitor id from the intent and requests
 * the stored remark; on success the result is kept in userInfo and refreshView fills the form.
 * Every text change calls updateBtnView, which asks hasUpdate whether either input now differs
 * from userInfo and restyles the save button. The save button and the back key both check
 * hasUpdate first. saveAction sends both current texts and closes the screen once the request
 * succeeds.
 */
package com.velnomex.kyconsult.module.setting

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.WindowManager

import com.app.component.AppKey
import com.app.component.constant.IntentKeyStringConstant
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.user.Sex
import com.dalnotra.kotlin.utils.KeyboardStateObserver
import com.dalnotra.kotlin.utils.textwatcher.OutTextWatcher
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.velnomex.bridge.router.Router
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.api.NewDomainRemarkImpl
import com.velnomex.kyconsult.api.NewDomainUpdateRemarkImpl
import com.velnomex.kyconsult.bean.RemarkBean
import com.bralevex.biz_kit.common.extentions.setBgCorner
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.tools.ColorTools
import com.kotlin.ui.widget.DisplayUtils
import kotlinx.android.synthetic.main.activity_consult_doctor_look_user.*

//看来访者
@Router(path = "remark/user")
class ConsultDoctorLookUserAct : BaseModuleActivity() {

    override fun initView() {
        DisplayUtils.applyHideKeyboardOnTouch(
            this.consultDoctor2UserDesInput,
            this.consultDoctor2UserRoot,
            this.consultDoctor2UserBodyContainer
        )
        initTextWatcher()
        topBar.layoutBack.setOnClickListener {
            onBackPressed()
        }

        tvSave.setOnClickListener {
            if (hasUpdate()) {
                saveAction()
            }
        }

        // Resize mode makes the window shrink when the soft keyboard opens, which the scroll
        // offsets below work with.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)


        this.consultDoctor2UserDesInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // lift the description input above the soft keyboard
                this.myScrollView.postDelayed({
                    this.myScrollView.scrollTo(0, 400)
                }, 300)
            } else {
                this.myScrollView.scrollTo(0, 0)
            }
        }

        KeyboardStateObserver.getKeyboardStateObserver(this)
            .setKeyboardVisibilityListener(object :
                KeyboardStateObserver.OnKeyboardVisibilityListener {
                override fun onKeyboardShow() {
                }

                // Clearing focus on the description fires its focus listener's else branch, and
                // the explicit scroll also resets the view when the remark name field had focus.
                override fun onKeyboardHide() {
                    etRemarkName.clearFocus()
                    consultDoctor2UserDesInput.clearFocus()
                    myScrollView.scrollTo(0, 0)
                }
            })
    }

    // Back is intercepted only when hasUpdate is true. The left button discards the edits and
    // finishes; the right one saves, and saveAction finishes only on success, so a failed save
    // leaves the screen open.
    override fun onBackPressed() {
        if (hasUpdate()) {
            DialogHelper.showIosDoubleButtonDialog(
                this,
                "保存本次编辑？",
                null,
                "取消",
                "保存",
                object : OnOptionListener {
                    override fun onLeft() {
                        super.onLeft()
                        finish()
                    }

                    override fun onRight() {
                        super.onRight()
                        saveAction()
                    }

                })
        } else {
            super.onBackPressed()
        }
    }

    private fun initTextWatcher() {
        etRemarkName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                updateBtnView()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        // Calling super keeps the watcher's own handling of the counter view before the save
        // button is re-evaluated.
        consultDoctor2UserDesInput.addTextChangedListener(
            object : OutTextWatcher(consultDoctor2UserDesInputNum, 10000) {

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    updateBtnView()
                }
            })
    }

    // These getters re-read the intent on each access; a missing nickname becomes an empty string.
    private val userId: String?
        get() = intent.getStringExtra(IntentKeyStringConstant.USER_ALIAS_ID)
    private val name: String
        get() = intent.getStringExtra(IntentKeyStringConstant.IM_OTHER_NICK_NAME) ?: ""
    private val avatar: String?
        get() = intent.getStringExtra(IntentKeyStringConstant.AVATAR)

    override fun initData() {
        // Without a visitor id no request is made and the screen closes at once.
        if (TextUtils.isEmpty(userId)) {
            finish()
            return
        }
        avatar?.let { ImageLoader.loadHeader(this, it, consultDoctor2UserAvatar) }
        userId?.let {
            NewDomainRemarkImpl(it, AppKey.ly.value)
                .requestBindActivityNewDomain(
                    object : NewDomainHttpCallBack<RemarkBean>(RemarkBean::class.java) {
                        override fun onRequestSuccess(data: RemarkBean) {
                            if (data != null) {
                                userInfo = data
                                refreshView()
                            }
                        }
                    },
                    this
                )
        }
        tvNickName.text = name
    }

    // Stays null until the remark request succeeds, and while it is null hasUpdate returns false.
    private var userInfo: RemarkBean? = null
    override fun obtainLayoutId(): Int {
        return R.layout.activity_consult_doctor_look_user
    }

    // setText fires the text watchers, so the button state is recomputed mid-fill. setSelection
    // puts the cursor after the loaded description.
    private fun refreshView() {
        userInfo?.let {
            consultDoctor2UserDesInput.setText(it.remarkDesc)
            consultDoctor2UserDesInput.setSelection(it.remarkDesc.length)
            // With sex 0 and an empty birthday the line reads 未知; a non-empty birthday is appended
            // after a ・ separator.
            if (it.sex != 0) {
                tvDes.text =
                    if (it.birthday.isEmpty()) Sex.getValueByKey(it.sex) else Sex.getValueByKey(it.sex) + "・" + it.birthday
            } else {
                tvDes.text = if (it.birthday.isEmpty()) "未知" else "未知・" + it.birthday
            }
            etRemarkName.setText(it.remark)
            // The description watcher ran while the remark name field still held its old text, so
            // this final call settles the button against both loaded values.
            updateBtnView()
        }
    }

    private fun updateBtnView() {
        if (hasUpdate()) {
            tvSave.setBgCorner(0, Color.parseColor("#1A1A1A"))
            tvSave.setTextColor(Color.WHITE)
        } else {
            tvSave.setBgCorner(0, Color.parseColor("#F5F5F5"))
            tvSave.setTextColor(ColorTools.parseColor("#000000", 0.2f))
        }
    }

    // If the loaded remark is "A" and the user types "AB", this returns true. Deleting the "B"
    // returns false again.
    private fun hasUpdate(): Boolean {
        // nothing to compare against until the remark has been loaded
        val info = userInfo ?: return false
        return etRemarkName.text.toString() != info.remark || consultDoctor2UserDesInput.text.toString() != info.remarkDesc
    }

    // userId!! relies on the call paths: both callers check hasUpdate first, which needs userInfo,
    // and userInfo is only loaded when userId is non-null.
    fun saveAction() {
        NewDomainUpdateRemarkImpl(
            userId!!,
            AppKey.ly.value,
            etRemarkName.text.toString(),
            consultDoctor2UserDesInput.text.toString()
        )
            .requestBindActivityNewDomain(object :
                NewDomainHttpCallBack<Any>(Any::class.java) {
                // The screen finishes only on success; a failed request leaves the edits in place.
                override fun onRequestSuccess(data: Any) {
                    NetToast.showToast("保存成功")
                    finish()
                }
            }, this)
    }
}
