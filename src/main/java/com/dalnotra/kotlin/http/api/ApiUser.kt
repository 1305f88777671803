/*
 * Declares one Retrofit GET to user/user/dot whose payload is decoded as a ResultBean.
 */
package com.dalnotra.kotlin.http.api

import com.dalnotra.kotlin.entity.bean.ResultBean
import com.dalnotra.kotlin.http.HttpResultEntity

import io.reactivex.Observable

import retrofit2.http.GET

interface ApiUser {

    /**
     * 获取未读消息数
     */
    @GET("user/user/dot")
    fun getUserDot(): Observable<HttpResultEntity<ResultBean>>
}
