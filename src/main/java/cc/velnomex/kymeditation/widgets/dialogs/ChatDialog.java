/*
 * Fragment-based dialog whose window settings (layout, size, gravity, dim, animation, cancel
 * rules, position) all come from a KYDialogController. The nested Builder collects settings into
 * SYParams; show() fills in defaults when no layout was given, creates the dialog and copies the
 * params into its controller, removes any fragment already shown under the same tag, fires onShow,
 * and then shows the new one. Once the view exists, onViewCreated hands it to the controller, runs
 * the build callback and focuses the et_input field after a delay. On dismiss the soft keyboard is
 * hidden when a show/dismiss listener was set.
 */
package cc.velnomex.kymeditation.widgets.dialogs;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.courses.StudyModel;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.widgets.MaterialCircleImageView;

import com.dalnotra.kotlin.widget.dialog.common.IDialog;
import com.dalnotra.kotlin.widget.dialog.common.KYBaseDialog;

public class ChatDialog extends KYBaseDialog implements IDialog {
    View mDialogView;
    private static final String FTag = "dialogTag";

    private TextView tvQuote, tvContent, tvYearMonth, tvDay, tvWeek, tvNickname, tvStudyDesc;
    private MaterialCircleImageView civAvatar;
    private RoundedImageView roundedImageView;
    private LinearLayout llPunchCard;;
    private ImageView icQR;

    private int mStart, mEnd;
    private StudyModel studyModel;

    private ChatDialog.OnBuildListener buildListener;

    private IDialog.OnShowDismissListener onShowDismissListener;

    /**
     * Each dialog owns its controller from construction, because Builder.create() applies the
     * params to it before the fragment is shown.
     */
    private KYDialogController controller = new KYDialogController(this);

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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The created view is handed to the controller before mDialogView is read from it;
        // mDialogView is then searched for et_input below.
        controller.setChildView(view);

        mDialogView = getDialogView();

        // 通过回调 构建子 view
        if (buildListener != null && getLayoutRes() != 0 && getBaseView() != null) {
            buildListener.onBuildChildView(ChatDialog.this, getBaseView(), getLayoutRes());
        }

