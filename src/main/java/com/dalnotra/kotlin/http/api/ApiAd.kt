/*
 * Declares a single Retrofit GET that fetches one window ad by substituting the id into
 * adv2/ad/window/{id} and decoding an ADBean payload.
 */
package com.dalnotra.kotlin.http.api

import com.dalnotra.kotlin.entity.bean.ad.ADBean
import com.dalnotra.kotlin.http.HttpResultEntity

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path

interface ApiAd {
    /**
     * 获取单个弹窗广告数据
     */
    @GET("adv2/ad/window/{id}")
    fun getAdSingleData(@Path("id") id: String): Observable<HttpResultEntity<ADBean>>
}
