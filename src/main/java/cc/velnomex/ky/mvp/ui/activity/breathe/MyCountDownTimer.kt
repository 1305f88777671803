package cc.velnomex.ky.mvp.ui.activity.breathe

import android.os.CountDownTimer

/**
 * 倒计时: ticks every countDownInterval ms until millisInFuture ms have passed; subclasses supply
 * onTick and onFinish.
 */
abstract class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval)
