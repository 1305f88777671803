/*
 * Builds ViewPager pages lazily from a list of IAudioPager entries; each entry's view is both
 * added to the container and used as the page key, which is why destroyItem can remove the key
 * object directly.
 */
package cc.velnomex.ky.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import cc.velnomex.ky.mvp.ui.activity.audio.pager.IAudioPager

class PagerAdapter(private val context: Context, private val pager: List<IAudioPager>) : androidx.viewpager.widget.PagerAdapter() {
    override fun getCount(): Int {
        return pager.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view.equals(`object`)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = pager[position].addPagerView()
        container.addView(view)
        return view
    }
}
