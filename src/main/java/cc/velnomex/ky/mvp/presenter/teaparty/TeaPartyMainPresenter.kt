/*
 * Presenter for the tea party main screen. Each request method gets a new model from getModel,
 * subscribes to its call with a ProgressObserver built on the view, and sends the result to the
 * view, to the optional handler, or into a follow-up request. Most calls are bound to
 * mLifecycleProvider so they stop with the screen's lifecycle, but getJoinPartyInfoUnbind,
 * acceptMicrophone and revokeMicrophone are not bound and can still deliver after it ends. banUser
 * and teaPartyPublicIdenitiy reload the online user list once they succeed. Microphone accept and
 * revoke results go to the handler rather than to the view.
 */
package cc.velnomex.ky.mvp.presenter.teaparty

import android.view.View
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
import com.dalnotra.kotlin.entity.bean.teaparty.TeapartyNoticeBean
import com.dalnotra.kotlin.entity.bean.teaparty.msgchange.MsgChangeUserInfoBean
import com.dalnotra.kotlin.entity.bean.teaparty.msgchange.MsgDetailInfoBean
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.subscribers.ObserverCallBack
import com.dalnotra.kotlin.http.subscribers.ProgressObserver
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

/**
 * The handler is optional and defaults to null; while it is null, the results of acceptMicrophone
 * and revokeMicrophone reach no one.
 */
