/*
 * Sends the actions that follow a matched call: posting a user comment and starring or unstarring
 * the other user. Each request goes through the model as an Rx stream bound to the presenter's
 * lifecycle provider. It is observed with a ProgressObserver that is given false as its flag.
 * Success reaches the view through confideUserCommentSuc or setFollowUI, while failures go only to
 * the inherited error handling.
 */
package cc.velnomex.ky.mvp.presenter.match

import android.text.TextUtils
import cc.velnomex.ky.mvp.contract.match.MatchCallEndContract
import cc.velnomex.ky.mvp.model.match.MatchCallEndModel
import com.dalnotra.kotlin.base.BaseBean
import com.dalnotra.kotlin.base.BasePresenter
import com.dalnotra.kotlin.entity.body.ConfideUserCommentBody
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.subscribers.ObserverCallBack
import com.dalnotra.kotlin.http.subscribers.ProgressObserver
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

class MatchCallEndPresenter(iMatchCallEndView: MatchCallEndContract.IMatchCallEndView) :
    BasePresenter<MatchCallEndContract.IMatchCallEndModel, MatchCallEndContract.IMatchCallEndView>(iMatchCallEndView),
    MatchCallEndContract.IMatchCallEndPresenter {

    /**
     * A new MatchCallEndModel is created on every call.
     */
    override fun getModel(): MatchCallEndContract.IMatchCallEndModel {
        return MatchCallEndModel()
    }

    override fun initData(dataMap: Map<String, String>) {}

    /**
     * The body is handed to the model as is. The view is notified on success without reading the
     * returned BaseBean.
     */
    fun postUserComment(body: ConfideUserCommentBody) {
        model.postConfideUserComment(body)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(
                ProgressObserver(
                    mView,
                    object : ObserverCallBack<Optional<BaseBean>> {
                        override fun onNext(t: Optional<BaseBean>) {
                            mView.confideUserCommentSuc()
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                        }

                    },
                    false
                )
            )
    }

    /**
     * type picks the action sent with userId, and the same value later decides the follow state
     * shown.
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

                        // The follow state comes from the requested type, not from the returned
                        // Boolean. For example, type "star" gives true, and any other value such
                        // as "unstar" gives false.
                        override fun onNext(t: Optional<Boolean>) {
                            mView.setFollowUI(TextUtils.equals(type, "star"))
                        }

                    },
                    false
                )
            )
    }
}
