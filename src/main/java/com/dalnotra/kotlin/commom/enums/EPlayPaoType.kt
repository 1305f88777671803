/*
 * Bubble styles for the bubble game, each with a name and a key from 0 to 3.
 */
package com.dalnotra.kotlin.commom.enums

/**
 * 捏泡泡的泡泡样式
 */
enum class EPlayPaoType(var value: String, var key: Int) {
    PAO_PAO("泡泡", 0),
    HEART_QI_PAO("爱心气泡", 1),
    ROUND_QI_PAO("圆气泡", 2),
    PAO_PAO_HEART("爱心泡泡", 3),
}
