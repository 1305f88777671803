package cc.velnomex.kymeditation.utils;

import java.util.concurrent.ExecutorService;

/**
 * Background pools of the app, handed on to AndroidUtilCode's ThreadUtils.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static ExecutorService getSinglePool() {
        return com.blankj.utilcode.util.ThreadUtils.getSinglePool();
    }
}
