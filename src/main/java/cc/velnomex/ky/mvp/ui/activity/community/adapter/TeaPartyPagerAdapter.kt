/*
 * Feeds a list of fragments to a ViewPager2 through FragmentStateAdapter, with a channel list kept
 * at the same indices. add and clear do not notify, so callers must call notifyDataSetChanged
 * after changing the list.
 */
package cc.velnomex.ky.mvp.ui.activity.community.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cc.velnomex.ky.mvp.ui.activity.community.bean.Channel

import java.util.ArrayList

class TeaPartyPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle):
        FragmentStateAdapter(fragmentManager, lifecycle) {
    private val mFragments: MutableList<Fragment> = ArrayList()
    private val mChannels: MutableList<Channel> = ArrayList()


    override fun getItemCount(): Int {
        return mFragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return mFragments[position]
    }

    /**
     * Ids come from the fragment's hashCode, so the same instance keeps its id when its position
     * changes.
     */
    override fun getItemId(position: Int): Long {
        return mFragments[position].hashCode().toLong()
    }

    /**
     * Scans the current fragments, so the id of a removed fragment reports false, and ViewPager2
     * can drop its saved state.
     */
    override fun containsItem(itemId: Long): Boolean {
        return mFragments.any { it.hashCode().toLong() == itemId }
    }

    fun add(fragment: Fragment,channel:Channel) {
        mFragments.add(fragment)
        mChannels.add(channel)
    }

    fun clear() {
        mFragments.clear()
        mChannels.clear()
    }

}
