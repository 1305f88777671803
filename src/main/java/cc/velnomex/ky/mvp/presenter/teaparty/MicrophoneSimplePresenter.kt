/*
 * Forwards tea-party requests from the view to a TeaPartyMainModel and hands each reply back.
 * Every method with a body follows the same path: it gets an observable from a newly built model,
 * binds it to mLifecycleProvider, and subscribes with a ProgressObserver tied to mView whose
 * onNext passes on the Optional result. Most results go to mView. The microphone accept and revoke
 * replies go to the optional handler instead. The ban and identity calls, once they succeed,
 * reload the online user list rather than reporting to the view.
 */
package cc.velnomex.ky.mvp.presenter.teaparty

import cc.velnomex.ky.mvp.contract.teaparty.TeaPartyMainContract
import cc.velnomex.ky.mvp.model.teaparty.TeaPartyMainModel
import cc.velnomex.ky.mvp.ui.activity.teaparty.ControlItemView
import com.dalnotra.kotlin.base.BaseBean
import com.dalnotra.kotlin.base.BasePresenter
import com.dalnotra.kotlin.entity.bean.StatusBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyJoinInfoBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyListBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyMaterialBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyOnlineUserBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyResBean
import com.dalnotra.kotlin.entity.bean.teaparty.msgchange.MsgChangeUserInfoBean
import com.dalnotra.kotlin.entity.bean.teaparty.msgchange.MsgDetailInfoBean
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.subscribers.ObserverCallBack
import com.dalnotra.kotlin.http.subscribers.ProgressObserver
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

/**
 * The view receives most results. The handler receives only the two microphone replies, so
 * building the presenter without one drops those replies even though their requests still run.
 */
