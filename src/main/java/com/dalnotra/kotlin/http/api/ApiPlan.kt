/*
 * Declares two Retrofit GETs for box data. plan/box returns a BoxHomeBean, and plan/box/random
 * takes an Int index as a query value, so index 3 requests plan/box/random?index=3.
 */
package com.dalnotra.kotlin.http.api

import com.dalnotra.kotlin.entity.bean.box.BoxHomeBean
import com.dalnotra.kotlin.entity.bean.box.BoxRandomBean
import com.dalnotra.kotlin.http.HttpResultEntity

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface ApiPlan {
    /**
     * 盒子首页
     */
    @GET("plan/box")
    fun boxHome(): Observable<HttpResultEntity<BoxHomeBean>>

    /**
     * 盒子随机一个
     */
    @GET("plan/box/random")
    fun boxRandom(@Query("index") index: Int): Observable<HttpResultEntity<BoxRandomBean>>
}
