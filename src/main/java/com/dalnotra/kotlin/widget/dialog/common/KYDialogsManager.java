/*
 * Keeps queued dialogs from overlapping by showing one at a time. requestShow enqueues a dialog
 * and shows it at once if nothing is out, and over() clears the showing flag and shows the next
 * queued dialog. Every instance method locks on the single shared instance, so the flag and the
 * queue change together.
 */
package com.dalnotra.kotlin.widget.dialog.common;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 封装对话框的管理类
 * <br/>
 * 该类用来管理先后弹出的对话框,前一个显示,后一个等待,前一个dismiss,后一个才显示.
 */
public class KYDialogsManager {

    /**
     * 用来确定是否正在弹出Dialog<br/>
     * 单线程修改
     */
    private volatile boolean showing = false;

    /**
     * 保存需要弹出窗的队列<br/>
     * 并发修改
     */
    private ConcurrentLinkedQueue<DialogWrapper> dialogQueue = new ConcurrentLinkedQueue<>();

    /**
     * 单例保证只有一个实例
     */
    private KYDialogsManager() {

    }

    /**
     * 线程安全的单例
     */
    public static KYDialogsManager getInstance() {

        return DialogHolder.instance;
    }

    /**
     * 请求弹出一个对话框,但不一定显示,内部有管理
     *
     * @param dialogBuilder 对话框的构建者
     * @return 是否成功加入队列
     */
    public synchronized boolean requestShow(DialogWrapper dialogBuilder) {

        // 将DialogBuilder放入队列
        boolean offer = dialogQueue.offer(dialogBuilder);

        // Shows the dialog at once only when none is showing; otherwise it waits in the queue
        // until over() is called.
        checkAndDispatch();

        return offer;
    }

    /**
     * 当前正在弹出的对话框完成
     */
    public synchronized void over() {

        showing = false;
        // If over() is not called after each shown dialog, showing stays true and no queued dialog
        // ever appears.
        next();
    }

    /**
     * 同步检查是否正在弹出对话框
     */
    private synchronized void checkAndDispatch() {

        if (!showing) {

            next();
        }
    }

    /**
     * <br/>
     * 该出请在同步块调用
     * <br/>
     * 弹出框,防止未同步的情况,因此加锁(这里还不知不加锁可以吗)
     */
    private synchronized void next() {

        // 当Dialog队列弹出空值时,表示没有对话框
        DialogWrapper dialogWrapper = dialogQueue.poll();
        // With an empty queue, showing stays false, so the next requestShow dispatches at once.
        if (dialogWrapper == null) {

            return;
        }
        KYCommonDialog.Builder realDialogBuilder = dialogWrapper.getDialog();

        if (realDialogBuilder != null) {

            showing = true;
            realDialogBuilder.show();
        } else {

            // An entry whose builder is null is dropped and the next one is tried. The recursive
            // call takes the same monitor again, which Java's reentrant locks allow.
            next();
        }
    }

    /**
     * 用来实现单例模式<br/>
     * 主要实现同步单例
     */
    private static class DialogHolder {

        /**
         * Built when DialogHolder is first loaded on the first getInstance call, and class
         * initialization makes that creation thread-safe.
         */
        private static KYDialogsManager instance = new KYDialogsManager();
    }
}
