/*
 * Parses a JSON string into the given class using a new Gson instance.
 */
@file:JvmName("HttpResponseDataKt")

package cc.velnomex.message.bean

import com.google.gson.Gson

fun <T> String.toData(clz: Class<T>): T {
    return Gson().fromJson(this, clz)
}
