/*
 * Base for the tabs on the user page. Each subclass builds its fragment in createFragment, keeps a
 * reference to it, and records the no-more-data state the fragment reports. Both icon methods
 * return 0.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal

import androidx.fragment.app.Fragment
import com.dalnotra.kotlin.commom.RefreshCanLoadMore
import com.flyco.tablayout.listener.CustomTabEntity

sealed class CustomTab : CustomTabEntity {
     
     /**
      * This stays null until createFragment runs.
      */
     var mFragment : RefreshCanLoadMore? = null

     abstract fun createFragment() : Fragment

     var mNoMoreData : Boolean = false
     
     override fun getTabUnselectedIcon(): Int {
          return 0
     }

     override fun getTabSelectedIcon(): Int {
          return 0
     }
     
}
