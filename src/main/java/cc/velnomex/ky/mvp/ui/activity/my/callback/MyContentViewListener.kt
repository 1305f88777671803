/*
 * Declares two no-argument callbacks, refresh and overRefresh, for content views.
 */
package cc.velnomex.ky.mvp.ui.activity.my.callback

interface MyContentViewListener {
    fun refresh()
    fun overRefresh()
}
