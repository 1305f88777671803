/*
 * Space result payload in which the total count and the item list may each be null.
 */
package cc.velnomex.ky.mvp.ui.activity.focus.bean

data class KYFocusSpaceResultBean(
        val count: Int?,
        val list: List<KYFocusSpaceItem>?
)
