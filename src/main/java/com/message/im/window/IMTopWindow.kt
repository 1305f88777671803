/*
 * Contract for top banners; each implementation decides in show() whether to display.
 */
package com.message.im.window

/** 顶部弹窗插件 */
interface IMTopWindow {
    fun show()
}
