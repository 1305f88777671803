/*
 * Wraps an Android CountDownTimer so subclasses implement onTick and onFinish directly. start
 * builds and starts a new timer that forwards both callbacks, and cancel stops it.
 */
package com.kotlin.tools

import android.os.CountDownTimer

/**
 * 倒计时工具：start() 返回自身，便于直接保存引用后再 cancel()
 */
abstract class TimeDownUtils(private val millisInFuture: Long, private val countDownInterval: Long) {

    private var timer: CountDownTimer? = null

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    fun start(): TimeDownUtils {
        // Starting again restarts the countdown from the full length.
        timer?.cancel()
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                this@TimeDownUtils.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                this@TimeDownUtils.onFinish()
            }
        }.start()
        return this
    }

    fun cancel() {
        timer?.cancel()
        // Dropping the reference makes a second cancel do nothing.
        timer = null
    }
}
