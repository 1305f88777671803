package com.kotlin.ui.widget.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * Singleton that wraps the system Vibrator service. All calls go through one shared instance.
 */
public class VibratorUtil {

    private Context mContext;
    private Vibrator mVibrator;
    private static VibratorUtil instance;

    private VibratorUtil(Context context) {
        mContext = context.getApplicationContext();
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * The first caller's application context is kept for the life of the process. Later calls return that
     * instance and ignore their argument.
     */
    public static VibratorUtil getInstance(Context context) {
        if (instance == null) {
            instance = new VibratorUtil(context);
        }
        return instance;
    }


    public void vibrate(long milliseconds) {
        mVibrator.vibrate(milliseconds);
    }

    public void cancle() {
        mVibrator.cancel();
    }

    public void repeatVibrate() {
        long[] patter = {1000, 1500, 1000, 2000};
        // Times are in ms and alternate wait, buzz, wait, buzz. Repeat index 1 loops back to the
        // 1500 ms buzz, so this runs until cancle().
        mVibrator.vibrate(patter, 1);
    }

    public void vibrateOne() {
        long[] patter = {300, 200};
        // Index -1 plays the pattern once: wait 300 ms, then buzz 200 ms.
        mVibrator.vibrate(patter, -1);
    }

}
