/*
 * Loads the user's daily entry for the sign-in home screen and saves an answer to its question.
 * userDaily fetches the entry and passes its unwrapped data to setUI. saveUserDaily builds a
 * request from an answer string plus fields of a loaded entry, then tells the view when it
 * succeeds. So saveUserDaily needs a UserDaily that was obtained earlier.
 */
package cc.velnomex.ky.mvp.presenter.signin

import cc.velnomex.ky.mvp.contract.signin.SignInHomeContract
import cc.velnomex.ky.mvp.model.signin.SignInHomeModel
import com.dalnotra.kotlin.base.BasePresenter
import com.dalnotra.kotlin.entity.bean.ResultBean
import com.dalnotra.kotlin.entity.bean.signin.SaveQuestion
import com.dalnotra.kotlin.entity.bean.signin.SaveUserDaily
import com.dalnotra.kotlin.entity.bean.signin.UserDaily
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.subscribers.ObserverCallBack
import com.dalnotra.kotlin.http.subscribers.ProgressObserver
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

class SignInHomePresenter(iSignInHomeView: SignInHomeContract.ISignInHomeView) :
        BasePresenter<SignInHomeContract.ISignInHomeModel, SignInHomeContract.ISignInHomeView>(iSignInHomeView),
        SignInHomeContract.ISignInHomePresenter {

    override fun getModel(): SignInHomeContract.ISignInHomeModel {
        return SignInHomeModel()
    }


    /**
     * showLoading is passed straight to ProgressObserver, so the caller decides it on each call.
     */
    fun userDaily(showLoading: Boolean) {
        getModel().userDaily()
                .bindToLifecycle(mLifecycleProvider)
                .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<UserDaily>> {

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(bean: Optional<UserDaily>) {
                        // Only the unwrapped data field reaches the view, not the Optional
                        // wrapper.
                        mView.setUI(bean.data)
                    }

                }, showLoading))
    }


    fun saveUserDaily(str: String, userDailyBean: UserDaily) {

        // Pairs the given string with the entry's question.question text, then wraps that pair
        // with the entry's store value.
        val saveQuestion = SaveQuestion(str, userDailyBean.question.question)
        val saveUserDaily = SaveUserDaily(saveQuestion, userDailyBean.store)

        getModel().saveUserDaily(saveUserDaily)
                .bindToLifecycle(mLifecycleProvider)
                .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<ResultBean>> {

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(bean: Optional<ResultBean>) {
                        // The ResultBean content is not read: any successful response calls
                        // saveSuccess with a fixed 2000L.
                        mView.saveSuccess(2000L)
                    }

                }))
    }

    override fun initData(dataMap: Map<String, String>) {

    }

}
