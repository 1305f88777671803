/*
 * Aggregates the nine endpoint interfaces into one service type and adds the user daily calls.
 */
package com.dalnotra.kotlin.http.api

import com.dalnotra.kotlin.entity.bean.ResultBean
import com.dalnotra.kotlin.entity.bean.signin.SaveUserDaily
import com.dalnotra.kotlin.entity.bean.signin.UserDaily
import com.dalnotra.kotlin.http.HttpResultEntity

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * An ApiService reference exposes every inherited endpoint. Its own two methods share
 * together/user/daily and differ only by verb: POST saves a SaveUserDaily and GET reads the
 * UserDaily list.
 */
interface ApiService : ApiAd, ApiCommunity, ApiExam, ApiMeditation, ApiOrder, ApiParty, ApiPlan, ApiUser, ApiMatch
{

    /**
     * 保存用户日签列表
     */
    @POST("together/user/daily")
    fun saveUserDaily(@Body body: SaveUserDaily?): Observable<HttpResultEntity<ResultBean>>

    /**
     * 用户日签列表
     */
    @GET("together/user/daily")
    fun userDaily(): Observable<HttpResultEntity<UserDaily>>
}
