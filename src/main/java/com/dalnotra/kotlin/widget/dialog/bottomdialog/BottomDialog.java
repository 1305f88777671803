package com.dalnotra.kotlin.widget.dialog.bottomdialog;

import android.view.View;

/**
 * A bottom sheet whose layout is given from outside; the ViewListener finds and fills its views.
 */
public class BottomDialog extends BaseBottomDialog {
    private int mLayoutRes;
    private ViewListener mViewListener;

    public BottomDialog setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public BottomDialog setViewListener(ViewListener listener) {
        mViewListener = listener;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    public void bindView(View v) {
        if (mViewListener != null) {
            mViewListener.bindView(v);
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void doBusiness() {
    }

    public interface ViewListener {
        void bindView(View v);
    }
}
