/*
 * Receives the list of user status entries that changed.
 */
package com.message.im.listener

import com.message.im.bean.UserStatusBean

interface UserStatusListener {
    fun onUserStatusChanged(userStatusList: MutableList<UserStatusBean>)
}
