/*
 * Holds a SleepInfo list plus a count, which nothing forces to equal the list's size.
 */
package com.dalnotra.kotlin.entity.bean.audio

import com.dalnotra.kotlin.base.BaseBean

data class SleepDataList(
    val count: Int,
    val list: List<SleepInfo>
) : BaseBean()
