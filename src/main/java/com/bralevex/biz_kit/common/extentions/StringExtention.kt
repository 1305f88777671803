package com.bralevex.biz_kit.common.extentions

import com.dalnotra.kotlin.http.net.ParameterizedTypeImpl
import com.google.gson.Gson

/**
 * 将 JSON 字符串解析为元素类型为 `T` 的列表。
 * 使用 `reified` 使 `T` 的类型信息在内联后可用，`ParameterizedTypeImpl(T::class.java)` 表示列表的元素类型为 `T`。
 */
inline fun <reified T : Any?> String.toList(): List<T> =
    Gson().fromJson<List<T>>(this, ParameterizedTypeImpl(T::class.java))


/**
 * 将 JSON 字符串解析为 `T` 类型的对象。
 */
inline fun <reified T : Any?> String.toData(): T = Gson().fromJson(this, T::class.java)
