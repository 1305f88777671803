package cc.velnomex.kymeditation.fennotra.widgets.picker;

/**
 * wheel滚动左右滚动监听
 */
public interface OnWheelChangedListener {
    /**
     * 当前的WheelView滚动改变
     * @param wheel the WheelView
     * @param oldValue 上一个条目的索引
     * @param newValue 滚动后条目的索引
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
