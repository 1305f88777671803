/*
 * Static helpers that each build and show a centered KYCommonDialog with 50% dim and the
 * KYAnimFade animation, then wire its views in a build callback. In the join-group, quit-group,
 * fill-info, confirm and signature dialogs, each action button first calls the matching callback
 * method if a callback was given, then dismisses the dialog, then reports the click to
 * SensorsDataAutoTrackHelper. In the join-group, quit-group and fill-info dialogs, the close icon
 * only dismisses. The group and fill-info dialogs are wide (screen minus 24 dp) and ignore outside
 * taps. The confirm and signature dialogs are narrower (screen minus 60 dp) and close on an
 * outside tap, which calls no callback.
 */
package cc.velnomex.kymeditation.widgets.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.dialog.common.IDialog;
import com.dalnotra.kotlin.widget.dialog.common.KYCommonDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CommentDialogHelper {

    //      ----------------------------------------------------评论对话框一一

    /**
     * 加入圈子
     */
    public static void showJoinGroup(FragmentActivity activity, OnGroupOpeaCallback callback) {
        // Width is the screen width minus 24 dp, e.g. a 1080 px screen at density 3 gives 1080 −
        // 72 = 1008 px; outside taps are ignored, so the dialog closes only through its three
        // views.
        new KYCommonDialog.Builder(activity)
                .setDialogView(R.layout.view_dialog_join_group)
                .setWindowBackgroundP(.5f)
                .setAnimStyle(R.style.KYAnimFade)
                .setGravity(Gravity.CENTER)
                .setWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24))
                .setCancelableOutSide(false)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    // The listener instance keeps the looked-up views for the life of this one
                    // dialog; tvAddOrQuit is found but its text is left as the layout defines it.
                    FontImageView ivClose;
                    TextView tvAddOrQuit, tvJoinNow, tvThinkMore;

                    @Override
                    public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                        //设置控件的id
                        tvAddOrQuit = (TextView) view.findViewById(R.id.tv_add_or_quit_desc);
                        tvJoinNow = (TextView) view.findViewById(R.id.tv_join_now);
                        tvThinkMore = (TextView) view.findViewById(R.id.tv_hesitate);
                        ivClose = (FontImageView) view.findViewById(R.id.iv_close);
                        ivClose.setFontColor(Color.WHITE)
                                .setFontIcon(KYFontApp.Icon.ky_close_)
                                .setSizeDp(19, 19)
                                .update();
                        tvJoinNow.setText("立即加入");
                        // Puts the primary button in the selected state, which state-list
                        // resources in the layout can react to.
                        tvJoinNow.setSelected(true);

                        // Order is callback, then dismiss, then click tracking; the dismiss still
                        // runs when callback is null.
                        tvJoinNow.setOnClickListener((v) -> {
                            if (null != callback) {
                                callback.onJoinGroup();
                            }
                            if (null != dialog) {
                                dialog.dismiss();
                            }

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });

                        tvThinkMore.setOnClickListener((v) -> {
                            if (null != callback) {
                                callback.onThinkMore();
                            }

                            if (null != dialog) {
                                dialog.dismiss();
                            }

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });

                        // Closing with the icon calls no callback, so the caller receives neither
                        // onJoinGroup nor onThinkMore.
                        ivClose.setOnClickListener((v) -> {
                            if (null != dialog) {
                                dialog.dismiss();
                            }

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                })
                .show();
    }


    /**
     * 退出圈子
     */
    public static void showQuitGroup(FragmentActivity activity, OnGroupOpeaCallback callback) {
        // Same structure as showJoinGroup, but with the quit layout; the description is set from
        // text_quit_group_desc and the primary button reports onQuitGroup instead.
        new KYCommonDialog.Builder(activity)
                .setDialogView(R.layout.view_dialog_quit_group)
                .setWindowBackgroundP(.5f)
                .setAnimStyle(R.style.KYAnimFade)
                .setGravity(Gravity.CENTER)
                .setWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24))
                .setCancelableOutSide(false)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    FontImageView ivClose;
                    TextView tvAddOrQuit, tvJoinNow, tvThinkMore;

                    @Override
                    public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                        //设置控件的id
                        tvAddOrQuit = (TextView) view.findViewById(R.id.tv_add_or_quit_desc);
                        tvJoinNow = (TextView) view.findViewById(R.id.tv_join_now);
                        tvThinkMore = (TextView) view.findViewById(R.id.tv_hesitate);
                        ivClose = (FontImageView) view.findViewById(R.id.iv_close);
                        ivClose.setFontColor(Color.WHITE)
                                .setFontIcon(KYFontApp.Icon.ky_close_)
                                .setSizeDp(19, 19)
                                .update();
                        tvAddOrQuit.setText(R.string.text_quit_group_desc);
                        tvJoinNow.setText("退出圈子");
                        tvJoinNow.setSelected(true);

                        // The primary button routes to onQuitGroup; the secondary one shares
                        // onThinkMore with the join dialog, so a callback cannot tell which dialog
                        // it came from.
                        tvJoinNow.setOnClickListener((v) -> {
                            if (null != callback) {
                                callback.onQuitGroup();
                            }
                            if (null != dialog) {
                                dialog.dismiss();
                            }

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });

                        tvThinkMore.setOnClickListener((v) -> {
                            if (null != callback) {
                                callback.onThinkMore();
                            }
                            if (null != dialog) {
                                dialog.dismiss();
                            }

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });

                        ivClose.setOnClickListener((v) -> {
                            if (null != dialog) {
                                dialog.dismiss();
                            }

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                })
                .show();
    }

    public static void onShowConfirmDialog(FragmentActivity activity, OnOptionCallBack back) {
        // Confirmation dialog for sending: screen width minus 60 dp and closable by an outside
        // tap, which dismisses without calling either callback method.
        new KYCommonDialog.Builder(activity)
                .setDialogView(R.layout.view_send_momentt)
                .setWindowBackgroundP(.5f)
                .setAnimStyle(R.style.KYAnimFade)
                .setWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60))
                .setCancelableOutSide(true)
                .setBuildChildListener((dialog, view, layoutRes) -> {
                    TextView tvHint = view.findViewById(R.id.tv_hint);

                    view.findViewById(R.id.tv_cancel).setOnClickListener((v) -> {
                        if (null != back) {
                            back.onClickCancel();
                        }

                        // Dismiss runs whether or not back is null; here dialog is used without
                        // the null check done in the group dialogs.
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });

                    TextView tvSend = view.findViewById(R.id.tv_send);
                    tvSend.setSelected(true);
                    // The send button is marked selected before its listener is attached, so it
                    // takes the selected styling from the start.
                    tvSend.setOnClickListener((v) -> {
                        if (null != back) {
                            back.onClickSure();
                        }
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });

                })
                .setGravity(Gravity.CENTER)
                .show();
    }

    public static void onShowSignatureDialog(FragmentActivity activity, OnOptionCallBack back) {
        // Built the same way as onShowConfirmDialog, but with the signature hint layout and a
        // tv_sure button in place of tv_send.
        new KYCommonDialog.Builder(activity)
                .setDialogView(R.layout.view_signature_hint)
                .setWindowBackgroundP(.5f)
                .setAnimStyle(R.style.KYAnimFade)
                .setWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60))
                .setCancelableOutSide(true)
                .setBuildChildListener((dialog, view, layoutRes) -> {
                    TextView tvHint = view.findViewById(R.id.tv_hint);

                    view.findViewById(R.id.tv_cancel).setOnClickListener((v) -> {
                        if (null != back) {
                            back.onClickCancel();
                        }
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });

                    TextView tvSure = view.findViewById(R.id.tv_sure);
                    tvSure.setSelected(true);
                    // The sure button calls onClickSure, then dismisses, then reports the click
                    // for tracking.
                    tvSure.setOnClickListener((v) -> {
                        if (null != back) {
                            back.onClickSure();
                        }
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });

                })
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * Used by onShowConfirmDialog and onShowSignatureDialog; exactly one of the two methods runs
     * per button press, and neither runs on an outside-tap dismissal.
     */
    public interface OnOptionCallBack {
        /**
         * 取消
         */
        void onClickCancel();

        /**
         * 确定
         */
        void onClickSure();
    }

    /**
     * Shared by the join and quit dialogs: the join dialog never calls onQuitGroup, the quit
     * dialog never calls onJoinGroup, and both call onThinkMore from the secondary button.
     */
    public interface OnGroupOpeaCallback {

        /**
         * 加入圈子
         */
        void onJoinGroup();

        /**
         * 退出圈子
         */
        void onQuitGroup();

        /**
         * 再想一想
         */
        void onThinkMore();
    }

    /**
     * 选择对话框
     */
    public static void showOptionDialog(Context context, String title, OnOptionDialogListener listener) {
        // Accepts any Context and sets no width, so the size comes from KYCommonDialog.Builder's
        // own defaults; outside taps close it.
        new KYCommonDialog.Builder(context)
                .setDialogView(R.layout.view_dialog_option)
                .setWindowBackgroundP(.5f)
                .setAnimStyle(R.style.KYAnimFade)
                .setGravity(Gravity.CENTER)
                .setCancelableOutSide(true)
                .setBuildChildListener((dialog, view, layoutRes) -> {
                    FrameLayout laySure = view.findViewById(R.id.lay_sure);
                    FrameLayout layCancel = view.findViewById(R.id.lay_cancel);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    // The title comes straight from the caller's argument.
                    tvTitle.setText(title);

                    // Clicks go through KYClickListener.dealClick rather than a lambda, and no
                    // SensorsData tracking call is made here.
                    laySure.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            if (null != listener) {
                                listener.onClickSure();
                            }

                            dialog.dismiss();
                        }
                    });

                    // Cancel only dismisses; the listener interface has no cancel method, so a
                    // caller cannot tell a cancel apart from an outside tap.
                    layCancel.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            dialog.dismiss();
                        }
                    });
                })
                .show();
    }

    /**
     * Called only when the sure area of showOptionDialog is pressed.
     */
    public interface OnOptionDialogListener {
        void onClickSure();
    }

    /**
     * 完善信息
     */
    public static void showFillInfoDialog(FragmentActivity activity, OnFillnfoListener callback) {
        // Reuses the join dialog's view IDs with the fill-info layout: the primary button reports
        // onFillInfo, the secondary one reports onCancel, and the close icon reports nothing.
        new KYCommonDialog.Builder(activity)
                .setDialogView(R.layout.view_dialog_fill_info)
                .setWindowBackgroundP(.5f)
                .setAnimStyle(R.style.KYAnimFade)
                .setGravity(Gravity.CENTER)
                .setWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24))
                .setCancelableOutSide(false)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    FontImageView ivClose;
                    TextView tvAddOrQuit, tvJoinNow, tvThinkMore;

                    @Override
                    public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                        //设置控件的id
                        tvAddOrQuit = (TextView) view.findViewById(R.id.tv_add_or_quit_desc);
                        tvJoinNow = (TextView) view.findViewById(R.id.tv_join_now);
                        tvThinkMore = (TextView) view.findViewById(R.id.tv_hesitate);
                        ivClose = (FontImageView) view.findViewById(R.id.iv_close);
                        ivClose.setFontColor(Color.WHITE)
                                .setFontIcon(KYFontApp.Icon.ky_close_)
                                .setSizeDp(19, 19)
                                .update();
                        // Only the primary button's text is set in code; the other texts come from
                        // the layout.
                        tvJoinNow.setText("立即完善");
                        tvJoinNow.setSelected(true);

                        tvJoinNow.setOnClickListener((v) -> {
                            if (null != callback) {
                                callback.onFillInfo();
                            }
                            if (null != dialog) {
                                dialog.dismiss();
                            }

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });

                        // The secondary button calls onCancel before dismissing, while the close
                        // icon below skips the callback, so the two exits differ for the caller.
                        tvThinkMore.setOnClickListener((v) -> {
                            if (null != callback) {
                                callback.onCancel();
                            }

                            if (null != dialog) {
                                dialog.dismiss();
                            }

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });

                        ivClose.setOnClickListener((v) -> {
                            if (null != dialog) {
                                dialog.dismiss();
                            }

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                })
                .show();
    }

    /**
     * Callback for showFillInfoDialog; closing through the icon calls neither method.
     */
    public interface OnFillnfoListener {

        /**
         * 填写信息
         */
        void onFillInfo();

        /**
         * 取消填写
         */
        void onCancel();
    }

}
