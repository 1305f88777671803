/*
 * Adds a String extension that parses JSON into the given class with a new Gson on each call; Java
 * callers see it on PayInfoKt.
 */
@file:JvmName("PayInfoKt")

package com.velnomex.lib.pay

import com.google.gson.Gson

fun <T> String.toData(clz: Class<T>): T {
    val gson = Gson()
    return gson.fromJson(this, clz)
}
