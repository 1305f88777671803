/*
 * Builds a full-screen transparent dialog from the recharge-hint layout that closes when its close
 * icon or its root layout is tapped, on a touch outside, or on Back. Both views share one click
 * listener, which asks CUtils.isShake with the caller's AntiShake before acting. builder must run
 * before show, which does nothing until the dialog exists.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.AntiShake;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.DeviceUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CHintDialog {
    private final int w;
    private final Context cxt;
    private Dialog dialog;
    private AppCompatImageView ivClose;
    private RelativeLayout rl;
    private final AntiShake shake;

    public CHintDialog(Context context, AntiShake s) {
        cxt = context;
        w = DeviceUtils.getWindowWidth(cxt);
        shake = s;
    }

    public CHintDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(cxt).inflate(R.layout.view_recharge_hint_dialog, null);

        rl = view.findViewById(R.id.rl);
        ivClose = view.findViewById(R.id.ivClose);
        // Makes the content at least as wide as the window.
        view.setMinimumWidth(w);

        // 定义Dialog布局和参数
        dialog = new Dialog(cxt, R.style.AlertDialogStyle);
        // Unlike the help dialogs, there is no key listener here, so Back and outside touches both
        // close it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogWindow.setGravity(Gravity.CENTER);

        init();
        return this;
    }

    private void init() {
        ivClose.setOnClickListener(listener);
        rl.setOnClickListener(listener);
    }

    public void show() {
        if (dialog == null) return;
        dialog.show();
    }

    /**
     * Created with the object, before builder runs, so init can attach it to both views. When
     * isShake reports a repeated tap, the click is logged and the dialog stays open; any other tap
     * dismisses it.
     */
    private final View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (CUtils.isShake(v, shake)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            v.getId();
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
}
