/*
 * Adapts the tea party contract calls to ApiService requests, one method per operation, each
 * returning the service's Observable composed with a new DefaultTransformer. Calls that need only
 * ids or text pass them straight to the service as arguments. Join info, microphone accept and
 * revoke, kick out and step updates instead build a Gson JsonObject and hand it to CUtils.getBody
 * before calling the service. The class keeps no state of its own, and every method reads only
 * mApiService, which it inherits from BaseModel.
 */
package cc.velnomex.ky.mvp.model.teaparty

import cc.velnomex.ky.common.utils.CUtils
import cc.velnomex.ky.mvp.contract.teaparty.TeaPartyMainContract
import com.dalnotra.kotlin.base.BaseBean
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.entity.bean.StatusBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyJoinInfoBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyListBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyMaterialBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyOnlineUserBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyResBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeapartyNoticeBean
import com.dalnotra.kotlin.entity.bean.teaparty.msgchange.MsgChangeUserInfoBean
import com.dalnotra.kotlin.entity.bean.teaparty.msgchange.MsgDetailInfoBean
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.transformer.DefaultTransformer
import com.google.gson.JsonObject
import io.reactivex.Observable

/**
 * Implements ITeaPartyMainModel on a BaseModel typed with ApiService and CacheService, but only
 * the ApiService side, through mApiService, is used here.
 */
class TeaPartyMainModel : BaseModel<ApiService, CacheService>(),
    TeaPartyMainContract.ITeaPartyMainModel {
    override fun getJoinPartyInfo(
        id: String,
        is_user: Boolean
    ): Observable<Optional<TeaPartyJoinInfoBean>> {
        // The body carries the keys party_id and is_user, and is_user is added as a JSON boolean
        // rather than a string.
        val jsonObject = JsonObject()
        jsonObject.addProperty("party_id", id)
        jsonObject.addProperty("is_user", is_user)
        // Each method composes its own new DefaultTransformer instead of sharing one, so the
        // transformer applies to that single request's stream.
        return mApiService.getJoinPartyInfo(CUtils.getBody(jsonObject)).compose(DefaultTransformer())
    }


    override fun addMessageCard(
        teaPartyId: String,
        content: String
    ): Observable<Optional<BaseBean>> {
        // Content goes to the service as a separate argument rather than inside a JSON body,
        // unlike the methods that build a JsonObject.
        return mApiService.addMessageCard(teaPartyId, content).compose(DefaultTransformer())
    }

    override fun changeMessageCard(partyId: String): Observable<Optional<BaseBean>> {
        return mApiService.changeMessageCard(partyId).compose(DefaultTransformer())
    }

    override fun getOnlineTeaPartyUser(partyId: String): Observable<Optional<TeaPartyListBean<TeaPartyOnlineUserBean>>> {
        return mApiService.getOnlineTeaPartyUser(partyId).compose(DefaultTransformer())
    }

    override fun getTeaPartyMaterialList(partyId: String): Observable<Optional<TeaPartyListBean<TeaPartyMaterialBean>>> {
        return mApiService.getTeaPartyMaterialList(partyId).compose(DefaultTransformer())
    }

    override fun unlockMaterial(materialId: String): Observable<Optional<BaseBean>> {
        return mApiService.unlockMaterial(materialId).compose(DefaultTransformer())
    }

    /**
     * ban arrives as a String and is forwarded unchanged, with no parsing or checking here.
     */
    override fun banUser(
        user_id: String,
        party_id: String,
        ban: String
    ): Observable<Optional<BaseBean>> {
        return mApiService.banUser(user_id, party_id, ban).compose(DefaultTransformer())
    }

    override fun teaPartyPublicIdenitiy(partyId: String): Observable<Optional<BaseBean>> {
        return mApiService.teaPartyPublicIdenitiy(partyId).compose(DefaultTransformer())
    }

    /**
     * endTeaParty and leaveTeaParty type their payload as Optional<Any>, so callers get no typed
     * result from them.
     */
    override fun endTeaParty(partyId: String): Observable<Optional<Any>> {
        return mApiService.endTeaParty(partyId).compose(DefaultTransformer())
    }

    override fun leaveTeaParty(partyId: String): Observable<Optional<Any>> {
        // The string id is converted with toInt before the call. A partyId that is not a decimal
        // Int, such as "12a" or a value beyond Int range, therefore throws NumberFormatException
        // here, before any Observable is returned, rather than surfacing as a stream error.
        return mApiService.leaveTeaParty(partyId.toInt()).compose(DefaultTransformer())
    }

    override fun getTeaPartyRes(): Observable<Optional<TeaPartyResBean>> {
        return mApiService.getTeaPartyRes().compose(DefaultTransformer())
    }

    override fun getExchangeMsgUserInfo(partyId: String): Observable<Optional<MsgChangeUserInfoBean>> {
        return mApiService.getExchangeMsgUserInfo(partyId).compose(DefaultTransformer())
    }

    override fun getExchangeMsgInfo(teaPartyId: String): Observable<Optional<MsgDetailInfoBean>> {
        return mApiService.getExchangeMsgInfo(teaPartyId).compose(DefaultTransformer())
    }

    override fun acceptMicrophone(
        teaPartyId: String,
        ask: Boolean
    ): Observable<Optional<StatusBean>> {
        // ask goes in as a JSON boolean alongside party_id. revokeMicrophone and kickOut use the
        // same two-key shape, with user_id in place of ask.
        val jsonObject = JsonObject()
        jsonObject.addProperty("party_id", teaPartyId)
        jsonObject.addProperty("ask", ask)
        return mApiService.acceptMicrophone(CUtils.getBody(jsonObject)).compose(DefaultTransformer())
    }

    override fun revokeMicrophone(
        teaPartyId: String,
        user_id: String
    ): Observable<Optional<StatusBean>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("party_id", teaPartyId)
        jsonObject.addProperty("user_id", user_id)
        return mApiService.revokeMicrophone(CUtils.getBody(jsonObject)).compose(DefaultTransformer())
    }

    override fun getNoticeInfo(partyId: String): Observable<Optional<TeapartyNoticeBean>> {
        return mApiService.getNoticeInfo(partyId).compose(DefaultTransformer())
    }

    /**
     * The parameter order here is userId then teaPartyId, the reverse of revokeMicrophone,
     * although both bodies carry the same party_id and user_id keys.
     */
    override fun kickOut(userId: String, teaPartyId: String): Observable<Optional<Boolean>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("party_id", teaPartyId)
        jsonObject.addProperty("user_id", userId)
        return mApiService.kickOut(CUtils.getBody(jsonObject)).compose(DefaultTransformer())
    }

    override fun updateStep(teaPartyId: String, nextStep: Boolean): Observable<Optional<Any>> {
        val jsonObject = JsonObject()
        // The flag is encoded as a number, not a boolean: nextStep true sends {"num":1} and false
        // sends {"num":0}. The party id travels as a separate argument outside the body.
        jsonObject.addProperty("num", if (nextStep) 1 else 0)
        return mApiService.updateStep(teaPartyId, CUtils.getBody(jsonObject)).compose(DefaultTransformer())
    }

    /**
     * Only the id is sent, and the result is typed as Optional<Boolean>.
     */
    override fun applyMicrophoneToHost(teaPartyId: String): Observable<Optional<Boolean>> {
        return mApiService.applyMicrophoneToHost(teaPartyId).compose(
            DefaultTransformer()
        )
    }

}
