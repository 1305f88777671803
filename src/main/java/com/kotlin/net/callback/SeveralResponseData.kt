package com.kotlin.net.callback

/**
 * 连续请求的结果数据封装实体类
 * <p>
 * @see apiIndex int 第多少次请求，从0开始
 * @see json String 返回的整个json值
 */
data class SeveralResponseData(val apiIndex: Int, val json: String?)
