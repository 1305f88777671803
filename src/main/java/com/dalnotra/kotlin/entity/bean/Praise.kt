package com.dalnotra.kotlin.entity.bean

/**
 * desc:   点赞计数
 */
data class Praise(
    val common_praise_count:Int,
    val hand_num:Int,
    val hug_count:Int,
    val praise_count:Int,
    val touch_count:Int
)
