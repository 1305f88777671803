/*
 * Base dialog that docks to the bottom of the screen at full width, uses the keyboardAnim window
 * animation, and dismisses itself on cancel. Every constructor runs the same window setup before
 * anything else can touch the dialog. Subclasses get small helpers to show, hide or remove groups
 * of views.
 */
package com.kotlin.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.kotlin.ui.R;

public class BottomDialog extends Dialog implements DialogInterface.OnCancelListener {

    public BottomDialog(Context context) {
        super(context);
        init();
    }

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected BottomDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Runs after super(), so getWindow() is ready. Zero decor padding plus MATCH_PARENT width lets
     * the content reach both screen edges, and the transparent decor leaves only the content's own
     * background visible.
     */
    private void init() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.keyboardAnim);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // Routes any cancel, such as a back press, to onCancel below.
        setOnCancelListener(this);
    }

    /**
     * GONE also frees the views' layout space, unlike hideView, which uses INVISIBLE and keeps it.
     */
    protected void goneView(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    protected void showView(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    protected void hideView(View... views) {
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * true maps to VISIBLE and false to GONE; this helper never yields INVISIBLE.
     */
    protected void updateVisibility(View view, boolean visabl) {
        view.setVisibility(visabl ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dismiss();
    }
}
