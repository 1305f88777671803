package com.dalnotra.kotlin.widget.wraprecyclerview;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.fennotra.widgets.TextViewEndStr;
import cc.velnomex.kymeditation.widgets.KYRichTextView;

import com.dalnotra.kotlin.commom.bean.VipBean;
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
     * A holder over a view inflated by hand, outside any adapter.
     */
    public static BaseViewHolder getViewHolder(View itemView) {
        return new BaseViewHolder(itemView);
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

    public AppCompatImageView getImage(int viewId) {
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

    public BaseViewHolder setTextViewEndStr(int viewId, String text) {
        TextViewEndStr tv = get(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * A text folded to its first lines; isExpansion opens it, and the listener hears each open
     * and close.
     */
    public BaseViewHolder setTextViewEndStr(int viewId, String text, boolean isExpansion,
                                            TextViewEndStr.ClickListener clickListener) {
        TextViewEndStr tv = get(viewId);
        tv.setText(text, isExpansion, clickListener);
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

    /**
     * The item's avatar is the CHeaderView with id ivHeader: the picture, the vip badge and the
     * frame.
     */
    public BaseViewHolder setHeader(String avatar, VipBean vip, String frame) {
        CHeaderView header = get(R.id.ivHeader);
        header.setData(avatar, vip, frame);
        return this;
    }

    public BaseViewHolder setHeader(String avatar, VipBean vip) {
        CHeaderView header = get(R.id.ivHeader);
        header.setData(avatar, vip);
        return this;
    }

    public BaseViewHolder setHeader(int avatarRes, VipBean vip) {
        CHeaderView header = get(R.id.ivHeader);
        header.setData(avatarRes, vip);
        return this;
    }

    /**
     * A fixed avatar with the vip badge shown.
     */
    public BaseViewHolder setHeaderVip(int avatarRes) {
        CHeaderView header = get(R.id.ivHeader);
        header.setDataVip(avatarRes);
        return this;
    }

    public BaseViewHolder setKYRichTextView(int viewId, String content) {
        KYRichTextView tv = get(viewId);
        tv.setContent(content);
        return this;
    }
}
