/*
 * Keeps several observable state values of the chat input and ties the visibility of its buttons
 * to them. Each listen method creates an anonymous StatusListenerView that holds the view weakly.
 * It registers that listener with every status its rule reads, then applies the rule at once. Any
 * later updateStatus call with a new value reruns the rule of each registered listener whose view
 * is still alive. release clears the weak references and all registrations.
 */
package com.kotlin.ui.widget.voice.util

import android.view.View
import com.kotlin.ui.widget.voice.CommonChatInputView
import com.kotlin.ui.widget.voice.bean.CommonChatInputEnums.PicSelectStyle
import java.lang.ref.WeakReference

class ChatInputStatusListener {

    /**
     * After release, the statuses keep their values, but no view is updated again until new listen
     * calls are made.
     */
    fun release() {
        nowMode.release()
        canSendStatus.release()
        hideRightPicOnInput.release()
        picSelectStyle.release()
        inputEnable.release()
        showDefaultButton.release()
        showInputIconAvatar.release()
        hasSetAvatar.release()
    }

    /**
     * Initial values decide the first visibility applied by each listen call.
     */
    val nowMode = WidgetStatus(CommonChatInputView.Mode.Input)
    val canSendStatus = WidgetStatus(false)
    val hideRightPicOnInput = WidgetStatus(false)
    val picSelectStyle = WidgetStatus(PicSelectStyle.Right)
    val inputEnable = WidgetStatus(false)
    val showDefaultButton = WidgetStatus(true)
    val showInputIconAvatar = WidgetStatus(true)
    val hasSetAvatar = WidgetStatus(false)

    /**
     * 发送按钮显示隐藏条件:
     * 处于文字输入模式下,且可以发送
     * 预览样式下还需输入可用
     */
    fun listenSendButton(view: View) {
        // The status list passed below must include every status read in onStatusUpdate. Otherwise
        // a change in that status would not refresh this view.
        object : StatusListenerView(WeakReference(view)) {
            override fun onStatusUpdate(view: View) {
                val isInput = nowMode.status == CommonChatInputView.Mode.Input
                val canSend = canSendStatus.status
                // Example: Right style, Input mode and canSend true give VISIBLE. In Preview
                // style, inputEnable must also be true.
                view.visibility = if (if (picSelectStyle.status == PicSelectStyle.Right) {
                        !isInput || !canSend
                    } else {
                        !inputEnable.status || !isInput || !canSend
                    }
                    ) View.GONE
                else View.VISIBLE
            }
        }.listenStatus(
            listOf(
                picSelectStyle,
                inputEnable,
                nowMode,
                canSendStatus
            )
        )
    }

    /**
     * 右侧选择图片按钮显示隐藏条件:
     * 默认按钮设置显示
     * 选择图片样式为右侧
     * 且不是在文字输入模式下可发送并设置了输入时隐藏
     */
    fun listenRightPic(view: View) {
        object : StatusListenerView(WeakReference(view)) {
            override fun onStatusUpdate(view: View) {
                // Example: default buttons shown, Right style, Input mode, hideRightPicOnInput
                // true and canSend true give GONE. The picture button yields to the send button.
                view.visibility =
                    if (!showDefaultButton.status
                        || picSelectStyle.status != PicSelectStyle.Right
                        || (nowMode.status == CommonChatInputView.Mode.Input
                                && hideRightPicOnInput.status
                                && canSendStatus.status)
                    ) View.GONE
                    else View.VISIBLE
            }
        }.listenStatus(
            listOf(
                nowMode,
                showDefaultButton,
                picSelectStyle,
                canSendStatus,
                hideRightPicOnInput
            )
        )
    }

    /**
     * 图片参考按钮显示隐藏条件:
     * 图片选择按钮是预览样式
     * 且输入可用
     */
    fun listenPreviewPic(view: View) {
        object : StatusListenerView(WeakReference(view)) {
            override fun onStatusUpdate(view: View) {
                // Shown only in Preview style while input is enabled.
                view.visibility = if (picSelectStyle.status == PicSelectStyle.Preview
                    && inputEnable.status
                ) View.VISIBLE else View.GONE
            }
        }.listenStatus(listOf(picSelectStyle, inputEnable))
    }

    /**
     * 头像按钮显示隐藏条件:
     * 显示头像图标,且已经设置了头像
     * 且输入不可用
     */
    fun listenInputAvatar(view: View) {
        object : StatusListenerView(WeakReference(view)) {
            override fun onStatusUpdate(view: View) {
                // All three must hold: the avatar icon style is on, input is disabled and an
                // avatar has been set.
                view.visibility = if (
                    showInputIconAvatar.status
                    && !inputEnable.status
                    && hasSetAvatar.status
                ) View.VISIBLE else View.GONE
            }
        }.listenStatus(listOf(showInputIconAvatar, inputEnable, hasSetAvatar))
    }

    /**
     * 状态监听类
     */
    abstract class StatusListenerView(private val viewRef: WeakReference<View>) {

        /**
         * Registration uses a HashSet per status, so repeating a call does not add the same
         * listener twice. The immediate call syncs the view with the current values.
         */
        fun listenStatus(status: List<WidgetStatus<*>>) {
            status.forEach { it.listenerViews.add(this) }
            getView()?.let {
                onStatusUpdate(it)
            }
        }

        /**
         * Must compute visibility only from the current statuses, because it is rerun on every
         * relevant change.
         */
        abstract fun onStatusUpdate(view: View)

        fun getView() = viewRef.get()

        /**
         * Clearing the reference makes getView return null, so later updates skip this listener.
         */
        fun release() {
            viewRef.clear()
        }

    }

    /**
     * 多状态组件类,状态更新后,动态更新所有相关的组件
     */
    inner class WidgetStatus<T>(status: T) {
        /**
         * The setter is private, so a change must go through updateStatus, which notifies the
         * listeners.
         */
        var status = status
            private set

        /**
         * StatusListenerView does not override equals, so the set compares listeners by identity.
         */
        val listenerViews = HashSet<StatusListenerView>()

        fun updateStatus(status: T) {
            // Values are compared with ==, so setting an equal value causes no view update.
            if (this.status == status) return
            this.status = status
            // A listener whose view has been collected stays registered but is skipped.
            listenerViews.forEach { it.getView()?.let { view -> it.onStatusUpdate(view) } }
        }

        /**
         * This also releases listeners shared with other statuses, because the same listener
         * object is held in each status it watches.
         */
        fun release() {
            listenerViews.forEach {
                it.release()
            }
            listenerViews.clear()
        }

    }

}
