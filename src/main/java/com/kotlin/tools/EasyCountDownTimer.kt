package com.kotlin.tools

import android.os.CountDownTimer

/**
 * 倒计时：onTick 每 countDownInterval 毫秒回调一次，结束时回调 onFinish
 */
abstract class EasyCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval)
