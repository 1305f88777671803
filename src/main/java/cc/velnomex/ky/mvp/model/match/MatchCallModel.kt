/*
 * Backs the in-call match screen with five network operations, each a single mApiService call
 * composed with DefaultTransformer. The model holds no state, so the calls are independent and
 * this class accepts them in any order.
 */
package cc.velnomex.ky.mvp.model.match

import cc.velnomex.ky.mvp.contract.match.MatchCallContract
import com.dalnotra.kotlin.base.BaseBean
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.entity.bean.call.PourThemeBean
import com.dalnotra.kotlin.entity.bean.userhome.UserHomeBean
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.transformer.DefaultTransformer
import io.reactivex.Observable

class MatchCallModel : BaseModel<ApiService, CacheService>(), MatchCallContract.IMatchCallModel {

    override fun postUserStar(userId: String, type: String): Observable<Optional<Boolean>> {
        return mApiService.postUserStar(userId, type)
            .compose(DefaultTransformer<Boolean>())
    }

    /**
     * Takes an explicit userId, unlike the argument-free getUserHome in MyExerciseHomeModel.
     */
    override fun getUserHome(userId: String): Observable<Optional<UserHomeBean>> {
        return mApiService.getUserHome(userId)
            .compose(DefaultTransformer<UserHomeBean>())
    }

    /**
     * The three userId-keyed writes here return Optional<BaseBean>, while postUserStar returns
     * Optional<Boolean>.
     */
    override fun postUserProlongAnswer(userId: String): Observable<Optional<BaseBean>> {
        return mApiService.postUserProlongAnswer(userId)
            .compose(DefaultTransformer<BaseBean>())
    }

    override fun postUserOpenIdentity(userId: String): Observable<Optional<BaseBean>> {
        return mApiService.postUserOpenIdentity(userId)
            .compose(DefaultTransformer<BaseBean>())
    }

    /**
     * This is the only call in the class without a parameter.
     */
    override fun getPourTheme(): Observable<Optional<PourThemeBean>> {
        return mApiService.getPourTheme()
            .compose(DefaultTransformer<PourThemeBean>())
    }
}
