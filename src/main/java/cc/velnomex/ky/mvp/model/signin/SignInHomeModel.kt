/*
 * Supplies the sign-in home screen's data by forwarding each call to the matching endpoint on the
 * inherited mApiService and composing the stream with DefaultTransformer, so callers get
 * Observable<Optional<...>> values. The two methods are independent of each other, and
 * saveUserDaily passes the given body through unchanged.
 */
package cc.velnomex.ky.mvp.model.signin

import cc.velnomex.ky.mvp.contract.signin.SignInHomeContract
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.entity.bean.ResultBean
import com.dalnotra.kotlin.entity.bean.signin.SaveUserDaily
import com.dalnotra.kotlin.entity.bean.signin.UserDaily
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.transformer.DefaultTransformer
import io.reactivex.Observable

class SignInHomeModel: BaseModel<ApiService, CacheService>(), SignInHomeContract.ISignInHomeModel {

    override fun userDaily(): Observable<Optional<UserDaily>> {
        return mApiService.userDaily().compose(DefaultTransformer())
    }

    override fun saveUserDaily(body: SaveUserDaily): Observable<Optional<ResultBean>> {
        return mApiService.saveUserDaily(body).compose(DefaultTransformer())
    }
}
