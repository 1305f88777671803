/*
 * Declares the daily sign-in MVP roles: the model loads and saves a record through Observable
 * streams, and the view shows the record or reacts to a save.
 */
package cc.velnomex.ky.mvp.contract.signin

import com.dalnotra.kotlin.base.IBasePresenter
import com.dalnotra.kotlin.base.IBaseView
import com.dalnotra.kotlin.entity.bean.ResultBean
import com.dalnotra.kotlin.entity.bean.signin.SaveUserDaily
import com.dalnotra.kotlin.entity.bean.signin.UserDaily
import com.dalnotra.kotlin.http.net.Optional
import io.reactivex.Observable

interface SignInHomeContract {

    interface ISignInHomeView : IBaseView<Any> {

        fun setUI(bean: UserDaily)

        /**
         * The delay comes from the caller, in milliseconds.
         */
        fun saveSuccess(delayMillis: Long)
    }

    interface ISignInHomePresenter : IBasePresenter

    interface ISignInHomeModel {

        fun userDaily(): Observable<Optional<UserDaily>>

        fun saveUserDaily(body: SaveUserDaily): Observable<Optional<ResultBean>>
    }
}
