/*
 * Hosts one child fragment in LayoutSubViewContainer and chooses it by login state and user role
 * whenever the tab becomes visible. Both onResume and onHiddenChanged call changeFragment. For a
 * logged-in user it fetches the user alias asynchronously, stores the doctor flag and alias on
 * LoginModule, and then shows ConsultFragment for doctors or UserFragment for everyone else. A
 * guest always gets UserFragment. mConsultTabManage keeps the current child, so a repeat visit
 * with the same role refreshes that child instead of replacing it.
 */
package com.velnomex.kyconsult.module.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentTransaction

import com.dalnotra.kotlin.base.BaseFragmentWithViewBinding
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.commom.RefreshFragment
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.databinding.FragmentConsultTabBinding
import com.velnomex.kyconsult.module.home.doctor.ConsultFragment
import com.kotlin.login.AppCache
import com.kotlin.login.LoginModule
import com.kotlin.login.data.UserAlias
import com.kotlin.login.data.userAliasIsDoctor
import com.kotlin.login.listener.UserAliasListener

class ConsultTabFragment : BaseFragmentWithViewBinding<FragmentConsultTabBinding>() {
    /**
     * Current child in the container. Its flag string is compared with "ConsultFragment" or
     * "UserFragment" to decide between refreshing and replacing it.
     */
    private var mConsultTabManage: RefreshFragment<*>? = null

    override fun getViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentConsultTabBinding {
        // The inflater is asserted non-null with !!, so a null inflater throws here.
        return FragmentConsultTabBinding.inflate(inflater!!, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        UMUtils.event(RecordUtils.ConsultHomePageView())
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a login or role change is picked up when the user comes back to
        // this tab.
        changeFragment()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Only re-evaluates when the tab is shown again; hiding it does nothing.
        if (hidden) return
        changeFragment()
    }

    private fun changeFragment() {
        // The transaction is opened before the asynchronous alias lookup, and for logged-in users
        // it is committed inside that callback.
        val ft = childFragmentManager.beginTransaction()
        if (LoginModule.isLogin()) {
            LoginModule.getUserInfo(AppCache.getInstance().userId,
                object : UserAliasListener() {
                    override fun onGetUserAlias(data: UserAlias) {
                        // mIsConsult is overwritten from each fetched alias, so it follows the
                        // most recent role.
                        LoginModule.mIsConsult = userAliasIsDoctor(data)
                        LoginModule.setUserAlias(data)
                        if (LoginModule.mIsConsult) {
                            // If the doctor child is already attached, it is refreshed and the
                            // method returns before the commit below.
                            if (mConsultTabManage?.flag == "ConsultFragment" && mConsultTabManage?.isAdded.init()) {
                                mConsultTabManage?.refresh()
                                return
                            }
                            mConsultTabManage = ConsultFragment()
                            ft.replace(R.id.LayoutSubViewContainer, mConsultTabManage!!)
                        } else {
                            addUserFragment(ft)
                        }
                        // commitAllowingStateLoss lets the commit go through even if the callback
                        // arrives after this fragment's state has been saved.
                        ft.commitAllowingStateLoss()
                    }
                })
        } else {
            // A guest skips the alias lookup, and the transaction is committed right away.
            addUserFragment(ft)
            ft.commitAllowingStateLoss()
        }
    }

    private fun addUserFragment(ft: FragmentTransaction) {
        // Reuse works as in the doctor branch: an added UserFragment is refreshed and ft gets no
        // operation, so the caller's commit has nothing to apply.
        if (mConsultTabManage?.flag == "UserFragment" && mConsultTabManage?.isAdded.init()) {
            mConsultTabManage?.refresh()
            return
        }
        mConsultTabManage = UserFragment()
        ft.replace(R.id.LayoutSubViewContainer, mConsultTabManage!!)
    }


    /**
     * Forwards a refresh to whichever child is current, and does nothing if no child has been
     * created yet.
     */
    fun refresh() {
        mConsultTabManage?.refresh()
    }

}
