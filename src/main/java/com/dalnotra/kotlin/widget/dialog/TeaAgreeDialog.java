/*
 * Full-screen dialog that loads a notice page into a bridge web view, with an optional agree
 * button. showBlurDialog builds and shows it; when showAgree is true, timing runs a ten-second
 * countdown that keeps the button disabled. The static disposable holds that countdown's
 * subscription so that dismissing the dialog stops it. Tapping agree runs the callback after a
 * short delay and closes the dialog; with no callback the button is hidden.
 */
package com.dalnotra.kotlin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalnotra.kotlin.R;
import com.dalnotra.kotlin.commom.Constant;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.jsbridge.BridgeWebView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class TeaAgreeDialog extends Dialog {
    public TeaAgreeDialog(Context context) {
        super(context);
    }

    public TeaAgreeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected TeaAgreeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Shared by all instances; holds the subscription from the most recent timing call and is
     * disposed in the dismiss listener.
     */
    private static Disposable disposable;

    public static Dialog showBlurDialog(final Context context, View anchor, boolean showAgree, final CallBack callBack) {
        final TeaAgreeDialog dialog = new TeaAgreeDialog(context);
        dialog.setCancelable(true);
        // Disposing here stops the countdown from updating the button of a dialog that has been
        // dismissed.
        dialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        });
        Window window=dialog.getWindow();
        dialog.setContentView(R.layout.layout_tea_agree_dialog);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Match-parent in both directions makes the dialog window cover the screen, filled by the
        // background colour set near the end.
        attributes.width=WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height=WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(attributes);

        View v = dialog.findViewById(R.id.ivClose);
        LinearLayout ll = dialog.findViewById(R.id.ll);
        BridgeWebView wv = dialog.findViewById(R.id.wv);
        TextView tvAgree = dialog.findViewById(R.id.tvAgree);
        // Without the countdown the button gets its enabled style at once; with it, the same style
        // is applied when the countdown completes.
        if (showAgree) {
            timing(tvAgree);
        } else {
            tvAgree.setBackgroundResource(R.drawable.rect_r6_1a1a1a);
            tvAgree.setTextColor(ContextCompat.getColor(tvAgree.getContext(), R.color.cffffff));
        }

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ll.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                dialog.dismiss();
            }
        });

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the view drops further taps during the 300 ms wait, so a second tap
                // cannot schedule another agree and dismiss.
                v.setEnabled(false);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.agree();
                        }
                        dialog.dismiss();
                    }
                }, 300L);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // With no callback an agree tap would only close the dialog, so the button is hidden and
        // the web view gets a 32 dp bottom margin instead.
        if (callBack == null) {
            tvAgree.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) wv.getLayoutParams();
            layoutParams.bottomMargin = UIUtil.dip2px(context, 32);
            wv.setLayoutParams(layoutParams);
        }
        String teaPartyKnow = Constant.INSTANCE.getTEA_PARTY_KNOW();
        wv.loadUrl(teaPartyKnow);
        // The same URL is also passed to the analytics JS hook.
        JSHookAop.loadUrl(wv, teaPartyKnow);
        window.setBackgroundDrawableResource(R.color.c33000102);
        dialog.show();
        return dialog;
    }

    // Counts down from 10 seconds, keeping the agree button disabled until it ends
    public static void timing(final TextView tvAgree) {

        // interval emits 0, 1, 2, … once a second starting immediately; take(11) keeps ticks 0 to
        // 10, and the map turns them into 10 down to 0. For example, tick 3 arrives at about 3 s
        // and becomes 7, and tick 10 arrives at about 10 s as 0 just before completion.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(11)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long tick) throws Exception {
                        return 10 - tick;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Disables the button as soon as the subscription starts, before the first
                        // tick arrives.
                        tvAgree.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        // Overwrites the static field, so only the latest countdown can be
                        // disposed from the dismiss listener.
                        disposable = d;
                        tvAgree.setText("我同意 10");
                    }

                    @Override

                    public void onNext(Long secondsLeft) {


                        // Runs on the main thread because of observeOn, so the view can be updated
                        // here.
                        tvAgree.setText(String.format("我同意 %ds", secondsLeft));

                    }

                    @Override

                    public void onError(Throwable e) {


                    }

                    @Override

                    public void onComplete() {
                        // After the final tick of 0, the button is enabled and given the same
                        // style as when no countdown runs.
                        tvAgree.setEnabled(true);
                        tvAgree.setText("我同意");
                        tvAgree.setBackgroundResource(R.drawable.rect_r6_1a1a1a);
                        tvAgree.setTextColor(ContextCompat.getColor(tvAgree.getContext(), R.color.cffffff));
                    }
                });
    }

    public interface CallBack {
        void agree();
    }
}
