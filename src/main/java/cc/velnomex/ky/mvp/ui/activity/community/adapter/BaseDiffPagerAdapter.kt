/*
 * Drives a ViewPager2 of fragments from a list of items of type T, using an AsyncListDiffer that
 * diffs each new list against the current one and sends the changes to this adapter. Add and
 * remove calls copy the differ's current list, edit the copy, and pass it to mergeList, which
 * decides whether to submit it. Item ids are the items' hash codes, so getItemId and containsItem
 * must agree for FragmentStateAdapter to keep or drop the right fragments.
 */
package cc.velnomex.ky.mvp.ui.activity.community.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.viewpager2.adapter.FragmentStateAdapter

import cc.velnomex.ky.mvp.ui.activity.community.iview.IViewPagerBasic

/**
 * diffUtil实现
 */
abstract class BaseDiffPagerAdapter<T> : FragmentStateAdapter, IViewPagerBasic<T> {
    constructor(fragment: Fragment) : super(fragment)
    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)

    /**
     * Last list handed to the differ; mergeList compares new lists against it.
     */
    var mCurrFragmentList = arrayListOf<T>()
    /**
     * Passes this adapter so the differ reports insert, remove and move events straight to it,
     * using the item callback from genDiffItemCall.
     */
    var mDiffer = AsyncListDiffer(getAdapter(), genDiffItemCall())

    override fun getItemId(position: Int): Long {
        if (mDiffer.currentList.size < position) {
            return 0
        }
        // The id is the item's hash code, and a null item gets 0.
        return mDiffer.currentList[position]?.hashCode()?.toLong() ?: 0
    }

    override fun containsItem(itemId: Long): Boolean {
        // Matches by the same hash used in getItemId, so a removed item's fragment is reported as
        // gone and can be released.
        return mDiffer.currentList.any { it.hashCode().toLong() == itemId }
    }

    override fun addFragment(addFragmentTab: T, insertPos: Int, commitCallback: Runnable?) {
        val newList = ArrayList(mDiffer.currentList)
        // Duplicates are ignored, so an item appears at most once.
        if (!newList.contains(addFragmentTab)) {
            // -1 or a position past the end appends: with 3 items, insertPos 5 inserts at 3.
            newList.add(if (insertPos == -1 || insertPos > itemCount) itemCount else insertPos, addFragmentTab as T)
            mergeList(newList, commitCallback)
        }
    }

    override fun removeFragment(removeFragmentTab: T, commitCallback: Runnable?) {
        if (removeFragmentTab == null) return
        val newList = ArrayList(mDiffer.currentList)
        if (newList.indexOf(removeFragmentTab) != -1) {
            newList.remove(removeFragmentTab)
            mergeList(newList, commitCallback)
        }
    }

    override fun removeFragment(pos: Int, commitCallback: Runnable?) {
        if (pos < mDiffer.currentList.size) {
            val cur = mDiffer.currentList.toMutableList()
            // Goes through the by-item overload, so removal still uses equals on the item.
            removeFragment(cur[pos], commitCallback)
        }
    }

    override fun getItemCount(): Int {
        return mDiffer.currentList.size
    }

    fun setNewData(list: ArrayList<T>) {
        mergeList(list)
    }

    /**
     * An empty list is ignored and the pages stay as they are. If every new item is already in the
     * current list and the size is unchanged, nothing is submitted. For example, swapping [a, b]
     * to [b, a] is not applied.
     */
    fun mergeList(mNewList: ArrayList<T>, commitCallback: Runnable? = null) {
        if (mNewList.isNotEmpty()) {
            if (mCurrFragmentList.containsAll(mNewList)) {
                if (mCurrFragmentList.size != mNewList.size) {
                    mDiffer.submitList(mNewList, commitCallback)
                    mCurrFragmentList = mNewList
                }
            } else {
                mDiffer.submitList(mNewList, commitCallback)
                mCurrFragmentList = mNewList
            }
        }
    }

    private fun getAdapter(): BaseDiffPagerAdapter<T> {
        return this
    }
}
