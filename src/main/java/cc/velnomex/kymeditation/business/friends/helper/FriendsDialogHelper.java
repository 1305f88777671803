/*
 * Builds and shows modal dialogs through KYCommonDialog.Builder, with one static method per dialog
 * variant. Every method sets up the same window: a layout, a 0.5 background value, a fade
 * animation, centred placement and cancel-outside turned on. In the build-child callback each
 * method looks up views by id in the given layout, fills in the caller's texts and binds click
 * handlers, and every handler shown ends by dismissing the dialog. Callers get results back only
 * through the small listener types declared here. No state is shared between calls, so each call
 * builds and shows its own dialog.
 */
package cc.velnomex.kymeditation.business.friends.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;

import com.dalnotra.kotlin.commom.enums.EOrderProduceType;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.dialog.common.KYCommonDialog;
import com.noober.background.view.BLTextView;

/**
 * Holds only static factory methods and listener types, so callers never create an instance.
 */
public class FriendsDialogHelper {

    /**
     * A single callback for dialogs that have one confirming action; showDeleteQuestionDialog and
     * showConfirmDialog both use it.
     */
    public interface OnDeleteQuestionListener {
        void onClickSure();
    }

    /**
     * Shows view_dialog_delete with a title and sure/cancel buttons. Only the sure button reports
     * back, and cancel just dismisses. A dismissal through the outside-cancel setting passes
     * through neither handler, so the listener hears nothing.
     */
    public static void showDeleteQuestionDialog(Context context, String title, OnDeleteQuestionListener listener) {
        new KYCommonDialog.Builder(context).setDialogView(R.layout.view_dialog_delete).setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.KYAnimFade).setGravity(Gravity.CENTER).setCancelableOutSide(true)
                .setBuildChildListener((dialog, itemView, position) -> {
                    AppCompatTextView tvSure = itemView.findViewById(R.id.tv_sure);
                    AppCompatTextView tvCancel = itemView.findViewById(R.id.tv_cancel);
                    AppCompatTextView tvTitle = itemView.findViewById(R.id.tv_title);
                    tvTitle.setText(title);
                    tvSure.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            // The listener is optional; with null, the sure button only closes the
                            // dialog.
                            if (listener != null) {
                                // Called before dismiss, so if the callback throws, the dismiss
                                // below is not reached and the dialog stays open.
                                listener.onClickSure();
                            }
                            dialog.dismiss();
                        }
                    });
                    tvCancel.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            dialog.dismiss();
                        }
                    });
                })
                .show();
    }

    /**
     * Both methods are empty by default, so a subclass overrides only the side it cares about; the
     * other side then only dismisses.
     */
    public static abstract class OnListener {
        public void onClickLeft() {
        }

        public void onClickRight() {
        }
    }

    /**
     * Two-button dialog on view_dialog with a title and left/right labels. It returns the builder
     * after show() has already been called on it. A bare null listener argument is ambiguous at
     * compile time against the OnDialogListener overload, so it needs a cast.
     */
    public static KYCommonDialog.Builder showDialog(Context context, String title, String left, String right, OnListener onListener) {
        KYCommonDialog.Builder builder = new KYCommonDialog.Builder(context);
        builder.setDialogView(R.layout.view_dialog).setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.KYAnimFade).setGravity(Gravity.CENTER).setCancelableOutSide(true)
                .setBuildChildListener((dialog, itemView, position) -> {

                    BLTextView tvLeft = itemView.findViewById(R.id.tvLeft);
                    BLTextView tvRight = itemView.findViewById(R.id.tvRight);
                    AppCompatTextView tvTitle = itemView.findViewById(R.id.tv_title);
                    tvTitle.setText(title);
                    tvLeft.setText(left);
                    tvRight.setText(right);
                    tvLeft.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            // Each button runs its callback first and dismisses afterwards, so the
                            // callback runs while the dialog is still on screen.
                            if (onListener != null) {
                                onListener.onClickLeft();
                            }
                            dialog.dismiss();
                        }
                    });

                    tvRight.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            if (onListener != null) {
                                onListener.onClickRight();
                            }
                            dialog.dismiss();
                        }
                    });
                })
                .show();
        // The same builder that was just shown, handed back to the caller.
        return builder;
    }

    /**
     * Receives the dialog's ScrollView, so the caller can work with the dialog's content from the
     * download action.
     */
    public static abstract class OnActListener {
        public void onClick(ScrollView sv) {
        }
    }

    /**
     * The caller supplies the layout, which must contain ivClose, sv, iv, llDown and ivDown. Picks
     * the picture in iv from size, compared against EOrderProduceType keys, and returns the
     * builder after showing.
     */
    public static KYCommonDialog.Builder showActDialog(int dialogLayout, Context context, int size, OnActListener onListener) {
        KYCommonDialog.Builder builder = new KYCommonDialog.Builder(context);
        builder.setDialogView(dialogLayout).setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.KYAnimFade).setGravity(Gravity.CENTER).setCancelableOutSide(true)
                .setBuildChildListener((dialog, itemView, position) -> {

                    AppCompatImageView ivClose = itemView.findViewById(R.id.ivClose);
                    ScrollView sv = itemView.findViewById(R.id.sv);
                    AppCompatImageView iv = itemView.findViewById(R.id.iv);
                    LinearLayout llDown = itemView.findViewById(R.id.llDown);
                    AppCompatImageView ivDown = itemView.findViewById(R.id.ivDown);
                    // The close and download icons are loaded from drawables on every build rather
                    // than being fixed in the layout.
                    ImageLoader.load(context, R.drawable.svg_close_ffffff, ivClose);
                    ImageLoader.load(context, R.drawable.svg_download_1a1a1a, ivDown);
                    // Matched in order EXAM, MED, PLAN. A size that matches none of them leaves iv
                    // without any image loaded here.
                    if (size == EOrderProduceType.EXAM.getKey()) {
                        ImageLoader.load(context, R.mipmap.act_qr_exam, iv);
                    } else if (size == EOrderProduceType.MED.getKey()) {
                        // The MED case loads a colour resource into iv, unlike the two mipmap
                        // pictures on the other branches.
                        ImageLoader.load(context, R.color.cEFB227, iv);
                    } else if (size == EOrderProduceType.PLAN.getKey()) {
                        ImageLoader.load(context, R.mipmap.act_qr_plan, iv);
                    }
                    // onListener.onClick(sv) runs before dismiss, so the ScrollView is still
                    // showing while the listener uses it. Unlike the other handlers, this one
                    // calls the listener without a null check.
                    llDown.setOnClickListener(v -> {
                        onListener.onClick(sv);
                        dialog.dismiss();
                    });

                    ivClose.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                })
                .show();
        return builder;
    }

    /**
     * One-button notice on view_dialog with no callback. Only tvLeft stays visible, and tapping it
     * just closes the dialog.
     */
    public static void showDialog(Context context, String title, String leftText) {
        new KYCommonDialog.Builder(context).setDialogView(R.layout.view_dialog).setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.KYAnimFade).setGravity(Gravity.CENTER).setCancelableOutSide(true)
                .setBuildChildListener((dialog, itemView, position) -> {

                    BLTextView tvLeft = itemView.findViewById(R.id.tvLeft);
                    LinearLayout llRight = itemView.findViewById(R.id.llRight);
                    // Hiding llRight removes the right-hand button area, so the left button is the
                    // only action.
                    llRight.setVisibility(View.GONE);
                    AppCompatTextView tvTitle = itemView.findViewById(R.id.tv_title);

                    tvTitle.setText(title);
                    tvLeft.setText(leftText);
                    tvLeft.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            dialog.dismiss();
                        }
                    });

                })
                .show();
    }

    /**
     * Like the one-button notice, but it also shows a subtitle in tv_sub and hides the view with
     * id line.
     */
    public static void showDialog(Context context, String title, String sub, String leftText) {
        new KYCommonDialog.Builder(context).setDialogView(R.layout.view_dialog).setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.KYAnimFade).setGravity(Gravity.CENTER).setCancelableOutSide(true)
                .setBuildChildListener((dialog, itemView, position) -> {

                    BLTextView tvLeft = itemView.findViewById(R.id.tvLeft);
                    View line = itemView.findViewById(R.id.line);
                    LinearLayout llRight = itemView.findViewById(R.id.llRight);
                    // The line view is hidden together with llRight, which the plain one-button
                    // variant above does not do.
                    line.setVisibility(View.GONE);
                    llRight.setVisibility(View.GONE);
                    AppCompatTextView tvTitle = itemView.findViewById(R.id.tv_title);
                    AppCompatTextView tvSub = itemView.findViewById(R.id.tv_sub);

                    tvTitle.setText(title);
                    tvLeft.setText(leftText);
                    tvSub.setText(sub);
                    // tv_sub is shown on every call, even when sub is null or empty.
                    tvSub.setVisibility(View.VISIBLE);
                    tvLeft.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            dialog.dismiss();
                        }
                    });

                })
                .show();
    }

    /**
     * Two-button dialog with an optional subtitle, using the same layout and OnListener callbacks
     * as the title-only variant.
     */
    public static void showDialog(Context context, String title, String sub, String left, String right, OnListener listener) {
        new KYCommonDialog.Builder(context).setDialogView(R.layout.view_dialog).setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.KYAnimFade).setGravity(Gravity.CENTER).setCancelableOutSide(true)
                .setBuildChildListener((dialog, itemView, position) -> {
                    BLTextView tvLeft = itemView.findViewById(R.id.tvLeft);
                    BLTextView tvRight = itemView.findViewById(R.id.tvRight);
                    AppCompatTextView tvTitle = itemView.findViewById(R.id.tv_title);
                    AppCompatTextView tvSub = itemView.findViewById(R.id.tv_sub);
                    // TextUtils.isEmpty is true for both null and "", so for example sub = ""
                    // hides tv_sub and sub = "x" shows it. The text is set either way.
                    if (TextUtils.isEmpty(sub)) {
                        tvSub.setVisibility(View.GONE);
                    } else {
                        tvSub.setVisibility(View.VISIBLE);
                    }
                    tvSub.setText(sub);
                    tvTitle.setText(title);
                    tvLeft.setText(left);
                    tvRight.setText(right);
                    tvLeft.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            if (listener != null) {
                                listener.onClickLeft();
                            }
                            dialog.dismiss();
                        }
                    });

                    tvRight.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            if (listener != null) {
                                listener.onClickRight();
                            }
                            dialog.dismiss();
                        }
                    });
                })
                .show();
    }

    /**
     * Same as the subtitled two-button dialog, but the subtitle is always visible and coloured
     * with R.color.cED8080, whatever sub holds.
     */
    public static void showDialogRedSub(Context context, String title, String sub, String left, String right, OnListener listener) {
        new KYCommonDialog.Builder(context).setDialogView(R.layout.view_dialog).setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.KYAnimFade).setGravity(Gravity.CENTER).setCancelableOutSide(true)
                .setBuildChildListener((dialog, itemView, position) -> {
                    BLTextView tvLeft = itemView.findViewById(R.id.tvLeft);
                    BLTextView tvRight = itemView.findViewById(R.id.tvRight);
                    AppCompatTextView tvTitle = itemView.findViewById(R.id.tv_title);
                    AppCompatTextView tvSub = itemView.findViewById(R.id.tv_sub);
                    tvSub.setText(sub);
                    tvSub.setVisibility(View.VISIBLE);
                    // ContextCompat.getColor resolves the colour through the caller's context, so
                    // the shade follows that context's resources.
                    tvSub.setTextColor(ContextCompat.getColor(context, R.color.cED8080));
                    tvTitle.setText(title);
                    tvLeft.setText(left);
                    tvRight.setText(right);
                    tvLeft.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            if (listener != null) {
                                listener.onClickLeft();
                            }
                            dialog.dismiss();
                        }
                    });

                    tvRight.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            if (listener != null) {
                                listener.onClickRight();
                            }
                            dialog.dismiss();
                        }
                    });
                })
                .show();
    }

    /**
     * Single-action dialog on view_dialog_option_confirm. Its one tappable view, tv, fires
     * onClickSure and then closes, and the title is set on tvTitle.
     */
    public static void showConfirmDialog(Context context, String title, OnDeleteQuestionListener listener) {
        new KYCommonDialog.Builder(context).setDialogView(R.layout.view_dialog_option_confirm).setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.KYAnimFade).setGravity(Gravity.CENTER).setCancelableOutSide(true)
                .setBuildChildListener((dialog, itemView, position) -> {
                    AppCompatTextView tv = itemView.findViewById(R.id.tv);
                    AppCompatTextView tvTitle = itemView.findViewById(R.id.tvTitle);
                    tvTitle.setText(title);
                    tv.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            if (listener != null) {
                                listener.onClickSure();
                            }
                            dialog.dismiss();
                        }
                    });
                })
                .show();
    }

    /**
     * Notification prompt on pop_notice_open with a close icon and an OK button that leads to
     * settings through CUtils.toSet.
     */
    public static void showPushSettingDialog(Context context) {
        new KYCommonDialog.Builder(context).setDialogView(R.layout.pop_notice_open).setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.KYAnimFade).setGravity(Gravity.CENTER).setCancelableOutSide(true)
                .setBuildChildListener((dialog, itemView, position) -> {

                    AppCompatImageView ivClose = itemView.findViewById(R.id.ivClose);
                    ImageLoader.load(context, R.drawable.svg_close_576b89, ivClose);
                    // The close icon dismisses through a plain lambda rather than KYClickListener,
                    // and it stores nothing.
                    ivClose.setOnClickListener(v -> dialog.dismiss());
                    AppCompatTextView tvOK = itemView.findViewById(R.id.tvOK);
                    tvOK.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            // The TO_SETTING flag is stored as true before CUtils.toSet(context)
                            // is called, so it is already set by the time that call runs.
                            SPreferencesUtils.putBoolean(Params.TO_SETTING, true);
                            CUtils.toSet(context);
                            dialog.dismiss();
                        }
                    });

                })
                .show();
    }

    /**
     * Second prompt variant on pop_notice_open2 with no/yes buttons. Yes calls CUtils.toSet but,
     * unlike showPushSettingDialog, does not write the TO_SETTING preference.
     */
    public static void showPushSettingDialog2(Context context) {
        new KYCommonDialog.Builder(context).setDialogView(R.layout.pop_notice_open2).setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.KYAnimFade).setGravity(Gravity.CENTER).setCancelableOutSide(true)
                .setBuildChildListener((dialog, itemView, position) -> {

                    AppCompatTextView tvNO = itemView.findViewById(R.id.tvNO);
                    tvNO.setOnClickListener(v -> dialog.dismiss());
                    AppCompatTextView tvYes = itemView.findViewById(R.id.tvYes);
                    tvYes.setOnClickListener(v -> {
                        CUtils.toSet(context);
                        dialog.dismiss();
                    });
                })
                .show();
    }

    /**
     * Same shape as OnListener, with empty left and right defaults. It exists as a separate type
     * for the showDialog overload below.
     */
    public static abstract class OnDialogListener {
        public void onClickLeft() {
        }

        public void onClickRight() {
        }
    }

    /**
     * Same behaviour as the OnListener two-button showDialog, with the same layout, text fields
     * and call-then-dismiss order. Only the listener type differs, and that type decides which
     * overload a call resolves to.
     */
    public static void showDialog(Context context, String title, String left, String right, OnDialogListener onDialogListener) {
        new KYCommonDialog.Builder(context).setDialogView(R.layout.view_dialog).setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.KYAnimFade).setGravity(Gravity.CENTER).setCancelableOutSide(true)
                .setBuildChildListener((dialog, itemView, position) -> {

                    BLTextView tvLeft = itemView.findViewById(R.id.tvLeft);
                    BLTextView tvRight = itemView.findViewById(R.id.tvRight);
                    AppCompatTextView tvTitle = itemView.findViewById(R.id.tv_title);

                    tvTitle.setText(title);
                    tvLeft.setText(left);
                    tvRight.setText(right);
                    tvLeft.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            // A null listener means both buttons only dismiss the dialog.
                            if (onDialogListener != null) {
                                onDialogListener.onClickLeft();
                            }
                            dialog.dismiss();
                        }
                    });

                    tvRight.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            if (onDialogListener != null) {
                                onDialogListener.onClickRight();
                            }
                            dialog.dismiss();
                        }
                    });
                })
                .show();
    }

}
