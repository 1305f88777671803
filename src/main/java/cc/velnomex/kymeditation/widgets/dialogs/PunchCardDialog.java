/*
 * Shows a study punch-card dialog whose window settings (layout, size, gravity, dim, animation,
 * cancel rules) come from a KYDialogController filled by the nested Builder. Builder.show applies
 * defaults when no layout or view was set, creates the fragment, removes any earlier fragment
 * under the same tag, calls the show listener and then shows the dialog. onCreate starts a
 * share-data request, and onViewCreated looks up the card's child views. When the result arrives,
 * onRequestFinish writes the user, study minutes, quote, date and cover image into those views.
 * The request's Disposable is kept so onDestroy can cancel it.
 */
package cc.velnomex.kymeditation.widgets.dialogs;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.courses.StudyModel;
import cc.velnomex.kymeditation.bean.courses.Word;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import cc.velnomex.kymeditation.network.ApiTransformer;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYDateUtils;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import com.blankj.utilcode.util.Utils;
import cc.velnomex.kymeditation.widgets.MaterialCircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalnotra.kotlin.widget.dialog.common.IDialog;
import com.dalnotra.kotlin.widget.dialog.common.KYBaseDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Date;

/**
 * 打卡弹窗
 */
public class PunchCardDialog extends KYBaseDialog implements IDialog {


    /**
     * Holds every window setting the overrides below return; Builder.create fills it through
     * params.apply, and dismiss sets it to null.
     */
    private KYDialogController controller;
    /**
     * Single tag used both to show the dialog and, in removePreDialog, to find and remove the
     * previous one.
     */
    private static final String FTag = "dialogTag";
    private OnBuildListener buildListener;
    private OnShowDismissListener onShowDismissListener;
    /**
     * Seconds of the current session, copied in from the Builder and added to the user's stored
     * seconds when the minute count is built.
     */
    private int learnSeconds;
    /**
     * Start and end of the segment being coloured; reused for each span in onRequestFinish.
     */
    private int mStart;
    private int mEnd;

    private LinearLayout llPunchCard;
    private MaterialCircleImageView civAvatar;
    private TextView tvNickname;
    private TextView tvStudyDesc;
    private TextView tvContent;
    private TextView tvQuote;
    private TextView tvYearMonth;
    private TextView tvDay;
    private ImageView icQR;
    private TextView tvWeek;
    private RoundedImageView roundedImageView;

    /**
     * Root returned by getDialogView in onViewCreated; all child lookups are made on it.
     */
    View mDialogView;
    /**
     * Payload of the share request; stays null until onNext receives a non-null entity.
     */
    private StudyModel studyModel;
    /**
     * Set in onSubscribe and disposed in onDestroy so a late result is not delivered after the
     * fragment is destroyed.
     */
    private Disposable shareDisposable;

    /**
     * The controller exists from construction so Builder.create can apply params immediately after
     * new.
     */
    public PunchCardDialog() {
        controller = new KYDialogController(this);
    }


    /**
     * This and the following overrides only forward to the controller, so their values are
     * whatever the Builder put into SYParams.
     */
    @Override
    protected int getLayoutRes() {
        return controller.getLayoutRes();
    }

    @Override
    protected View getDialogView() {
        return controller.getDialogView();
    }

    @Override
    protected int getDialogWidth() {
        return controller.getDialogWidth();
    }

    @Override
    protected int getDialogHeight() {
        return controller.getDialogHeight();
    }


    @Override
    protected boolean isCancelableOutside() {
        return controller.isCancelableOutside();
    }

    @Override
    public boolean isCancelable() {
        return controller.isCancelable();
    }

    @Override
    public float getDimAmount() {
        return controller.getDimAmount();
    }

    @Override
    protected int getGravity() {
        return controller.getGravity();
    }

    @Override
    protected int getAnimRes() {
        return controller.getAnimRes();
    }

    /**
     * The view is handed to the controller before getDialogView is read, so the lookups below run
     * against the view the controller returns after that call.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        controller.setChildView(view);
        mDialogView = getDialogView();
        llPunchCard = mDialogView.findViewById(R.id.ll_punch_card);
        civAvatar = mDialogView.findViewById(R.id.civ_avatar);
        tvNickname = mDialogView.findViewById(R.id.tv_nickname);
        tvContent = mDialogView.findViewById(R.id.tv_punch_content);
        tvQuote = mDialogView.findViewById(R.id.tv_quote);

        tvStudyDesc = mDialogView.findViewById(R.id.tv_study_desc);

        tvDay = mDialogView.findViewById(R.id.tv_day);
        tvYearMonth = mDialogView.findViewById(R.id.tv_year_month);
        icQR = mDialogView.findViewById(R.id.iv_qr_code);
        tvWeek = mDialogView.findViewById(R.id.tv_week);

        roundedImageView = mDialogView.findViewById(R.id.rounded_image_view);
        // The build callback runs only when a listener was set, a nonzero layout resource is
        // configured and the base view exists.
        if (buildListener != null && getLayoutRes() != 0 && getBaseView() != null) {
            buildListener.onBuildChildView(this, getBaseView(), getLayoutRes());
        }
    }

    @Override
    protected void onSetPosition(WindowManager.LayoutParams layoutParams) {
        controller.onSetDialogPosition(layoutParams);
    }

    /**
     * The controller is dropped only after super.dismiss has run.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (controller != null) {
            controller = null;
        }
    }

    /**
     * The soft keyboard is closed only when a show/dismiss listener was set; the visibility check
     * matters because toggleSoftInput flips the state and would open a hidden keyboard.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        LogUtils.e("onDismiss >> ");
        if (onShowDismissListener != null) {
            LogUtils.e("onDismiss >>  关闭输入框");
            if (KeyboardUtils.isSoftInputVisible(getActivity()))
                KeyboardUtils.toggleSoftInput();
        }
        super.onDismiss(dialog);
    }

    /**
     * Collects window settings into SYParams and keeps three values the controller does not hold
     * (build listener, show/dismiss listener, learn seconds), which create copies onto the dialog.
     */
    public static class Builder {

