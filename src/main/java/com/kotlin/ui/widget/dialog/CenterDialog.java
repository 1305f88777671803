/*
 * Sets up its window in the constructor: centred gravity, no decor padding, content-sized width
 * and height, and a transparent decor background. As a result only the dialog's own content shows.
 */
package com.kotlin.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * Content-size dialog in the middle of the screen, with a transparent window background.
 */
public class CenterDialog extends Dialog {

    public CenterDialog(Context context) {
        super(context);
        init();
    }

    public CenterDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The changed attributes take effect only when they are written back with setAttributes.
        getWindow().setAttributes(lp);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
    }
}
