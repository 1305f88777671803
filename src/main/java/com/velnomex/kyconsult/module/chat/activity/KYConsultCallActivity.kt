/*
 * A call screen whose controls change only this screen's views: answering swaps the waiting
 * buttons for the in-call buttons, and the microphone and speaker buttons flip their icon's
 * selected state and relabel the text beside it. Minimizing first checks overlay permission. If it
 * is granted, the CallDialogWindowUtil singleton is set up so that both of its callbacks reopen
 * the call screen through KYConsultModule, the floating window is shown, and this activity closes.
 * Hangup, cancel and minimize all leave through close(), which finishes with a fade-out animation.
 */
package com.velnomex.kyconsult.module.chat.activity

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import com.dalnotra.kotlin.account.CallDialogWindowUtil
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.common.util.KYConsultModule
import com.velnomex.kyconsult.databinding.ActivityConsultCallBinding
import com.bralevex.biz_kit.GlobalConfig
import com.bralevex.biz_kit.base.BaseActivity
import com.bralevex.biz_kit.common.extentions.click
import com.bralevex.biz_kit.common.extentions.setMarginTop
import com.bralevex.biz_kit.common.utils.AppUtil
import com.bralevex.biz_kit.common.window.SettingsCompat

class KYConsultCallActivity : BaseActivity<ActivityConsultCallBinding>() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_consult_call
    }

    override fun initView() {
        // Pushes the nav bar below the status bar, using the status-bar height plus
        // AppUtil.dip2px(15).
        mDataBinding.layoutNav.setMarginTop(AppUtil.getStatusBarHeight() + AppUtil.dip2px(15))

        mDataBinding.ivMini.click {
            showMiniDialog()
        }

        mDataBinding.layoutHangup.click {
            close()
        }

        mDataBinding.layoutCancelOrClose.click {
            close()
        }

        mDataBinding.layoutMicrophone.click {
            // The icon's selected flag is the only microphone state kept here, and
            // updateMicrophoneView reads it back, so the flip must come before the update.
            mDataBinding.ivMicrophone.isSelected = !mDataBinding.ivMicrophone.isSelected
            updateMicrophoneView()
        }

        mDataBinding.layoutSpeaker.click {
            mDataBinding.ivSpeaker.isSelected = !mDataBinding.ivSpeaker.isSelected
            updateSpeakerView()
        }

        mDataBinding.layoutAnswer.click {
            // Answering only swaps the two button groups and sets the tip to a poor-call-quality
            // notice; nothing here connects audio.
            mDataBinding.layoutButtonWaiting.visibility = View.GONE
            mDataBinding.layoutButtonCalling.visibility = View.VISIBLE
            mDataBinding.tvCallTip.text = "当前通话质量不佳"
        }
    }

    fun updateMicrophoneView() {
        // Selected means "microphone on" and unselected means "microphone off".
        if (mDataBinding.ivMicrophone.isSelected) {
            mDataBinding.tvMicrophone.text = "麦克风已开"
        } else {
            mDataBinding.tvMicrophone.text = "麦克风已关"
        }
    }

    fun updateSpeakerView() {
        // Selected means "speaker on" and unselected means "speaker off".
        if (mDataBinding.ivSpeaker.isSelected) {
            mDataBinding.tvSpeaker.text = "扬声器已开"
        } else {
            mDataBinding.tvSpeaker.text = "扬声器已关"
        }
    }

    /**
     * Returns true when overlays can be drawn. Otherwise it shows a dialog saying minimizing
     * cannot work, with cancel and go-to-settings buttons, and returns false at once.
     */
    private fun checkPermission(activity: KYConsultCallActivity): Boolean {
        if (!SettingsCompat.canDrawOverlays(activity)) {
            DialogHelper.showIosDoubleButtonDialog(activity, "你的手机没有授权月食获得浮窗权限，通话最小化不能使用。", null, "取消", "去设置", object : OnOptionListener {
                override fun onLeft() {
                    super.onLeft()
                }

                override fun onRight() {
                    super.onRight()
                    // Opens the system overlay-permission screen for this package. The result is
                    // not checked on return, so the user must tap minimize again.
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
                    activity.startActivity(intent)
                }
            })
            return false
        }
        return true
    }

    fun showMiniDialog() {
        if (checkPermission(this)) {
            // The singleton gets the application before its listeners are set and before
            // showMessage runs.
            CallDialogWindowUtil.getInstance().initApplication(GlobalConfig.app)
            // The general listener and the float click both reopen the call activity.
            CallDialogWindowUtil.getInstance().setListener {
                KYConsultModule.goConsultCallAct()
            }
            CallDialogWindowUtil.getInstance().setOnclickFloatLister {
                KYConsultModule.goConsultCallAct()
            }
            CallDialogWindowUtil.getInstance().showMessage()
            // The floating window is shown before this screen closes, so one of them stays
            // visible.
            close()
        }
    }

    fun close() {
        finish()
        // Uses no enter animation (0) and the exit_alpha animation for leaving.
        overridePendingTransition(0, com.dalnotra.kotlin.R.anim.exit_alpha)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // For a back key-down this returns false without calling super.onKeyDown, so the base
        // class's back handling is skipped. The user leaves through the hangup or cancel controls.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

}
