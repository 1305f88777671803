/*
 * Declares the sign-up success screen's contract: the model fetches an avatar and an order's info
 * as Optional-wrapped Observables. The view takes the avatar as a plain url string and the order
 * bean directly. The presenter adds nothing to IBasePresenter.
 */
package cc.velnomex.ky.mvp.contract.teaparty

import com.dalnotra.kotlin.base.IBasePresenter
import com.dalnotra.kotlin.base.IBaseView
import com.dalnotra.kotlin.entity.bean.GetAvatarBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyOrderInfoBean
import com.dalnotra.kotlin.http.net.Optional

import io.reactivex.Observable

interface TeaPartySignUpSucContract {

    interface ITeaPartySignUpSucView : IBaseView<Any> {
        fun setHead(url: String)
        fun setUI(bean : TeaPartyOrderInfoBean)
    }

    interface ITeaPartySignUpSucPresenter : IBasePresenter {
    }

    interface ITeaPartySignUpSucModel {
        fun getAvatar(): Observable<Optional<GetAvatarBean>>

        fun getOrderInfo(orderId: String): Observable<Optional<TeaPartyOrderInfoBean>>
    }
}
