/*
 * Single-button notice dialog with an optional title and description, set up through chained
 * setters. The constructors set up the window, inflate dialog_type_confirm_single and wire the
 * button, so the setters can run right after construction. Unlike CommonDialog, it sets no gravity
 * or dim amount, so both come from the theme. A confirm tap always dismisses the dialog after
 * notifying the optional listener, and then reports the click for tracking.
 */
package com.kotlin.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.kotlin.ui.R;
import com.kotlin.ui.widget.FitTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SingleButtonDialog extends Dialog implements DialogInterface.OnCancelListener {

    private ClickListener  mClickListener;
    private FitTextView mTitle;
    private FitTextView mDesc;
    private FitTextView confirm;

    public SingleButtonDialog(Context context) {
        super(context);
        initView();
    }

    public SingleButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected SingleButtonDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * setContentView must come before the findViewById calls, or they return null. The casts
     * expect FitTextView at these ids.
     */
    private void initView() {
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        setOnCancelListener(this);
        setContentView(R.layout.dialog_type_confirm_single);
        mDesc = (FitTextView) findViewById(R.id.desc);
        mTitle = (FitTextView) findViewById(R.id.title);
        confirm = (FitTextView) findViewById(R.id.confirmText);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onClickConfirm(SingleButtonDialog.this);
                }
                // Dismissing after the callback means the listener still runs while the dialog is
                // showing.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Null or empty title or desc hides that view through the setters below. confirmStr is set as
     * given, even when it is null.
     */
    public SingleButtonDialog setTxt(String title, String desc, String confirmStr) {
        setTitle(title);
        setDesc(desc);
        confirm.setText(confirmStr);
        return this;
    }

    /**
     * Takes android.view.Gravity flags; for example, Gravity.START left-aligns multi-line text.
     */
    public SingleButtonDialog setDescGravity(int gravity) {
        mDesc.setGravity(gravity);
        return this;
    }

    public SingleButtonDialog setTitleGravity(int gravity) {
        mTitle.setGravity(gravity);
        return this;
    }


    /**
     * This String overload is separate from Dialog.setTitle(CharSequence) and affects only the
     * layout's title view. Empty text collapses that view with GONE.
     */
    public SingleButtonDialog setTitle(String msg) {
        if (TextUtils.isEmpty(msg)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(msg);
        }
        return this;
    }

    public SingleButtonDialog setDesc(String message) {
        if (TextUtils.isEmpty(message)) {
            mDesc.setVisibility(View.GONE);
        } else {
            mDesc.setVisibility(View.VISIBLE);
            mDesc.setText(message);
        }
        return this;
    }


    public SingleButtonDialog setClickListener(ClickListener lis) {
        this.mClickListener = lis;
        return this;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dismiss();
    }

    public interface ClickListener {
        void onClickConfirm(SingleButtonDialog dialog);
    }
}
