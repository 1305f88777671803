/*
 * Carries the space-home payload: the is_star flag, a read-only middle list and a mutable
 * ArrayList for top.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

import com.dalnotra.kotlin.entity.bean.community.MiddleBean
import com.dalnotra.kotlin.entity.bean.community.TopBean

data class ComSpaceHomeResult(
        val is_star: Boolean,
        //竖版
        val middle: List<MiddleBean>,
        //横版
        val top: ArrayList<TopBean>
)
