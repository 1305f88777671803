/*
 * Each method is a one-line pass-through. The tag, the message and, in the second overload, the
 * throwable go unchanged to the Log method of the same level letter, and its return value is
 * handed back.
 */
package cc.velnomex.kymeditation.photoview.log;

import android.util.Log;

/**
 * The Logger LogManager starts with: every call goes to android.util.Log at the same level.
 */
public class LoggerDefault implements Logger {

    @Override
    public int v(String tag, String msg) {
        // Log returns the number of bytes written, and callers receive that number as is.
        return Log.v(tag, msg);
    }

    @Override
    public int v(String tag, String msg, Throwable tr) {
        return Log.v(tag, msg, tr);
    }

    @Override
    public int d(String tag, String msg) {
        return Log.d(tag, msg);
    }

    @Override
    public int d(String tag, String msg, Throwable tr) {
        return Log.d(tag, msg, tr);
    }

    @Override
    public int i(String tag, String msg) {
        return Log.i(tag, msg);
    }

    @Override
    public int i(String tag, String msg, Throwable tr) {
        return Log.i(tag, msg, tr);
    }

    @Override
    public int w(String tag, String msg) {
        return Log.w(tag, msg);
    }

    @Override
    public int w(String tag, String msg, Throwable tr) {
        return Log.w(tag, msg, tr);
    }

    @Override
    public int e(String tag, String msg) {
        return Log.e(tag, msg);
    }

    @Override
    public int e(String tag, String msg, Throwable tr) {
        return Log.e(tag, msg, tr);
    }
}
