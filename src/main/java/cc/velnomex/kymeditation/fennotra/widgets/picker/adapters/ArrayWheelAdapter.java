/*
 * Serves wheel item text from a fixed array. Elements that are already CharSequence pass through
 * unchanged, other elements are turned into text with toString, and indexes outside the array
 * yield null.
 */
package cc.velnomex.kymeditation.fennotra.widgets.picker.adapters;

import android.content.Context;

/**
 * wheel view的字符串数组适配器
 * @param <T> 条目字符串或其对象的类型
 */
@SuppressWarnings("unused")
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    // 条目
    private final T[] items;

    /**
     * 构造函数
     * @param context 相关联的上下文
     * @param items 条目
     */
    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        //条目索引有效
        if (index >= 0 && index < items.length) {
            T item = items[index];
            // Returning a CharSequence as-is keeps any styling spans it carries, which toString
            // would drop.
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
