/*
 * Supplies a ViewPager with one page per IChildPager in the list: instantiateItem asks the pager
 * at that position to build its view, adds it to the container and returns that view as the page
 * key, and destroyItem removes the same key from the container.
 */
package cc.velnomex.ky.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import cc.velnomex.ky.mvp.ui.activity.audio.pager.IChildPager

class WhiteChildPagerAdapter(private val context: Context, private val pager: List<IChildPager>) : androidx.viewpager.widget.PagerAdapter() {
    override fun getCount(): Int {
        return pager.size
    }

    /**
     * The key returned by instantiateItem is the page view itself, so only that same view matches.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view.equals(`object`)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = pager[position].addPageView(position)
        container.addView(view)
        return view
    }
}
