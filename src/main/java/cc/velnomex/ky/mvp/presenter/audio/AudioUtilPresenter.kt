/*
 * Fetches audio catalog data for the audio utility view: the white-noise categories, a category's
 * audio list, and the sleep-aid list. Each method builds a fresh model and binds its request to
 * mLifecycleProvider. It then subscribes a ProgressObserver over mView whose onNext passes the
 * Optional result to one view callback. Values the view needs to place a result, such as
 * isWhiteAudio, indexOfPage or categoryId, are not sent to the server. The observer captures them
 * and returns them with the response.
 */
package cc.velnomex.ky.mvp.presenter.audio

import cc.velnomex.ky.mvp.contract.audio.AudioUtilContract.IAudioUtilModel
import cc.velnomex.ky.mvp.contract.audio.AudioUtilContract.IAudioUtilPresenter
import cc.velnomex.ky.mvp.contract.audio.AudioUtilContract.IAudioUtilView
import cc.velnomex.ky.mvp.model.audio.AudioUtilModel

import com.dalnotra.kotlin.base.BasePresenter
import com.dalnotra.kotlin.entity.bean.audio.AudioDataListBean
import com.dalnotra.kotlin.entity.bean.audio.SleepDataList
import com.dalnotra.kotlin.entity.bean.audio.WhiteAudioTypeBean
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.subscribers.ObserverCallBack
import com.dalnotra.kotlin.http.subscribers.ProgressObserver
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

class AudioUtilPresenter(iAudioUtilView: IAudioUtilView) :
    BasePresenter<IAudioUtilModel, IAudioUtilView>(iAudioUtilView), IAudioUtilPresenter {
    override fun getModel(): AudioUtilModel {
        return AudioUtilModel()
    }

    override fun initData(dataMap: Map<String, String>) {

    }

    /**
     * 请求白噪音分类
     */
    fun requestWhiteAudioType() {
        getModel()
            .requestWhiteAudioType()
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<WhiteAudioTypeBean>> {
                override fun onNext(t: Optional<WhiteAudioTypeBean>) {
                    mView.onRequestWhiteAudioType(t)
                }

            }))
    }

    /**
     * 请求音频列表
     */
    fun requestAudioDataList(categoryId: String, isWhiteAudio: Boolean, indexOfPage: Int) {
        // Only categoryId reaches the model; isWhiteAudio and indexOfPage stay in the observer's
        // closure, so the view learns which list and page each response belongs to.
        getModel()
            .requestAudioDataList(categoryId)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<AudioDataListBean>> {
                override fun onNext(t: Optional<AudioDataListBean>) {
                    mView.onRequestAudioDataList(t, isWhiteAudio, indexOfPage)
                }

            }))
    }

    /**
     * 获取默认列表
     */
    fun requestDefaultData(categoryId: String) {
        // Sends the same model request as requestAudioDataList, but the result goes to
        // onRequestDefaultData along with categoryId, so the view can tell default-list responses
        // apart from paged ones.
        getModel()
            .requestAudioDataList(categoryId)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<AudioDataListBean>> {
                override fun onNext(t: Optional<AudioDataListBean>) {
                    mView.onRequestDefaultData(t, categoryId)
                }

            }))
    }


    /**
     * 助眠音频列表请求
     */
    fun requestSleepDataList() {
        getModel()
            .requestSleepDataList()
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<SleepDataList>> {
                override fun onNext(t: Optional<SleepDataList>) {
                    // The view receives the Optional unchanged; unpacking the sleep list is left
                    // to onRequestSleepDataList.
                    mView.onRequestSleepDataList(t)
                }

            }))
    }

}
