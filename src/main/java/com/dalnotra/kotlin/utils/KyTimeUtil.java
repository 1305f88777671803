/*
 * Runs a TimeListener on a java.util.Timer, either repeatedly or once after a delay. Only one
 * Timer is held, and every start method calls stop() first, so a new schedule replaces the old
 * one. The listener runs on the Timer's background thread, not on the caller's thread.
 */
package com.dalnotra.kotlin.utils;

import java.util.Timer;
import java.util.TimerTask;

public class KyTimeUtil {

    /**
     * 计时器
     */
    private Timer timer;

    /**
     * @param delay 执行间隔
     * @param run
     */
    public void start(long delay, TimeListener run) {
        // The first argument is the repeat period, and the first run happens at once.
        startWithDelay(delay, 0, run);
    }

    /**
     * @param delay       执行间隔
     * @param delayPeriod 开始多久后执行
     * @param run
     */
    public void startWithDelay(long delay, long delayPeriod, final TimeListener run) {
        stop();
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                run.run();
            }
        };
        // Repeats with fixed delay: with delayPeriod 500 and delay 1000, runs come at about 500,
        // 1500 and 2500 ms. Timer throws IllegalArgumentException if delay is zero or negative.
        timer.schedule(timerTask, delayPeriod, delay);
    }

    /**
     * 延迟启动
     *
     * @param delayPeriod
     * @param run
     */
    public void startWithDelay(long delayPeriod,
                               final TimeListener run) {
        stop();
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                run.run();
            }
        };
        // Runs once after delayPeriod ms. The Timer is then kept until stop() or a new start.
        timer.schedule(timerTask, delayPeriod);
    }

    /**
     * 延迟执行动作
     *
     * @param delayPeriod
     * @param run
     */
    public void delay(long delayPeriod,
                      final TimeListener run) {
        stop();
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                run.run();
            }
        };
        // Behaves exactly like startWithDelay(long, TimeListener).
        timer.schedule(timerTask, delayPeriod);
    }

    /**
     * 停止定时器
     */
    public void stop() {
        if (timer != null) {
            // cancel stops future runs, but a run already in progress still finishes.
            timer.cancel();
            timer = null;
        }
    }

    public interface TimeListener {
        void run();
    }
}
