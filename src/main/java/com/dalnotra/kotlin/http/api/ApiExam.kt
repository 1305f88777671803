/*
 * Declares one Retrofit GET that reads an exam order's app-pay status from
 * exam_api/order/{id}/apppay and decodes the payload as a BaseBean.
 */
package com.dalnotra.kotlin.http.api

import com.dalnotra.kotlin.base.BaseBean
import com.dalnotra.kotlin.http.HttpResultEntity

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path

interface ApiExam {
    /**
     * 获取订单状态
     */
    @GET("exam_api/order/{id}/apppay")
    fun getOrderStatus(@Path("id") id: String): Observable<HttpResultEntity<BaseBean>>

}
