/*
 * Gson-based String extensions, with a new Gson built on each call.
 */
@file:JvmName("HttpResponseDataKt")

package cc.velnomex.ky.mvp.model.space.data

import com.google.gson.Gson

fun <T> String.toList(clz: Class<*>): MutableList<T> {
    val gson = Gson()
    // Passing List<clz> makes Gson build elements of clz rather than generic maps.
    return gson.fromJson(this, ParameterizedTypeImpl(clz))
}

fun <T> String.toData(clz: Class<T>): T {
    val gson = Gson()
    return gson.fromJson(this, clz)
}
