/*
 * Gathers one Home payload: a background image, counts, day numbers and nested exam, meditation,
 * plan, plan type, tag, together and topic objects, all non-null and read-only.
 */
package com.dalnotra.kotlin.commom.bean

data class Home(
    val bg_image: String,
    val consult_count: Int,
    val exam: ExamHome,//考试
    val exam_count: Int,
    val meditation: Meditation,
    val plan: Plan,
    val plan_days: Int,//开始计划的第几天
    val plan_finish_count: Int,
    val plan_seconds: Int,
    val plan_type_data: PlanTypeData,
    val study_days: Int,//开始学习的第几天
    val tags: List<Tag>,
    val together: Together,
    val topic_data: TopicData
)
