package cc.velnomex.kymeditation.widgets.progressbar;

/**
 * Reports a current value together with its maximum, both as long.
 */
public interface OnProgressBarListener {
    /**
     *
     * @param currentProgress current_progress
     * @param maxProgress     max_progress
     */
    void onProgressChange(long currentProgress, long maxProgress);
}
