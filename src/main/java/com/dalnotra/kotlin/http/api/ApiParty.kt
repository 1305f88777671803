/*
 * Declares one Retrofit POST to party/order/identity/save. Its PartyIdentifySaveBody argument is
 * serialized by the Retrofit instance's converter before sending.
 */
package com.dalnotra.kotlin.http.api

import com.dalnotra.kotlin.base.BaseBean
import com.dalnotra.kotlin.entity.body.PartyIdentifySaveBody
import com.dalnotra.kotlin.http.HttpResultEntity

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface ApiParty {
    /**
     * 提交分享身份（订单）
     */
    @POST("party/order/identity/save")
    fun postPartyIdentitySave(@Body body: PartyIdentifySaveBody): Observable<HttpResultEntity<BaseBean>>


}
