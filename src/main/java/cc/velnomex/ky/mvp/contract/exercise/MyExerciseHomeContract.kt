/*
 * Declares the exercise home MVP roles: the model streams the user home as an Observable, and the
 * view's setUI takes the bean unwrapped.
 */
package cc.velnomex.ky.mvp.contract.exercise

import com.dalnotra.kotlin.base.IBasePresenter
import com.dalnotra.kotlin.base.IBaseView
import com.dalnotra.kotlin.entity.bean.userhome.UserHomeBean
import com.dalnotra.kotlin.http.net.Optional
import io.reactivex.Observable

interface MyExerciseHomeContract {

    interface IMyExerciseHomeView : IBaseView<Any> {

        fun setUI(bean: UserHomeBean)
    }

    interface IMyExerciseHomePresenter : IBasePresenter

    interface IMyExerciseHomeModel {

        fun getUserHome(): Observable<Optional<UserHomeBean>>
    }
}
