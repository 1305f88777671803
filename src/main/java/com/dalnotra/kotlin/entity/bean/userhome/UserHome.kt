/*
 * Groups integer counts, a background image string and nested exam, meditation, plan, tag and
 * together objects into one immutable value.
 */
package com.dalnotra.kotlin.entity.bean.userhome

/**
 * Every property is non-nullable and must be supplied.
 */
data class UserHome(val bg_image: String,
                    val consult_count: Int,
                    val exam: UserExam,
                    val exam_count: Int,
                    val meditation: UserMeditation,
                    val plan: UserPlan,
                    val plan_days: Int,
                    val plan_finish_count: Int,
                    val plan_seconds: Int,
                    val tags: List<UserTag>,
                    val together: UserTogether)
