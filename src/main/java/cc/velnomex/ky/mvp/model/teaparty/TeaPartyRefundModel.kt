/*
 * Forwards a tea party order refund request to ApiService and composes the result with
 * DefaultTransformer.
 */
package cc.velnomex.ky.mvp.model.teaparty

import cc.velnomex.ky.mvp.contract.teaparty.TeaPartyRefundContract
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.transformer.DefaultTransformer
import io.reactivex.Observable

class TeaPartyRefundModel : BaseModel<ApiService, CacheService>(),
    TeaPartyRefundContract.ITeaPartyRefundModel {
    override fun teaPartyOrderRefund(
        orderId: Int,
        type: Array<String>,
        desc: String
    ): Observable<Optional<Any>> {
        // The service call takes desc before type, so the arguments are passed in a different
        // order from the one this method declares.
        return mApiService.teaPartyOrderRefund(orderId, desc, type).compose(DefaultTransformer())
    }
}
