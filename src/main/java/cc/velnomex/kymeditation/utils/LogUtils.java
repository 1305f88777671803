package cc.velnomex.kymeditation.utils;

/**
 * Log output of the app, handed on to AndroidUtilCode's LogUtils (global tag, switch in its config).
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static com.blankj.utilcode.util.LogUtils.Config getConfig() {
        return com.blankj.utilcode.util.LogUtils.getConfig();
    }

    public static void d(Object... contents) {
        com.blankj.utilcode.util.LogUtils.d(contents);
    }

    public static void i(Object... contents) {
        com.blankj.utilcode.util.LogUtils.i(contents);
    }

    public static void w(Object... contents) {
        com.blankj.utilcode.util.LogUtils.w(contents);
    }

    public static void e(Object... contents) {
        com.blankj.utilcode.util.LogUtils.e(contents);
    }
}
