/*
 * Turns item indices into text views for a wheel. getItem builds or reuses a view, finds the
 * TextView inside it, writes the subclass's text and picks the font size by comparing the index
 * with the current index. getView decides between a plain centred TextView and an inflated layout,
 * and getTextView decides where the text goes, so itemResourceId and itemTextResourceId must
 * agree. Every TextView that receives text is also kept in the list that getTestViews returns.
 */
package cc.velnomex.kymeditation.fennotra.widgets.picker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 文本条目的抽象wheel适配器
 * 条目View从itemResource布局创建，文本写入其中的itemTextResource；未给出布局时条目就是一个TextView。
 * 当前条目用maxsize字号，其余用minsize字号。
 */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {

    /** 条目布局为TextView本身 */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
    /** 没有布局 */
    protected static final int NO_RESOURCE = 0;

    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    public static final int DEFAULT_TEXT_SIZE = 18;

    protected Context context;
    protected LayoutInflater inflater;

    protected int itemResourceId;
    protected int itemTextResourceId;

    /**
     * Only the six-argument constructor sets this index and the two sizes. The shorter
     * constructors leave both sizes at 18, so every item looks the same.
     */
    private int currentIndex = 0;
    private int maxsize = DEFAULT_TEXT_SIZE;
    private int minsize = DEFAULT_TEXT_SIZE;

    // 创建过的文本View，按创建顺序
    private final ArrayList<View> arrayList = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        this(context, TEXT_VIEW_ITEM_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this(context, itemResource, NO_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * @param currentIndex 当前条目的索引
     * @param maxsize 当前条目的字号
     * @param minsize 其余条目的字号
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentIndex, int maxsize, int minsize) {
        this(context, itemResource, itemTextResource);
        this.currentIndex = currentIndex;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    /**
     * 返回创建过的文本View
     */
    public ArrayList<View> getTestViews() {
        return arrayList;
    }

    /**
     * 返回指定索引条目的文本
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Indices outside 0 to getItemsCount()-1 give null rather than a view.
        if (index >= 0 && index < getItemsCount()) {
            if (convertView == null) {
                convertView = getView(itemResourceId, parent);
            }
            TextView textView = getTextView(convertView, itemTextResourceId);
            if (textView != null) {
                // A recycled convertView brings a TextView that is already in the list, so the
                // contains check keeps each view listed once, at the cost of a linear scan.
                if (!arrayList.contains(textView)) {
                    arrayList.add(textView);
                }
                CharSequence text = getItemText(index);
                if (text == null) {
                    text = "";
                }
                textView.setText(text);
                // The size is set on every bind because a recycled view may still carry the size
                // of another index. With currentIndex 2, maxsize 20 and minsize 14, index 2 gets
                // 20 and every other index gets 14.
                textView.setTextSize(index == currentIndex ? maxsize : minsize);
            }
            return convertView;
        }
        return null;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getView(itemResourceId, parent);
        }
        TextView textView = getTextView(convertView, itemTextResourceId);
        if (textView != null) {
            textView.setText("");
        }
        return convertView;
    }

    private TextView getTextView(View view, int textResource) {
        // With no text id the item itself must be the TextView, as in the built-in default. With a
        // text id the TextView is looked up inside the item, and a missing or non-text view gives
        // null, so the item is returned without text.
        if (textResource == NO_RESOURCE && view instanceof TextView) {
            return (TextView) view;
        }
        if (textResource != NO_RESOURCE) {
            View text = view.findViewById(textResource);
            if (text instanceof TextView) {
                return (TextView) text;
            }
        }
        return null;
    }

    private View getView(int resource, ViewGroup parent) {
        // Both -1 and 0 mean no layout and give a centred grey TextView at the default size. Any
        // other value is inflated without attaching, so the wheel can add the view itself.
        if (resource == TEXT_VIEW_ITEM_RESOURCE || resource == NO_RESOURCE) {
            TextView textView = new TextView(context);
            textView.setTextColor(DEFAULT_TEXT_COLOR);
            textView.setTextSize(DEFAULT_TEXT_SIZE);
            textView.setGravity(android.view.Gravity.CENTER);
            return textView;
        }
        return inflater.inflate(resource, parent, false);
    }
}
