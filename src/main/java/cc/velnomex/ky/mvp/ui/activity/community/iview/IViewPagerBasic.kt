/*
 * Pager hooks for adding and removing fragments, each a no-op unless overridden, plus a required
 * DiffUtil item callback for comparing tabs of type T.
 */
package cc.velnomex.ky.mvp.ui.activity.community.iview

import androidx.recyclerview.widget.DiffUtil

interface IViewPagerBasic<T> {
    fun addFragment(
        addFragmentTab: T,
        insertPos: Int = -1,
        commitCallback: Runnable? = null
    ) {
    }

    fun removeFragment(
        removeFragmentTab: T,
        commitCallback: Runnable? = null
    ) {
    }

    fun removeFragment(
        pos: Int,
        commitCallback: Runnable? = null
    ) {
    }

    fun genDiffItemCall(): DiffUtil.ItemCallback<T>
}
