package com.dalnotra.kotlin.widget.wraprecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of T. Subclasses name the item layout per view type in
 * onCreateViewLayoutID and fill the holder in onBindViewHolder; the item click listeners are wired
 * before it, whether or not a subclass calls super there.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    protected List<T> mList = new ArrayList<>();
    private AdapterView.OnItemClickListener onItemClickListener;
    private AdapterView.OnItemLongClickListener onItemLongClickListener;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    /**
     * The layout of an item of this view type.
     */
    public abstract int onCreateViewLayoutID(int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(onCreateViewLayoutID(viewType), parent, false));
        wireItemClicks(holder); // a wrapping adapter may bind through the two-argument path only
        return holder;
    }

    /**
     * The click on an item goes to the listener with the item's position; the AdapterView
     * argument is null, as there is none. The subclass's onBindViewHolder fills the holder after.
     * The position is the list's own (a wrapper's headers count), as the wrapping lists' getAdapter
     * names the inner adapter and so leaves the adapter position unknown.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        wireItemClicks(holder);
        onBindViewHolder(holder, position);
    }

    private void wireItemClicks(BaseViewHolder holder) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> { if (onItemClickListener != null) onItemClickListener.onItemClick(null, v,
                    holder.getAbsoluteAdapterPosition(), holder.getItemId()); });
        }
        if (onItemLongClickListener != null) {
            // The listener is read at the press, so one taken off later no longer answers.
            holder.itemView.setOnLongClickListener(v -> onItemLongClickListener != null
                    && onItemLongClickListener.onItemLongClick(null, v,
                    holder.getAbsoluteAdapterPosition(), holder.getItemId()));
        }
    }

    @Override
    public void onBindViewHolder(@Nullable BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * A null list empties the adapter; the list is kept, not copied.
     */
    public void replaceList(List<T> list) {
        if (list == null) {
            mList = new ArrayList<>();
        } else {
            mList = list;
        }
        notifyDataSetChanged();
    }

    /**
     * The items are copied in, so a fixed-size list may be passed.
     */
    public void setData(List<T> list) {
        mList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public ArrayList<T> getArrayList() {
        return new ArrayList<>(mList);
    }

    public void addListAtEnd(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
    }

    public void addListAtEndAndNotify(List<T> list) {
        addListAtEnd(list);
        notifyDataSetChanged();
    }

    public void addListBeanAtEnd(T bean) {
        mList.add(bean);
        notifyItemInserted(mList.size() - 1);
    }

    /**
     * The bean goes before the first item; the rows already shown keep their place on screen.
     */
    public void addListBeanAtStartInserted(T bean) {
        mList.add(0, bean);
        notifyItemInserted(0);
    }

    public void addListBeanAtStart(T bean) {
        mList.add(0, bean);
        notifyDataSetChanged();
    }

    /**
     * The bean goes in at the position, the items from there on move down one.
     */
    public void addData(T bean, int position) {
        mList.add(position, bean);
        notifyItemInserted(position);
    }

    public void addBean(int position, T bean) {
        addData(bean, position);
    }

    public void addListAtStartInserted(List<T> list) {
        if (list != null && !list.isEmpty()) {
            mList.addAll(0, list);
            notifyItemRangeInserted(0, list.size());
        }
    }

    public void remove(int position) {
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
            notifyDataSetChanged();
        }
    }

    public void remove(T item) {
        if (mList.remove(item)) {
            notifyDataSetChanged();
        }
    }

    public void replaceItem(T item, int position) {
        if (position >= 0 && position < mList.size()) {
            mList.set(position, item);
            notifyItemChanged(position);
        }
    }

    public void removeData(int position) {
        remove(position);
    }

    /**
     * Empties the adapter; like replaceList(null), the old list itself is left as it was.
     */
    public void removeAll() {
        mList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AdapterView.OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    /**
     * Long presses go to the listener with the item's position; null takes the long press off
     * the items bound after this call.
     */
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

}
