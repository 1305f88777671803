/*
 * Sends the two writes used after a match call ends, a comment body and a star for a user. Each is
 * a direct ApiService call composed with DefaultTransformer into an Observable of Optional.
 */
package cc.velnomex.ky.mvp.model.match

import cc.velnomex.ky.mvp.contract.match.MatchCallEndContract
import com.dalnotra.kotlin.base.BaseBean
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.entity.body.ConfideUserCommentBody
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.transformer.DefaultTransformer
import io.reactivex.Observable

class MatchCallEndModel : BaseModel<ApiService, CacheService>(), MatchCallEndContract.IMatchCallEndModel {

    override fun postConfideUserComment(body: ConfideUserCommentBody): Observable<Optional<BaseBean>> {
        return mApiService.postConfideUserComment(body)
            .compose(DefaultTransformer<BaseBean>())
    }

    /**
     * This is the same call as MatchCallModel.postUserStar, and userId and type go to the endpoint
     * as given, unchecked.
     */
    override fun postUserStar(userId: String, type: String): Observable<Optional<Boolean>> {
        return mApiService.postUserStar(userId, type)
            .compose(DefaultTransformer<Boolean>())
    }

}
