/*
 * Groups the view, presenter and model roles for audio control; only the view has members, five
 * callbacks that each receive one result.
 */
package cc.velnomex.ky.mvp.contract.audio

import com.dalnotra.kotlin.base.IBasePresenter
import com.dalnotra.kotlin.base.IBaseView
import com.dalnotra.kotlin.entity.bean.audio.AudioGroupInfoBean
import com.dalnotra.kotlin.entity.bean.audio.SaveAudioBean
import com.dalnotra.kotlin.entity.bean.audio.StartAudioGroupInfo
import com.dalnotra.kotlin.http.net.Optional

/**
 * @desc Audio
 */
interface AudioControlContract {

    interface IAudioControlView : IBaseView<Any> {

        fun onGetAdminResult(result: Optional<Boolean>)
        /**
         * Callers that omit needToast get true, and overriding implementations may not declare a
         * default of their own.
         */
        fun onSaveAudio(result: Optional<SaveAudioBean>, needToast: Boolean = true)
        fun onGetrequestGroupAudioInfo(result: Optional<AudioGroupInfoBean>)
        fun onUploadGroupAudio(result: Optional<SaveAudioBean>)
        /**
         * Takes a nullable value rather than Optional, so implementations must handle null.
         */
        fun onGetStarInfo(result: StartAudioGroupInfo?)
    }

    interface IAudioControlPresenter : IBasePresenter

    interface IAudioControlModel
}
