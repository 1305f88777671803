package cc.velnomex.kymeditation.fennotra.widgets.picker;

/**
 * wheel滚动监听
 */
public interface OnWheelScrollListener {
    /**
     * 滚动开始
     * @param wheel 被滚动的WheelView
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 滚动结束
     * @param wheel 被滚动的WheelView
     */
    void onScrollingFinished(WheelView wheel);
}
