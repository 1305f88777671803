package cc.velnomex.kymeditation.fennotra.widgets.picker;

/**
 * WheelAdapter用来保存Wheel的数据
 */
public interface WheelAdapter {
    /**
     * 获取wheel的长度
     * @return the wheel的长度
     */
    int getItemsCount();

    /**
     * 通过给定的索引获取条目
     * @param index 条目的索引
     * @return wheel条目的文本字符串或null
     */
    String getItem(int index);

    /**
     * 获取条目的最大长度
     * @return 条目的最大长度
     */
    int getMaximumLength();
}
