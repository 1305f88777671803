package cc.velnomex.kymeditation.fennotra.utils;

import java.util.Calendar;

/**
 * One throttle per key of AntiShake and MOnClick: a second call within MIN_CLICK_DELAY_TIME of the
 * last accepted one counts as a repeated click.
 */
public class OneClickUtil {

    public static final int MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;

    private final String methodName;

    public OneClickUtil(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * false when the last accepted click is more than MIN_CLICK_DELAY_TIME ago (this click is then
     * accepted), true for a repeated click.
     */
    public boolean check() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return false;
        } else {
            return true;
        }
    }
}