        private final KYDialogController.SYParams params;
        private OnBuildListener buildListener;
        private OnShowDismissListener onShowDismissListener;
        private int learnSeconds;

        /**
         * An Activity is required because the fragment manager and the screen size used by the
         * percentage setters both come from it; any other Context throws IllegalArgumentException.
         */
        public Builder(Context context) {
            if (!(context instanceof Activity)) {
                throw new IllegalArgumentException("Context must be Activity");
            }
            params = new KYDialogController.SYParams();
            params.fragmentManager = ((Activity) context).getFragmentManager();
            params.context = context;
        }


        public Builder setDialogView(int layoutRes) {
            params.layoutRes = layoutRes;
            return this;
        }

        public Builder setDialogView(View view) {
            params.dialogView = view;
            return this;
        }

        public Builder setOffsetX(int x) {
            params.x = x;
            return this;
        }

        public Builder setOffsetY(int y) {
            params.y = y;
            return this;
        }

        /**
         * Width as a fraction of screen width, truncated to int; for example 1080 px times 0.85
         * gives 918.
         */
        public Builder setScreenWidthP(float widthP) {
            params.dialogWidth = (int) (getScreenWidth(((Activity) params.context)) * widthP);
            return this;
        }

        public Builder setScreenHeightP(float heightP) {
            params.dialogHeight = (int) (getScreenHeight(((Activity) params.context)) * heightP);
            return this;
        }


        public Builder setWidth(int width) {
            params.dialogWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            params.dialogHeight = height;
            return this;
        }

        /**
         * Despite its name, this sets the window dim amount the controller returns from
         * getDimAmount.
         */
        public Builder setWindowBackgroundP(float dimAmount) {
            params.dimAmount = dimAmount;
            return this;
        }

        public Builder setGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }


        /**
         * 设置点击外部是否可以取消
         */
        public Builder setCancelableOutSide(boolean cancelOutSide) {
            params.isCancelableOutside = cancelOutSide;
            return this;
        }

