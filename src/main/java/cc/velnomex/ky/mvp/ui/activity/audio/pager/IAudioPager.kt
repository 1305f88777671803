/*
 * Contract for a top-level audio page: supplies its root view and refreshes it.
 */
package cc.velnomex.ky.mvp.ui.activity.audio.pager

import android.view.View

interface IAudioPager {
    fun addPagerView(): View
    fun refreshView()
}
