/*
 * Wraps a full-screen android.app.Dialog showing a fixed image and an OK button that closes it.
 * The constructor only stores the activity and its window width. builder must be called before
 * show or dismiss do anything, since both skip when no dialog has been built. Back presses are
 * reported to an optional OnBackListener while the dialog still handles them as usual.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.DeviceUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CQSuDialog {
    private final Activity cxt;
    private final int w;
    private Dialog dialog;
    private ImageView iv;
    private TextView tvOK;

    public OnBackListener getOnBackListener() {
        return onBackListener;
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    private OnBackListener onBackListener;

    public CQSuDialog(Activity activity) {
        this.cxt = activity;

        // Read once here and used in builder as the content view's minimum width.
        w = DeviceUtils.getWindowWidth(cxt);
    }

    public CQSuDialog builder() {
        // Inflated with no parent, so the root's own layout params are not applied; the minimum
        // width set below covers the width instead.
        View view = LayoutInflater.from(cxt).inflate(R.layout.view_qing_su_dialog, null);

        iv = view.findViewById(R.id.iv);
        ImageLoader.load(cxt, R.mipmap.ic_friend, iv);

        tvOK = (TextView) view.findViewById(R.id.tvOK);
        tvOK.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        view.setMinimumWidth(w);
        dialog = new Dialog(cxt, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            // Only the key release of Back triggers the listener, so one press calls it once
            // instead of for both down and up.
            if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (onBackListener != null) {
                    onBackListener.onBack();
                }
            }

            // Returning false lets the dialog process the key as usual, so with cancelable set it
            // still closes after the listener runs.
            return false;// 默认返回 false
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogWindow.setGravity(Gravity.CENTER);
        return this;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnBackListener {
        void onBack();
    }
}
