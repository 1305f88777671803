/*
 * Shows a full-screen transparent dialog over an Activity with a caller-supplied message and a
 * leave button whose label counts down once per second. Either five ticks or a tap on the button
 * disposes the timer, dismisses the dialog and finishes the Activity. builder has to be called
 * before show: show returns early while the dialog is null, and init attaches listeners to the
 * views that builder looks up. Every key is consumed by the key listener, so Back does nothing
 * despite setCancelable(true).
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

public class CHelpHintDialog {
    private final int w;
    private final Activity cxt;
    private Dialog dialog;
    private TextView tv;
    private RelativeLayout rl;
    private TextView btn;
    private Disposable disposable;
    /**
     * Ticks seen by the current countdown. It is reset to 0 on each show.
     */
    int count;

    public CHelpHintDialog(Activity context) {
        cxt = context;
        w = DeviceUtils.getWindowWidth(cxt);
    }

    public CHelpHintDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(cxt).inflate(R.layout.view_help_hint_dialog, null);

        btn = view.findViewById(R.id.btn);
        tv = view.findViewById(R.id.tv);
        rl = view.findViewById(R.id.rl);
        // Makes the dialog content at least the window's width.
        view.setMinimumWidth(w);

        // 定义Dialog布局和参数
        dialog = new Dialog(cxt, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming all keys here, with outside touches disabled, leaves the button and
                // the countdown as the only ways the dialog closes in this code.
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
        // The root's listener only logs the tap to analytics, and because the root is clickable
        // the tap goes no further.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btn.setOnClickListener(v -> {
            // disposable is only set once show has subscribed, so this tap handler depends on show
            // having run.
            disposable.dispose();
            dialog.dismiss();
            cxt.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void show(String s) {
        if (dialog == null) return;
        // The message is set before the dialog appears, so it is already in place when the dialog
        // first draws.
        tv.setText(s);
        dialog.show();
        cxt.runOnUiThread(() -> {
            count = 0;
            // One emission per second, capped at five by take(5). Ticks 1 to 4 label the button
            // 4s, 3s, 2s and 1s. Tick 5 yields time 0, which skips the label and triggers the
            // exit. Before the first tick, the button shows its layout text.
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
                                btn.setText(String.format("退出群聊（%ds）", time));
                            }
                            // The dialog closes and the Activity finishes on the fifth tick even
                            // if the button is never tapped.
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
