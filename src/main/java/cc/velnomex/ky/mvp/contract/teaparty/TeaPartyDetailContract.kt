/*
 * Declares the tea party detail screen's contract on top of the refresh-and-load-more base view
 * and presenter. The model exposes RxJava Observables of Optional-wrapped beans, each keyed by a
 * string id, for a party's detail, its recommended parties, sign-up and subjects. The view
 * receives unwrapped beans and lists, order results, and calls that carry no data or only an order
 * id.
 */
package cc.velnomex.ky.mvp.contract.teaparty

import com.dalnotra.kotlin.base.BaseBean
import com.dalnotra.kotlin.base.IBaseRefreshAndLoadMorePresenter
import com.dalnotra.kotlin.base.IBaseRefreshAndLoadMoreView
import com.dalnotra.kotlin.entity.bean.OrderBean
import com.dalnotra.kotlin.entity.bean.ResultBean
import com.dalnotra.kotlin.entity.bean.teaparty.PartySubjectBean
import com.dalnotra.kotlin.entity.bean.teaparty.PartySubjectListBean
import com.dalnotra.kotlin.entity.bean.teaparty.RecommendPartyBean
import com.dalnotra.kotlin.entity.bean.teaparty.RecommendPartyItem
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyDetailBean
import com.dalnotra.kotlin.http.net.Optional

import io.reactivex.Observable

interface TeaPartyDetailContract {

    interface ITeaPartyDetailView : IBaseRefreshAndLoadMoreView<Any> {
        fun setPartyDetailUI(result: TeaPartyDetailBean)
        fun setHost()
        fun setNormal()
        fun onGetRecommedParty(list: List<RecommendPartyItem>)
        /**
         * Receives an order id together with the OrderBean and a ResultBean, so the view gets all
         * three values in one call.
         */
        fun postCreateOrderSuc(id: String, orderBean: OrderBean, userDot: ResultBean)
        fun toTeaPartyClockAct()
        fun toSucAct(orderId: String)
        fun setPublicList(bean: List<PartySubjectBean>)
    }

    interface ITeaPartyDetailPresenter : IBaseRefreshAndLoadMorePresenter {
    }

    interface ITeaPartyDetailModel {
        fun getPartyDetail(id: String): Observable<Optional<TeaPartyDetailBean>>
        fun getRecommedParty(partyId: String): Observable<Optional<RecommendPartyBean>>
        fun postPartySignUp(partyId: String): Observable<Optional<BaseBean>>
        /**
         * The model returns a PartySubjectListBean while setPublicList takes a plain List of
         * PartySubjectBean, so the presenter has to pull the list out before passing it on.
         */
        fun getPartySubjects(partyId: String): Observable<Optional<PartySubjectListBean>>
    }
}
