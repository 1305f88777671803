/*
 * Base for wheel adapters that keeps the registered data-set observers in a list built on first
 * registration, and gives null as the empty item unless a subclass overrides getEmptyItem.
 */
package cc.velnomex.kymeditation.fennotra.widgets.picker.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

/**
 * WheelViewAdapter的抽象实现，保存数据观察者
 */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {
    // 数据观察者
    private List<DataSetObserver> datasetObservers;

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // The list stays null until the first observer arrives, and unregistering before that does
        // nothing.
        if (datasetObservers == null) {
            datasetObservers = new LinkedList<>();
        }
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (datasetObservers != null) {
            datasetObservers.remove(observer);
        }
    }
}
