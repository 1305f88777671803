/*
 * Holds a dot count as a Long next to a Double value for display.
 */
package com.bralevex.biz_kit.bean

data class UserDotBean(
    var dot: Long,
    var dot_show: Double
)
