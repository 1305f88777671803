/*
 * Opens the personal detail screen for a user from the current activity, passing the id under the
 * "id" key.
 */
package cc.velnomex.ky.mvp.ui.activity.my

import android.os.Bundle

import com.dalnotra.kotlin.utils.ActivityManager
import com.dalnotra.kotlin.utils.JumpUtil
import com.kotlin.login.AppCache

object UserUtils{


    /**
     * The default is evaluated on each call, so it reads the cached logged-in id at that moment.
     */
    fun toUserDetail(userId: String = AppCache.getInstance().userId) {
        var bundle = Bundle()
        bundle.putString("id", userId)
        JumpUtil.jump(ActivityManager.getInstance().currentActivity(),"cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity",bundle)
    }
}
