/*
 * Holds a layout resource id and a ViewListener for a bottom sheet. getLayoutRes hands the id to
 * the base class, and bindView passes the view on to the listener. Only the id survives
 * recreation, through the saved-state Bundle, so the listener has to be set again after that.
 */
package com.dalnotra.kotlin.widget.dialog.bottomdialog;

import android.os.Bundle;
import android.view.View;

/**
 * A bottom sheet whose layout is given from outside; the ViewListener finds and fills its views.
 */
public class BottomDialog extends BaseBottomDialog {
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";

    private int mLayoutRes;
    private ViewListener mViewListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the id written by onSaveInstanceState; on a fresh start the value from
            // setLayoutRes is kept.
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        super.onSaveInstanceState(outState);
    }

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
        // With no listener set, the views are left as the layout defines them.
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
