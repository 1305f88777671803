/*
 * A holder for one KYCommonDialog.Builder reference, which can be read back or replaced through
 * its getter and setter.
 */
package com.dalnotra.kotlin.widget.dialog.common;

/**
 * @Description diallog 构建对象
 */

public class DialogWrapper {
    private KYCommonDialog.Builder dialog;

    public DialogWrapper(KYCommonDialog.Builder dialog) {
        this.dialog = dialog;
    }

    public KYCommonDialog.Builder getDialog() {
        return dialog;
    }

    public void setDialog(KYCommonDialog.Builder dialog) {
        this.dialog = dialog;
    }
}
