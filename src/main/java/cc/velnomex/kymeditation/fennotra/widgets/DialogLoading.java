/*
 * Shows a centred, dialog-based loading indicator whose image is loaded from a raw resource, and
 * lets the back key stop the caller's pending Rx work. Callers hand over a list of Disposables
 * through setDisposable. On a back-key release each non-null entry is disposed and the dialog is
 * dismissed. show and dismiss catch and print any exception, and isShow reports false when there
 * is no dialog.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class DialogLoading {
    Dialog mDialog;
    ImageView iv;
    /**
     * Kept by reference and read only when back is released, so entries the caller adds to the
     * same list after setDisposable are still disposed.
     */
    private ArrayList<Disposable> disposables;

    public void setDisposable(ArrayList<Disposable> list) {
        this.disposables = list;
    }

    public DialogLoading(Context context) {
        if (mDialog == null) {
            mDialog = new Dialog(context, R.style.loading_dialog_style);//创建Dialog并设置样式主题
            mDialog.setContentView(R.layout.layout_c_loading);
            mDialog.setCancelable(true);

            // Taps outside do not close the dialog. A back press is consumed by the key listener
            // below on its release, so it goes through the disposal path.
            mDialog.setCanceledOnTouchOutside(false);
            Window win = mDialog.getWindow();
            win.setGravity(Gravity.CENTER);
            View view = win.getDecorView();
            // The image view is looked up on the decor view because the layout was attached with
            // setContentView.
            iv = view.findViewById(R.id.iv);
            ImageLoader.load(context, R.raw.loading, iv);

            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    // Only the release event acts, so one press disposes and dismisses once. The
                    // down event returns false and goes on to the dialog.
                    if ((keyCode == KeyEvent.KEYCODE_BACK)&& event.getAction() == KeyEvent.ACTION_UP) {
                        if (!CollectionUtil.isEmpty(disposables)) {
                            int size = disposables.size();
                            for (int i = 0 ; i < size ; i++) {
                                Disposable disposable = disposables.get(i);
                                if (disposable != null) {
                                    disposable.dispose();
                                }
                            }
                        }
                        // Runs even when the list is null or empty, so back always closes the
                        // dialog.
                        dismiss();
                        return true;
                    } else {
                        return false; //默认返回 false
                    }

                }
            });
        }
    }

    public void show() {
        try {
            // An exception while showing, for example when the window is no longer valid, is
            // printed and not passed on to the caller.
            if (this.mDialog != null) this.mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        try {
            if (this.mDialog != null) this.mDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShow() {
        if (this.mDialog != null) return this.mDialog.isShowing();
        return false;
    }
}
