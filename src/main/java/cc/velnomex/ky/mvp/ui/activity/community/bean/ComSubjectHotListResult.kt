/*
 * Holds the hot subject entries as a read-only list of SubjectHotBean.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

import com.dalnotra.kotlin.entity.bean.community.SubjectHotBean

data class ComSubjectHotListResult(
        val list: List<SubjectHotBean>
)
