/*
 * Runs a listener on a java.util.Timer, either repeatedly or once after a delay, holding at most
 * one Timer per instance in the timer field. Every start method calls stop first, so starting
 * again cancels whatever was scheduled before. The listener runs on the Timer's own background
 * thread, not on the caller's thread.
 */
package com.velnomex.kyconsult.common.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时器工具类
 */
public class KyTimeUtil {

    private Timer timer;

    /**
     * 开始定时器，立即执行
     *
     * @param period   间隔周期
     * @param listener 定时执行器
     */
    public void start(final long period, final TimeListener listener) {
        // A delay of 0 makes the first run happen as soon as the timer thread picks up the task.
        startWithDelay(period, 0, listener);
    }

    /**
     * 开始定时器，延时执行
     *
     * @param period   间隔周期
     * @param delay    延时周期
     * @param listener 定时执行器
     */
    public void startWithDelay(final long period, long delay, final TimeListener listener) {
        // A cancelled Timer cannot take new tasks, so the old one is stopped and a fresh Timer is
        // created for every start.
        stop();
        timer = new Timer();
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // If the listener throws, the Timer's thread ends and no later runs of this
                // schedule happen.
                listener.run();
            }
        };
        // This is fixed-delay scheduling: each run is timed from when the previous run actually
        // happened, so late runs push later ones back.
        timer.schedule(task, delay, period);
    }

    /**
     * 延时执行一次
     *
     * @param delay    延时执行
     * @param listener 执行器
     */
    public void startWithDelay(long delay, final TimeListener listener) {
        stop();
        timer = new Timer();
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                listener.run();
            }
        };
        // Without a period the task runs once, but the Timer object stays in the field until stop
        // or the next start.
        timer.schedule(task, delay);
    }

    /**
     * 开始定时器，延时执行一次
     *
     * @param delay    延时周期
     * @param listener 定时执行器
     */
    public void delay(long delay, final TimeListener listener) {
        stop();
        timer = new Timer();
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                listener.run();
            }
        };
        timer.schedule(task, delay);
    }

    /**
     * 结束定时器
     */
    public void stop() {
        if (timer != null) {
            // Setting the field to null makes repeated calls to stop do nothing.
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 时间执行
     */
    public interface TimeListener {
        void run();
    }

}
