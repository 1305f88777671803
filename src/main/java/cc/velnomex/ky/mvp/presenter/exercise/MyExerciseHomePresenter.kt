/*
 * Fetches the user's home data for the exercise home screen and hands it to the view's setUI. The
 * request is bound to the presenter's lifecycle provider. It is observed through a
 * ProgressObserver whose flag comes from the caller.
 */
package cc.velnomex.ky.mvp.presenter.exercise

import cc.velnomex.ky.mvp.contract.exercise.MyExerciseHomeContract
import cc.velnomex.ky.mvp.model.exercise.MyExerciseHomeModel
import com.dalnotra.kotlin.base.BasePresenter
import com.dalnotra.kotlin.entity.bean.userhome.UserHomeBean
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.subscribers.ObserverCallBack
import com.dalnotra.kotlin.http.subscribers.ProgressObserver
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

class MyExerciseHomePresenter(iMyExerciseHomeView: MyExerciseHomeContract.IMyExerciseHomeView) : BasePresenter<MyExerciseHomeContract.IMyExerciseHomeModel, MyExerciseHomeContract.IMyExerciseHomeView>(iMyExerciseHomeView), MyExerciseHomeContract.IMyExerciseHomePresenter {

    override fun getModel(): MyExerciseHomeContract.IMyExerciseHomeModel {
        return MyExerciseHomeModel();
    }

    /**
     * The map overload does nothing, so callers must use the Boolean overload to start the fetch.
     */
    override fun initData(dataMap: Map<String, String>) {

    }

    /**
     * showLoading is forwarded unchanged as the ProgressObserver flag, so each caller decides it
     * per call.
     */
    fun initData(showLoading: Boolean){
        model.getUserHome()
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView,object : ObserverCallBack<Optional<UserHomeBean>>{
                // Only the inherited error handling runs, and the view gets no failure callback.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: Optional<UserHomeBean>) {
                    mView.setUI(t.data)
                }

            },showLoading))
    }
}
