/*
 * A two-state image view: each click flips a boolean, swaps the drawable between a selected and an
 * unselected resource, calls an optional listener and then passes the view to trackViewOnClick.
 * XML attributes can set both images and the starting state. setStatus changes the state from code
 * without any callback.
 */
package com.dalnotra.kotlin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalnotra.kotlin.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class StarImageView extends AppCompatImageView implements View.OnClickListener {
    /**
     * 选中图片资源
     */
    private int selectorRes = R.mipmap.star_selector;
    /**
     * 默认图片资源
     */
    private int unSelectorRes = R.mipmap.star_unselector;
    /**
     * 图片状态
     */
    private boolean isSelector = false;
    private OnClickStatusChangedListener mListener;

    public StarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //加载属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarImageView);
        // Attributes missing from XML keep the field defaults, so an unstyled view starts
        // unselected with the default star images.
        selectorRes = typedArray.getResourceId(R.styleable.StarImageView_selectorRes, selectorRes);
        unSelectorRes = typedArray.getResourceId(R.styleable.StarImageView_unSelectorRes, unSelectorRes);
        isSelector = typedArray.getBoolean(R.styleable.StarImageView_isSelector, isSelector);
        typedArray.recycle();
        // This must run after the attributes are read so the first image matches the styled state.
        // It also makes the view its own click listener, so a later setOnClickListener call
        // replaces the toggling.
        initView();
    }

    /**
     * <p>
     * 使用这个构造函数创建一个View实例对应的类
     */
    public StarImageView(Context context) {
        this(context, null);
    }

    public StarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化信息
     */
    private void initView() {
        changeRes();
        setOnClickListener(this);
    }

    /**
     * 改变图片
     */
    private void changeRes() {
        setImageResource(isSelector ? selectorRes : unSelectorRes);
    }

    /**
     * 监听
     */
    public void setStatusChangedListener(OnClickStatusChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The state flips before the callback runs, so the listener gets the new value: false
        // becomes true and onStatusChanged receives true.
        isSelector = !isSelector;
        changeRes();

        if (mListener != null) mListener.onStatusChanged(this, isSelector);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Unlike onClick, this calls neither the listener nor trackViewOnClick.
     */
    public void setStatus(boolean isSelector) {
        this.isSelector = isSelector;
        changeRes();
    }

    //点击监听回调
    public interface OnClickStatusChangedListener {
        void onStatusChanged(StarImageView starImageView, boolean isSelector);
    }

    public boolean isSelector() {
        return isSelector;
    }

}