        // The layout must contain an et_input view; focus is requested by a Runnable posted on
        // that view after 1000 ms, so it runs on the UI thread once the dialog has had time to
        // appear.
        EditText mEtInput = mDialogView.findViewById(R.id.et_input);
        mEtInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEtInput.requestFocus();
            }
        }, 1000);

    }

    @Override
    protected void onSetPosition(WindowManager.LayoutParams p) {
        controller.onSetDialogPosition(p);
    }

    @Override
    public void dismiss() {
        // The controller reference is dropped after the dialog closes, so the controller-backed
        // getters above are not meant to be used after dismiss().
        super.dismiss();
        if (controller != null) {
            controller = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LogUtils.e("onDismiss >> ");
        if (onShowDismissListener != null) {
            LogUtils.e("onDismiss >>  关闭输入框");
            // The keyboard is toggled only when it is visible, so the toggle closes it and never
            // opens it; without a show/dismiss listener, this step is skipped.
            if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                KeyboardUtils.toggleSoftInput();
            }
        }
        super.onDismiss(dialog);
    }

    public static class Builder {
        private ChatDialog.OnBuildListener buildListener;

        private final KYDialogController.SYParams params;

        private IDialog.OnShowDismissListener onShowDismissListener;

        public Builder(Context context) {
            // The Activity is needed both for its FragmentManager and for the screen-size casts in
            // setScreenWidthP, setScreenHeightP and setDefaultOption; any other Context fails
            // immediately.
            if (!(context instanceof Activity)) {
                throw new IllegalArgumentException("Context must be Activity");
            }
            params = new KYDialogController.SYParams();
            params.fragmentManager = ((Activity) context).getFragmentManager();
            params.context = context;
        }

        /**
         * 设置 dialog 的布局资源
         */
        public ChatDialog.Builder setDialogView(int layoutRes) {
            params.layoutRes = layoutRes;
            return this;
        }

        /**
         * 设置 dialog 的布局资源
         */
        public ChatDialog.Builder setDialogView(View dialogView) {
            params.dialogView = dialogView;
            return this;
        }

        /**
         * 设置 x偏移量
         */
        public ChatDialog.Builder setOffsetX(int x) {
            params.x = x;
            return this;
        }

        /**
         * 设置 y偏移量
         */
        public ChatDialog.Builder setOffsetY(int y) {
            params.y = y;
            return this;
        }

        /**
         * 设置宽度是屏幕宽度的百分比
         */
        public ChatDialog.Builder setScreenWidthP(float widthP) {
            // widthP is a fraction of the screen width, truncated to int, e.g. 0.8 on a 1080 px
            // screen gives 864 px.
            params.dialogWidth = (int) (ChatDialog.getScreenWidth((Activity) params.context) * widthP);
            return this;
        }

        /**
         * 设置高度是屏幕高度的百分比
         */
        public ChatDialog.Builder setScreenHeightP(float heightP) {
            params.dialogHeight = (int) (ChatDialog.getScreenHeight((Activity) params.context) * heightP);
            return this;
        }

        /**
         * 设置dialog宽度
         */
        public ChatDialog.Builder setWidth(int dialogWidth) {
            params.dialogWidth = dialogWidth;
            return this;
        }

        /**
         * 设置dialog高度
         */
        public ChatDialog.Builder setHeight(int dialogHeight) {
            params.dialogHeight = dialogHeight;
            return this;
        }

        /**
         * 设置window背景阴影
         */
        public ChatDialog.Builder setWindowBackgroundP(float dim) {
            params.dimAmount = dim;
            return this;
        }

        /**
         * 设置dialog的位置
         */
        public ChatDialog.Builder setGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        /**
         * 设置是否可以点击外部取消
         */
        public ChatDialog.Builder setCancelableOutSide(boolean cancelableOutside) {
            params.isCancelableOutside = cancelableOutside;
            return this;
        }

        /**
         * 设置是否可以 返回 / 点击外部 取消
         */
        public ChatDialog.Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        /**
         * 布局构建接口
         */
        public ChatDialog.Builder setBuildChildListener(IDialog.OnBuildListener listener) {
            this.buildListener = listener;
            return this;
        }

        /**
         * dialog 显示 和 销毁 回调
         */
        public ChatDialog.Builder setShowDismissListener(IDialog.OnShowDismissListener listener) {
            this.onShowDismissListener = listener;
            return this;
        }

        /**
         * 设置dialog进出 动画
         */
        public ChatDialog.Builder setAnimStyle(int animStyle) {
            params.animRes = animStyle;
            return this;
        }

        /**
         * 设置 右按钮 点击事件 默认 "确定"
         */
        public ChatDialog.Builder setPositiveButton(IDialog.OnClickListener l) {
            // Uses the default label 确定 and also sets showBtnRight, so the right button is
            // enabled.
            return setPositiveButton("确定", l);
        }

        public ChatDialog.Builder setPositiveButton(String text, IDialog.OnClickListener l) {
            params.positiveBtnListener = l;
            params.positiveStr = text;
            params.showBtnRight = true;
            return this;
        }

        /**
         * 设置 左按钮 点击事件 默认 "取消"
         */
        public ChatDialog.Builder setNegativeButton(IDialog.OnClickListener l) {
            // Uses the default label 取消 and also sets showBtnLeft, so the left button is enabled.
            return setNegativeButton("取消", l);
        }

        public ChatDialog.Builder setNegativeButton(String text, IDialog.OnClickListener l) {
            params.negativeBtnListener = l;
            params.negativeStr = text;
            params.showBtnLeft = true;
            return this;
        }

        /**
         * 设置 标题内容
         */
        public ChatDialog.Builder setTitle(String title) {
            params.titleStr = title;
            return this;
        }

        /**
         * 设置 提示内容
         */
        public ChatDialog.Builder setContent(String content) {
            params.contentStr = content;
            return this;
        }

        /**
         * Called only from show(); copies every collected param into the new dialog's controller
         * and hands over the two listeners.
         */
        private ChatDialog create() {
            ChatDialog dialog = new ChatDialog();
            params.apply(dialog.controller);
            dialog.buildListener = buildListener;
            dialog.onShowDismissListener = onShowDismissListener;
            return dialog;
        }

        public ChatDialog show() {
            // Defaults apply only when neither a layout resource above 0 nor a View was given, and
            // they overwrite any cancelable, gravity, dim, width and height values set earlier on
            // the builder.
            if (params.layoutRes <= 0 && params.dialogView == null) {
                // 设置默认样式
                setDefaultOption();
            }

            // The dialog is created before the old one is removed; removal runs in its own
            // transaction, which is committed before the new dialog is shown.
            ChatDialog dialog = create();
            // 显示之前 移除之前的dialog
            removePreDialog();
            // dialog 显示回调
            if (onShowDismissListener != null) {
                // onShow fires before the fragment is actually shown, so the dialog's views do not
                // exist yet when the listener runs.
                onShowDismissListener.onShow();
            }
            // Shown under the FTag tag, so the next show() finds this fragment and removes it.
            dialog.show(params.fragmentManager, FTag);
            return dialog;
        }

        /**
         * 设置默认 样式
         */
        private void setDefaultOption() {
            params.cancelable = false;
            params.isCancelableOutside = false;
            params.gravity = Gravity.CENTER;
            params.layoutRes = R.layout.ky_dialog_default;
            params.dimAmount = .5f;
            // Default width is 85% of the screen, e.g. 1080 px gives 918 px; the height wraps the
            // content.
            params.dialogWidth = (int) (ChatDialog.getScreenWidth((Activity) params.context) * .85f);
            params.dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        /**
         * 移除 dialog
         */
        private void removePreDialog() {
            FragmentTransaction ft = params.fragmentManager.beginTransaction();
            // Only the fragment registered under FTag is removed, so only one ChatDialog stays
            // attached through this tag at a time.
            Fragment prev = params.fragmentManager.findFragmentByTag(FTag);
            if (prev != null) {
                ft.remove(prev);
            }
            // commitAllowingStateLoss lets the removal go through even after the Activity has
            // saved its state, where a plain commit would throw.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
    }

    private void onRequestFinish() {
    }
}
