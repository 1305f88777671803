package com.kotlin.net

/**
 * 客户端自定义异常
 */
class RequestErrorException(desc : String) : Exception(desc)
