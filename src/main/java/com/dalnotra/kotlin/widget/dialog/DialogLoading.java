/*
 * Wraps an Android Dialog used as a loading indicator. One constructor adopts an existing dialog
 * as it is. The other builds one with a looping Lottie animation and a back-key handler that
 * disposes the RxJava subscriptions registered through setDisposable and then dismisses. show and
 * dismiss catch and print exceptions, so callers need not guard against window errors.
 */
package com.dalnotra.kotlin.widget.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnotra.kotlin.R;
import com.dalnotra.kotlin.utils.CollectionUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class DialogLoading {

    private LottieAnimationView iv;
    final Dialog mDialog;
    /**
     * Subscriptions disposed on back press; a null or empty list is skipped by the key handler.
     */
    private ArrayList<Disposable> disposables;

    public Dialog getmDialog() {
        return mDialog;
    }

    public DialogLoading(Dialog dialog) {
        // No animation view or key listener is set up here, so show skips the delayed fade-in and
        // the back key uses the dialog's own handling.
        this.mDialog = dialog;
    }

    public void setDisposable(ArrayList<Disposable> disposable) {
        this.disposables = disposable;
    }

    public DialogLoading(Context cxt) {
        this.mDialog = new Dialog(cxt, R.style.loading_dialog_style);
        this.mDialog.setContentView(R.layout.layout_c_loading);
        this.mDialog.setCancelable(true);
        // Touching outside does nothing; the back key is the only way for the user to close it.
        this.mDialog.setCanceledOnTouchOutside(false);
        this.mDialog.getWindow().setGravity(Gravity.CENTER);
        iv = mDialog.getWindow().getDecorView().findViewById(R.id.iv);
        iv.setAnimation(R.raw.loading2);
        iv.setRepeatCount(ValueAnimator.INFINITE);
        iv.playAnimation();

        // Back key cancels pending requests and closes the dialog
        this.mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acting only on key-up and returning true consumes the press, so the dialog's
                // default back handling does not also run; key-down and all other keys return
                // false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (!CollectionUtil.isEmpty(disposables)) {
                        int size = disposables.size();
                        for (int i = 0; i < size; i++) {
                            Disposable d = disposables.get(i);
                            if (d != null) {
                                d.dispose();
                            }
                        }
                    }
                    DialogLoading.this.dismiss();
                    return true;
                }
                return false;
            }
        });

    }

    public void show() {
        try {
            if (iv != null) {
                // The animation stays invisible for the first 1000 ms after show, so a load that
                // finishes within a second never shows it.
                iv.setAlpha(0.0f);
                iv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iv.setAlpha(1.0f);
                    }
                }, 1000);
            }
            if (this.mDialog != null) {
                this.mDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void dismiss() {
        try {
            if (this.mDialog != null) {
                this.mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isShow() {
        // False when no dialog is held.
        return this.mDialog != null ? this.mDialog.isShowing() : false;
    }
}
