package com.kotlin.net

/**
 * 后端提供的异常
 */
class RequestFailException(desc: String) : Exception(desc)
