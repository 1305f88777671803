package com.dalnotra.kotlin.widget.progressbar;

/**
 * Values are long, so counts beyond the int range fit.
 */
public interface OnProgressBarListener {
    /**
     * This method will be invoked when the current progress was changed.
     *
     * @param current    Current value.指当前值
     * @param max Maximum value.指最大值
     */
    void onProgressChange(long current, long max);
}
