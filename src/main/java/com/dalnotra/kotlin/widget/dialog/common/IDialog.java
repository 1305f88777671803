/*
 * Callback contracts for dialogs: a click callback and a child-view build callback each receive
 * the dialog, and a show/dismiss pair takes no arguments.
 */
package com.dalnotra.kotlin.widget.dialog.common;

import android.view.View;

public interface IDialog {


    interface OnClickListener {
        void onClick(IDialog dialog);
    }

    interface OnBuildListener {
        void onBuildChildView(IDialog dialog, View view, int layoutRes);
    }

    /**
     * 对话框显示与关闭的回调
     */
    interface OnShowDismissListener {
        void onDismiss();
        void onShow();
    }

    void dismiss();
}
