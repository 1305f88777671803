/*
 * Each method passes its argument unchanged to the matching mApiService call and applies
 * DefaultTransformer to the result. The caller gets an Observable of an Optional-wrapped bean, and
 * this class keeps no state or cache of its own.
 */
package cc.velnomex.ky.mvp.model.meditation

import cc.velnomex.ky.mvp.contract.meditation.AllMeditationContract
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.entity.bean.meditation.ConfigPageListBean
import com.dalnotra.kotlin.entity.bean.meditation.MediationTabBean
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.transformer.DefaultTransformer
import io.reactivex.Observable

/**
 * @Description  冥想tab实现类
 */
class AllMeditationModel :
    BaseModel<ApiService, CacheService>(),
    AllMeditationContract.IAllMeditationModel {

    override fun loadMainTab(is_index: Int): Observable<Optional<MediationTabBean>> {
        return mApiService.loadMainTab(is_index).compose(DefaultTransformer())
    }

    /**
     * The id is forwarded as given, and nothing here checks whether it is empty.
     */
    override fun loadSubPageData(id: String): Observable<Optional<ConfigPageListBean>> {
        return mApiService.loadSubPageData(id).compose(DefaultTransformer())
    }
}
