/*
 * Helpers that read a raw JSON message's top-level protocol field and, for event messages,
 * data.event, either to test for a match or to deserialize the whole message with Gson.
 */
package com.velnomex.lib_base.socket

import com.google.gson.Gson

import org.json.JSONObject

object SocketMessageHandler {
    fun isProtocol(filter: Protocol, message: String):Boolean{
        // Text that is not JSON, or a missing protocol key, throws JSONException instead of
        // returning false.
        val jsonObject = JSONObject(message)
        val protocol = jsonObject.getString("protocol")
        return protocol == filter.protocol
    }

    fun <T> filterProtocol(filter: Protocol, message: String, clazz: Class<T>):T?{
        val jsonObject = JSONObject(message)
        val protocol = jsonObject.getString("protocol")
        if (protocol == filter.protocol){
            return Gson().fromJson(message, clazz)
        }else{
            return null
        }
    }

    fun eventValue(message: String):Int{
        val jsonObject = JSONObject(message)
        val protocol = jsonObject.getString("protocol")
        // Example: {"protocol":"event","data":{"event":3}} yields 3; any other protocol yields -1.
        return if (Protocol.EVENT.protocol == protocol){
            jsonObject.getJSONObject("data").getInt("event")
        }else{
            -1
        }
    }

    /**
     * Returns null unless the protocol is event and data.event equals event.
     */
    fun <T> filterEvent(event:Int, message: String, clazz: Class<T>):T?{
        val jsonObject = JSONObject(message)
        val protocol = jsonObject.getString("protocol")
        if (Protocol.EVENT.protocol == protocol){
            if (event == jsonObject.getJSONObject("data").getInt("event")){
                return Gson().fromJson(message, clazz)
            }
        }
        return null
    }

}
