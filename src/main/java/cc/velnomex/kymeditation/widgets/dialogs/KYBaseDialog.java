/*
 * Base DialogFragment that takes its content from either a layout resource or a ready-made view,
 * then styles the window in onStart through subclass hooks for size, animation, dim, gravity and
 * position. In force mode the back key becomes a double-press gesture that exits the whole app.
 * Each destroyed instance notifies KYDialogsManager so the next queued dialog can be shown.
 */
package cc.velnomex.kymeditation.widgets.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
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
import android.widget.Toast;

import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import com.dalnotra.kotlin.utils.UMUtils;

public abstract class KYBaseDialog extends DialogFragment {

    /**
     * Shared by both screen-size helpers, which overwrite it on every call.
     */
    private static Point point = new Point();
    private View view = null;
    /**
     * Time of the last back press that showed the toast. Because it starts at 0, the first press
     * only shows the toast.
     */
    private long firstTime = 0L;
    /**
     * When true, back presses act as a double-press exit of the whole app instead of only closing
     * the dialog.
     */
    private boolean isForce = false;

    public void setForce(boolean force) {
        isForce = force;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A positive layout resource wins; otherwise the subclass view is used. With neither, the
        // fragment has no view.
        if (getLayoutRes() > 0) {
            view = inflater.inflate(getLayoutRes(), container, false);
        }else if (getDialogView() != null){
            view = getDialogView();
        }
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(isCancelable());
            dialog.setCanceledOnTouchOutside(isCancelableOutside());
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only key-up events count, so one physical press is measured once. Example: a
                    // press at 10000 ms shows the toast and records 10000, and a second press at
                    // 11500 ms is 1500 ms later, not over 2000, so the app exits.
                    if (isForce && KeyEvent.ACTION_UP == event.getAction()) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            final Context context = view.getContext();
                            if ((System.currentTimeMillis() - firstTime) > 2000) {//如果两次按键时间间隔大于2秒，则不退出
                                Toast.makeText(context , "再按一次退出程序" ,Toast.LENGTH_SHORT).show();//将firstTime置为当前系统时间
                                firstTime = System.currentTimeMillis();
                            } else {//两次按键小于2秒时，退出应用
                                // Before exiting, any page name stored for exposure tracking is
                                // closed out with UMUtils and removed from preferences.
                                String data = SPreferencesUtils.getString(Params.UMExposure);
                                if (!TextUtils.isEmpty(data)) {
                                    UMUtils.onPageEnd(data);
                                    SPreferencesUtils.removeByKey(Params.UMExposure);
                                    JLog.d(Params.UMExposure, "onPageEnd_再按一次退出程序:" + data);
                                }
                                ActivityManager.getInstance().finishAllActivity();
                                System.exit(0);
                            }
                        }
                    }
                    // Consumes only the back key-down, and only when the dialog is not cancelable.
                    // The key-up is not consumed but still reaches the force check above.
                    return keyCode == KeyEvent.KEYCODE_BACK && KeyEvent.ACTION_DOWN == event.getAction() && !isCancelable();
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null)
            return;
        window.getDecorView().setFitsSystemWindows(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (getAnimRes() > 0)
            window.setWindowAnimations(getAnimRes());

        WindowManager.LayoutParams lp = window.getAttributes();
        // Only positive sizes are applied. MATCH_PARENT (-1) and the default WRAP_CONTENT (-2)
        // both end up as WRAP_CONTENT, so a full-width dialog needs an explicit pixel value such
        // as getScreenWidth.
        if (getDialogWidth() > 0)
            lp.width = getDialogWidth();
        else
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;

        if (getDialogHeight() > 0)
            lp.height = getDialogHeight();
        else
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Runs before dimAmount and gravity are assigned, so any gravity a subclass sets here is
        // replaced by getGravity().
        onSetPosition(lp);
        lp.dimAmount = getDimAmount();
        lp.gravity = getGravity();
        window.setAttributes(lp);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    protected abstract View getDialogView();

    protected abstract int getLayoutRes();

    protected abstract void onSetPosition(WindowManager.LayoutParams attributes);

    protected int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getAnimRes() {
        return 0;
    }

    protected boolean isCancelableOutside(){
        return true;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    public float getDimAmount() {
        return 0.2f;
    }

    protected View getBaseView() {
        return view;
    }

    public static int getScreenWidth(Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        if (defaultDisplay != null) {
            defaultDisplay.getSize(point);
            return point.x;
        }
        // Reached when the window manager has no default display.
        return 0;
    }

    public static int getScreenHeight(Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        if (defaultDisplay != null) {
            defaultDisplay.getSize(point);
            return point.y;
        }
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the manager's showing flag so the next queued dialog, if any, is shown.
        KYDialogsManager.getInstance().over();
    }
}
