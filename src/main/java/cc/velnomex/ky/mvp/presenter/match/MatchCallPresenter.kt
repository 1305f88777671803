/*
 * Drives the in-call screen of a matched call: following the other user, loading their profile,
 * prolonging the answer, opening one's identity and fetching the pour theme. Each method sends one
 * model request as an Rx stream bound to the lifecycle provider and observes it with a
 * ProgressObserver. It forwards success to one view callback. Errors only run the inherited
 * ObserverCallBack handling, so the view hears nothing of failures. getPourTheme omits the
 * observer flag that the other methods set to false.
 */
package cc.velnomex.ky.mvp.presenter.match

import android.text.TextUtils
import cc.velnomex.ky.mvp.contract.match.MatchCallContract
import cc.velnomex.ky.mvp.model.match.MatchCallModel
import com.dalnotra.kotlin.base.BaseBean
import com.dalnotra.kotlin.base.BasePresenter
import com.dalnotra.kotlin.entity.bean.call.PourThemeBean
import com.dalnotra.kotlin.entity.bean.userhome.UserHomeBean
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.subscribers.ObserverCallBack
import com.dalnotra.kotlin.http.subscribers.ProgressObserver
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

class MatchCallPresenter(iMatchCallView: MatchCallContract.IMatchCallView) :
    BasePresenter<MatchCallContract.IMatchCallModel, MatchCallContract.IMatchCallView>(iMatchCallView),
    MatchCallContract.IMatchCallPresenter {

    override fun getModel(): MatchCallContract.IMatchCallModel {
        return MatchCallModel();
    }

    override fun initData(dataMap: Map<String, String>) {}

    /**
     * Uses the same follow logic as the call end screen: the view's follow state is set from the
     * requested type once the request succeeds.
     */
    fun postUserStar(userId: String, type: String) {
        model.postUserStar(userId, type)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(
                ProgressObserver(
                    mView,
                    object : ObserverCallBack<Optional<Boolean>> {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                        }

                        // For example, type "star" calls setFollowUI(true), and any other type
                        // calls it with false, whatever Boolean the server returns.
                        override fun onNext(t: Optional<Boolean>) {
                            mView.setFollowUI(TextUtils.equals(type, "star"))
                        }

                    },
                    false
                )
            )
    }

    /**
     * Loads the other user's profile and refreshes the follow state from it, so the follow control
     * matches the server when the screen opens.
     */
    fun getUserInfo(userId: String) {
        model.getUserHome(userId)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(
                ProgressObserver(
                    mView,
                    object : ObserverCallBack<Optional<UserHomeBean>> {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                        }

                        // The profile goes to the view before setFollowUI is called. is_stars
                        // equal to 1 means followed, so 0 or any other value shows the user as not
                        // followed.
                        override fun onNext(t: Optional<UserHomeBean>) {
                            mView.getUserInfo(t.data)
                            mView.setFollowUI(t.data.is_stars==1)
                        }

                    },
                    false
                )
            )
    }

    /**
     * Only the success signal matters here, and the BaseBean in the response is not read.
     */
    fun postUserProlongAnswer(userId: String) {
        model.postUserProlongAnswer(userId)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(
                ProgressObserver(
                    mView,
                    object : ObserverCallBack<Optional<BaseBean>> {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                        }

                        override fun onNext(t: Optional<BaseBean>) {
                            mView.userProlongAnswerSuc()
                        }

                    },
                    false
                )
            )
    }

    /**
     * Like postUserProlongAnswer, this reports success through its own view callback and ignores
     * the response body.
     */
    fun postUserOpenIdentity(userId: String) {
        model.postUserOpenIdentity(userId)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(
                ProgressObserver(
                    mView,
                    object : ObserverCallBack<Optional<BaseBean>> {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                        }

                        override fun onNext(t: Optional<BaseBean>) {
                            mView.selfOpenIdentitySuc()
                        }

                    },
                    false
                )
            )
    }

    /**
     * No flag is passed to ProgressObserver here, so its default applies, unlike the explicit
     * false used by the other methods.
     */
    fun getPourTheme() {
        model.getPourTheme()
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<PourThemeBean>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                // Only the breaking_theme field of the PourThemeBean reaches the view.
                override fun onNext(t: Optional<PourThemeBean>) {
                    mView.breakingTheme(t.data.breaking_theme)
                }
            }))
    }

}
