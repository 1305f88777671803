/*
 * Declares two Retrofit POSTs under order/order. One creates an order from a caller-built
 * RequestBody and decodes an OrderBean, and the other posts a payment request and decodes a
 * Boolean result.
 */
package com.dalnotra.kotlin.http.api

import com.dalnotra.kotlin.entity.bean.OrderBean
import com.dalnotra.kotlin.http.HttpResultEntity

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface ApiOrder {
    /**
     * 创建订单
     */
    @POST("order/order")
    fun createOrder(@Body body: RequestBody): Observable<HttpResultEntity<OrderBean>>

    /**
     * 用户支付
     *
     * @param body
     */
    @POST("order/order/pay")
    fun postPayOrder(@Body body: RequestBody): Observable<HttpResultEntity<Boolean>>
}
