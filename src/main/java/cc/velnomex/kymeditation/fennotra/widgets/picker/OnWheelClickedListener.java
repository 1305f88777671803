package cc.velnomex.kymeditation.fennotra.widgets.picker;

/**
 * Wheel点击监听
 */
public interface OnWheelClickedListener {
    /**
     * 当前WheelView的条目被点击
     * @param wheel 被点击的WheelView
     * @param itemIndex 被点击的条目索引
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
