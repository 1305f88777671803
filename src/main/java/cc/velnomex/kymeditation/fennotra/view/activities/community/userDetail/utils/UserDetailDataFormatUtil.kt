/*
 * Builds the short profile line under a user's name. It joins the sex label and the CUtils.star
 * value for the birth month and day with " · ", and hides the TextView when neither is available.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.utils

import android.view.View
import android.widget.TextView
import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean
import cc.velnomex.kymeditation.fennotra.utils.CUtils
import com.dalnotra.kotlin.user.Sex

object UserDetailDataFormatUtil {
     fun showDescString(textView: TextView,userData: UserHomeBean.ResultBean) {
        val list = arrayListOf<String>()
        Sex.getSexByKey(userData.sex).let {
            if (it != Sex.NONE) {
                list.add(it.value)
            }
        }

        if (userData.birthday.isNotEmpty()) {
            // The birthday is split on "-" and parts 1 and 2 are used. For example, "1990-03-15"
            // gives star(3, 15). Fewer than three parts, or non-numeric parts, throw.
            userData.birthday.split("-").apply {
                list.add(CUtils.star(this[1].toInt(), this[2].toInt()))
            }
        }

        val result = buildString {
            for ((index, value) in list.withIndex()) {
                append(value)
                // The separator goes only between items, so a single item has no trailing dot.
                if (index < list.size - 1) {
                    append(" · ")
                }
            }
        }

        textView.visibility = if (result.isEmpty()) View.GONE else View.VISIBLE
        textView.text = result
    }


}
