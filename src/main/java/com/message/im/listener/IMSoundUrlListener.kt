/*
 * Receives a resolved sound URL, which may be null.
 */
package com.message.im.listener

interface IMSoundUrlListener {

    fun onGetUrl(url: String?)
}
