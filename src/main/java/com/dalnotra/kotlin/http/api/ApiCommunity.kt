/*
 * Declares Retrofit endpoints under community/user that read a user's home page and change follow
 * or star state; each returns a cold Observable that sends its request only when subscribed.
 */
package com.dalnotra.kotlin.http.api

import com.dalnotra.kotlin.entity.bean.userhome.UserHomeBean
import com.dalnotra.kotlin.http.HttpResultEntity

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * getUserHome is overloaded: with no arguments it requests community/user/home, and with a user_id
 * it requests community/user/info?user_id=.... userFollow and postUserStar fill the same
 * two-segment template, so the second path value alone selects the server action; id "7" with
 * operate "x" posts to community/user/7/x. Path values are URL-encoded, so a slash inside an id
 * becomes %2F rather than a new segment.
 */
interface ApiCommunity {

    /**
     * 获取个人主页
     */
    @GET("community/user/home")
    fun getUserHome(): Observable<HttpResultEntity<UserHomeBean>>

    /**
     * 根据id获取个人主页
     */
    @GET("community/user/info")
    fun getUserHome(@Query("user_id") user_id: String): Observable<HttpResultEntity<UserHomeBean>>

    /**
     * 关注用户
     */
    @POST("community/user/{id}/{operate}")
    fun userFollow(@Path("id") id: String, @Path("operate") operate: String): Observable<HttpResultEntity<Boolean>>

    /**
     * 修改用户星标状态
     *
     * @param userId 用户ID
     * @param type 状态
     */
    @POST("community/user/{userId}/{type}")
    fun postUserStar(@Path("userId") userId: String, @Path("type") type: String): Observable<HttpResultEntity<Boolean>>


}
