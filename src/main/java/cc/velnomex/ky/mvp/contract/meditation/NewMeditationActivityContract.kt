/*
 * Declares the MVP roles for the new meditation screen: the model offers three Observable loaders
 * for the main tab, recommended courses and sub pages, while the view declares one callback, for
 * the main tab.
 */
package cc.velnomex.ky.mvp.contract.meditation

import com.dalnotra.kotlin.base.IBasePresenter
import com.dalnotra.kotlin.base.IBaseView
import com.dalnotra.kotlin.entity.bean.meditation.ConfigPageListBean
import com.dalnotra.kotlin.entity.bean.meditation.MediationTabBean
import com.dalnotra.kotlin.entity.bean.meditation.NewMeditationRecommendBean
import com.dalnotra.kotlin.http.net.Optional
import io.reactivex.Observable

 interface NewMeditationActivityContract {
    /**
     * 视图
     */
    interface INewMeditationActivityView : IBaseView<Any> {
        fun onLoadMainTab(data: Optional<MediationTabBean>)
    }

    /**
     * Presenter
     */
    interface INewMeditationActivityPresenter : IBasePresenter

    /**
     * Model
     */
    interface INewMeditationActivityModel {
        /**
         * Matches loadMainTab in AllMeditationContract except for the parameter name.
         */
        fun loadMainTab(is_index: Int): Observable<Optional<MediationTabBean>>
        /**
         * type is a plain Int, and the contract defines no set of values for it.
         */
        fun loadRecommendCourseData(type: Int): Observable<Optional<NewMeditationRecommendBean>>
        fun loadSubPageData(id: String): Observable<Optional<ConfigPageListBean>>
    }

}
