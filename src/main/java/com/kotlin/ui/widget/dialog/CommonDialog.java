/*
 * Centered confirmation dialog with a title, a description and two buttons, built from one layout
 * and set up through chained setters that each return the dialog. Each constructor sizes the
 * window, inflates the layout and wires both buttons, so setters may touch the views as soon as
 * construction ends. A tap on either button passes the dialog to the optional ClickListener and
 * then reports the click to the Sensors Data tracker. The tap does not dismiss the dialog itself,
 * so closing it is left to the listener.
 */
package com.kotlin.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.kotlin.ui.R;
import com.kotlin.ui.widget.FitTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CommonDialog extends Dialog implements DialogInterface.OnCancelListener {
    /**
     * Optional; while it is null, button taps are only tracked and do nothing else.
     */
    private ClickListener  mClickListener;
    private FitTextView mTitle;
    private FitTextView mDesc;
    private FitTextView mLeft;
    private FitTextView mRight;

    public CommonDialog(Context context) {
        super(context);
        initView();
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected CommonDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * The casts assume that these ids in dialog_type_confirm are FitTextView instances; a
     * different view type would throw ClassCastException here.
     */
    private void initView() {
        initDialog();
        setContentView(R.layout.dialog_type_confirm);

        mTitle = (FitTextView) findViewById(R.id.title);
        mDesc = (FitTextView) findViewById(R.id.desc);
        mLeft = (FitTextView) findViewById(R.id.leftBtn);
        mRight = (FitTextView) findViewById(R.id.rightBtn);

        mLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The null check lets the dialog be shown before a listener is set.
                if (null != mClickListener) {
                    mClickListener.onLeftClick(CommonDialog.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mClickListener) {
                    mClickListener.onRightClick(CommonDialog.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initDialog() {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // Darkens whatever is behind the dialog to 32 percent, on the 0 to 1 dim scale.
        getWindow().setDimAmount(.32f);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        setOnCancelListener(this);
    }

    /**
     * This String overload sets the layout's own title view, not the window title handled by
     * Dialog.setTitle(CharSequence). Null or empty text hides the view with GONE, so its space
     * collapses.
     */
    public CommonDialog setTitle(String message) {
        if (TextUtils.isEmpty(message)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setText(message);
            mTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }


    /**
     * Takes a CharSequence, so styled or spanned text keeps its formatting.
     */
    public CommonDialog setDesc(CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            mDesc.setVisibility(View.GONE);
        } else {
            mDesc.setText(message);
            mDesc.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Like the single-argument form, but it also applies fitStyle when that is non-null. It does
     * so even when the text was empty and the view was hidden.
     */
    public CommonDialog setDesc(String message, FitTextView.FitStyle fitStyle) {
        if (TextUtils.isEmpty(message)) {
            mDesc.setVisibility(View.GONE);
        } else {
            mDesc.setText(message);
            mDesc.setVisibility(View.VISIBLE);
        }
        if (fitStyle != null) {
            mDesc.changeStyle(fitStyle);
        }

        return this;
    }

    /**
     * Sets the text first and then the color. The one-argument form keeps whatever color the
     * layout gave.
     */
    public CommonDialog leftText(String message, int color) {
        leftText(message);
        mLeft.setTextColor(color);
        return this;
    }

    public CommonDialog leftText(String message) {
        mLeft.setText(message);
        return this;
    }

    public CommonDialog rightText(String message, int color) {
        rightText(message);
        mRight.setTextColor(color);
        return this;
    }

    public CommonDialog rightText(String message) {
        mRight.setText(message);
        return this;
    }

    public CommonDialog setClickListener(ClickListener lis) {
        this.mClickListener = lis;
        return this;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dismiss();
    }

    public CommonDialog setDescColor(int color) {
        mDesc.setTextColor(color);
        return this;
    }

    /**
     * Each callback receives the dialog, so the listener can dismiss it or change it.
     */
    public interface ClickListener {
        void onLeftClick(CommonDialog dialog);

        void onRightClick(CommonDialog dialog);
    }
}
