/*
 * Exposes a theme's id and name through the filter-item interface.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean

import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.view.widgets.TeaPartyFilterGroupView

/**
 * Not a data class, so instances compare by reference; isSelected defaults to false.
 */
class ThemeResult(
        val id: Int,
        val name: String,
        val isSelected: Boolean = false
) : TeaPartyFilterGroupView.IFilterItem {
    override val text: String get() = name

    override val mId: Int get() = id
}
