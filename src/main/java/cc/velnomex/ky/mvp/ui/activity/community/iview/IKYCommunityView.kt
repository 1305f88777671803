/*
 * Callback through which a community screen receives its navigation entries, possibly null.
 */
package cc.velnomex.ky.mvp.ui.activity.community.iview

import cc.velnomex.ky.mvp.ui.activity.community.bean.NavData

interface IKYCommunityView {
    fun addNav(nav: ArrayList<NavData>?)
}
