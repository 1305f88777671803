/*
 * Serves a fixed, caller-built list of SubTeapartyFragment pages to a ViewPager, one page per
 * entry, with only the shown page resumed.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.view.fragment.SubTeapartyFragment

class TeapartyPageAdapter(val pageList: List<SubTeapartyFragment>, fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return pageList.size
    }

    /**
     * Returns the stored instance; a position outside pageList throws.
     */
    override fun getItem(position: Int): SubTeapartyFragment {
        return pageList[position]
    }

}
