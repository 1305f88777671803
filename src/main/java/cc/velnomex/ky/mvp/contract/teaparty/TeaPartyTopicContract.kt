/*
 * Declares the tea party topic list contract on the refresh-and-load-more base types. The model
 * returns a party's subjects as Observable<Optional<PartySubjectListBean>>, yet setPublicList
 * takes List<PartySubjectBean>. The list must therefore be taken out of the wrapper bean before
 * the view sees it.
 */
package cc.velnomex.ky.mvp.contract.teaparty

import com.dalnotra.kotlin.base.IBaseRefreshAndLoadMorePresenter
import com.dalnotra.kotlin.base.IBaseRefreshAndLoadMoreView
import com.dalnotra.kotlin.entity.bean.teaparty.PartySubjectBean
import com.dalnotra.kotlin.entity.bean.teaparty.PartySubjectListBean
import com.dalnotra.kotlin.http.net.Optional

import io.reactivex.Observable

interface TeaPartyTopicContract {

    interface ITeaPartyTopicView : IBaseRefreshAndLoadMoreView<Any> {
        fun setPublicList(bean : List<PartySubjectBean>)
    }

    interface ITeaPartyTopicPresenter : IBaseRefreshAndLoadMorePresenter {
    }

    interface ITeaPartyTopicModel {
        fun getPartySubjects(partyId: String): Observable<Optional<PartySubjectListBean>>
    }
}
