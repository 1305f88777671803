/*
 * Fetches the subject list of a tea party and hands its list to the view. Unlike the sibling
 * presenters, getPartySubject lets the caller choose the ProgressObserver flag through
 * showLoading. The request is bound to the lifecycle provider.
 */
package cc.velnomex.ky.mvp.presenter.teaparty

import cc.velnomex.ky.mvp.contract.teaparty.TeaPartyTopicContract
import cc.velnomex.ky.mvp.model.teaparty.TeaPartyTopicModel
import com.dalnotra.kotlin.base.BasePresenter
import com.dalnotra.kotlin.entity.bean.teaparty.PartySubjectListBean
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.subscribers.ObserverCallBack
import com.dalnotra.kotlin.http.subscribers.ProgressObserver
import com.dalnotra.kotlin.utils.CommonLibrary
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

class TeaPartyTopicPresenter(iTeaPartyTopicView: TeaPartyTopicContract.ITeaPartyTopicView) : BasePresenter<TeaPartyTopicContract.ITeaPartyTopicModel, TeaPartyTopicContract.ITeaPartyTopicView>(iTeaPartyTopicView),
    TeaPartyTopicContract.ITeaPartyTopicPresenter {
    /**
     * Forwards to the paged overload with the library's start page, but that overload is empty.
     * Neither initData call loads anything, so data arrives only through getPartySubject.
     */
    override fun initData(dataMap: Map<String, String>) {
        initData(dataMap, CommonLibrary.getInstance().startPage)
    }

    override fun getModel(): TeaPartyTopicContract.ITeaPartyTopicModel {
        return TeaPartyTopicModel()
    }
    fun getPartySubject(id : String , showLoading : Boolean){
        model.getPartySubjects(id)
                .bindToLifecycle(mLifecycleProvider)
                .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<PartySubjectListBean>> {
                    override fun onNext(result: Optional<PartySubjectListBean>) {
                        // The safe call skips the update when mView is null.
                        mView?.setPublicList(result.data.list)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }, showLoading))
    }

    override fun initData(dataMap: Map<String, String>, pageNo: Int) {

    }
}
