/*
 * Guards entry into a voice feature by checking which floating windows are showing. A talk-call
 * window, and in two methods a tea-party window, blocks entry: the user sees a toast and the
 * method returns true, so callers must treat true as "do not proceed". In the first two methods a
 * showing audio-player window is instead stopped and removed, and false lets the caller continue.
 */
package com.dalnotra.kotlin.utils

import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.widget.floatwindow.PlayWindowManager
import com.kotlin.net.NetToast
import com.yhao.floatwindow.FloatWindow

import org.greenrobot.eventbus.EventBus

class MinUtil{
    fun isShow(): Boolean {
        // The talk window is checked first, so when both blocking windows show, its message wins.
        if (FloatWindow.get("tag_talk") != null && FloatWindow.get("tag_talk").isShowing) {
            NetToast.showToast("你正在倾诉功能匹配/通话，请退出倾诉后再使用其它语音功能")
            return true
        }

        if (FloatWindow.get("tag_teaparty_float") != null && FloatWindow.get("tag_teaparty_float").isShowing) {
            NetToast.showToast("你正在参与茶话会，请退出茶会后再使用其它语音功能")
            return true
        }

        // The stop event is posted to EventBus subscribers before the window is destroyed; the
        // method still returns false.
        if (FloatWindow.get("ky_play") != null && FloatWindow.get("ky_play").isShowing) {
            EventBus.getDefault().post(Event.AudioStopPlayBackEvent(true))
            PlayWindowManager.getInstance().destroyFloatWindow()
        }
        return false
    }
    fun isShowWithOutTeaParty(): Boolean {
        if (FloatWindow.get("tag_talk") != null && FloatWindow.get("tag_talk").isShowing) {
            NetToast.showToast("你正在倾诉功能匹配/通话，请退出倾诉后再使用其它语音功能")
            return true
        }

        if (FloatWindow.get("ky_play") != null && FloatWindow.get("ky_play").isShowing) {
            EventBus.getDefault().post(Event.AudioStopPlayBackEvent(true))
            PlayWindowManager.getInstance().destroyFloatWindow()
        }
        return false
    }
    /**
     * Only reports the blocking windows, through ToastUtils, and leaves any audio-player window
     * running.
     */
    fun isUseAgora(): Boolean {
        if (FloatWindow.get("tag_talk") != null && FloatWindow.get("tag_talk").isShowing) {
            ToastUtils.showShort("你正在倾诉功能匹配/通话，请退出倾诉后再使用其它语音功能")
            return true
        }

        if (FloatWindow.get("tag_teaparty_float") != null && FloatWindow.get("tag_teaparty_float").isShowing) {
            ToastUtils.showShort("你正在参与茶话会，请退出茶会后再使用其它语音功能")
            return true
        }

        return false
    }
}
