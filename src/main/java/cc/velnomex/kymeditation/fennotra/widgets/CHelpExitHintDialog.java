/*
 * Shows a full-screen transparent dialog over an Activity with an exit button whose label counts
 * down once per second. After five ticks, or when the button is tapped, it disposes the timer,
 * dismisses the dialog and finishes the Activity. builder must be called before show: show does
 * nothing while the dialog is null, and init wires listeners to the views that builder finds. The
 * key listener consumes every key, so Back cannot close the dialog even though it is marked
 * cancelable.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.DeviceUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CHelpExitHintDialog {
    private final int w;
    private final Activity cxt;
    private Dialog dialog;
    private TextView tv;
    private RelativeLayout rl;
    private Disposable disposable;
    /**
     * Ticks seen by the current countdown. show resets it to 0 each time.
     */
    int count;

    public CHelpExitHintDialog(Activity context) {
        cxt = context;
        w = DeviceUtils.getWindowWidth(cxt);
    }

    public CHelpExitHintDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(cxt).inflate(R.layout.view_help_exit_hint_dialog, null);

        tv = view.findViewById(R.id.btn);
        rl = view.findViewById(R.id.rl);
        // Makes the content at least as wide as the window.
        view.setMinimumWidth(w);

        // 定义Dialog布局和参数
        dialog = new Dialog(cxt, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true swallows every key, Back included. With outside touches also
                // disabled, the button and the countdown are the only ways out in this code.
                return true;
            }
        });

        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogWindow.setGravity(Gravity.CENTER);

        init();
        return this;
    }

    private void init() {
        // The root's listener only reports the click to analytics. Being clickable, the root also
        // consumes the tap.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv.setOnClickListener(v -> {
            // This relies on show having subscribed, because disposable is set only in
            // onSubscribe.
            disposable.dispose();
            dialog.dismiss();
            cxt.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void show() {
        if (dialog == null) return;
        dialog.show();
        cxt.runOnUiThread(() -> {
            count = 0;
            // interval emits once a second and take(5) stops it after five emissions. Ticks 1 to 4
            // set the label to 4s, 3s, 2s and 1s. Tick 5 gives time 0, so the label is left alone
            // and the exit branch runs. Until the first tick, the label keeps the layout's text.
            Observable.interval(1, TimeUnit.SECONDS)
                    .take(5)
                    .compose(CUtils.schedulersTransformer)
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(Object o) {
                            count++;
                            int time = 5 - count;
                            if (time != 0) {
                                tv.setText(String.format("退出（%ds）", time));
                            }
                            // Finishing the Activity here ends the screen without any tap.
                            if (count == 5) {
                                disposable.dispose();
                                dialog.dismiss();
                                cxt.finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        });
    }
}
