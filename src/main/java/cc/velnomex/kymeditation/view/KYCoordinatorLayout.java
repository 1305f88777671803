/*
 * Adjusts the window insets this coordinator layout passes on, and removes its own padding after
 * each layout. Incoming insets are logged. A top system-window inset of zero is replaced by the
 * status bar height from StatusBarUtil. The adjusted set then goes to the superclass for dispatch
 * to behaviors and children. After every layout pass the padding is reset to zero, so padding from
 * XML or from fitsSystemWindows does not outlast the layout.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalnotra.kotlin.utils.StatusBarUtil;

public class KYCoordinatorLayout extends CoordinatorLayout {

    private static final String TAG = KYCoordinatorLayout.class.getSimpleName();
    /**
     * Kept so the status bar height can be looked up when insets arrive.
     */
    private final Context mContext;

    public KYCoordinatorLayout(@NonNull Context context) {
        this(context, null);
    }

    public KYCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KYCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {

        //修改上下左右四个值
        int stableTop = insets.getSystemWindowInsetTop();
        // Despite their names, stableTop and stableBottom hold the system window insets. The
        // stable insets are read only for logging.
        int stableBottom = insets.getSystemWindowInsetBottom();
        int stableInsetBottom = insets.getStableInsetBottom();
        int stableInsetTop = insets.getStableInsetTop();
        Log.e(TAG, "stableInsetTop >> " + stableInsetTop);
        Log.e(TAG, "stableInsetBottom >> " + stableInsetBottom);
        Log.e(TAG, "systemWindowInsetTop >> " + stableTop);
        Log.e(TAG, "systemWindowInsetBottom >> " + stableBottom);
        // Example: with a system-window top of 0 and a status bar height of 72 px, the insets
        // passed on get a top of 72. Negative values are treated the same way.
        if (stableTop <= 0) {
            stableTop = StatusBarUtil.getStatusBarHeight(mContext);
        }
        // Left, top and bottom are system window values, while right is taken from the stable
        // insets.
        insets = insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(),
                stableTop,
                insets.getStableInsetRight(),
                stableBottom);


        return super.onApplyWindowInsets(insets);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingB = getPaddingBottom();
        int paddingRight = getPaddingRight();

        // This runs after super.onLayout, so children are already placed with the old padding.
        // setPadding requests another layout only when a value changes, so the next pass, already
        // at zero, does not repeat itself.
        setPadding(0, 0, 0, 0);
    }
}
