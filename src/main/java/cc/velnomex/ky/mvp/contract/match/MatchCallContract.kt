/*
 * Declares the MVP roles for a match call: the model posts actions by user id and returns RxJava
 * Observable streams, while the view gets plain data or success callbacks.
 */
package cc.velnomex.ky.mvp.contract.match

import com.dalnotra.kotlin.base.BaseBean
import com.dalnotra.kotlin.base.IBasePresenter
import com.dalnotra.kotlin.base.IBaseView
import com.dalnotra.kotlin.entity.bean.call.PourThemeBean
import com.dalnotra.kotlin.entity.bean.userhome.UserHomeBean
import com.dalnotra.kotlin.http.net.Optional
import io.reactivex.Observable

interface MatchCallContract {

    interface IMatchCallView : IBaseView<Any> {

        fun breakingTheme(data: String)
        fun getUserInfo(data: UserHomeBean)
        fun setFollowUI(isFollow: Boolean)
        /**
         * These three callbacks take no arguments, so the view learns only that the request
         * succeeded.
         */
        fun userProlongAnswerSuc()
        fun selfOpenIdentitySuc()
        fun otherOpenIdentitySuc()
    }

    interface IMatchCallPresenter : IBasePresenter

    interface IMatchCallModel {
        fun getPourTheme(): Observable<Optional<PourThemeBean>>
        fun getUserHome(userId: String): Observable<Optional<UserHomeBean>>
        /**
         * type is a free String here, and the interface fixes no set of allowed values.
         */
        fun postUserStar(userId: String, type: String): Observable<Optional<Boolean>>
        fun postUserProlongAnswer(userId: String): Observable<Optional<BaseBean>>
        fun postUserOpenIdentity(userId: String): Observable<Optional<BaseBean>>
    }
}
