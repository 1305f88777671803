/*
 * Mutable pair of remaining and maximum counts, extending BaseBean.
 */
package com.dalnotra.kotlin.entity.bean.box

import com.dalnotra.kotlin.base.BaseBean

data class BoxHomeBean(
    var left_count: Int,     //	剩余次数
    var max_count:Int        //	最大次数
): BaseBean()
