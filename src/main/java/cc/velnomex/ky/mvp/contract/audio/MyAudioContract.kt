/*
 * Groups the MVP roles for a personal audio list, with one callback for loading the list and one
 * for deleting an item.
 */
package cc.velnomex.ky.mvp.contract.audio

import com.dalnotra.kotlin.base.IBasePresenter
import com.dalnotra.kotlin.base.IBaseView
import com.dalnotra.kotlin.entity.bean.audio.DeleteAudioBean
import com.dalnotra.kotlin.entity.bean.audio.collect.MyCollectAudioBean
import com.dalnotra.kotlin.http.net.Optional

/**
 * @desc Audio
 */
interface MyAudioContract {

    interface IMyAudioView : IBaseView<Any> {

        fun onRequestMyAudioDataList(result: Optional<MyCollectAudioBean>)
        /**
         * position is handed back with the delete result, so the view knows which row it concerns.
         */
        fun onDeleteAudioItem(result: Optional<DeleteAudioBean>, position: Int)
    }

    interface IMyAudioPresenter : IBasePresenter

    interface IMyAudioModel
}
