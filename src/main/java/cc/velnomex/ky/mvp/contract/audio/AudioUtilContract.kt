/*
 * Groups the view, presenter and model roles for audio lists; the view's four callbacks each
 * receive an Optional result.
 */
package cc.velnomex.ky.mvp.contract.audio

import com.dalnotra.kotlin.base.IBasePresenter
import com.dalnotra.kotlin.base.IBaseView
import com.dalnotra.kotlin.entity.bean.audio.AudioDataListBean
import com.dalnotra.kotlin.entity.bean.audio.SleepDataList
import com.dalnotra.kotlin.entity.bean.audio.WhiteAudioTypeBean
import com.dalnotra.kotlin.http.net.Optional

/**
 * @desc Audio
 */
interface AudioUtilContract {

    interface IAudioUtilView : IBaseView<Any> {

        /**
         * categoryId is delivered with the result, so one callback can serve several categories.
         */
        fun onRequestDefaultData(result: Optional<AudioDataListBean>, categoryId : String)
        fun onRequestSleepDataList(result: Optional<SleepDataList>)
        fun onRequestWhiteAudioType(result: Optional<WhiteAudioTypeBean>)
        /**
         * isWhiteAudio and indexOfPage tell the view which list and which page the result belongs
         * to.
         */
        fun onRequestAudioDataList(result: Optional<AudioDataListBean>, isWhiteAudio: Boolean, indexOfPage: Int)
    }

    interface IAudioUtilPresenter : IBasePresenter

    interface IAudioUtilModel
}
