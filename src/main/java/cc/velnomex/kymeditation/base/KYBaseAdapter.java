/*
 * Generic list adapter that holds the caller's list and answers count and item lookups from it,
 * leaving row creation to subclasses that override getView.
 */
package cc.velnomex.kymeditation.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class KYBaseAdapter<T> extends BaseAdapter {

    protected List<T> datas;
    protected LayoutInflater mInflater;
    protected Context mContext;
    protected String TAG;

    /**
     * A null argument returns early and leaves the inflater and other fields null; only this
     * constructor sets TAG.
     */
    public KYBaseAdapter(LayoutInflater layoutInflater) {
        if (layoutInflater == null)
            return;
        this.mInflater = layoutInflater;
        this.TAG = getClass().getSimpleName();
    }

    public KYBaseAdapter(Context context) {
        if (context == null)
            return;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the list itself, not a copy, and refreshes attached views; later edits to it need
     * another notify call.
     */
    public void setData(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return this.datas;
    }

    @Override
    public int getCount() {
        return datas != null && datas.size() > 0 ? datas.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // Null for a missing or empty list; otherwise an out-of-range position throws from
        // List.get.
        return datas != null && datas.size() > 0 ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns the recycled view unchanged, which is null when there is none.
        return convertView;
    }

}
