/*
 * Declares the MVP roles for the end of a match call: the model posts a star or a comment, and the
 * view shows the follow state or the comment's success.
 */
package cc.velnomex.ky.mvp.contract.match

import com.dalnotra.kotlin.base.BaseBean
import com.dalnotra.kotlin.base.IBasePresenter
import com.dalnotra.kotlin.base.IBaseView
import com.dalnotra.kotlin.entity.body.ConfideUserCommentBody
import com.dalnotra.kotlin.http.net.Optional
import io.reactivex.Observable

interface MatchCallEndContract {

    interface IMatchCallEndView : IBaseView<Any> {

        fun setFollowUI(isFollow: Boolean)
        fun confideUserCommentSuc()
    }

    interface IMatchCallEndPresenter : IBasePresenter

    interface IMatchCallEndModel {
        fun postUserStar(userId: String, type: String): Observable<Optional<Boolean>>
        /**
         * The comment travels as one body object rather than as separate parameters.
         */
        fun postConfideUserComment(body: ConfideUserCommentBody): Observable<Optional<BaseBean>>
    }
}
