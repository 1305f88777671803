/*
 * Shows the app's dialogs (a punch card, a sex picker, a sexual-orientation picker, a save-image
 * sheet, two-button option prompts and a fixed-size confirm box) and reports the user's choice
 * back through small listener types. Each public method sets up a dialog builder with a layout,
 * dim level, animation, gravity and outside-tap rule. All view lookup and click wiring then
 * happens inside the build callback, which receives the dialog and its root view. The two pickers
 * keep the pending choice in fields of an anonymous build listener, so that choice lives only as
 * long as its dialog. A null listener is accepted by every method; the dialog still reacts to taps
 * and, where the code does so, dismisses itself.
 */
package cc.velnomex.kymeditation.business.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.enmus.Sexual;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.view.KyFontImageView;
import cc.velnomex.kymeditation.widgets.dialogs.PunchCardDialog;

import com.dalnotra.kotlin.user.Sex;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.dialog.common.IDialog;
import com.dalnotra.kotlin.widget.dialog.common.KYCommonDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Holds only static factory methods with no shared state, so each call builds a new dialog.
 */
public class DialogHelper {

    /**
     * Shows the centered punch-card dialog and passes learnSeconds unchanged to the builder.
     * Tapping the save-image text hands the dialog and the punch-card container to the callback.
     * This method never dismisses the dialog, so the callback decides whether to close it.
     */
    public static void showPunchCardDialogRequestPermission(Context context, int learnSeconds, OnDialogCallBack dialogCallBack) {
        new PunchCardDialog.Builder(context)
                .setDialogView(R.layout.view_dialog_punch_card)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.AnimDownParent)
                .setGravity(Gravity.CENTER)
                .setCancelableOutSide(true)
                .setLearnSeconds(learnSeconds)
                .setBuildChildListener((dialog, itemView, position) -> {
                    // The layout must contain tv_save_img; if it is missing, the
                    // setOnClickListener call below throws on a null view.
                    TextView tvSaveImg = (TextView) itemView.findViewById(R.id.tv_save_img);
                    // The container is looked up once and captured by the click lambda, so the
                    // callback gets the view shown in this dialog.
                    LinearLayout ll_punch_card = (LinearLayout) itemView.findViewById(R.id.ll_punch_card);
                    tvSaveImg.setOnClickListener(v -> {
                        if (null != dialogCallBack) {
                            dialogCallBack.onSaveImageOption(dialog, ll_punch_card);
                        }
                        // The analytics auto-track helper is called after the callback, so a
                        // callback that throws skips the report.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }).show();
    }

    /**
     * Bottom sheet for picking a Sex value, starting from currSex. Tapping a row only updates the
     * pending value and its highlight. The value reaches the listener only when sure is pressed.
     * Neither button dismisses the dialog here, so the listener must close it through the IDialog
     * it receives.
     */
    public static void showSexDialog(Context context, Sex currSex, OnChooseSexListener chooseSexListener) {
        new KYCommonDialog.Builder(context)
                .setDialogView(R.layout.view_dialog_choose_sex)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.AnimUpSelf)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutSide(true)
                .setBuildChildListener(new IDialog.OnBuildListener() {

                    // The views and the pending choice are fields of the anonymous listener so
                    // that onSecretChange, called from several click lambdas, can still reach them
                    // after onBuildChildView returns.
                    private KyFontImageView kyFontBoy, kyFontGirl;
                    private TextView tvBoy, tvGirl, tvOther, tvSecret;
                    // Pending choice: it starts as currSex and is overwritten by each row tap, so
                    // the last tap wins.
                    private Sex sex;

                    public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                        // Copying the parameter into a field lets taps change the choice; currSex
                        // itself is effectively final and cannot be reassigned inside the lambdas.
                        sex = currSex;
                        kyFontBoy = view.findViewById(R.id.iv_boy);
                        kyFontGirl = view.findViewById(R.id.iv_girl);
                        tvBoy = view.findViewById(R.id.tv_boy);
                        tvGirl = view.findViewById(R.id.tv_girl);
                        tvOther = view.findViewById(R.id.tv_other);
                        tvSecret = view.findViewById(R.id.tv_secret);

                        // Both icons are set up identically here, with the same glyph, colour pair
                        // and 18 by 18 dp size; only the selected state that onSecretChange sets
                        // later differs between them.
                        kyFontBoy.setFontColor(Color.parseColor("#BABDC3"), Color.parseColor("#4C7FFF"));
                        kyFontBoy.setFontIcon(KYFontApp.Icon.ky_sex);
                        kyFontBoy.setSizeDp(18, 18).update();

                        kyFontGirl.setFontColor(Color.parseColor("#BABDC3"), Color.parseColor("#4C7FFF"));
                        kyFontGirl.setFontIcon(KYFontApp.Icon.ky_sex);
                        kyFontGirl.setSizeDp(18, 18).update();

                        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
                        LinearLayout ll_sex_boy = (LinearLayout) view.findViewById(R.id.ll_sex_boy);
                        LinearLayout ll_sex_girl = (LinearLayout) view.findViewById(R.id.ll_sex_girl);
                        LinearLayout ll_sex_other = (LinearLayout) view.findViewById(R.id.ll_sex_other);
                        LinearLayout ll_sex_secret = (LinearLayout) view.findViewById(R.id.ll_sex_secret);
                        // NONE counts as no choice and defaults to GIRL, so the sheet opens with a
                        // row highlighted and a sure press without any tap returns GIRL. A null
                        // currSex is not mapped: it leaves every row unselected, and a sure press
                        // then passes null.
                        if (sex == Sex.NONE)
                            sex = Sex.GIRL;
                        // The sure button is put in the selected state from the start, whatever
                        // the current choice is.
                        tvSure.setSelected(true);
                        // Applies the initial highlight; this must run after all six views are
                        // looked up above, because onSecretChange touches them.
                        onSecretChange();
                        tvCancel.setOnClickListener(v -> {
                            if (null != chooseSexListener) {
                                chooseSexListener.onClickCancel(dialog);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        // Reads the field at click time rather than build time, so it reports the
                        // most recent row tap.
                        tvSure.setOnClickListener(v -> {
                            if (null != chooseSexListener) {
                                chooseSexListener.onClickSure(dialog, sex);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        // Each row tap sets the pending value and reapplies the highlight; nothing
                        // is reported until sure is pressed.
                        ll_sex_boy.setOnClickListener(v -> {
                            sex = Sex.BOY;
                            onSecretChange();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        ll_sex_girl.setOnClickListener(v -> {
                            sex = Sex.GIRL;
                            onSecretChange();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        ll_sex_other.setOnClickListener(v -> {
                            sex = Sex.OTHER;
                            onSecretChange();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        ll_sex_secret.setOnClickListener(v -> {
                            sex = Sex.SECRET;
                            onSecretChange();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }

                    // Makes the views' selected state match the pending choice. For each of the
                    // four handled values exactly one label is selected, and an icon is selected
                    // only for BOY or GIRL; OTHER and SECRET clear both icons. Example: after the
                    // other row is tapped, sex is OTHER, so tvOther is selected and kyFontBoy,
                    // kyFontGirl, tvBoy, tvGirl and tvSecret are not.
                    private void onSecretChange() {
                        // Switching on a null enum throws, so a null choice returns early and
                        // keeps the previous highlight.
                        if (sex == null)
                            return;
                        // A value with no case here leaves every view unchanged; NONE never
                        // reaches this point from the first call, because it is mapped to GIRL
                        // before that call.
                        switch (sex) {
                            case BOY:
                                kyFontBoy.setSelected(true);
                                tvBoy.setSelected(true);
                                kyFontGirl.setSelected(false);
                                tvGirl.setSelected(false);
                                tvOther.setSelected(false);
                                tvSecret.setSelected(false);
                                break;
                            case GIRL:
                                kyFontBoy.setSelected(false);
                                tvBoy.setSelected(false);
                                kyFontGirl.setSelected(true);
                                tvGirl.setSelected(true);
                                tvOther.setSelected(false);
                                tvSecret.setSelected(false);
                                break;
                            case OTHER:
                                kyFontBoy.setSelected(false);
                                tvBoy.setSelected(false);
                                kyFontGirl.setSelected(false);
                                tvGirl.setSelected(false);
                                tvOther.setSelected(true);
                                tvSecret.setSelected(false);
                                break;
                            case SECRET:
                                kyFontBoy.setSelected(false);
                                tvBoy.setSelected(false);
                                kyFontGirl.setSelected(false);
                                tvGirl.setSelected(false);
                                tvOther.setSelected(false);
                                tvSecret.setSelected(true);
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Bottom sheet for picking a Sexual value, built like the sex picker: row taps update
     * currSexual and the highlight, sure passes the latest value, and neither button dismisses the
     * dialog. Unlike the sex picker there is no default, so a null sexual opens with no row
     * highlighted, and a sure press without any tap returns null.
     */
    public static void showSexualDialog(Context context, Sexual sexual, OnChooseSexualListener chooseSexualListener) {
        new KYCommonDialog.Builder(context)
                .setDialogView(R.layout.view_dialog_choose_sex_orientation)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.AnimUpSelf)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutSide(true)
                .setBuildChildListener(new IDialog.OnBuildListener() {

                    // Only text labels are tracked here; these rows have no icon views, unlike the
                    // sex picker.
                    private TextView tvHetero, tvHomo, tvBi, tvPan, tvMinority;
                    private Sexual currSexual;

                    public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                        // Keeps the pending choice apart from the sexual parameter, which the
                        // lambdas capture but cannot reassign.
                        currSexual = sexual;
                        tvHetero = (TextView) view.findViewById(R.id.tv_heterosexuality);
                        tvHomo = (TextView) view.findViewById(R.id.tv_homosexual);
                        tvBi = (TextView) view.findViewById(R.id.tv_bisexual);
                        tvPan = (TextView) view.findViewById(R.id.tv_pan_sexuality);
                        tvMinority = (TextView) view.findViewById(R.id.tv_sexual_minority);

                        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
                        LinearLayout ll_heterosexuality = (LinearLayout) view.findViewById(R.id.ll_heterosexuality);
                        LinearLayout ll_homosexual = (LinearLayout) view.findViewById(R.id.ll_homosexual);
                        LinearLayout ll_bisexual = (LinearLayout) view.findViewById(R.id.ll_bisexual);
                        LinearLayout ll_pan_sexuality = (LinearLayout) view.findViewById(R.id.ll_pan_sexuality);
                        LinearLayout ll_sexual_minority = (LinearLayout) view.findViewById(R.id.ll_sexual_minority);

                        // The sure button is selected from the start, as in the sex picker.
                        tvSure.setSelected(true);
                        // Must run after the five labels are found, because onSecretChange reads
                        // them.
                        onSecretChange();

                        tvCancel.setOnClickListener(v -> {
                            if (null != chooseSexualListener) {
                                chooseSexualListener.onClickCancel(dialog);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        tvSure.setOnClickListener(v -> {
                            if (null != chooseSexualListener) {
                                chooseSexualListener.onClickSure(dialog, currSexual);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        ll_heterosexuality.setOnClickListener(v -> {
                            currSexual = Sexual.HETERO;
                            onSecretChange();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        ll_homosexual.setOnClickListener(v -> {
                            currSexual = Sexual.HOMO;
                            onSecretChange();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        ll_bisexual.setOnClickListener(v -> {
                            currSexual = Sexual.BI;
                            onSecretChange();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        // This row uses a KYClickListener instead of a lambda and makes no direct
                        // auto-track call, unlike the other rows; the selection update is the
                        // same.
                        ll_pan_sexuality.setOnClickListener(new KYClickListener() {
                            @Override
                            public void dealClick(View v) {
                                currSexual = Sexual.PAN;
                                onSecretChange();
                            }
                        });
                        ll_sexual_minority.setOnClickListener(v -> {
                            currSexual = Sexual.MINORITY;
                            onSecretChange();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }

                    // Selects exactly one of the five labels to match currSexual. A null value
                    // returns early, because switching on a null enum throws. A value outside the
                    // five cases leaves the highlight unchanged. Example: after the bisexual row
                    // is tapped, currSexual is BI, so only tvBi ends up selected.
                    private void onSecretChange() {
                        if (currSexual == null)
                            return;
                        switch (currSexual) {
                            case HETERO:
                                tvHetero.setSelected(true);
                                tvHomo.setSelected(false);
                                tvBi.setSelected(false);
                                tvPan.setSelected(false);
                                tvMinority.setSelected(false);
                                break;
                            case HOMO:
                                tvHetero.setSelected(false);
                                tvHomo.setSelected(true);
                                tvBi.setSelected(false);
                                tvPan.setSelected(false);
                                tvMinority.setSelected(false);
                                break;
                            case BI:
                                tvHetero.setSelected(false);
                                tvHomo.setSelected(false);
                                tvBi.setSelected(true);
                                tvPan.setSelected(false);
                                tvMinority.setSelected(false);
                                break;
                            case PAN:
                                tvHetero.setSelected(false);
                                tvHomo.setSelected(false);
                                tvBi.setSelected(false);
                                tvPan.setSelected(true);
                                tvMinority.setSelected(false);
                                break;
                            case MINORITY:
                                tvHetero.setSelected(false);
                                tvHomo.setSelected(false);
                                tvBi.setSelected(false);
                                tvPan.setSelected(false);
                                tvMinority.setSelected(true);
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Bottom sheet with a save row and a cancel text: save notifies the listener and then
     * dismisses, while cancel only dismisses. Both views are null-checked, so a layout that lacks
     * either one leaves that action unwired instead of throwing.
     */
    public static void showSaveImageDialog(Context context, OnSaveImageListener saveImageListener) {
        new KYCommonDialog.Builder(context)
                .setDialogView(R.layout.view_ky_save_image)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.AnimUpSelf)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutSide(true)
                .setBuildChildListener((dialog, rootView, layoutRes) -> {
                    LinearLayout ll_save_image = (LinearLayout) rootView.findViewById(R.id.ll_save_image);
                    TextView tv_cancel = (TextView) rootView.findViewById(R.id.tv_cancel);
                    if (null != ll_save_image)
                        ll_save_image.setOnClickListener(v -> {
                            if (null != saveImageListener)
                                saveImageListener.onSaveImage();
                            // Dismiss runs after the listener, so the listener is called while the
                            // sheet is still showing.
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    if (null != tv_cancel)
                        tv_cancel.setOnClickListener(v -> {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                }).show();
    }

    /**
     * Two-button prompt without a subtitle; it passes an empty subtitle, which the full overload
     * treats as "leave the subtitle view alone".
     */
    public static void showOptionDialog(Context mContext, String title, String leftText, String rightText, OnOptionListener listener) {
        showOptionDialog(mContext, title, "", leftText, rightText, listener);
    }

    /**
     * Centered prompt with a title, an optional subtitle and two buttons. An empty or null button
     * text keeps whatever text the layout gives that button, while the title is always set, even
     * to null. Each button calls its listener method and then dismisses. The title-only overloads
     * reach here with sub, leftText and rightText all empty.
     */
    public static void showOptionDialog(Context mContext, String title, String sub, String leftText, String rightText, OnOptionListener listener) {
        new KYCommonDialog.Builder(mContext)
                .setDialogView(R.layout.view_dialog_option_new)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.KYAnimFade)
                .setGravity(Gravity.CENTER)
                .setCancelableOutSide(true)
                .setBuildChildListener((dialog, rootView, layoutRes) -> {
                    AppCompatTextView tvRight = rootView.findViewById(R.id.tvRight);
                    AppCompatTextView tvLeft = rootView.findViewById(R.id.tvLeft);
                    AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
                    if (!TextUtils.isEmpty(leftText))
                        tvLeft.setText(leftText);
                    if (!TextUtils.isEmpty(rightText))
                        tvRight.setText(rightText);
                    // The subtitle view is looked up and made visible only when there is text;
                    // otherwise it keeps its layout visibility.
                    if (!TextUtils.isEmpty(sub)) {
                        AppCompatTextView tvSub = rootView.findViewById(R.id.tvSub);
                        tvSub.setVisibility(View.VISIBLE);
                        tvSub.setText(sub);
                    }
                    tvTitle.setText(title);
                    // The listener is optional, but both buttons always dismiss the dialog after
                    // the optional call.
                    tvRight.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            if (null != listener)
                                listener.onRight();
                            dialog.dismiss();
                        }
                    });
                    tvLeft.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            if (null != listener)
                                listener.onLeft();
                            dialog.dismiss();
                        }
                    });
                }).show();
    }

    /**
     * Title-only prompt that keeps the layout's default button texts; the empty strings make the
     * full overload skip setText for both buttons.
     */
    public static void showOptionDialog(Context mContext, String title, OnOptionListener listener) {
        showOptionDialog(mContext, title, "", "", listener);
    }

    /**
     * Title-only variant whose right button is the sure button.
     */
    public static void showOptionDialog(Context mContext, String title, OnOptionDialogListener listener) {
        // Adapts the single-method listener to OnOptionListener. Only onRight is overridden, so
        // the left button falls back to the empty onLeft and just dismisses.
        showOptionDialog(mContext, title, new OnOptionListener() {
            @Override
            public void onRight() {
                if (null != listener)
                    listener.onClickSure();
            }
        });
    }

    /**
     * Fixed-size confirm box of 252 by 156 dp, converted to pixels with SizeUtils.dp2px. Tapping
     * outside does not close it; sure and cancel each call their listener method and then dismiss.
     */
    public static void showOptionsDialog(Context mContext, String title, OnOptionsListener listener) {
        new KYCommonDialog.Builder(mContext)
                .setDialogView(R.layout.view_dialog_exam_options)
                .setWindowBackgroundP(0.5f)
                .setWidth(SizeUtils.dp2px(252.0f))
                .setHeight(SizeUtils.dp2px(156.0f))
                .setAnimStyle(R.style.KYAnimFade)
                .setGravity(Gravity.CENTER)
                .setCancelableOutSide(false)
                .setBuildChildListener((dialog, rootView, layoutRes) -> {
                    AppCompatTextView tvSure = rootView.findViewById(R.id.tv_sure);
                    AppCompatTextView tvCancel = rootView.findViewById(R.id.tv_cancel);
                    AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
                    tvTitle.setText(title);
                    tvSure.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            if (null != listener)
                                listener.onSure();
                            dialog.dismiss();
                        }
                    });
                    tvCancel.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            if (null != listener)
                                listener.onCancel();
                            dialog.dismiss();
                        }
                    });
                }).show();
    }

    /**
     * Receives the punch-card dialog and its container view when save is tapped; the dialog is not
     * closed for the implementation.
     */
    public interface OnDialogCallBack {
        void onSaveImageOption(IDialog dialog, LinearLayout view);
    }

    /**
     * onClickSure gets the pending choice, which is null if the picker opened with a null currSex
     * and no row was tapped.
     */
    public interface OnChooseSexListener {
        void onClickCancel(IDialog dialog);

        void onClickSure(IDialog dialog, Sex sex);
    }

    /**
     * Same pair as for sex; the Sexual passed to onClickSure is null if the picker opened with
     * null and no row was tapped.
     */
    public interface OnChooseSexualListener {
        void onClickCancel(IDialog dialog);

        void onClickSure(IDialog dialog, Sexual sexual);
    }

    /**
     * Called before the save sheet dismisses itself.
     */
    public interface OnSaveImageListener {
        void onSaveImage();
    }

    /**
     * An abstract class rather than an interface, so both callbacks have empty default bodies and
     * callers override only the side they need; an unhandled side just dismisses the dialog.
     */
    public static abstract class OnOptionListener {

        public void onLeft() {

        }

        public void onRight() {

        }
    }

    /**
     * Used by the title-only overload; only presses of the right button reach it.
     */
    public interface OnOptionDialogListener {
        void onClickSure();
    }

    /**
     * Both methods are called before the confirm box dismisses itself.
     */
    public interface OnOptionsListener {
        void onCancel();

        void onSure();

    }
}
