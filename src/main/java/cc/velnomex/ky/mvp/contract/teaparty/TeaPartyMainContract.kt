/*
 * Declares the main tea party room's contract in three layers. Presenter methods take string ids,
 * the model turns each request into an Observable of an Optional-wrapped bean, and the view
 * receives the results. Most presenter methods have a model method of the same name, and many have
 * a view callback named after them with a Result or on prefix. Some model calls, such as
 * acceptMicrophone, revokeMicrophone and getExchangeMsgInfo, have no presenter counterpart here.
 */
package cc.velnomex.ky.mvp.contract.teaparty

import cc.velnomex.ky.mvp.ui.activity.teaparty.ControlItemView

import com.dalnotra.kotlin.base.BaseBean
import com.dalnotra.kotlin.base.IBasePresenter
import com.dalnotra.kotlin.base.IBaseView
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

import io.reactivex.Observable

interface TeaPartyMainContract {

    /**
     * Callbacks that carry data get it still wrapped in Optional, so the view must unwrap it. The
     * unlock, leave and message card callbacks take no arguments at all.
     */
    interface ITeaPartyMainView : IBaseView<Any> {
        fun getJoinPartyInfoResult(data: Optional<TeaPartyJoinInfoBean>)
        fun unlockMaterialResult()
        fun getTeaPartyResResult(data: Optional<TeaPartyResBean>)
        fun getTeaPartyMaterialListResult(data: Optional<TeaPartyListBean<TeaPartyMaterialBean>>)
        fun leaveTeaPartyResult()
        fun getOnlineTeaPartyUserResult(data: Optional<TeaPartyListBean<TeaPartyOnlineUserBean>>)
        //添加消息卡片
        fun addMessageCardResult()
        //切换消息卡片
        fun changeMessageCardResult()

        fun onGetNoticeInfo(t: Optional<TeapartyNoticeBean>)

        fun onApplyMicrophoneToHost(t: Optional<Boolean>)

        /**
         * The presenter's kickOut takes the nickname alongside the ids while the model's kickOut
         * does not, so the presenter must pass it through to this callback itself.
         */
        fun onkickOut(t: Optional<Boolean>, nickName : String)

        /**
         * No presenter method here requests exchange message info, and the model's
         * getExchangeMsgInfo is the only source of MsgDetailInfoBean in this contract.
         */
        fun onGetExchangeMsgInfo(t: Optional<MsgDetailInfoBean>)

        fun onGetExchangeMsgUserInfo(t: Optional<MsgChangeUserInfoBean>)
    }

    interface ITeaPartyMainPresenter : IBasePresenter {
        fun getJoinPartyInfo(id: String)
        fun unlockMaterial(materialId: String)
        fun getTeaPartyRes()
        fun getTeaPartyMaterialList(partyId: String)
        fun leaveTeaParty(partyId: String)
        /**
         * nextStep defaults to true, but it comes before the required nextStepView. A caller
         * relying on the default must therefore name the last argument, for example updateStep(id,
         * nextStepView = v). The model's updateStep takes only the id and the flag.
         */
        fun updateStep(teaPartyId: String, nextStep: Boolean = true, nextStepView: ControlItemView)
        fun getOnlineTeaPartyUser(partyId: String)
        fun addMessageCard(teaPartyId: String, content: String)
        fun changeMessageCard(partyId: String)
        fun endTeaParty(partyId: String)
        fun teaPartyPublicIdenitiy(partyId: String)

        fun getNoticeInfo(partyId: String)

        fun applyMicrophoneToHost(teaPartyId: String)

        fun kickOut(userId: String, teaPartyId: String, nickName : String)

        fun getExchangeMsgUserInfo(partyId: String)

        /**
         * ban is a String rather than a Boolean, and the model's banUser takes the same three
         * strings unchanged.
         */
        fun banUser(user_id: String, party_id: String, ban: String)
    }

    /**
     * Each method returns an Observable that emits an Optional-wrapped result. Calls that only
     * report an outcome use BaseBean, Any, Boolean or StatusBean as the payload.
     * getJoinPartyInfo's is_user defaults to true, which lets a call with just the id, as the
     * presenter's one-argument getJoinPartyInfo has, leave it out.
     */
    interface ITeaPartyMainModel {

        fun addMessageCard(teaPartyId: String, content: String): Observable<Optional<BaseBean>>
        /**
         * 获取入场信息
         */
        fun getJoinPartyInfo(id: String, is_user: Boolean = true): Observable<Optional<TeaPartyJoinInfoBean>>

        /**
         * 解锁拍档物料
         */
        fun unlockMaterial(materialId: String): Observable<Optional<BaseBean>>

        /**
         * 获取茶会资源
         */
        fun getTeaPartyRes(): Observable<Optional<TeaPartyResBean>>

        /**
         * 获取茶会资源列表
         */
        fun getTeaPartyMaterialList(partyId: String): Observable<Optional<TeaPartyListBean<TeaPartyMaterialBean>>>

        /**
         * 更新茶会进度
         */
        fun updateStep(teaPartyId: String, nextStep: Boolean): Observable<Optional<Any>>

        /**
         * 离开（结束）茶会
         */
        fun leaveTeaParty(partyId: String): Observable<Optional<Any>>

        /**
         * 获取在线茶会人员列表
         */
        fun getOnlineTeaPartyUser(partyId: String): Observable<Optional<TeaPartyListBean<TeaPartyOnlineUserBean>>>

        /**
         * 切换消息卡片
         */
        fun changeMessageCard(partyId: String): Observable<Optional<BaseBean>>

        /**
         * 公开身份
         */
        fun teaPartyPublicIdenitiy(partyId: String): Observable<Optional<BaseBean>>

        fun getNoticeInfo(partyId: String): Observable<Optional<TeapartyNoticeBean>>

        fun applyMicrophoneToHost(teaPartyId: String): Observable<Optional<Boolean>>

        /**
         * acceptMicrophone and revokeMicrophone, unlike applyMicrophoneToHost, have no matching
         * presenter method or view callback in this contract, and both answer with a StatusBean.
         */
        fun acceptMicrophone(teaPartyId: String, ask : Boolean): Observable<Optional<StatusBean>>

        fun revokeMicrophone(teaPartyId: String, user_id: String): Observable<Optional<StatusBean>>

        /**
         * Returns only a Boolean; the nickname the view gets comes from the presenter's own
         * kickOut argument.
         */
        fun kickOut(userId : String, teaPartyId: String): Observable<Optional<Boolean>>

        fun getExchangeMsgInfo(teaPartyId: String): Observable<Optional<MsgDetailInfoBean>>

        fun getExchangeMsgUserInfo(partyId: String): Observable<Optional<MsgChangeUserInfoBean>>


        fun banUser(user_id: String, party_id: String, ban: String): Observable<Optional<BaseBean>>

        /**
         * endTeaParty and leaveTeaParty both return Optional<Any>, but only leaving has a view
         * callback, leaveTeaPartyResult.
         */
        fun endTeaParty(partyId: String): Observable<Optional<Any>>
    }
}
