package com.dalnotra.kotlin.notice

/**
 * @Description: 是否允许导航侧滑
 */
class EnableContainerSlide(val enable: Boolean)
