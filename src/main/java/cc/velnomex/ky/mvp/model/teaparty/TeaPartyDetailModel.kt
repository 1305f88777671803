/*
 * Supplies tea-party detail data for the detail contract. Each method calls the matching endpoint
 * on the mApiService inherited from BaseModel and composes the result with DefaultTransformer. The
 * method then returns that Observable to the caller without subscribing to it. All four methods
 * take the id as a String and yield Optional-wrapped beans.
 */
package cc.velnomex.ky.mvp.model.teaparty

import cc.velnomex.ky.mvp.contract.teaparty.TeaPartyDetailContract

import com.dalnotra.kotlin.base.BaseBean
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.entity.bean.teaparty.PartySubjectListBean
import com.dalnotra.kotlin.entity.bean.teaparty.RecommendPartyBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyDetailBean
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.transformer.DefaultTransformer

import io.reactivex.Observable

class TeaPartyDetailModel : BaseModel<ApiService, CacheService>(), TeaPartyDetailContract.ITeaPartyDetailModel {

    override fun getPartyDetail(id: String): Observable<Optional<TeaPartyDetailBean>> {
        return mApiService.getPartyDetail(id).compose(DefaultTransformer())
    }

    /**
     * Sign-up goes through the same pipeline, but its result carries only a BaseBean rather than
     * party data.
     */
    override fun postPartySignUp(partyId: String): Observable<Optional<BaseBean>> {
        return mApiService.postPartySignUp(partyId).compose(DefaultTransformer())
    }

    override fun getPartySubjects(id: String): Observable<Optional<PartySubjectListBean>> {
        return mApiService.getPartySubjects(id).compose(DefaultTransformer())
    }

    override fun getRecommedParty(id: String): Observable<Optional<RecommendPartyBean>> {
        return mApiService.getRecommedParty(id).compose(DefaultTransformer())
    }


}
