/*
 * Contract for a child page: builds its view, accepts page-indexed audio data, and refreshes.
 */
package cc.velnomex.ky.mvp.ui.activity.audio.pager

import android.view.View

import com.dalnotra.kotlin.entity.bean.audio.AudioDataListBean

interface IChildPager {
    fun addPageView(position: Int) : View
    fun addData(data: AudioDataListBean, indexOfPage: Int)
    fun refreshView()
}
