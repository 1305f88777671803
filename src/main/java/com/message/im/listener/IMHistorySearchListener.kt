/*
 * Receives history search results, which may be null.
 */
package com.message.im.listener

import com.message.im.bean.MsgBean

interface IMHistorySearchListener {

    fun onSearchCommplete(msgBeans: List<MsgBean>?)
}
