/*
 * Wraps one meditation course entry, which may be null, so callers must handle a missing course.
 */
package cc.velnomex.ky.psycho.featHome.bean

import com.dalnotra.kotlin.entity.bean.meditation.ConfigItemData

data class PsychoFeatHomeMeditationItem(
    // 冥想课程
    val course: ConfigItemData?
)
