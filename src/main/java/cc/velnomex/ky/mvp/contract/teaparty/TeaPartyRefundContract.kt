/*
 * Declares the refund contract. The presenter and model both take an integer order id, an array of
 * reason strings and a description, and the model returns Observable<Optional<Any>>. The view
 * learns only whether the refund succeeded.
 */
package cc.velnomex.ky.mvp.contract.teaparty

import com.dalnotra.kotlin.base.IBasePresenter
import com.dalnotra.kotlin.base.IBaseView
import com.dalnotra.kotlin.http.net.Optional

import io.reactivex.Observable

interface TeaPartyRefundContract {

    interface ITeaPartyRefundView : IBaseView<Any> {
        fun teaPartyOrderRefundResult(success: Boolean)
    }

    interface ITeaPartyRefundPresenter : IBasePresenter {
        fun teaPartyOrderRefund(orderId: Int, type: Array<String>, desc : String)
    }

    interface ITeaPartyRefundModel {
        fun teaPartyOrderRefund(orderId: Int, type: Array<String>, desc : String): Observable<Optional<Any>>
    }
}
