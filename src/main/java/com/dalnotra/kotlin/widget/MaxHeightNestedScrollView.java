/*
 * Caps the scroll view's height at a pixel value that the constructor reads once from
 * android:maxHeight, so content taller than the cap scrolls inside it. onMeasure swaps in the cap
 * before the normal NestedScrollView measuring runs. A value of 0, the default when the attribute
 * is absent, leaves measuring unchanged.
 */
package com.dalnotra.kotlin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.dalnotra.kotlin.R;

/**
 * 限制最大高度的 NestedScrollView：内容超过 android:maxHeight 时在该高度内滚动，未设置时不限制
 */
public class MaxHeightNestedScrollView extends NestedScrollView {
    private int mMaxHeight;

    public MaxHeightNestedScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightNestedScrollView);
        mMaxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightNestedScrollView_android_maxHeight, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxHeight > 0) {
            // This replaces the parent's height spec whatever its mode: a parent that asks for
            // EXACTLY 800 with maxHeight 300 still gets at most 300.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
