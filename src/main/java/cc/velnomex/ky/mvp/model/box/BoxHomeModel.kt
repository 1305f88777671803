/*
 * Supplies the box home screen's data: each method calls one ApiService endpoint through the
 * inherited mApiService and composes DefaultTransformer onto it, so callers receive an Observable
 * of Optional-wrapped beans.
 */
package cc.velnomex.ky.mvp.model.box

import cc.velnomex.ky.mvp.contract.box.BoxHomeContract
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.entity.bean.box.BoxHomeBean
import com.dalnotra.kotlin.entity.bean.box.BoxRandomBean
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.transformer.DefaultTransformer
import io.reactivex.Observable

class BoxHomeModel : BaseModel<ApiService, CacheService>(), BoxHomeContract.IBoxHomeModel {

    override fun boxHome(): Observable<Optional<BoxHomeBean>> {
        return mApiService.boxHome()
            .compose(DefaultTransformer<BoxHomeBean>())
    }

    /**
     * The index is passed unchanged to the boxRandom endpoint, and no range check is made here.
     */
    override fun boxRandom(index: Int): Observable<Optional<BoxRandomBean>> {
        return mApiService.boxRandom(index)
            .compose(DefaultTransformer<BoxRandomBean>())
    }
}
