/*
 * Fetches the party subject list for one id from ApiService and returns it as
 * Optional<PartySubjectListBean> after composing DefaultTransformer onto the stream.
 */
package cc.velnomex.ky.mvp.model.teaparty

import cc.velnomex.ky.mvp.contract.teaparty.TeaPartyTopicContract
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.entity.bean.teaparty.PartySubjectListBean
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.transformer.DefaultTransformer
import io.reactivex.Observable

class TeaPartyTopicModel : BaseModel<ApiService, CacheService>(), TeaPartyTopicContract.ITeaPartyTopicModel {
    /**
     * id is forwarded as is, and nothing here checks it for empty or blank values.
     */
    override fun getPartySubjects(id: String): Observable<Optional<PartySubjectListBean>> {
        return mApiService.getPartySubjects(id).compose(DefaultTransformer())
    }
}
