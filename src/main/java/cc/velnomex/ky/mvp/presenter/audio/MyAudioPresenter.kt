/*
 * Loads the user's collected audio list in pages and deletes items from it for the my-audio view.
 * Both methods build a fresh model and bind the request to mLifecycleProvider. They forward the
 * Optional result to the view from a ProgressObserver's onNext. Deleting also logs an analytics
 * event before the request is sent.
 */
package cc.velnomex.ky.mvp.presenter.audio

import cc.velnomex.ky.mvp.contract.audio.MyAudioContract.IMyAudioModel
import cc.velnomex.ky.mvp.contract.audio.MyAudioContract.IMyAudioPresenter
import cc.velnomex.ky.mvp.contract.audio.MyAudioContract.IMyAudioView
import cc.velnomex.ky.mvp.model.audio.MyAudioModel

import com.dalnotra.kotlin.base.BasePresenter
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.audio.DeleteAudioBean
import com.dalnotra.kotlin.entity.bean.audio.collect.MyCollectAudioBean
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.subscribers.ObserverCallBack
import com.dalnotra.kotlin.http.subscribers.ProgressObserver
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

class MyAudioPresenter(iMyAudioView: IMyAudioView) :
    BasePresenter<IMyAudioModel, IMyAudioView>(iMyAudioView), IMyAudioPresenter {
    override fun getModel(): MyAudioModel {
        return MyAudioModel()
    }

    override fun initData(dataMap: Map<String, String>) {

    }

    /**
     * 请求我的收藏列表
     */
    fun requestMyAudioDataList(limit: Int = 10, offset: Int) {
        // The model takes (offset, limit), the reverse of this method's order. Because the
        // defaulted limit comes first, a caller keeping the default must name offset;
        // requestMyAudioDataList(offset = 20) sends offset 20 and limit 10.
        getModel()
            .requestMyAudioDataList(offset, limit)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<MyCollectAudioBean>> {
                override fun onNext(t: Optional<MyCollectAudioBean>) {
                    mView.onRequestMyAudioDataList(t)
                }
            }))
    }

    /**
     * 我的收藏列表item删除
     */
    fun deleteAudioItem(id: Int, position: Int) {
        // The event is logged before the request, so it is recorded whether or not the delete
        // later succeeds; the id is sent as text with the delete type.
        UMUtils.event(RecordUtils.V3ClkMineCollectVoiceSku(id.toString(), Records.PTCollectskuType.ShanChu))
        getModel()
            .deleteAudioItem(id)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<DeleteAudioBean>> {
                override fun onNext(t: Optional<DeleteAudioBean>) {
                    // position is never sent to the server; it is handed back with the result, so
                    // the view knows which row the response refers to.
                    mView.onDeleteAudioItem(t, position)
                }

            }))
    }

}
