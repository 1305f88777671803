/*
 * Sends a tea party order refund request through the model and turns the reply into a yes/no
 * result for the view. The request is bound to the presenter's lifecycle provider and watched by a
 * ProgressObserver that wraps the view. Only onNext reaches the view; errors go to the callback's
 * inherited handling.
 */
package cc.velnomex.ky.mvp.presenter.teaparty

import cc.velnomex.ky.mvp.contract.teaparty.TeaPartyRefundContract
import cc.velnomex.ky.mvp.model.teaparty.TeaPartyRefundModel
import com.dalnotra.kotlin.base.BasePresenter
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.subscribers.ObserverCallBack
import com.dalnotra.kotlin.http.subscribers.ProgressObserver
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

class TeaPartyRefundPresenter(iTeaPartyMainView: TeaPartyRefundContract.ITeaPartyRefundView) : BasePresenter<TeaPartyRefundContract.ITeaPartyRefundModel, TeaPartyRefundContract.ITeaPartyRefundView>(iTeaPartyMainView),
    TeaPartyRefundContract.ITeaPartyRefundPresenter {

    override fun teaPartyOrderRefund(orderId: Int, type: Array<String>,desc : String) {
        model.teaPartyOrderRefund(orderId,type,desc)
                .bindToLifecycle(mLifecycleProvider)
                .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<Any>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(result: Optional<Any>) {
                        // Reports whether the payload is a Boolean instance, not its value: a
                        // false Boolean still yields true, and null or any other type yields
                        // false.
                        mView.teaPartyOrderRefundResult(result.data is Boolean)
                    }
                }, true))
    }

    override fun initData(dataMap: Map<String, String>) {

    }

    override fun getModel(): TeaPartyRefundContract.ITeaPartyRefundModel {
        return TeaPartyRefundModel()
    }
}
