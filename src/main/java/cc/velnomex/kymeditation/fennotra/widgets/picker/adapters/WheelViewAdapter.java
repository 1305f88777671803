package cc.velnomex.kymeditation.fennotra.widgets.picker.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 像widget一样的抽象的WheelViewAdapter
 * Items 通过 getItem(int, View, ViewGroup) 或者 getEmptyItem(View, ViewGroup) 方法返回View对象
 * 创建自己的adapter可以考虑 {@link AbstractWheelTextAdapter}
 * 通过 getItem(int, View, ViewGroup) 或者 getEmptyItem(View, ViewGroup)
 * 方法返回的View对象可能从convertView上得到解释或者view创建
 * 然而，一般情况下，调用convertView也只是一个View对象
 */
public interface WheelViewAdapter {
    /**
     * Gets items count
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * 获取指定索引条目的View对象
     * @param index the item index
     * @param convertView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the wheel item View
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 获取view对象，用来显示空的条目列表
     * @param convertView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the item View
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册一个观察者对象来接收数据更改的通知
     * @param observer the object that gets notifications
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销一个观察者对象来停止接收数据更改的通知
     * @param observer the object to unregister
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