class MicrophoneSimplePresenter(iTeaPartyMainView: TeaPartyMainContract.ITeaPartyMainView, private var handler: ITeaPartyMainHandler?=null) : BasePresenter<TeaPartyMainContract.ITeaPartyMainModel, TeaPartyMainContract.ITeaPartyMainView>(iTeaPartyMainView),
    TeaPartyMainContract.ITeaPartyMainPresenter {
    /**
     * Each call builds a new TeaPartyMainModel, so no model instance is shared between requests
     * made by this presenter.
     */
    override fun getModel(): TeaPartyMainContract.ITeaPartyMainModel {
        return TeaPartyMainModel()
    }

    override fun initData(dataMap: Map<String, String>) {

    }

    override fun getJoinPartyInfo(id: String) {
        // Binding to mLifecycleProvider lets RxLifecycle dispose the request when the bound
        // lifecycle ends, so onNext is not delivered after that. The same chain repeats in every
        // request method below.
        getModel().getJoinPartyInfo(id)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<TeaPartyJoinInfoBean>> {
                // No presenter-specific handling is done here; the callback's default error
                // handling runs and mView is not called from this block.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onNext(t: Optional<TeaPartyJoinInfoBean>) {
                    // The Optional is passed on unchanged, so the view decides how to treat an
                    // empty reply.
                    mView.getJoinPartyInfoResult(t)
                }
            }))
    }

    override fun kickOut(userId: String, teaPartyId: String, nickName: String) {

    }

    override fun addMessageCard(teaPartyId: String, content: String) {
        getModel().addMessageCard(teaPartyId, content)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<BaseBean>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onNext(t: Optional<BaseBean>) {
                    // Only success is signalled; the BaseBean body of the reply is not read.
                    mView.addMessageCardResult()
                }
            }))
    }

    override fun changeMessageCard(partyId: String) {
        getModel().changeMessageCard(partyId)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<BaseBean>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onNext(t: Optional<BaseBean>) {
                    // The reply body is dropped; the view learns only that the change call
                    // returned a value.
                    mView.changeMessageCardResult()
                }
            }))
    }

    override fun getOnlineTeaPartyUser(partyId: String) {
        getModel().getOnlineTeaPartyUser(partyId)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<TeaPartyListBean<TeaPartyOnlineUserBean>>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onNext(t: Optional<TeaPartyListBean<TeaPartyOnlineUserBean>>) {
                    // This also runs after banUser and teaPartyPublicIdenitiy succeed, so the view
                    // receives a fresh list after those actions.
                    mView.getOnlineTeaPartyUserResult(t)
                }
            }))
    }

    override fun updateStep(teaPartyId: String, nextStep: Boolean, nextStepView: ControlItemView) {
    }

    override fun getTeaPartyMaterialList(partyId: String){
        getModel().getTeaPartyMaterialList(partyId)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<TeaPartyListBean<TeaPartyMaterialBean>>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onNext(t: Optional<TeaPartyListBean<TeaPartyMaterialBean>>) {
                    // The material list is forwarded inside its TeaPartyListBean wrapper without
                    // filtering or sorting.
                    mView.getTeaPartyMaterialListResult(t)
                }
            }))
    }
    override fun unlockMaterial(materialId: String){
        getModel().unlockMaterial(materialId)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<BaseBean>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onNext(t: Optional<BaseBean>) {
                    // No material id is passed back, so the view has to keep track of which
                    // material it asked to unlock.
                    mView.unlockMaterialResult()
                }
            }))
    }

    /**
     * ban is handed to the model as the same string it arrived as. On success the online user list
     * for party_id is fetched again instead of notifying the view directly.
     */
    override fun banUser(user_id: String, party_id: String, ban: String) {
        getModel().banUser(user_id, party_id, ban)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<BaseBean>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onNext(t: Optional<BaseBean>) {
                    // This starts a second request with its own ProgressObserver, so the ban and
                    // the list reload run one after the other.
                    getOnlineTeaPartyUser(party_id)
                }
            }))
    }

    override fun teaPartyPublicIdenitiy(partyId: String) {
        getModel().teaPartyPublicIdenitiy(partyId)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<BaseBean>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onNext(t: Optional<BaseBean>) {
                    // This is the same refresh as in banUser: the view sees the effect only
                    // through the next getOnlineTeaPartyUserResult.
                    getOnlineTeaPartyUser(partyId)
                }
            }))
    }

    override fun endTeaParty(partyId: String) {
        getModel().endTeaParty(partyId)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<Any>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onNext(t: Optional<Any>) {

                }
            }))
    }

    override fun leaveTeaParty(partyId: String) {
        getModel().leaveTeaParty(partyId)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<Any>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onNext(t: Optional<Any>) {
                    // leaveTeaPartyResult takes no argument; the Optional<Any> reply is not
                    // inspected.
                    mView.leaveTeaPartyResult()
                }
            }))
    }

    override fun getNoticeInfo(partyId: String) {

    }

    override fun getTeaPartyRes() {
        getModel().getTeaPartyRes()
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<TeaPartyResBean>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onNext(t: Optional<TeaPartyResBean>) {
                    mView.getTeaPartyResResult(t)
                }
            }))
    }

    override fun getExchangeMsgUserInfo(partyId: String) {
        getModel().getExchangeMsgUserInfo(partyId)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<MsgChangeUserInfoBean>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onNext(t: Optional<MsgChangeUserInfoBean>) {
                    // User info for the message exchange arrives here, while the exchange detail
                    // for a party is fetched separately by getExchangeMsgInfo.
                    mView.onGetExchangeMsgUserInfo(t)
                }
            }))
    }


    /**
     * This has no override, so it is not part of the presenter contract and callers need the
     * concrete MicrophoneSimplePresenter type to reach it.
     */
    fun getExchangeMsgInfo(teaPartyId: String) {
        getModel().getExchangeMsgInfo(teaPartyId)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<MsgDetailInfoBean>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onNext(t: Optional<MsgDetailInfoBean>) {
                    mView.onGetExchangeMsgInfo(t)
                }
            }))
    }

    /**
     * ask is sent to the model and also handed back with the reply, so the handler knows which
     * value of ask produced this StatusBean.
     */
    fun acceptMicrophone(teaPartyId: String, ask: Boolean) {
        getModel().acceptMicrophone(teaPartyId, ask)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<StatusBean>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onNext(t: Optional<StatusBean>) {
                    // When handler is null the StatusBean is discarded, even though the request
                    // already completed.
                    handler?.onAcceptMicrophoneRequest(t,ask)
                }
            }))
    }

    /**
     * As with acceptMicrophone, only the handler sees the result. user_id is not passed back, so
     * the callback alone does not say whose microphone was revoked.
     */
    fun revokeMicrophone(teaPartyId: String, user_id: String) {
        getModel().revokeMicrophone(teaPartyId, user_id)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<StatusBean>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onNext(t: Optional<StatusBean>) {
                    handler?.onrevokeMicrophoneRequest(t)
                }
            }))
    }

    override fun applyMicrophoneToHost(teaPartyId: String) {
    }


    /**
     * Receives the two microphone replies that bypass mView. It is implemented by whatever passes
     * it to the constructor.
     */
    interface ITeaPartyMainHandler{
        fun onAcceptMicrophoneRequest(t: Optional<StatusBean>, ask: Boolean)
        fun onrevokeMicrophoneRequest(t: Optional<StatusBean>)
    }
}
