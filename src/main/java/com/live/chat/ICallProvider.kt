/*
 * Holds shared call-state fields and helpers that block features during a voice call and put
 * microphone and camera use behind permission checks. isCalling reads mIsCalling and shows a
 * one-button notice when it is true. requestMicroPhone and requestCamera run the given block at
 * once if the permission is already granted. Otherwise they show an explaining dialog, and only
 * its right button starts the system permission request, whose grant runs the block. getStackTrace
 * returns the current thread's stack as text.
 */
package com.live.chat

import android.app.Activity
import com.blankj.utilcode.util.PermissionUtils
import com.dalnotra.kotlin.utils.ActivityManager
import com.kotlin.net.NetToast
import com.kotlin.ui.widget.dialog.CommonDialog
import com.kotlin.ui.widget.dialog.SingleButtonDialog
import android.os.Handler
import android.os.Looper

object ICallProvider {
    const val TAG_ANSWER = 1//接听
    const val TAG_SPEAKER = 2//扬声器
    const val TAG_MICRO = 3//静音
    const val TAG_SWITCH = 4//切换

    /**
     * This is public mutable state that nothing in this object writes, so isCalling reflects
     * whatever an outside writer last stored.
     */
    var mIsCalling = false//是否正在通话中
    /**
     * An empty string means no call id has been stored; this object never reads or writes the
     * field.
     */
    var mCallId = ""//语音通话id

    /**
     * Returns true and shows a notice while a call is active, so callers can stop there. block
     * runs only after the user taps the dialog button, and never when no call is active.
     */
    fun isCalling(block: (() -> Unit)? = null): Boolean {
        if (mIsCalling) {
            SingleButtonDialog(ActivityManager.getInstance().currentActivity()).setTxt(
                "通话中，无法使用此功能",
                "",
                "知道了"
            ).setClickListener {
                it.dismiss()
                block?.invoke()
            }.show()
            return true
        }
        return false
    }

    //请求麦克风
    fun requestMicroPhone(activity: Activity, block: (() -> Unit)? = null) {
        // When the permission is already granted, the else branch skips every dialog and runs
        // block right away.
        if (!PermissionUtils.isGranted("MICROPHONE")) {
            CommonDialog(activity)
                .setTitle("麦克风权限未开启")
                .setDesc("在设置-应用-月食-权限中开启麦克风权限,以正常使用语音等功能")
                .leftText("我知道了", activity.resources.getColor(com.dalnotra.kotlin.R.color.c3B3FBD))
                .rightText("立即设置", activity.resources.getColor(com.dalnotra.kotlin.R.color.c3B3FBD))
                .setClickListener(object : CommonDialog.ClickListener {
                    // The left button only closes the dialog; block does not run and no permission
                    // request is made.
                    override fun onLeftClick(dialog: CommonDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onRightClick(dialog: CommonDialog?) {
                        dialog?.dismiss()
                        // The system request starts only after the dialog is dismissed; block runs
                        // on grant and does not run on any denial.
                        PermissionUtils.permission("MICROPHONE").callback(
                            object : PermissionUtils.FullCallback {
                                override fun onGranted(permissionsGranted: List<String>) {
                                    block?.invoke()
                                }

                                override fun onDenied(
                                    permissionsDeniedForever: List<String>,
                                    permissionsDenied: List<String>
                                ) {
                                    // Only a permanent denial, where the system will no longer
                                    // ask, leads to the toast and then the settings screen; an
                                    // ordinary denial does nothing.
                                    if (permissionsDeniedForever.isNotEmpty()) {
                                        NetToast.showToast("请在应用权限中打开麦克风权限")
                                        // The app details settings open 1000 ms after the toast is
                                        // shown, posted through the main looper.
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            PermissionUtils.launchAppDetailsSettings()
                                        }, 1000)
                                    }
                                }
                            }).request()
                    }
                }).show()
        } else {
            block?.invoke()
        }
    }

    //请求照相机
    fun requestCamera(activity: Activity, block: (() -> Unit)? = null) {
        // Mirrors requestMicroPhone step by step, with the camera permission and camera wording in
        // place of the microphone ones.
        if (!PermissionUtils.isGranted("CAMERA")) {
            CommonDialog(activity)
                .setTitle("拍摄照片或录制视频未开启")
                .setDesc("在设置-应用-月食-权限中开启相机权限,以正常使用视频等功能")
                .leftText("我知道了", activity.resources.getColor(com.dalnotra.kotlin.R.color.c3B3FBD))
                .rightText("立即设置", activity.resources.getColor(com.dalnotra.kotlin.R.color.c3B3FBD))
                .setClickListener(object : CommonDialog.ClickListener {
                    override fun onLeftClick(dialog: CommonDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onRightClick(dialog: CommonDialog?) {
                        dialog?.dismiss()
                        PermissionUtils.permission("CAMERA").callback(
                            object : PermissionUtils.FullCallback {
                                override fun onGranted(permissionsGranted: List<String>) {
                                    block?.invoke()
                                }

                                override fun onDenied(
                                    permissionsDeniedForever: List<String>,
                                    permissionsDenied: List<String>
                                ) {
                                    if (permissionsDeniedForever.isNotEmpty()) {
                                        NetToast.showToast("请在应用权限中打开相机权限")
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            PermissionUtils.launchAppDetailsSettings()
                                        }, 1000)
                                    }
                                }
                            }).request()
                    }
                }).show()
        } else {
            block?.invoke()
        }
    }

    //获取堆栈信息
    fun getStackTrace(): String {
        val sb = StringBuilder()
        // Frames run from innermost to outermost, so the first entries belong to the stack-trace
        // call and this method rather than to its caller.
        val stackTraces = Thread.currentThread().stackTrace
        for (stackTrace in stackTraces) {
            // Each frame goes on its own line with a trailing newline, so a non-empty result
            // always ends in a line break.
            sb.append(stackTrace.toString()).append("\n")
        }
        return sb.toString()
    }
}
