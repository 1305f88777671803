/*
 * Callback pair reporting whether an IM connection attempt succeeded or failed.
 */
package com.message.im.listener

interface IMConnectListener {

    fun onConnectSuccess()

    fun onConnectFailed()
}
