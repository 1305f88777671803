package cc.velnomex.ky.mvp.ui.activity.meditation

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cc.velnomex.ky.mvp.ui.activity.meditation.pager.INewMeditationPager

/**
 * Hands the prebuilt pages to the pager; only the visible page is resumed.
 */
class MyPageAdapter(val pageList: List<INewMeditationPager>, fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return pageList.size
    }

    override fun getItem(position: Int): INewMeditationPager {
        return pageList[position]
    }
}
