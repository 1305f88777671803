/*
 * Callback contract that hands an IApiException to an implementer for custom handling.
 */
package com.dalnotra.kotlin.listener

import com.dalnotra.kotlin.http.net.IApiException

/**
 * @Description: 自定义异常
 */
interface ErrorHandleCallBack{
    fun handleError(exception: IApiException)
}
