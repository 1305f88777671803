package com.dalnotra.kotlin.entity.bean.signin

/**
 * One answer offered by the daily sign-in question.
 */
data class Option(val title: String)
