/*
 * Provides the two requests of the TeaPartySignUpSucContract model, the avatar and the party order
 * info. Each is forwarded to ApiService and composed with a new DefaultTransformer, and no state
 * is kept between calls.
 */
package cc.velnomex.ky.mvp.model.teaparty

import cc.velnomex.ky.mvp.contract.teaparty.TeaPartySignUpSucContract
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.entity.bean.GetAvatarBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyOrderInfoBean
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.transformer.DefaultTransformer
import io.reactivex.Observable

class TeaPartySignUpSucModel : BaseModel<ApiService, CacheService>(),
    TeaPartySignUpSucContract.ITeaPartySignUpSucModel {
    override fun getAvatar(): Observable<Optional<GetAvatarBean>> {
        return mApiService.getAvatar().compose(DefaultTransformer())
    }

    /**
     * The contract method getOrderInfo maps to the service's getPartyOrderInfo and passes orderId
     * unchanged as a String.
     */
    override fun getOrderInfo(orderId: String): Observable<Optional<TeaPartyOrderInfoBean>> {
        return mApiService.getPartyOrderInfo(orderId).compose(DefaultTransformer())
    }
}
