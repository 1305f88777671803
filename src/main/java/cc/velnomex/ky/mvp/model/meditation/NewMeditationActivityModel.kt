/*
 * Model for a screen that needs recommended courses as well as tab data. Every method forwards its
 * argument to mApiService and composes the Observable with DefaultTransformer, so results arrive
 * Optional-wrapped. The class holds no fields of its own beyond what BaseModel provides.
 */
package cc.velnomex.ky.mvp.model.meditation

import cc.velnomex.ky.mvp.contract.meditation.NewMeditationActivityContract
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.entity.bean.meditation.ConfigPageListBean
import com.dalnotra.kotlin.entity.bean.meditation.MediationTabBean
import com.dalnotra.kotlin.entity.bean.meditation.NewMeditationRecommendBean
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.transformer.DefaultTransformer
import io.reactivex.Observable

/**
 * @Description  新冥想页实现类
 */

class NewMeditationActivityModel :
    BaseModel<ApiService, CacheService>(),
    NewMeditationActivityContract.INewMeditationActivityModel {

    /**
     * The type value goes straight to mApiService.loadRecommendCourseData; this is the one request
     * AllMeditationModel does not offer.
     */
    override fun loadRecommendCourseData(type: Int): Observable<Optional<NewMeditationRecommendBean>> {
        return mApiService.loadRecommendCourseData(type).compose(DefaultTransformer())
    }

    /**
     * Same body as AllMeditationModel.loadMainTab, so a change to how this request is made needs
     * repeating there.
     */
    override fun loadMainTab(is_index: Int): Observable<Optional<MediationTabBean>> {
        return mApiService.loadMainTab(is_index).compose(DefaultTransformer())
    }

    override fun loadSubPageData(id: String): Observable<Optional<ConfigPageListBean>> {
        return mApiService.loadSubPageData(id).compose(DefaultTransformer())
    }
}
