/*
 * Callback that runs once an animation ends.
 */
package com.dalnotra.kotlin.utils

/**
 * 这是设置一个规范的添加一个逻辑方法，相当于AnimtorListener的onAnimationEnd(Animation a);
 */
interface AnimCBack {
    fun end()
}
