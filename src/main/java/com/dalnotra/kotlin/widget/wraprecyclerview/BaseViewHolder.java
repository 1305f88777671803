package com.dalnotra.kotlin.widget.wraprecyclerview;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.ui.widget.FitTextView;

/**
 * Holder of one item of a BaseRecyclerAdapter; finds the item's views by id once and keeps them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    /**
     * The cast is unchecked: a wrong T fails at the caller.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T get(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public TextView getText(int viewId) {
        return get(viewId);
    }

    public androidx.appcompat.widget.AppCompatImageView getImage(int viewId) {
        return get(viewId);
    }

    public FitTextView getFitText(int viewId) {
        return get(viewId);
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView tv = get(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * One line, cut at the end with an ellipsis when it does not fit.
     */
    public BaseViewHolder setEllipseTextView(int viewId, CharSequence text) {
        TextView tv = get(viewId);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView tv = get(viewId);
        tv.setTextColor(color);
        return this;
    }

    /**
     * true shows the view, false removes it from the layout (GONE).
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = get(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, int visibility) {
        View view = get(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = get(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        View view = get(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setTag(int viewId, Object tag) {
        View view = get(viewId);
        view.setTag(tag);
        return this;
    }

    public BaseViewHolder setAdapter(int viewId, RecyclerView.Adapter adapter) {
        RecyclerView rv = get(viewId);
        rv.setAdapter(adapter);
        return this;
    }
}
