package com.dalnotra.kotlin.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A message with a left (cancel) and a right (confirm) button, built in a chain and shown with
 * show().
 */
public class NormalMsgDialog {
    private final AlertDialog.Builder builder;

    public NormalMsgDialog(Context cxt) {
        builder = new AlertDialog.Builder(cxt);
    }

    public NormalMsgDialog setTtitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public NormalMsgDialog setLeftButtonInfo(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public NormalMsgDialog setRightButtonInfo(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public void show() {
        builder.show();
    }
}
