/*
 * Text view for counts that adds nothing to AppCompatTextView: its three constructors pass their
 * arguments straight to the matching superclass constructors.
 */
package com.dalnotra.kotlin.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示数量的文本（如未读数），由调用方设置文字和显隐
 */
public class CountTextView extends AppCompatTextView {

    public CountTextView(Context context) {
        super(context);
    }

    public CountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
