/*
 * Gives the presenter its user id and page type, and receives each parsed page with a refresh
 * flag.
 */
package cc.velnomex.ky.mvp.ui.activity.focus.iview

import cc.velnomex.ky.mvp.ui.activity.focus.adapter.UserFocusItemBeanType

interface IKYFocusView {
    val nowUserId:String
    val nowPageType:UserFocusItemBeanType
    fun onReceivePageData(beanList: List<Any>?,isRefresh:Boolean)
}
