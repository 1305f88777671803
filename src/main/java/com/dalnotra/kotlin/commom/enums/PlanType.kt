/*
 * Plan kinds, each with a display label and numeric code.
 */
package com.dalnotra.kotlin.commom.enums

/**
 * Desc: 计划类型
 */
enum class PlanType(val desc: String, val type: Int) {
    /**
     * The code differs from the ordinal: MINI has ordinal 0 but type 2.
     */
    MINI("CBT训练", 2),
    TRAINING("共练营", 1)
}
