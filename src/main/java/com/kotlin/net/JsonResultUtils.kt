/*
 * Reads the "result" field of a response JSON string as a string, a boolean or a nested value. It
 * returns an empty string or false when that field is missing or unreadable.
 */
package com.kotlin.net

import org.json.JSONObject

object JsonResultUtils {

    /**
     * 转换json "result" 为 String
     */
    fun parseResultString(json: String?): String {
        // The parse sits outside the try, so json must be a valid JSON object; only the field
        // lookups fall back to the default.
        val jsonObject = JSONObject(json)
        return try {
            jsonObject.getString("result")
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 转换json "result" 为 Boolean
     * 适用于：result为true/false
     */
    fun parseResultBoolean(json: String?): Boolean {
        val jsonObject = JSONObject(json)
        return try {
            jsonObject.getBoolean("result")
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 转换json "result" 为 Boolean
     * 转换为id
     * 适用于：result返回的格式为{"id":,...}
     */
    fun parseResultIdInt(json: String?): Boolean {
        val jsonObject = JSONObject(json)
        return try {
            // For {"result":{"id":5}} this gives true; an id of 0 or below gives false.
            val id = jsonObject.getJSONObject("result").getInt("id")
            id > 0
        } catch (e: Exception) {
            false
        }
    }

    fun parseResultKeyBoolean(json: String?, key: String): Boolean {
        val jsonObject = JSONObject(json)
        return try {
            val boolean = jsonObject.getJSONObject("result").getBoolean(key)
            boolean
        } catch (e: Exception) {
            false
        }
    }

}
