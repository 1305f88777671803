// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.BasePickerView): a bottom dialog with a cancel/confirm bar (or the caller's own layout) above the wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

public abstract class BasePickerView {
    /** The options the builders collect. */
    static class Options {
        Context context;
        int layoutRes;
        CustomListener customListener;
        boolean isDialog;
        boolean outSideCancelable = true;
        int titleBgColor = 0xFFF5F5F5;
        int cancelColor = 0xFF057DFF;
        int submitColor = 0xFF057DFF;
        int dividerColor = 0xFFD5D5D5;
        int backgroundColor = 0xB2000000;
        int contentTextSize = 18;
    }

    final Options mOptions;
    private final Dialog mDialog;
    private final FrameLayout mDialogContainerLayout;
    final LinearLayout mWheels;

    BasePickerView(Options options) {
        mOptions = options;
        Context context = options.context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, content, false);
            content.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            content.addView(titleBar(context));
        }
        View divider = new View(context);
        divider.setBackgroundColor(options.dividerColor);
        content.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mWheels = new LinearLayout(context);
        mWheels.setOrientation(LinearLayout.HORIZONTAL);
        mWheels.setGravity(Gravity.CENTER);
        content.addView(mWheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(options.backgroundColor);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOptions.outSideCancelable) {
                    dismiss();
                }
            }
        });
        mDialogContainerLayout = new FrameLayout(context);
        mDialogContainerLayout.setClickable(true);
        mDialogContainerLayout.addView(content);
        root.addView(mDialogContainerLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Unlike the library, which shows a picker that is not a dialog by adding it to the
        // activity's decor view and slides it in and out, this stub always puts the picker in a
        // plain Dialog with no animation, even without isDialog(true).
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCancelable(options.outSideCancelable);
        mDialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private View titleBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(mOptions.titleBgColor);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView cancel = new TextView(context);
        cancel.setText(android.R.string.cancel);
        cancel.setTextColor(mOptions.cancelColor);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = new TextView(context);
        submit.setText(android.R.string.ok);
        submit.setTextColor(mOptions.submitColor);
        submit.setPadding(padding, padding, padding, padding);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        return bar;
    }

    NumberPicker wheel(int min, int max, int value, String label) {
        Context context = mOptions.context;
        // Wheels here are platform NumberPickers, not the library's own drawn WheelView, so wheel
        // styling the library offers has no effect in this stub.
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The text size is applied only on API 29 and up, where NumberPicker.setTextSize exists;
        // on older devices contentTextSize is ignored here, while the library's wheels take it on
        // every version.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(mOptions.contentTextSize * context.getResources().getDisplayMetrics().scaledDensity);
        }
        mWheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (label != null && !label.isEmpty()) {
            TextView text = new TextView(context);
            text.setText(label);
            mWheels.addView(text);
        }
        return picker;
    }

    /** Hands the picked values to the listener. */
    abstract void returnData(View v);

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /** The dialog, when the picker was built with isDialog(true). */
    public Dialog getDialog() {
        return mOptions.isDialog ? mDialog : null;
    }

    public ViewGroup getDialogContainerLayout() {
        return mDialogContainerLayout;
    }
}
