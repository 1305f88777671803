/*
 * Target systems of a message, keyed 0 all, 1 Android, 2 iOS.
 */
package com.dalnotra.kotlin.commom.enums

/**
 * 消息面向的系统
 */
enum class ESysType(var value: String, var key: Int) {
    ALL("全部", 0),
    ANDROID("安卓", 1),
    IOS("苹果", 2),
}
