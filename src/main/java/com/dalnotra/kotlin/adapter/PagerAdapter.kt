/*
 * Feeds a ViewPager2 from a list of fragment instances, keeping a second list of their hash codes
 * index-aligned so getItemId and containsItem agree when the pager restores or drops fragment
 * state.
 */
package com.dalnotra.kotlin.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return mFragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return mFragments[position]
    }

    private val mFragments: MutableList<Fragment> = ArrayList()
    /**
     * Same length and order as mFragments; every add and remove touches both lists.
     */
    private val mFragmentsHashCode: MutableList<Long> = ArrayList()



    fun add(fragment: Fragment) {
        // A fragment already present is ignored, so it never appears twice.
        if (mFragments.contains(fragment)){
            return
        }
        mFragments.add(fragment)
        mFragmentsHashCode.add(fragment.hashCode().toLong())
        notifyDataSetChanged()
    }

    fun add(pro: Int, fragment: Fragment) {
        if (mFragments.contains(fragment)){
            return
        }
        mFragments.add(pro,fragment)
        mFragmentsHashCode.add(pro,fragment.hashCode().toLong())
        notifyDataSetChanged()
    }

    fun move(startPos: Int) {
        // Drop every fragment from startPos to the end, last one first
        while (itemCount > startPos) {
            val lastIndex = itemCount - 1
            mFragments.removeAt(lastIndex)
            mFragmentsHashCode.removeAt(lastIndex)
        }
    }

    fun move(fragment: Fragment) {
        // Removes by value from both lists; an absent fragment leaves them unchanged.
        mFragments.remove(fragment)
        mFragmentsHashCode.remove(fragment.hashCode().toLong())
    }

    fun clear() {
        notifyItemRangeRemoved(0, itemCount)
        mFragments.clear()
        mFragmentsHashCode.clear()
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // The id is the fragment's hash code widened to Long, matching what add stored in
        // mFragmentsHashCode.
        return mFragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // Lets the adapter tell whether a remembered id still belongs to a listed fragment.
        return mFragmentsHashCode.contains(itemId)
    }
}
