/*
 * Wraps one shared Gson instance from GsonUtils to write any object as JSON and to parse JSON into
 * a caller-supplied generic Type.
 */
package com.dalnotra.kotlin.websocket.util

import com.dalnotra.kotlin.utils.GsonUtils
import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtil {
    val gson: Gson = GsonUtils.getInstance().gson()


    fun objectToString(any: Any):String{
        return gson.toJson(any)
    }

    fun <T> stringToObject(json:String ,type: Type): T{
        return gson.fromJson(json,type)
    }
}
