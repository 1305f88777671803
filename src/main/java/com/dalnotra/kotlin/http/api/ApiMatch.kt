/*
 * Declares Retrofit endpoints under match_api in two groups. Confide calls cover theme tabs,
 * avatars, prolonging answer time, opening identity and posting comments. Party calls cover
 * joining, signing up, leaving, ending, microphone requests, kicking and banning users, notices
 * and steps, subjects, recommendations, resources, materials, message cards, orders and refunds.
 * Each method returns an Observable of HttpResultEntity around its bean, so nothing is sent until
 * a subscriber arrives, and every subscription issues a fresh request. Methods whose payload is
 * Any give callers an untyped result to cast or ignore.
 */
package com.dalnotra.kotlin.http.api

import com.dalnotra.kotlin.base.BaseBean
import com.dalnotra.kotlin.entity.bean.GetAvatarBean
import com.dalnotra.kotlin.entity.bean.StatusBean
import com.dalnotra.kotlin.entity.bean.call.PourThemeBean
import com.dalnotra.kotlin.entity.bean.teaparty.PartySubjectListBean
import com.dalnotra.kotlin.entity.bean.teaparty.RecommendPartyBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyDetailBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyJoinInfoBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyListBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyMaterialBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyMaterialDetailInfoBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyOnlineUserBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyOrderInfoBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyResBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeapartyNoticeBean
import com.dalnotra.kotlin.entity.bean.teaparty.msgchange.MsgChangeUserInfoBean
import com.dalnotra.kotlin.entity.bean.teaparty.msgchange.MsgDetailInfoBean
import com.dalnotra.kotlin.entity.body.ConfideUserCommentBody
import com.dalnotra.kotlin.http.HttpResultEntity

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiMatch {
    /**
     * 匹配页面 TAB列表
     */
    @GET("match_api/confide/theme")
    fun getPourTheme(): Observable<HttpResultEntity<PourThemeBean>>

    /**
     * 获取倾诉用户头像数据
     */
    @GET("match_api/confide/user/avatar")
    fun getAvatar(): Observable<HttpResultEntity<GetAvatarBean>>

    /**
     * 延长倾诉的回答时间
     * user_id 倾诉用户id
     */
    @POST("match_api/confide/user/prolong-answer/{id}")
    fun postUserProlongAnswer(@Path("id") user_id: String): Observable<HttpResultEntity<BaseBean>>

    /**
     * 公开倾诉用户身份
     * user_id 倾诉用户id
     */
    @POST("match_api/confide/user/open-identity/{id}")
    fun postUserOpenIdentity(@Path("id") user_id: String): Observable<HttpResultEntity<BaseBean>>

    /**
     * 禁言
     */
    @FormUrlEncoded
    @POST("match_api/party/ban")
    fun banUser(
        @Field("user_id") user_id: String,
        @Field("party_id") party_id: String,
        @Field("ban") ban: String
    ): Observable<HttpResultEntity<BaseBean>>

    /**
     * 向茶话会内添加消息卡
     */
    @FormUrlEncoded
    @POST("match_api/party/{party_id}/card")
    fun addMessageCard(
        @Path("party_id") partyId: String,
        @Field("content") content: String
    ): Observable<HttpResultEntity<BaseBean>>

    /**
     * 切换 交换信息 内容
     */
    @GET("match_api/party/{party_id}/card-rand")
    fun changeMessageCard(@Path("party_id") partyId: String): Observable<HttpResultEntity<BaseBean>>


    /**
     * 获取交换信息详情
     */
    @GET("match_api/party/{id}/card-change-info")
    fun getExchangeMsgInfo(@Path("id") partyId: String): Observable<HttpResultEntity<MsgDetailInfoBean>>


    /**
     * 获取已提交的交换信息
     */
    @GET("match_api/party/{id}/card-submit-info")
    fun getExchangeMsgUserInfo(@Path("id") partyId: String): Observable<HttpResultEntity<MsgChangeUserInfoBean>>

    /**
     * 以下是茶话会相关接口
     */

    /**
     * 用户退出
     *
     * @param partyId
     */
    @POST("match_api/party/{party_id}/leave")
    fun leaveTeaParty(@Path("party_id") partyId: Int): Observable<HttpResultEntity<Any>>

    /**
     * 同意 邀请登麦,举手登麦
     *
     * @param body
     */
    @POST("match_api/party/invite-ask")
    fun acceptMicrophone(@Body body: RequestBody): Observable<HttpResultEntity<StatusBean>>

    /**
     * 撤销 邀请登麦,举手登麦
     *
     * @param body
     */
    @POST("match_api/party/revoke")
    fun revokeMicrophone(@Body body: RequestBody): Observable<HttpResultEntity<StatusBean>>

    /**
     * 获取在线用户
     */
    @GET("match_api/party/{party_id}/user")
    fun getOnlineTeaPartyUser(@Path("party_id") partyId: String): Observable<HttpResultEntity<TeaPartyListBean<TeaPartyOnlineUserBean>>>

    /**
     * tea party order pay status result
     *
     * @param orderId
     */
    @GET("match_api/party/order/info")
    fun getPartyOrderInfo(@Query("order_id") orderId: String): Observable<HttpResultEntity<TeaPartyOrderInfoBean>>

    /**
     * tea party order refund
     */
    @FormUrlEncoded
    @POST("match_api/party/order/refund")
    fun teaPartyOrderRefund(
        @Field("order_id") orderId: Int,
        @Field("desc") desc: String,
        @Field("type[]") type: Array<String>
    ): Observable<HttpResultEntity<Any>>


    /**
     * 公开身份
     *
     * @param partyId
     */
    @POST("match_api/party/{party_id}/public")
    fun teaPartyPublicIdenitiy(@Path("party_id") partyId: String): Observable<HttpResultEntity<BaseBean>>

    /**
     * 主持人踢人
     *
     * @param body
     */
    @POST("match_api/party/kick-out")
    fun kickOut(@Body body: RequestBody): Observable<HttpResultEntity<Boolean>>

    /**
     * 请求加入茶话会信息
     *
     * @param body
     */
    @POST("match_api/party/join")
    fun getJoinPartyInfo(@Body body: RequestBody): Observable<HttpResultEntity<TeaPartyJoinInfoBean>>

    /**
     * 用户报名茶话会
     * @param partyId 茶话会id
     */
    @POST("match_api/party/sign_up")
    fun postPartySignUp(@Query("party_id") partyId: String): Observable<HttpResultEntity<BaseBean>>

    /**
     * 获取茶话会话题列表
     * @param id 茶话会id
     */
    @GET("match_api/party/{id}/subjects")
    fun getPartySubjects(@Path("id") id: String): Observable<HttpResultEntity<PartySubjectListBean>>

    /**
     * 根据id获取茶话会详情
     * @param id 茶话会id
     */
    @GET("match_api/party/detail/{id}")
    fun getPartyDetail(@Path("id") id: String): Observable<HttpResultEntity<TeaPartyDetailBean>>

    /**
     * 向主持人申请登麦
     *
     * @param teapartyId 茶话会id
     */
    @POST("match_api/party/apply-mike/{id}")
    fun applyMicrophoneToHost(@Path("id") teapartyId: String): Observable<HttpResultEntity<Boolean>>

    /**
     * 推荐当前主题下的其他茶话会列表
     * @param id 茶话会id
     */
    @GET("match_api/party/{id}/recommend")
    fun getRecommedParty(@Path("id") id: String): Observable<HttpResultEntity<RecommendPartyBean>>

    /**
     * 获取茶话会公告信息
     *
     * @param party_id 茶话会id
     */
    @GET("match_api/party/notice/{party_id}")
    fun getNoticeInfo(@Path("party_id") party_id: String): Observable<HttpResultEntity<TeapartyNoticeBean>>

    /**
     * 茶话会资源配置
     */
    @GET("match_api/party/resources")
    fun getTeaPartyRes(): Observable<HttpResultEntity<TeaPartyResBean>>

    /**
     * 茶话会资料
     */
    @GET("match_api/party/material")
    fun getTeaPartyMaterialList(@Query("party_id") partyId: String): Observable<HttpResultEntity<TeaPartyListBean<TeaPartyMaterialBean>>>

    /**
     * 解锁资料卡
     */
    @POST("match_api/party/material/{material_id}/lock")
    fun unlockMaterial(@Path("material_id") materialId: String): Observable<HttpResultEntity<BaseBean>>

    /**
     * 茶话会资料卡详情
     */
    @GET("match_api/party/material/{material_id}")
    fun materialDetailInfo(@Path("material_id") materialId: String): Observable<HttpResultEntity<TeaPartyMaterialDetailInfoBean>>


    /**
     * 更新茶话会公告环节
     *
     * @param teapartyId 茶话会id
     * @param body
     */
    @POST("match_api/party/notice/{id}/change")
    fun updateStep(@Path("id") teapartyId: String, @Body body: RequestBody): Observable<HttpResultEntity<Any>>

    /**
     * 结束主持人茶话会
     *
     * @param partyId
     */
    @POST("match_api/party/{party_id}/end")
    fun endTeaParty(@Path("party_id") partyId: String): Observable<HttpResultEntity<Any>>

    /**
     * 倾诉用户 评论
     */
    @POST("match_api/confide/user/comment")
    fun postConfideUserComment(@Body body: ConfideUserCommentBody): Observable<HttpResultEntity<BaseBean>>


}
