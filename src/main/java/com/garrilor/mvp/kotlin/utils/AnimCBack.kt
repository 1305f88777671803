package com.garrilor.mvp.kotlin.utils

/**
 * 动画结束后的逻辑，相当于 AnimatorListener 的 onAnimationEnd
 */
abstract class AnimCBack {
    abstract fun end()
}
