/*
 * Shows queued dialog builders one at a time. requestShow enqueues and dispatches only when
 * nothing is showing, and next sets showing and calls the builder's show. over, which
 * KYBaseDialog.onDestroy calls, clears the flag and dispatches the next entry. The holder class
 * creates the single instance lazily.
 */
package cc.velnomex.kymeditation.widgets.dialogs;

import java.util.concurrent.ConcurrentLinkedQueue;

public class KYDialogsManager {
    private volatile boolean showing = false;
    private ConcurrentLinkedQueue<DialogWrapper> dialogQueue = new ConcurrentLinkedQueue<>();

    private KYDialogsManager() {

    }

    public static KYDialogsManager getInstance() {
        return DialogHolder.instance;
    }

    public synchronized boolean requestShow(DialogWrapper dialog) {
        // The queue is unbounded, so offer always returns true; a null wrapper throws
        // NullPointerException instead.
        boolean offer = dialogQueue.offer(dialog);
        checkAndDispatch();
        return offer;
    }

    public synchronized void over() {
        showing = false;
        next();
    }

    private synchronized void checkAndDispatch() {
        // only dispatch when no dialog is currently showing
        if (!showing) {
            next();
        }
    }

    private synchronized void next() {
        DialogWrapper dialogWrapper = dialogQueue.poll();
        if (null == dialogWrapper) {
            return;
        }
        KYCommonDialog.Builder dialog = dialogWrapper.getDialog();
        // A null builder is consumed without showing anything, and the next entry is tried.
        if (null != dialog) {
            showing = true;
            dialog.show();
        } else {
            next();
        }
    }

    private static class DialogHolder {
        private static KYDialogsManager instance = new KYDialogsManager();
    }

}
