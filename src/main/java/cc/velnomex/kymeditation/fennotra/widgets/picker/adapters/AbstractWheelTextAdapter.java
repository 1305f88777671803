package cc.velnomex.kymeditation.fennotra.widgets.picker.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * WheelViewAdapter的文本适配器: each item is a TextView (or the text view with the given id inside
 * the given item layout) showing getItemText(index). The item at currentItem starts at maxsize, the
 * others at minsize. Every text view handed out is kept in getTestViews(), so a caller can restyle
 * them.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    /** No item layout: the item is a plain TextView. */
    private static final int TEXT_VIEW_ITEM_RESOURCE = -1;
    /** No text view id: the item view itself is the TextView. */
    private static final int NO_RESOURCE = 0;
    private static final int DEFAULT_MAX_TEXT_SIZE = 18;
    private static final int DEFAULT_MIN_TEXT_SIZE = 14;

    protected Context context;
    protected LayoutInflater inflater;
    private final int itemResourceId;
    private final int itemTextResourceId;
    private final int currentItem;
    private final int maxsize;
    private final int minsize;
    private final ArrayList<View> testViews = new ArrayList<>();
    private List<DataSetObserver> observers;

    protected AbstractWheelTextAdapter(Context context) {
        this(context, TEXT_VIEW_ITEM_RESOURCE, NO_RESOURCE, 0, DEFAULT_MAX_TEXT_SIZE, DEFAULT_MIN_TEXT_SIZE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentItem,
                                       int maxsize, int minsize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    /**
     * 条目的文本
     * @param index 条目的索引
     * @return 条目的文本
     */
    protected abstract CharSequence getItemText(int index);

    /**
     * The text views handed out so far, in the order they were first made.
     */
    public ArrayList<View> getTestViews() {
        return testViews;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = newView(parent);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
            textView.setTextSize(index == currentItem ? maxsize : minsize);
            if (!testViews.contains(textView)) {
                testViews.add(textView);
            }
        }
        return convertView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = newView(parent);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            textView.setText("");
        }
        return convertView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (observers == null) {
            observers = new ArrayList<>();
        }
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observers != null) {
            observers.remove(observer);
        }
    }

    private View newView(ViewGroup parent) {
        if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
            return new TextView(context);
        }
        return inflater.inflate(itemResourceId, parent, false);
    }

    private TextView getTextView(View view) {
        if (itemTextResourceId == NO_RESOURCE) {
            return view instanceof TextView ? (TextView) view : null;
        }
        View textView = view.findViewById(itemTextResourceId);
        return textView instanceof TextView ? (TextView) textView : null;
    }
}
