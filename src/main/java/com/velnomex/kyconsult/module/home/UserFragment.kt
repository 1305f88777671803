/*
 * Shows a ViewPager2 whose pages come from mUserTabs, with each page fragment built by that tab's
 * getFragment. onViewCreated turns off the pager's overscroll effect and installs a
 * FragmentStateAdapter sized to the list. refresh, which ConsultTabFragment calls, finds the
 * visible page fragment by the adapter's tag and passes the refresh on to it.
 */
package com.velnomex.kyconsult.module.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dalnotra.kotlin.commom.RefreshFragment
import com.velnomex.kyconsult.databinding.FragmentUserBinding

class UserFragment : RefreshFragment<FragmentUserBinding>() {

    /**
     * Page list for the adapter; with one entry, the pager shows a single page at position 0.
     */
    val mUserTabs: ArrayList<IUser.ConsultUser> = arrayListOf(
        IUser.ConsultUser,
    )

    override fun getViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentUserBinding {
        return FragmentUserBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.vp.run {
            try {
                /*获取当前的ViewPager2中的RecyclerView对象*/
                val childAt = getChildAt(0)
                // Setting OVER_SCROLL_NEVER on the inner RecyclerView removes the edge glow when
                // paging past either end. Any exception is caught, so adapter setup still runs.
                if (childAt is RecyclerView) {
                    childAt.overScrollMode = View.OVER_SCROLL_NEVER
                }
            } catch (e: Exception) {
            }
            adapter = object : FragmentStateAdapter(this@UserFragment) {
                override fun getItemCount(): Int {
                    return mUserTabs.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Each call builds a new fragment for the position, and FragmentStateAdapter
                    // keeps and restores it after that.
                    return mUserTabs[position].getFragment()
                }
            }
        }
    }

    override fun refresh() {
        // FragmentStateAdapter tags its fragments with "f" plus the item id, which by default
        // equals the position, so page 0 is found as "f0".
        val fragment = childFragmentManager.findFragmentByTag(
            "f${binding.vp.currentItem}"
        )
        // A page that has not been created yet, or is not a RefreshFragment, is skipped.
        if (fragment is RefreshFragment<*>) {
            fragment.refresh()
        }
    }

}
