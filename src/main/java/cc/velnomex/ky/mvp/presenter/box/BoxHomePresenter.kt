/*
 * Loads the box home screen and random box picks through the model's Rx streams and pushes each
 * result into the view. Both requests are bound to the presenter's lifecycle provider and observed
 * through a ProgressObserver that also receives the view. getBoxHome passes true as the observer
 * flag, while getRandom leaves that argument at its default.
 */
package cc.velnomex.ky.mvp.presenter.box

import cc.velnomex.ky.mvp.contract.box.BoxHomeContract
import cc.velnomex.ky.mvp.model.box.BoxHomeModel
import com.dalnotra.kotlin.base.BasePresenter
import com.dalnotra.kotlin.entity.bean.box.BoxHomeBean
import com.dalnotra.kotlin.entity.bean.box.BoxRandomBean
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.subscribers.ObserverCallBack
import com.dalnotra.kotlin.http.subscribers.ProgressObserver
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

class BoxHomePresenter(iBoxHomeView: BoxHomeContract.IBoxHomeView) : BasePresenter<BoxHomeContract.IBoxHomeModel,BoxHomeContract.IBoxHomeView>(iBoxHomeView), BoxHomeContract.IBoxHomePresenter {

    /**
     * Builds a new BoxHomeModel on every call rather than keeping one.
     */
    override fun getModel(): BoxHomeContract.IBoxHomeModel {
        return BoxHomeModel()
    }

    /**
     * Left empty, so nothing loads until getBoxHome or getRandom is called.
     */
    override fun initData(dataMap: Map<String, String>) {

    }

    fun getBoxHome(){
        model.boxHome()
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView,object : ObserverCallBack<Optional<BoxHomeBean>>{
                override fun onNext(t: Optional<BoxHomeBean>) {
                    mView.setUI(t.data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

            },true))
    }

    /**
     * index is passed straight to the model's boxRandom request. On success the view gets the
     * result through random, and on failure through randomFailed.
     */
    fun getRandom(index:Int){
        model.boxRandom(index)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView,object : ObserverCallBack<Optional<BoxRandomBean>>{
                // The shared error handling runs first, then the view is told the random pick
                // failed so it can reset its state.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView.randomFailed()
                }

                override fun onNext(t: Optional<BoxRandomBean>) {
                    mView.random(t.data)
                }

            }))
    }

}
