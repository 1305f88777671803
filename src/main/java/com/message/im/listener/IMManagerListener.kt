package com.message.im.listener

/**
 * 会话监听
 */
interface IMManagerListener {
    /**
     * 被踢下线，本地账号登录了别的设备
     */
    fun onKickedOffline()


}
