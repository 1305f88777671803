package com.dalnotra.kotlin.http.net

import com.google.gson.Gson

/**
 * 服务器返回的数据泛型集合
 */
fun <T> String.toList(clz:Class<T>):List<T> {
    // ParameterizedTypeImpl makes Gson build a List of clz elements instead of maps.
    return Gson().fromJson(this, ParameterizedTypeImpl(clz))
}

/**
 * 服务器返回的数据单个类
 */
fun <T> String.toData(clz:Class<T>):T {
    return Gson().fromJson(this, clz) as T
}

/**
 * The same parsing as String.toList, called with the JSON as first argument.
 */
@JvmName("toListOf")
fun <T> toList(json: String, clz: Class<T>): List<T> = json.toList(clz)

/**
 * The same parsing as String.toData, called with the JSON as first argument.
 */
@JvmName("toDataOf")
fun <T> toData(json: String, clz: Class<T>): T = json.toData(clz)
