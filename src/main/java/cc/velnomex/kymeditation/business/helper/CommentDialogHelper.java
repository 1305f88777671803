/*
 * Shows an app update dialog and leaves the download itself to the caller. One static method
 * builds a KYCommonDialog from the view_dialog_update layout, centred, with a fade animation and
 * no dismissal by touching outside. It fills in title, version and description, and it wires the
 * cancel button according to the force flag. The confirm button hands the dialog and its widgets
 * to an OnUpdateDialogListener, which can reuse the title, progress bar and buttons while the
 * download runs. After show, the dialog also receives the force flag through setForce.
 */
package cc.velnomex.kymeditation.business.helper;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.widgets.progressbar.NumberProgressBar;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.dialog.common.IDialog;
import com.dalnotra.kotlin.widget.dialog.common.KYCommonDialog;
import com.downloader.PRDownloader;

public class CommentDialogHelper {

    /**
     * The activity hosts the dialog and is finished when a forced update is declined; a null
     * listener leaves the confirm button doing nothing.
     */
    public static void showConfirmDialog(Activity context, String title, String currentVersion,
                                         String updateDesc, boolean forceUpdate, OnUpdateDialogListener onUpdateDialogListener) {
        new KYCommonDialog.Builder(context)
                .setDialogView(R.layout.view_dialog_update)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.KYAnimFade)
                .setGravity(Gravity.CENTER)
                .setCancelableOutSide(false)
                .setBuildChildListener((dialog, view, layoutRes) -> {
                    // Views are looked up inside the build-child callback, because they exist only
                    // once the dialog has inflated its layout.
                    FrameLayout laySure = view.findViewById(R.id.lay_sure);
                    TextView tvSure = view.findViewById(R.id.tv_sure);
                    FrameLayout layCancel = view.findViewById(R.id.lay_cancel);
                    TextView tvCurrVersion = view.findViewById(R.id.tv_curr_version);
                    TextView tvUpdateDesc = view.findViewById(R.id.tv_update_desc);
                    View viewLine = view.findViewById(R.id.view_line);
                    TextView tvCancel = view.findViewById(R.id.tvCancel);
                    NumberProgressBar numberProgressBar = view.findViewById(R.id.number_progress_bar);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    tvTitle.setText(title);
                    tvCurrVersion.setText(currentVersion);
                    tvUpdateDesc.setText(updateDesc);
                    // On a forced update, cancel is relabelled to quit. It stops the PRDownloader
                    // request tagged "apk", dismisses the dialog and finishes the activity.
                    // Without force it only stops that download and dismisses.
                    if (forceUpdate) {
                        // 强制更新
                        tvCancel.setText("退出应用");
                        layCancel.setOnClickListener(new KYClickListener() {
                            @Override
                            public void dealClick(View v) {
                                // 关闭当前页面
                                PRDownloader.cancel("apk");
                                dialog.dismiss();
                                context.finish();
                            }
                        });
                    } else {
                        layCancel.setOnClickListener(new KYClickListener() {
                            @Override
                            public void dealClick(View v) {
                                PRDownloader.cancel("apk");
                                dialog.dismiss();
                            }
                        });
                    }
                    // The confirm button does no work of its own; everything after the tap happens
                    // in the listener.
                    laySure.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            if (onUpdateDialogListener != null) {
                                onUpdateDialogListener.onClickSure(dialog, tvTitle, numberProgressBar, tvSure, laySure, viewLine, layCancel);
                            }
                        }
                    });

                })
                .show()
                .setForce(forceUpdate);
    }


    /**
     * The implementer receives the dialog and each widget it may change while updating, including
     * the progress bar, the title and both button areas.
     */
    public interface OnUpdateDialogListener {
        void onClickSure(IDialog dialog, TextView tvTitle, NumberProgressBar numberProgressBar, TextView tvSure, FrameLayout laySure, View viewLine, FrameLayout layCancel);
    }
}
