/*
 * Receives the publish visibility chosen in the mood visibility popup.
 */
package cc.velnomex.ky.mvp.ui.activity.mood.widget

import cc.velnomex.ky.mvp.ui.activity.mood.data.MoodPublishVisibility

interface IChangeMoodVisibilityCallBack {
    fun onVisibilityUpdate(visibility: MoodPublishVisibility)
}
