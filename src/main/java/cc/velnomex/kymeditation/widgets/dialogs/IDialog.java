/*
 * Defines the dismiss contract shared by dialogs, plus callbacks for clicks, building child views,
 * and show and dismiss events.
 */
package cc.velnomex.kymeditation.widgets.dialogs;

import android.view.View;

/**
 * 弹框接口
 */
public interface IDialog {

    interface OnClickListener {
        void onClick(IDialog dialog);
    }

    interface OnBuildListener {
        void onBuildChildView(IDialog dialog, View view, int position);
    }

    interface OnShowDismissListener {
        void onShow();
        void onDismiss();
    }

    void dismiss();
}
