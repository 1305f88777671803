/*
 * Base class for the item providers of SearchTextBanner. It keeps the context, an inflater built
 * from that context and the item list. The banner reads getCount and calls onCreateView and
 * onBindViewData, which subclasses supply.
 */
package com.kotlin.ui.widget.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a SearchTextBanner: onCreateView makes an item view, onBindViewData fills it.
 */
public abstract class BaseAdapter<T> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mData;

    public BaseAdapter(Context context, List<T> data) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        mData = data == null ? new ArrayList<T>() : data;
    }

    public int getCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public abstract View onCreateView(ViewGroup parent);

    public abstract void onBindViewData(View convertView, int position);
}
