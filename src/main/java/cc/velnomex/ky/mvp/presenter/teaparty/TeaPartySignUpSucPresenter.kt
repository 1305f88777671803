/*
 * Loads two pieces of data for the sign-up success screen, each through its own model call: the
 * avatar image and the details of one order. Both requests are bound to the lifecycle provider and
 * run through a ProgressObserver built with the flag set to true. Their results go straight to the
 * view, and errors fall back to the callback's inherited handling. Neither call depends on the
 * other, so they can be made in any order.
 */
package cc.velnomex.ky.mvp.presenter.teaparty

import cc.velnomex.ky.mvp.contract.teaparty.TeaPartySignUpSucContract
import cc.velnomex.ky.mvp.model.teaparty.TeaPartySignUpSucModel
import com.dalnotra.kotlin.base.BasePresenter
import com.dalnotra.kotlin.entity.bean.GetAvatarBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyOrderInfoBean
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.subscribers.ObserverCallBack
import com.dalnotra.kotlin.http.subscribers.ProgressObserver
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

class TeaPartySignUpSucPresenter(iTeaPartySignUpSucView: TeaPartySignUpSucContract.ITeaPartySignUpSucView) : BasePresenter<TeaPartySignUpSucContract.ITeaPartySignUpSucModel, TeaPartySignUpSucContract.ITeaPartySignUpSucView>(iTeaPartySignUpSucView), TeaPartySignUpSucContract.ITeaPartySignUpSucPresenter {
    fun getAvatar() {
        model.getAvatar()
                .bindToLifecycle(mLifecycleProvider)
                .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<GetAvatarBean>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(result: Optional<GetAvatarBean>) {
                        // Only the image field of the avatar bean is passed on; the rest of the
                        // bean is dropped.
                        mView.setHead(result.data.image)
                    }
                }, true))
    }
    override fun initData(dataMap: Map<String, String>) {

    }

    /**
     * The order id is handed to the model unchanged as a string, and the whole order bean is
     * passed to setUI.
     */
    fun getOrderInfo(orderId: String) {
        model.getOrderInfo(orderId)
                .bindToLifecycle(mLifecycleProvider)
                .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<TeaPartyOrderInfoBean>> {
                    override fun onNext(result: Optional<TeaPartyOrderInfoBean>) {
                        mView.setUI(result.data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }, true))
    }

    override fun getModel(): TeaPartySignUpSucContract.ITeaPartySignUpSucModel {
        return TeaPartySignUpSucModel()
    }
}
