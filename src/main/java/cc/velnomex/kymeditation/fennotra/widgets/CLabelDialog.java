/*
 * Hint dialog with an image and a button that opens the label settings screen. builder() must run
 * before show() or dismiss(), which do nothing while dialog is null. An optional OnBackListener is
 * notified when the back key is released, and the dialog still handles the key itself afterward.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.DeviceUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.match.MatchLabelAct;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 标签设置
 */
public class CLabelDialog {

    private final int w;
    private final Activity cxt;
    private TextView tvSettingLabel;
    private Dialog dialog;
    private ImageView iv;

    public OnBackListener getOnBackListener() {
        return onBackListener;
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    private OnBackListener onBackListener;

    /**
     * Called on a back key release; it runs in addition to the dialog's own handling of the key
     * and does not replace it.
     */
    public interface OnBackListener {
        void onBack();
    }

    public CLabelDialog(Activity cxt) {
        this.cxt = cxt;
        w = DeviceUtils.getWindowWidth(cxt);
    }

    public CLabelDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(cxt).inflate(R.layout.view_label_hint_dialog, null);

        // 获取自定义Dialog布局中的控件
        iv = (ImageView) view.findViewById(R.id.iv);
        ImageLoader.load(cxt, R.mipmap.match_label_dialog, iv);
        tvSettingLabel = (TextView) view.findViewById(R.id.tvSettingLabel);
        // This path opens MatchLabelAct and closes the dialog but does not call onBackListener.
        tvSettingLabel.setOnClickListener(v -> {
            // 到标签设置
            ToActUtils.toResultAct(cxt, MatchLabelAct.class);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // w is the screen width measured in the constructor.
        view.setMinimumWidth(w); //设置dialog的宽度为当前手机屏幕的宽度

        // 定义自定义样式Dialog
        dialog = new Dialog(cxt, R.style.AlertDialogStyle);
        // 设置返回键可用
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(view);

        // The listener receives both the press and the release; only the release of BACK calls the
        // callback, so it fires once per press.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {

            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (null != onBackListener) {
                        onBackListener.onBack();
                    }
                }
            }
            // Returning false leaves the key unconsumed, so the cancelable dialog still closes on
            // back after the callback has run.
            return false;
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); // 设置宽高

        //设置位置：居中
        dialogWindow.setGravity(Gravity.CENTER);

        return this;
    }

    public void show() {
        if (null != dialog) dialog.show();
    }

    public void dismiss() {
        // Does nothing if builder has not run yet.
        if (null != dialog) dialog.dismiss();
    }
}
