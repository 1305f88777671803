package com.live.chat

/**
 * Values overlap: 1 means both single unlock and switch on, so the field being compared decides
 * the meaning.
 */
object IntTypeValue {
    val TYPE_AUTO_PAY_SKILL = 0//自由解锁
    val TYPE_SINGLE_PAY_SKILL = 1//单向解锁
    val SWITCH_ON_BUY_SKILL = 1//购买技能开关开
    val SWITCH_OFF_BUY_SKILL = 2//购买技能开关关
}
