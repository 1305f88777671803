/*
 * Fetches user home data for the exercise home screen by calling the argument-free getUserHome
 * endpoint on the inherited mApiService and composing DefaultTransformer onto the result.
 */
package cc.velnomex.ky.mvp.model.exercise

import cc.velnomex.ky.mvp.contract.exercise.MyExerciseHomeContract
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.entity.bean.userhome.UserHomeBean
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.transformer.DefaultTransformer
import io.reactivex.Observable

class MyExerciseHomeModel : BaseModel<ApiService, CacheService>(), MyExerciseHomeContract.IMyExerciseHomeModel {

    /**
     * Unlike the version in MatchCallModel, this call passes no userId.
     */
    override fun getUserHome(): Observable<Optional<UserHomeBean>> {
        return mApiService.getUserHome()
            .compose(DefaultTransformer<UserHomeBean>())
    }
}
