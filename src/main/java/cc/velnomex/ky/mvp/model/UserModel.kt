/*
 * Fetches the user dot result from ApiService and composes DefaultTransformer so subscribers
 * receive an Optional of ResultBean; it takes no parameters and keeps no state.
 */
package cc.velnomex.ky.mvp.model

import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.entity.bean.ResultBean
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.transformer.DefaultTransformer
import io.reactivex.Observable

class UserModel : BaseModel<ApiService, CacheService>() {

    fun getUserDot(): Observable<Optional<ResultBean>> {
        return mApiService.getUserDot().compose(DefaultTransformer())
    }
}
