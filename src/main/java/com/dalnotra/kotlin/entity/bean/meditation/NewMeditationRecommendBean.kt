/*
 * Pairs a Long count with a list of DataInfo groups, extending BaseBean.
 */
package com.dalnotra.kotlin.entity.bean.meditation

import com.dalnotra.kotlin.base.BaseBean

data class NewMeditationRecommendBean(
    val count: Long,
    val list: List<DataInfo>
) : BaseBean()
