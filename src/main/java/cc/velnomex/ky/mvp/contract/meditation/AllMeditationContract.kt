/*
 * Declares the MVP roles for the full meditation listing: the model loads a main tab list and sub
 * page data as Observable streams, and the view receives each Optional result.
 */
package cc.velnomex.ky.mvp.contract.meditation

import com.dalnotra.kotlin.base.IBasePresenter
import com.dalnotra.kotlin.base.IBaseView
import com.dalnotra.kotlin.entity.bean.meditation.ConfigPageListBean
import com.dalnotra.kotlin.entity.bean.meditation.MediationTabBean
import com.dalnotra.kotlin.http.net.Optional
import io.reactivex.Observable

interface AllMeditationContract {
    /**
     * 视图
     */
    interface IAllMeditationView : IBaseView<Any> {
        fun onLoadMainTab(tabDto: Optional<MediationTabBean>)
        /**
         * id is delivered with the result, so several sub page loads can share one callback.
         */
        fun onLoadSubPageData(subPageData: Optional<ConfigPageListBean>,id:String)
    }

    /**
     * Presenter
     */
    interface IAllMeditationPresenter : IBasePresenter

    /**
     * Model
     */
    interface IAllMeditationModel {
        fun loadMainTab(isIndex: Int): Observable<Optional<MediationTabBean>>
        fun loadSubPageData(id: String): Observable<Optional<ConfigPageListBean>>
    }

}
