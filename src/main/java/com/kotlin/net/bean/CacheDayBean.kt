/*
 * Pairs a date with a JSON string; toString renders both fields as JSON through Gson.
 */
package com.kotlin.net.bean

import com.google.gson.Gson

data class CacheDayBean(
    val date: String,
    val dataJson: String
) {
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
