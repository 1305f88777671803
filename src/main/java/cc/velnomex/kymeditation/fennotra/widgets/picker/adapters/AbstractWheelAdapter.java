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

    /**
     * 通知观察者数据已改变
     */
    protected void notifyDataChangedEvent() {
        if (datasetObservers != null) {
            for (DataSetObserver observer : new LinkedList<>(datasetObservers)) {
                observer.onChanged();
            }
        }
    }

    /**
     * 通知观察者数据已失效
     */
    protected void notifyDataInvalidatedEvent() {
        if (datasetObservers != null) {
            for (DataSetObserver observer : new LinkedList<>(datasetObservers)) {
                observer.onInvalidated();
            }
        }
    }
}
