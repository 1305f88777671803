/*
 * Base for dialogs shown as a DialogFragment, where subclasses supply the content and the window
 * hooks. onCreateView picks the content, onViewCreated sets the cancel rules and the back-key
 * handler, and onStart applies the size, animation, position, dim and gravity hooks to the window.
 * In force mode, a second back press within two seconds closes the app. Lifecycle and visibility
 * changes are reported to FragmentTrackHelper, and onDestroy calls over() on the KYDialogsManager
 * instance.
 */
package com.dalnotra.kotlin.widget.dialog.common;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.ToastUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

public abstract class KYBaseDialog extends DialogFragment {
    private View view = null;
    /**
     * Shared by every instance and overwritten by each getScreenWidth or getScreenHeight call, so
     * only the coordinate just read is meaningful.
     */
    private static Point point = new Point();
    /**
     * Time of the last back press that showed the exit toast; because it starts at 0, the first
     * press in force mode always shows the toast.
     */
    private long firstTime = 0;
    /**
     * When true, back key releases follow the two-press exit rule set up in onViewCreated.
     */
    private boolean isForce = false;

    public void setForce(boolean force) {
        isForce = force;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A positive layout resource wins, and getDialogView is consulted only when it is 0 or
        // less; it is called twice, once to test for null and once for the value. With neither,
        // the method returns null.
        if (getLayoutRes() > 0) {
            view = inflater.inflate(getLayoutRes(), container, false);
        } else if (null != getDialogView()) {
            view = getDialogView();
        }
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(isCancelable());
            dialog.setCanceledOnTouchOutside(isCancelableOutside());
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // 强制模式下，两次返回键之间不超过 2 秒则退出程序
                    if (isForce && event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        view.getContext();
                        if (System.currentTimeMillis() - firstTime > 2000) {
                            ToastUtils.showShort("再按一次退出程序");
                            firstTime = System.currentTimeMillis();
                        } else {
                            // Before exiting, the page name stored under UMExposure, if any, is
                            // passed to onPageEnd and then cleared.
                            String lastActivityPageName = SPUtils.INSTANCE.getString(UMParams.UMExposure);
                            if (!TextUtils.isEmpty(lastActivityPageName)) {
                                UMUtils.onPageEnd(lastActivityPageName);
                                SPUtils.INSTANCE.clear(UMParams.UMExposure);
                            }
                            ActivityManager.getInstance().finishAllActivity();
                            System.exit(0);
                        }
                    }
                    // Only an ACTION_DOWN back press on a non-cancelable dialog is consumed;
                    // release events, including those handled above, return false.
                    return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && !isCancelable();
                }
            });
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (null == window) return;
        window.getDecorView().setFitsSystemWindows(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Values of 0 or less keep the window's default animations.
        if (getAnimRes() > 0) {
            window.setWindowAnimations(getAnimRes());
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // The defaults return WRAP_CONTENT, which is negative, so a size is taken only when a
        // subclass returns a positive pixel value.
        if (getDialogWidth() > 0) {       //自定义宽度
            params.width = getDialogWidth();
        } else {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (getDialogHeight() > 0) {
            params.height = getDialogHeight();
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // onSetPosition runs after width and height are set but before dim and gravity, so any
        // gravity or dimAmount it writes is replaced by getGravity and getDimAmount.
        onSetPosition(params);
        params.dimAmount = getDimAmount();  //背景的浓度
        params.gravity = getGravity();
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Null until onCreateView has run, and still null if no content was found.
     */
    protected View getBaseView() {
        return view;
    }

    /**
     * Returns 0 when the default display is null; otherwise returns the size in pixels reported by
     * Display.getSize.
     */
    public static int getScreenWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (null != display) {
            display.getSize(point);
            return point.x;
        }
        return 0;
    }

    public static int getScreenHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (null != display) {
            display.getSize(point);
            return point.y;
        }
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KYDialogsManager.getInstance().over();
    }


    protected int getGravity() {
        return Gravity.CENTER;
    }


    public float getDimAmount() {
        return 0.2f;
    }

    protected boolean isCancelableOutside() {
        return true;
    }

    //    ------------------------------------------------------ 子类需要实现的方法 ------------------------------------------------------
    protected int getAnimRes() {
        return 0;
    }

    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected abstract int getLayoutRes();

    protected abstract View getDialogView();

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Receives the window attributes after sizing and may change them before setAttributes applies
     * them.
     */
    protected abstract void onSetPosition(WindowManager.LayoutParams layoutParams);

    /**
     * This and the next three overrides call the super implementation first, then report the
     * change to FragmentTrackHelper.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

}