class TeaPartyMainPresenter(iTeaPartyMainView: TeaPartyMainContract.ITeaPartyMainView,private var handler: ITeaPartyMainHandler? = null) :
        BasePresenter<TeaPartyMainContract.ITeaPartyMainModel, TeaPartyMainContract.ITeaPartyMainView>(iTeaPartyMainView), TeaPartyMainContract.ITeaPartyMainPresenter {
    /**
     * Receives microphone results that this presenter hands off instead of passing them to the
     * view.
     */
    interface ITeaPartyMainHandler {
        /**
         * ask is the same flag the caller gave acceptMicrophone, sent back so the receiver can
         * tell which request it answers.
         */
        fun onAcceptMicrophoneRequest(t: Optional<StatusBean>,ask:Boolean)

        fun onrevokeMicrophoneRequest(t: Optional<StatusBean>)
    }



    /**
     * Builds a new TeaPartyMainModel on every call, so no model instance is shared between
     * requests made here.
     */
    override fun getModel(): TeaPartyMainContract.ITeaPartyMainModel {
        return TeaPartyMainModel()
    }


    /**
     * dataMap is ignored, so nothing is set up before the first request.
     */
    override fun initData(dataMap: Map<String, String>) {

    }

    /**
     * The result goes to the view unchanged, including an empty Optional.
     */
    override fun getJoinPartyInfo(id: String) {
        getModel().getJoinPartyInfo(id).bindToLifecycle(mLifecycleProvider).subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<TeaPartyJoinInfoBean>> {
            override fun onNext(t: Optional<TeaPartyJoinInfoBean>) {
                mView.getJoinPartyInfoResult(t)
            }
        }))
    }

     /**
      * Not bound to the lifecycle, and onNext drops the result. Only the request itself and the
      * observer's own handling have any effect. is_user defaults to true and is passed straight to
      * the model.
      */
     fun getJoinPartyInfoUnbind(id: String,is_user:Boolean=true) {
        getModel().getJoinPartyInfo(id,is_user).subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<TeaPartyJoinInfoBean>> {
            override fun onNext(t: Optional<TeaPartyJoinInfoBean>) {

            }
        }))
    }

    /**
     * The response body is discarded, and the view only learns that the call succeeded.
     */
    override fun addMessageCard(teaPartyId: String, content: String) {
        getModel().addMessageCard(teaPartyId, content).bindToLifecycle(mLifecycleProvider).subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<BaseBean>> {
            override fun onNext(t: Optional<BaseBean>) {
                mView.addMessageCardResult()
            }
        }))
    }

    override fun changeMessageCard(partyId: String) {
        getModel().changeMessageCard(partyId).bindToLifecycle(mLifecycleProvider).subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<BaseBean>> {
            override fun onNext(t: Optional<BaseBean>) {
                mView.changeMessageCardResult()
            }
        }))
    }

    /**
     * banUser and teaPartyPublicIdenitiy also call this method to refresh the list, so a failed
     * reload after those actions closes the screen too.
     */
    override fun getOnlineTeaPartyUser(partyId: String) {
        getModel().getOnlineTeaPartyUser(partyId).bindToLifecycle(mLifecycleProvider).subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<TeaPartyListBean<TeaPartyOnlineUserBean>>> {
            override fun onNext(t: Optional<TeaPartyListBean<TeaPartyOnlineUserBean>>) {
                mView.getOnlineTeaPartyUserResult(t)
            }

            // The base error handling runs first, then the activity is finished, because the
            // screen is closed when the user list cannot load.
            override fun onError(e: Throwable) {
                super.onError(e)
                mView.finishActivity()
            }
        }))
    }

    override fun getTeaPartyMaterialList(partyId: String) {
        getModel().getTeaPartyMaterialList(partyId).bindToLifecycle(mLifecycleProvider).subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<TeaPartyListBean<TeaPartyMaterialBean>>> {
            override fun onNext(t: Optional<TeaPartyListBean<TeaPartyMaterialBean>>) {
                mView.getTeaPartyMaterialListResult(t)
            }
        }))
    }

    override fun unlockMaterial(materialId: String) {
        getModel().unlockMaterial(materialId).bindToLifecycle(mLifecycleProvider).subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<BaseBean>> {
            override fun onNext(t: Optional<BaseBean>) {
                mView.unlockMaterialResult()
            }
        }))
    }

    /**
     * ban is passed through as a string without checks. The view gets no direct result; on success
     * the online list for party_id is fetched again, which updates the view through
     * getOnlineTeaPartyUser.
     */
    override fun banUser(user_id:String, party_id: String, ban: String) {
        getModel().banUser(user_id,party_id,ban).bindToLifecycle(mLifecycleProvider).subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<BaseBean>> {
            override fun onNext(t: Optional<BaseBean>) {
                getOnlineTeaPartyUser(party_id)
            }
        }))
    }

    /**
     * On success the view is refreshed the same way as after banUser, by reloading the online
     * users.
     */
    override fun teaPartyPublicIdenitiy(partyId: String) {
        getModel().teaPartyPublicIdenitiy(partyId).bindToLifecycle(mLifecycleProvider).subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<BaseBean>> {
            override fun onNext(t: Optional<BaseBean>) {
                getOnlineTeaPartyUser(partyId)
            }
        }))
    }

    /**
     * The result is ignored and the view is not told, so any follow-up after ending must be driven
     * elsewhere.
     */
    override fun endTeaParty(partyId: String) {
        getModel().endTeaParty(partyId).bindToLifecycle(mLifecycleProvider).subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<Any>> {
            override fun onNext(t: Optional<Any>) {

            }
        }))
    }

    /**
     * The view is only told once the server answers, so its leave handling waits for that reply.
     */
    override fun leaveTeaParty(partyId: String) {
        getModel().leaveTeaParty(partyId).bindToLifecycle(mLifecycleProvider).subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<Any>> {
            override fun onNext(t: Optional<Any>) {
                mView.leaveTeaPartyResult()
            }
        }))
    }

    override fun getTeaPartyRes() {
        getModel().getTeaPartyRes().bindToLifecycle(mLifecycleProvider).subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<TeaPartyResBean>> {
            override fun onNext(t: Optional<TeaPartyResBean>) {
                mView.getTeaPartyResResult(t)
            }
        }))
    }

    override fun getExchangeMsgUserInfo(partyId: String) {
        getModel().getExchangeMsgUserInfo(partyId).bindToLifecycle(mLifecycleProvider).subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<MsgChangeUserInfoBean>> {
            override fun onNext(t: Optional<MsgChangeUserInfoBean>) {
                mView.onGetExchangeMsgUserInfo(t)
            }
        }))
    }

    /**
     * Passes false as the ProgressObserver's second argument, where most calls here leave that
     * argument out.
     */
    override fun getNoticeInfo(partyId: String) {
        getModel().getNoticeInfo(partyId).bindToLifecycle(mLifecycleProvider).subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<TeapartyNoticeBean>> {


            override fun onNext(t: Optional<TeapartyNoticeBean>) {
                mView.onGetNoticeInfo(t)
            }
        },false))
    }

    /**
     * nickName is never sent to the model; it is only handed back to the view with the result, for
     * example so the view can name the removed user.
     */
    override fun kickOut(userId: String, teaPartyId: String, nickName: String) {
        getModel().kickOut(userId,teaPartyId).bindToLifecycle(mLifecycleProvider).subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<Boolean>> {

            override fun onNext(t: Optional<Boolean>) {
               mView.onkickOut(t,nickName)
            }

        }))
    }

    /**
     * Passes true as the ProgressObserver's second argument. nextStep goes to the model, and
     * nextStepView is changed only when the answer arrives.
     */
    override fun updateStep(teaPartyId: String, nextStep: Boolean, nextStepView: ControlItemView) {
        getModel().updateStep(teaPartyId,nextStep).bindToLifecycle(mLifecycleProvider).subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<Any>> {
            override fun onNext(t: Optional<Any>) {
                // Checks only the type, not the value: data of true or false both show the view,
                // while null or any other type leaves it as it was.
                if(t.data is Boolean)
                    nextStepView?.visibility = View.VISIBLE

            }
        },true))
    }

    /**
     * The Optional<Boolean> result goes to the view unchanged for it to interpret.
     */
    override fun applyMicrophoneToHost(teaPartyId: String) {
        getModel().applyMicrophoneToHost(teaPartyId).bindToLifecycle(mLifecycleProvider).subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<Boolean>> {
            override fun onNext(t: Optional<Boolean>) {
                mView.onApplyMicrophoneToHost(t)
            }

        }))

    }

     /**
      * Not declared as an override, but it is bound to the lifecycle and reports to the view like
      * the contract methods.
      */
     fun getExchangeMsgInfo(teaPartyId: String) {
        getModel().getExchangeMsgInfo(teaPartyId).bindToLifecycle(mLifecycleProvider).subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<MsgDetailInfoBean>> {
            override fun onNext(t: Optional<MsgDetailInfoBean>) {
                mView.onGetExchangeMsgInfo(t)
            }

        }))
    }

     /**
      * Not bound to the lifecycle, so the handler can be called after the screen is gone. ask goes
      * to the model and is also sent back to the handler.
      */
     fun acceptMicrophone(teaPartyId: String,ask:Boolean) {
        getModel().acceptMicrophone(teaPartyId,ask).subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<StatusBean>> {

            override fun onNext(t: Optional<StatusBean>) {
                handler?.onAcceptMicrophoneRequest(t,ask)
            }

        }))
    }
     /**
      * Also not bound to the lifecycle. user_id is the user whose microphone is revoked, and the
      * handler gets the StatusBean without that id.
      */
     fun revokeMicrophone(teaPartyId: String, user_id:String) {
        getModel().revokeMicrophone(teaPartyId,user_id)
                .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<StatusBean>> {

                    override fun onNext(t: Optional<StatusBean>) {
                        handler?.onrevokeMicrophoneRequest(t)
                    }

                }))

    }



}
