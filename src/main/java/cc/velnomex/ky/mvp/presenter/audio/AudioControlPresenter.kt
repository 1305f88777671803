/*
 * Turns audio-screen actions into model requests and hands each result back to the view. Each
 * request method builds a fresh model and calls one request on it. It binds the request to
 * mLifecycleProvider so the subscription ends with the lifecycle, then subscribes a
 * ProgressObserver over mView whose onNext passes the result to one view callback. The two
 * group-info requests take their input from PlayHelper's shared state instead of parameters.
 * initData does nothing, so no call order is required before using these methods.
 */
package cc.velnomex.ky.mvp.presenter.audio

import cc.velnomex.ky.mvp.contract.audio.AudioControlContract.IAudioControlModel
import cc.velnomex.ky.mvp.contract.audio.AudioControlContract.IAudioControlPresenter
import cc.velnomex.ky.mvp.contract.audio.AudioControlContract.IAudioControlView
import cc.velnomex.ky.mvp.model.audio.AudioControlModel
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper

import com.dalnotra.kotlin.base.BasePresenter
import com.dalnotra.kotlin.entity.bean.audio.AudioGroupInfoBean
import com.dalnotra.kotlin.entity.bean.audio.DeleteAudioBean
import com.dalnotra.kotlin.entity.bean.audio.SaveAudioBean
import com.dalnotra.kotlin.entity.bean.audio.StartAudioGroupInfo
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.subscribers.ObserverCallBack
import com.dalnotra.kotlin.http.subscribers.ProgressObserver
import com.google.gson.JsonArray
import com.kotlin.net.NetToast
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

class AudioControlPresenter(iAudioControlView: IAudioControlView) :
    BasePresenter<IAudioControlModel, IAudioControlView>(iAudioControlView), IAudioControlPresenter {
    /**
     * Returns a new AudioControlModel on every call, so each request below runs on its own model
     * instance and no model state carries over between requests.
     */
    override fun getModel(): AudioControlModel {
        return AudioControlModel()
    }

    override fun initData(dataMap: Map<String, String>) {

    }

    /**
     * 保存音频
     */
    fun saveAudio(saveName: String, saveSoundParam: JsonArray, needToast: Boolean = true) {
        // needToast is not sent with the request; it is handed to onSaveAudio together with the
        // result, so the view decides whether to show a message.
        getModel()
            .saveAudio(saveName, saveSoundParam)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<SaveAudioBean>> {
                override fun onNext(t: Optional<SaveAudioBean>) {
                    mView.onSaveAudio(t, needToast)
                }

            }))
    }

    /**
     * 判断用户是否管理员
     */

    fun isAudioAdmin() {
        getModel()
            .isAudioAdmin()
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<Boolean>> {
                override fun onNext(t: Optional<Boolean>) {
                    // The Optional is forwarded as is; reading the admin flag out of it is left to
                    // the view.
                    mView.onGetAdminResult(t)
                }

            }))
    }


    /**
     * 上传系统音频组
     */
    fun uploadGroupAudio(
        title: String,
        arrJson: JsonArray
    ) {
        getModel()
            .uploadGroupAudio(title, arrJson)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<SaveAudioBean>> {
                override fun onNext(t: Optional<SaveAudioBean>) {
                    mView.onUploadGroupAudio(t)
                }
            }))
    }

    /**
     * 获取系统音频组详细
     */
    fun requestSysGroupInfo() {
        // The group id is read from PlayHelper; when it is null, no request is sent and the view
        // gets no callback at all.
        val audioGroupId = PlayHelper.audioGroupId
        if (audioGroupId != null) {
            // requestGroupAudioInfo takes an Int, so the stored id is converted before the call.
            getModel()
                .requestGroupAudioInfo(audioGroupId.toInt())
                .bindToLifecycle(mLifecycleProvider)
                .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<AudioGroupInfoBean>> {
                    override fun onNext(t: Optional<AudioGroupInfoBean>) {
                        mView.onGetrequestGroupAudioInfo(t)
                    }

                }))
        }
    }

    /**
     * 获取收藏组音频详细
     */
    fun requestStarGroupInfo() {
        val valuess = PlayHelper.playInfoMap.values
        // Takes the sound id of every entry in PlayHelper.playInfoMap; mapNotNull drops entries
        // whose id is null, so a map of three entries with one null id yields a list of two ids,
        // and an empty map sends an empty list.
        val data = valuess.mapNotNull { it.soundInfo.id?.toInt() }
        getModel()
            .requestStartGroupInfo(data)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<StartAudioGroupInfo>> {
                override fun onNext(t: Optional<StartAudioGroupInfo>) {
                    // Unlike the other callbacks here, only t.data is passed on, not the Optional
                    // itself.
                    mView.onGetStarInfo(t.data)
                }

            }))
    }

    /**
     * 删除云存储数据
     */
    fun deleteStartGroup(id: Int) {
        getModel()
            .deleteAudioItem(id)
            .bindToLifecycle(mLifecycleProvider)
            .subscribeWith(ProgressObserver(mView, object : ObserverCallBack<Optional<DeleteAudioBean>> {
                override fun onNext(t: Optional<DeleteAudioBean>) {
                    // On success the view's star info is cleared by passing null, then a fixed
                    // toast confirms the removal; on failure neither happens.
                    mView.onGetStarInfo(null)
                    NetToast.showToast("取消收藏成功")
                }

            }))
    }

}
