/*
 * Defines the "橱窗" tab, which builds a TalentSkillFragment from aliasId and a fixed item key. Its
 * no-more-data signal drives the shared refresh layout, just as in the other tabs.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal

import androidx.fragment.app.Fragment
import com.app.component.appitemkey.AppItemKey
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.live.chat.fragment.TalentSkillFragment

class SkillTab(private val aliasId : String,private val srl: MRefreshLayout) : CustomTab() {

    override fun createFragment(): Fragment {
        return TalentSkillFragment.newInstance(
            aliasId,
            AppItemKey.jssf.appItemKey
        ).apply {
            // Inside apply, this refers to the fragment, so the label is needed to set the tab's
            // field.
            this@SkillTab.mFragment = this
            // Each report both updates the layout's load-more state and stores the value on the
            // tab.
            this.mNoMoreBlock = {
                srl.loadMoreFinished(it)
                mNoMoreData = it
            }
        }
    }

    override fun getTabTitle(): String {
        return "橱窗"
    }

}
