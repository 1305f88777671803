/*
 * Declares Retrofit endpoints under ky_meditation. They cover category tabs, per-category course
 * pages and recommendations, and the sound-tools calls that list sound categories and sounds,
 * read, save, upload, collect and delete combined audio, and check whether the user is an admin.
 * All of them return cold Observables of HttpResultEntity, so each subscription sends exactly one
 * request.
 */
package com.dalnotra.kotlin.http.api

import com.dalnotra.kotlin.entity.bean.audio.AudioDataListBean
import com.dalnotra.kotlin.entity.bean.audio.AudioGroupInfoBean
import com.dalnotra.kotlin.entity.bean.audio.DeleteAudioBean
import com.dalnotra.kotlin.entity.bean.audio.SaveAudioBean
import com.dalnotra.kotlin.entity.bean.audio.SleepDataList
import com.dalnotra.kotlin.entity.bean.audio.StartAudioGroupInfo
import com.dalnotra.kotlin.entity.bean.audio.WhiteAudioTypeBean
import com.dalnotra.kotlin.entity.bean.audio.collect.MyCollectAudioBean
import com.dalnotra.kotlin.entity.bean.meditation.ConfigPageListBean
import com.dalnotra.kotlin.entity.bean.meditation.MediationTabBean
import com.dalnotra.kotlin.entity.bean.meditation.NewMeditationRecommendBean
import com.dalnotra.kotlin.http.HttpResultEntity

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Integer arguments such as is_index, type, groupId and id are written in decimal into the query
 * or path, so requestGroupAudioInfo(5) requests ky_meditation/sound-tools/group/5.
 * requestMyAudioDataList pages with limit and offset. Because limit defaults to 10, Kotlin callers
 * may name only offset, and requestMyAudioDataList(offset = 20) produces ?limit=10&offset=20, the
 * third page of ten. saveAudio, uploadGroupAudio and requestStartGroupAudioInfo send prebuilt
 * RequestBody values unchanged, so the caller chooses their media type and encoding.
 */
interface ApiMeditation {

    /**
     * 静心分类导航列表
     * @param is_index
     */
    @GET("ky_meditation/categories")
    fun loadMainTab(@Query("is_index") is_index: Int): Observable<HttpResultEntity<MediationTabBean>>

    /**
     * 根据分类获取页面数据
     * @param id 分类id
     */
    @GET("ky_meditation/courses/{id}")
    fun loadSubPageData(@Path("id") id: String): Observable<HttpResultEntity<ConfigPageListBean>>

    /**
     * 首页为您推荐模板数据
     */
    @GET("ky_meditation/course-recommend")
    fun loadRecommendCourseData(@Query("type") type: Int): Observable<HttpResultEntity<NewMeditationRecommendBean>>

    /**
     * 获取音频素材的类型
     */
    @GET("ky_meditation/sound-tools/categories")
    fun requestWhiteAudioType(): Observable<HttpResultEntity<WhiteAudioTypeBean>>

    /**
     * 根据类型请求对应的音频数据
     * @param category_id 类型
     */
    @GET("ky_meditation/sound-tools/sound")
    fun requestAudioDataList(@Query("category_id") category_id: String): Observable<HttpResultEntity<AudioDataListBean>>

    /**
     * 获取组合音乐详情
     * @param groupId 音乐id
     */
    @GET("ky_meditation/sound-tools/group/{id}")
    fun requestGroupAudioInfo(@Path("id") groupId: Int): Observable<HttpResultEntity<AudioGroupInfoBean>>

    /**
     * 保存音频数据
     * @param body 请求body
     */
    @POST("ky_meditation/sound-tools/star/save")
    fun saveAudio(@Body body: RequestBody): Observable<HttpResultEntity<SaveAudioBean>>

    /**
     * 上传合成的音频数据
     * @param body 请求body
     */
    @POST("ky_meditation/sound-tools/group/save")
    fun uploadGroupAudio(@Body body: RequestBody): Observable<HttpResultEntity<SaveAudioBean>>

    /**
     * 请求我的音频数据列表
     * @param limit
     * @param offset
     */
    @GET("ky_meditation/sound-tools/star")
    fun requestMyAudioDataList(@Query("limit") limit: Int = 10, @Query("offset") offset: Int): Observable<HttpResultEntity<MyCollectAudioBean>>

    /**
     * 删除音频列表某一条数据
     * @param id 音频的id
     */
    @POST("ky_meditation/sound-tools/star/{id}/delete")
    fun deleteAudioItem(@Path("id") id: Int): Observable<HttpResultEntity<DeleteAudioBean>>

    /**
     * 判断当前登录用户是否为管理员
     */
    @GET("ky_meditation/sound-tools/is-admin")
    fun isAudioAdmin(): Observable<HttpResultEntity<Boolean>>

    /**
     * 获取音乐编辑所需的各种数据
     */
    @GET("ky_meditation/sound-tools/sleep")
    fun requestSleepDataList(): Observable<HttpResultEntity<SleepDataList>>

    /**
     * 用户收藏组合音频
     */
    @POST("ky_meditation/sound-tools/user-star")
    fun requestStartGroupAudioInfo(@Body body: RequestBody?): Observable<HttpResultEntity<StartAudioGroupInfo>>

}
