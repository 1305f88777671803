/*
 * Fetches meditation tab and sub-page data for the all-meditation view through a freshly created
 * model, and hands each successful result to the view. Both loaders follow one pattern. Each calls
 * the model, binds the stream to the inherited lifecycle provider, and subscribes a
 * ProgressObserver whose callback forwards onNext to the view.
 */
package cc.velnomex.ky.mvp.presenter.meditation

import cc.velnomex.ky.mvp.contract.meditation.AllMeditationContract
import cc.velnomex.ky.mvp.model.meditation.AllMeditationModel
import com.dalnotra.kotlin.base.BasePresenter
import com.dalnotra.kotlin.entity.bean.meditation.ConfigPageListBean
import com.dalnotra.kotlin.entity.bean.meditation.MediationTabBean
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.subscribers.ObserverCallBack
import com.dalnotra.kotlin.http.subscribers.ProgressObserver
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

class AllMeditationPresenter(iAllMeditationView: AllMeditationContract.IAllMeditationView) :
    BasePresenter<AllMeditationContract.IAllMeditationModel, AllMeditationContract.IAllMeditationView>(iAllMeditationView),
    AllMeditationContract.IAllMeditationPresenter {

    /**
     * Builds a new model on every call, so each request below uses its own instance and nothing is
     * cached.
     */
    override fun getModel(): AllMeditationContract.IAllMeditationModel {
        return AllMeditationModel()
    }

    fun loadMainTab(is_index: Int) {
        getModel().loadMainTab(is_index)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<MediationTabBean>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: Optional<MediationTabBean>) {
                    mView.onLoadMainTab(t)
                }

            }))
    }

    /**
     * 加载二级页面数据
     */
    fun loadSubPageData(id: String) {
        // The callback captures the id and passes it back with the result, so the view gets the
        // requested key together with the data.
        getModel().loadSubPageData(id)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<ConfigPageListBean>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: Optional<ConfigPageListBean>) {
                    mView.onLoadSubPageData(t, id)
                }
            }, true))
    }


    /**
     * Ignores the map, so this presenter does no setup here.
     */
    override fun initData(dataMap: Map<String, String>) {

    }

}
