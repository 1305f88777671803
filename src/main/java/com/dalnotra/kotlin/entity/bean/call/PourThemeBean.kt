package com.dalnotra.kotlin.entity.bean.call

import com.dalnotra.kotlin.base.BaseBean

//心理回显页面bean
data class PourThemeBean(
    val confide_theme: String,   //情绪文案
    val breaking_theme: String      //共情倾诉文案
): BaseBean()
