/*
 * Static helpers that show confirm-or-cancel dialogs and report the user's choice through
 * OnConfrimCallback. The block-user dialog is built with KYCommonDialog from a custom layout whose
 * two text views get click handlers. The other two use CommonDialog with a title, an empty
 * description and two buttons in the same colour. The two CommonDialog helpers differ only in
 * where the title comes from. In every dialog the callback may be null, and each button dismisses
 * the dialog and calls at most one callback method.
 */
package cc.velnomex.kymeditation.business.profile.other;

import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.widget.dialog.common.KYCommonDialog;
import com.kotlin.ui.widget.dialog.CommonDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PersonalDialogHelper {
    /**
     * The dialog is as wide as the screen minus 60dp and can be closed by touching outside it;
     * closing it that way calls neither callback method. Both buttons are looked up and wired
     * inside the build-child listener, so R.layout.view_add_black must contain tv_cancel and
     * tv_confirm.
     */
    public static void onShowAddBlackConfirmDialog(FragmentActivity activity, OnConfrimCallback callBack) {
        new KYCommonDialog.Builder(activity)
                .setDialogView(R.layout.view_add_black)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.KYAnimFade)
                .setWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60.0F))
                .setCancelableOutSide(true)
                .setBuildChildListener((dialog, view, layoutRes) -> {
                    AppCompatTextView cancelView = view.findViewById(R.id.tv_cancel);
                    cancelView.setOnClickListener(v -> {
                        // Here the callback runs before dismiss, and the click is passed to the
                        // analytics click tracker last.
                        if (callBack != null) {
                            callBack.onCancel();
                        }
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    AppCompatTextView confirmView = view.findViewById(R.id.tv_confirm);
                    // Only the confirm view is put in the selected state; the cancel view keeps
                    // its default state.
                    confirmView.setSelected(true);
                    confirmView.setOnClickListener(v -> {
                        if (callBack != null) {
                            callBack.onConfirm();
                        }
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }).setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * onCancel is tied to the cancel or left button and onConfirm to the confirm or right button.
     */
    public interface OnConfrimCallback {
        void onCancel();

        void onConfirm();
    }

    /**
     * The title is fixed in code, and the left and right button labels use the same colour
     * resource.
     */
    public static void onShowRemoveBlackConfirmDialog(FragmentActivity mActivity, OnConfrimCallback callBack) {
        new CommonDialog(mActivity)
                .setTitle("确定要将该用户从黑名单中移除吗?")
                .setDesc("")
                .leftText(
                        "取消",
                        mActivity.getResources().getColor(R.color.c3B3FBD))
                .rightText(
                        "确定",
                        mActivity.getResources().getColor(R.color.c3B3FBD))
                .setClickListener(
                        new CommonDialog.ClickListener() {
                            @Override
                            public void onLeftClick(CommonDialog dialog) {
                                dialog.dismiss();
                                if (callBack != null) {
                                    callBack.onCancel();
                                }
                            }

                            @Override
                            public void onRightClick(CommonDialog dialog) {
                                // In both CommonDialog helpers the dialog is dismissed before the
                                // callback runs, the reverse of the order in the block-user
                                // dialog.
                                dialog.dismiss();
                                if (callBack != null) {
                                    callBack.onConfirm();
                                }
                            }
                        }).show();
    }

    /**
     * Same as the remove-from-blacklist dialog except that the caller supplies the title.
     */
    public static void onShowConfirmDialog(String title, FragmentActivity mActivity, OnConfrimCallback callBack) {
        new CommonDialog(mActivity)
                .setTitle(title)
                .setDesc("")
                .leftText(
                        "取消",
                        mActivity.getResources().getColor(R.color.c3B3FBD))
                .rightText(
                        "确定",
                        mActivity.getResources().getColor(R.color.c3B3FBD))
                .setClickListener(
                        new CommonDialog.ClickListener() {
                            @Override
                            public void onLeftClick(CommonDialog dialog) {
                                dialog.dismiss();
                                if (callBack != null) {
                                    callBack.onCancel();
                                }
                            }

                            @Override
                            public void onRightClick(CommonDialog dialog) {
                                dialog.dismiss();
                                if (callBack != null) {
                                    callBack.onConfirm();
                                }
                            }
                        }).show();
    }
}
