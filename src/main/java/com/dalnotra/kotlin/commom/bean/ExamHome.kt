/*
 * Exam counts: a total plus finished, starred and unfinished numbers, held in Home's exam field.
 */
package com.dalnotra.kotlin.commom.bean

data class ExamHome(
    val count: Int,
    val finish_num: Int,//已完成
    val star_num: Int,//已收藏
    val unfinish_num: Int//未完成
)