        /**
         * 设置是否可以通过Back键取消
         */
        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }


        public Builder setBuildChildListener(OnBuildListener buildListener) {
            this.buildListener = buildListener;
            return this;
        }

        /**
         * 设置显示和消失监听
         */
        public Builder setShowDismissListener(OnShowDismissListener listener) {
            this.onShowDismissListener = listener;
            return this;
        }

        public Builder setAnimStyle(int styleAnimation) {
            params.animRes = styleAnimation;
            return this;
        }


        /**
         * 设置确定按钮（默认"确定")
         */
        public Builder setPositiveButton(OnClickListener positiveButtonClickListener) {

            // Delegates with the default label "确定".
            return setPositiveButton("确定", positiveButtonClickListener);
        }

        /**
         * 设置确定按钮
         */
        public Builder setPositiveButton(String positiveButtonText, OnClickListener positiveButtonClickListener) {

            params.positiveBtnListener = positiveButtonClickListener;
            params.positiveStr = positiveButtonText;
            // Setting a listener also turns on the right-hand button.
            params.showBtnRight = true;
            return this;

        }

        /**
         * 设置取消按钮(默认"取消")
         */
        public Builder setNegativeButton(OnClickListener negativeButtonClickListener) {
            return setNegativeButton("取消", negativeButtonClickListener);
        }

        /**
         * 设置取消按钮
         *
         * @param negativeButtonText          设置文本内容
         * @param negativeButtonClickListener 设置点击监听
         */
        public Builder setNegativeButton(String negativeButtonText, OnClickListener negativeButtonClickListener) {

            params.negativeBtnListener = negativeButtonClickListener;
            params.negativeStr = negativeButtonText;
            // Setting a listener also turns on the left-hand button.
            params.showBtnLeft = true;
            return this;
        }

        /**
         * 设置提示信息
         */
        public Builder setTitle(String context) {
            params.titleStr = context;
            return this;
        }

        /**
         * 设置内容信息
         */
        public Builder setContent(String context) {
            params.contentStr = context;
            return this;
        }

        public Builder setLearnSeconds(int learnSeconds) {
            this.learnSeconds = learnSeconds;
            return this;
        }


        /**
         * Applies params to the new dialog's controller, then copies the values SYParams does not
         * carry.
         */
        private PunchCardDialog create() {
            PunchCardDialog dialog = new PunchCardDialog();  //创建对象
            params.apply(dialog.controller);
            dialog.learnSeconds = learnSeconds;
            dialog.buildListener = buildListener;
            dialog.onShowDismissListener = onShowDismissListener;
            return dialog;
        }

        /**
         * 显示弹窗
         */
        public PunchCardDialog show() {
            // Defaults are applied only when neither a layout resource above zero nor a view was
            // given, so an explicit layout keeps every other setting as set.
            if (params.layoutRes <= 0 && params.dialogView == null) {
                setDefaultOption();
            }
            PunchCardDialog dialog = create();
            // The previous tagged dialog is removed before the new one is shown, and onShow fires
            // before the fragment is actually shown.
            removePreDialog();
            if (onShowDismissListener != null)
                onShowDismissListener.onShow();
            dialog.show(params.fragmentManager, FTag);
            return dialog;
        }


        /**
         * 设置默认属性
         */
        private void setDefaultOption() {
            // Default: centred, 85% of screen width, content height, half dim, and not cancelable
            // by Back or by touching outside.
            params.cancelable = false;
            params.isCancelableOutside = false;
            params.gravity = Gravity.CENTER;
            params.layoutRes = R.layout.ky_dialog_default;
            params.dimAmount = 0.5f;
            params.dialogWidth = (int) (getScreenWidth((Activity) params.context) * 0.85f);
            params.dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }


        /**
         * 移除上一个dialog(根据tag)
         */
        private void removePreDialog() {
            FragmentTransaction ft = params.fragmentManager.beginTransaction();
            Fragment prev = params.fragmentManager
                    .findFragmentByTag(FTag);
            if (prev != null) {
                ft.remove(prev);
            }
            // commitAllowingStateLoss lets the removal go through even after the Activity has
            // saved its state.
            ft.commitAllowingStateLoss();
        }

    }

    /**
     * The data request starts at creation, before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    /**
     * Cancels a pending share request so its callbacks stop reaching this fragment.
     */
    @Override
    public void onDestroy() {
        if (shareDisposable != null) {
            shareDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Requests share data of type StudyModel; only onNext acts, so on error or completion without
     * data the card keeps its layout defaults.
     */
    private void initData() {
        ApiTransformer.getShareData(StudyModel.class)
                .subscribe(new Observer<BaseEntity<StudyModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        shareDisposable = d;
                    }

                    @Override
                    public void onNext(BaseEntity<StudyModel> model) {
                        // A null response is ignored; a non-null one stores its entity and fills
                        // the views.
                        if (model != null) {
                            studyModel = model.getEntity();
                            LogUtils.e("studyModel >> " + studyModel);
                            onRequestFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Writes into the views found in onViewCreated, so those lookups must be done by the time the
     * response arrives.
     */
    private void onRequestFinish() {
        if (studyModel == null) return;
        UserBean user = studyModel.getUser();

        if (user != null) {
            tvNickname.setText(user.getNickname());
            ImageLoaderV4.getInstance().displayCircleImage(Utils.getApp(),user.getAvatar(),civAvatar,R.mipmap.icon_avatar_null);

            // Builds "我在\"呼吸冥想\" / 学习了N分钟", colouring the quoted name and the number N with
            // #314259.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            final ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#314259"));

            builder.append("我在");
            mStart = builder.length();
            builder.append("\"").append("呼吸冥想").append("\"");
            mEnd = builder.length();
            builder.setSpan(blackSpan, mStart, mEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(" / ").append("学习了");
            mStart = builder.length();
            LogUtils.e("本次学习时长 learnSeconds >> " + learnSeconds);
            // 学习秒数向上取整为分钟
            long minutes = (user.getLearn_seconds() + learnSeconds + 59L) / 60L;
            builder.append(String.valueOf(minutes));
            mEnd = builder.length();
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#314259")), mStart, mEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("分钟");
            tvStudyDesc.setText(builder);
        }

        Word word = studyModel.getWord();
        if (word != null) {
            // The quote text is inserted into the punch_card_formatter string resource; the author
            // goes in its own view.
            tvContent.setText(String.format(getString(R.string.punch_card_formatter), word.getWord()));
            tvQuote.setText(word.getAuthor());
        }

        // Index 0 is the year, 1 the month and 2 the day; year and month are joined with a dot, as
        // in year "." month.
        String[] yearMonthDay = KYDateUtils.getYearMonthDay();
        String day = yearMonthDay[2];
        String yearMonth = yearMonthDay[0] + "." + yearMonthDay[1];

        tvDay.setText(day);
        tvYearMonth.setText(yearMonth);
        tvWeek.setText(KYDateUtils.getWeek(new Date()));
        // The cover is loaded with only its top corners rounded by 4 dp.
        Glide.with(Utils.getApp())
                .load(studyModel.getUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(SizeUtils.dp2px(4f), 0, RoundedCornersTransformation.CornerType.TOP)))
                .into(roundedImageView);

    }

}
