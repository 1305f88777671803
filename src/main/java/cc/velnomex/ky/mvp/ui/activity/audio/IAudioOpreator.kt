/*
 * Contract for an audio screen: it adds item views, shows or hides a bottom bar, requests audio
 * lists, and shows a dark mask over a chosen view.
 */
package cc.velnomex.ky.mvp.ui.activity.audio

import android.view.View

import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper

interface IAudioOpreator {
    fun addItemView()

    fun hideBottomView()

    /**
     * Returns false only when PlayHelper.audioGroupId equals DEFAULT_GROUP_ID; a null id counts as
     * a group.
     */
    fun isGroupAudio(): Boolean {
        return (null == PlayHelper.audioGroupId
                || PlayHelper.audioGroupId != PlayHelper.DEFAULT_GROUP_ID)
    }

    fun showBottomView(showPause: Boolean = false)

    fun requestDataList(id: String, isWhiteAudio: Boolean, indexOfPage: Int)

    fun requestDefaultData(id: String)

    fun showDarkMask(needCircleView: View)
}
