/*
 * Requests talent/index/list one page at a time, sending mainType with offset and pageSize; it
 * does not override obtainMethod, so the method comes from HttpChatRoomApi.
 */
package com.live.chat.http

import com.kotlin.net.module.HttpChatRoomApi

class HttpChatIndexList( private val mainType:String,private val offset:Int,private val pageSize:Int):HttpChatRoomApi {

    override fun obtainHttpParam(): MutableMap<String, Any> {
        return mutableMapOf("mainType" to this.mainType,"offset" to this.offset,"pageSize" to this.pageSize);
    }

    override fun apiName(): String {
      return  "talent/index/list";
    }


}
