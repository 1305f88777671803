/*
 * Declares the box home screen's MVP roles; the model returns RxJava Observable streams, and the
 * view receives plain beans or a failure signal.
 */
package cc.velnomex.ky.mvp.contract.box

import com.dalnotra.kotlin.base.IBasePresenter
import com.dalnotra.kotlin.base.IBaseView
import com.dalnotra.kotlin.entity.bean.box.BoxHomeBean
import com.dalnotra.kotlin.entity.bean.box.BoxRandomBean
import com.dalnotra.kotlin.http.net.Optional
import io.reactivex.Observable

interface BoxHomeContract {

    interface IBoxHomeView : IBaseView<Any> {

        fun setUI(bean : BoxHomeBean)

        fun random(bean : BoxRandomBean)

        /**
         * Takes no argument, so the view learns nothing about the cause of the failure.
         */
        fun randomFailed()
    }

    interface IBoxHomePresenter : IBasePresenter

    interface IBoxHomeModel {

        fun boxHome(): Observable<Optional<BoxHomeBean>>

        fun boxRandom(index : Int): Observable<Optional<BoxRandomBean>>
    }
}
