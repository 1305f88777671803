/*
 * Defines the "经验" tab, which builds a KYUserDynamicsFra for the given aliasId. The fragment's
 * no-more-data signal is connected to the shared refresh layout.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal

import androidx.fragment.app.Fragment
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.KYUserDynamicsFra
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout

class DynamicTab(private val aliasId : String,private val srl: MRefreshLayout) : CustomTab() {

    override fun createFragment() : Fragment {
        val fra = KYUserDynamicsFra()
        this.mFragment = fra
        fra.id = aliasId
        // The flag goes to the refresh layout to stop or allow load-more, and is also kept in
        // mNoMoreData.
        fra.mNoMoreBlock = {
            srl.loadMoreFinished(it)
            mNoMoreData = it
        }

        return fra
    }

    override fun getTabTitle(): String {
        return "经验"
    }
}
