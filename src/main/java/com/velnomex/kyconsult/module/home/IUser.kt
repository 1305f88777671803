/*
 * Tab entries that also build the fragment each tab shows. ConsultUser is the only entry: it is
 * titled 聊愈, has no icons (both return 0) and creates a new UserConsultFragment on each
 * getFragment call.
 */
package com.velnomex.kyconsult.module.home

import com.dalnotra.kotlin.commom.RefreshFragment
import com.flyco.tablayout.listener.CustomTabEntity

interface IUser : CustomTabEntity {

    fun getFragment(): RefreshFragment<*>

    object ConsultUser : IUser {

        override fun getFragment(): RefreshFragment<*> =
            UserConsultFragment()

        override fun getTabTitle(): String {
            return "聊愈"
        }

        override fun getTabSelectedIcon(): Int {
            return 0
        }

        override fun getTabUnselectedIcon(): Int {
            return 0
        }

    }
}
