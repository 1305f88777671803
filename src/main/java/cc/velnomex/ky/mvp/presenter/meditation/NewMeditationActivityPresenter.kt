/*
 * Loads recommended courses, main tabs and sub-page lists for the new meditation screen. Each
 * method calls a fresh model and binds the stream to the inherited lifecycle provider, so the
 * stream is dropped with that lifecycle. It then subscribes a ProgressObserver. The recommend and
 * sub-page loads send their results to the page object the caller passes in, not to the view. Only
 * the tab list goes to the view. The loading flag, true by default, is handed to ProgressObserver
 * unchanged.
 */
package cc.velnomex.ky.mvp.presenter.meditation

import cc.velnomex.ky.mvp.contract.meditation.NewMeditationActivityContract
import cc.velnomex.ky.mvp.model.meditation.NewMeditationActivityModel
import cc.velnomex.ky.mvp.ui.activity.meditation.pager.ConfigListPage
import cc.velnomex.ky.mvp.ui.activity.meditation.pager.RecommendMeditationPage
import com.dalnotra.kotlin.base.BasePresenter
import com.dalnotra.kotlin.entity.bean.meditation.ConfigPageListBean
import com.dalnotra.kotlin.entity.bean.meditation.MediationTabBean
import com.dalnotra.kotlin.entity.bean.meditation.NewMeditationRecommendBean
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.subscribers.ObserverCallBack
import com.dalnotra.kotlin.http.subscribers.ProgressObserver
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

class NewMeditationActivityPresenter(iNewMeditationActivityView: NewMeditationActivityContract.INewMeditationActivityView) :
        BasePresenter<NewMeditationActivityContract.INewMeditationActivityModel, NewMeditationActivityContract.INewMeditationActivityView>(iNewMeditationActivityView),
        NewMeditationActivityContract.INewMeditationActivityPresenter {

    /**
     * Returns a new model instance on each call, so no model is shared between requests.
     */
    override fun getModel(): NewMeditationActivityContract.INewMeditationActivityModel {
        return NewMeditationActivityModel()
    }


    /**
     * 加载首页推荐课程
     */
    fun loadRecommendCourseData(meditationPage: RecommendMeditationPage, loading: Boolean = true, type: Int) {
        // type goes only to the model request. The callback captures meditationPage, so the result
        // reaches the page that asked even when several pages load at once.
        getModel().loadRecommendCourseData(type)
               .bindToLifecycle(mLifecycleProvider)
               .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<NewMeditationRecommendBean>> {
                   override fun onError(e: Throwable) {
                       super.onError(e)
                   }

                   override fun onNext(t: Optional<NewMeditationRecommendBean>) {
                       meditationPage.onloadRecommendCourseData(t)
                   }
               }, loading))
    }

    /**
     * 获取主页面tab列表数据
     * @param is_index   是否要在首页展示
     */
    fun loadMainTab(is_index: Int) {
        // Unlike the other two loaders, this one takes no loading flag and uses the two-argument
        // form of ProgressObserver.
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
    fun loadSubPageData(id: String, page: ConfigListPage, loading: Boolean = true) {
        // The result goes directly to page. Unlike the id-aware callback in the all-meditation
        // presenter, the id is not handed back with it.
        getModel().loadSubPageData(id)
                .bindToLifecycle(mLifecycleProvider)
                .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<ConfigPageListBean>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(t: Optional<ConfigPageListBean>) {
                        page.onLoadSubPageData(t)
                    }
                }, loading))
    }

    /**
     * Ignores the map.
     */
    override fun initData(dataMap: Map<String, String>) {

    }

}
