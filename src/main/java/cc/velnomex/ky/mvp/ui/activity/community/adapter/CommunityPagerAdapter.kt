/*
 * Serves a list of fragments to a FragmentPagerAdapter, with a second list holding each fragment's
 * hashCode at the same index. Each mutator changes both lists together and then calls
 * notifyDataSetChanged. getCount and getItem just forward to getItemCount and createFragment.
 */
package cc.velnomex.ky.mvp.ui.activity.community.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle

import java.util.ArrayList

class CommunityPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle? = null):
        FragmentPagerAdapter(fragmentManager) {
    private val mFragments: MutableList<Fragment> = ArrayList()
    /**
     * Parallel to mFragments; containsItem searches this list, so it must stay index-aligned.
     */
    private val mFragmentsHashCode: MutableList<Long> = ArrayList()


    fun getFragmments(): List<Fragment> = mFragments

    fun getItemCount(): Int {
        return mFragments.size
    }

    fun createFragment(position: Int): Fragment {
        return mFragments[position]
    }

    fun add(fragment: Fragment) {
        mFragments.add(fragment)
        mFragmentsHashCode.add(fragment.hashCode().toLong())
        notifyDataSetChanged()
    }

    /**
     * pro must be between 0 and the current size, or the list insert throws.
     */
    fun add(pro:Int,fragment: Fragment) {
        mFragments.add(pro,fragment)
        mFragmentsHashCode.add(pro,fragment.hashCode().toLong())
        notifyDataSetChanged()
    }

    /**
     * Removes from the end until startPos items remain. For example, 5 items with startPos 2 leave
     * indices 0 and 1; a startPos at or above the size removes nothing.
     */
    fun move(startPos: Int) {
        while (getItemCount() > startPos) {
            val last = getItemCount() - 1
            mFragments.removeAt(last)
            mFragmentsHashCode.removeAt(last)
        }
        notifyDataSetChanged()
    }

    fun clear() {
        mFragments.clear()
        mFragmentsHashCode.clear()
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return getItemCount()
    }

    override fun getItem(position: Int): Fragment {
        return createFragment(position)
    }

    /**
     * Uses the same hashCode value that add stores, so ids agree with containsItem.
     */
    override fun getItemId(position: Int): Long {
        return mFragments[position].hashCode().toLong()
    }

    fun containsItem(itemId: Long): Boolean {
        return mFragmentsHashCode.contains(itemId)
    }
}
