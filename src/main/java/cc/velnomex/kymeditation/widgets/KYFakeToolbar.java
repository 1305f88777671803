/*
 * Toolbar that rewrites the window insets it receives before passing them to the standard Toolbar
 * handling. When the system reports no top inset, the top falls back to the status bar height. The
 * right inset is replaced by the stable right inset.
 */
package cc.velnomex.kymeditation.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.WindowInsets;

import androidx.appcompat.widget.Toolbar;

import com.dalnotra.kotlin.utils.StatusBarUtil;

public class KYFakeToolbar extends Toolbar {
    private static final String TAG = KYFakeToolbar.class.getSimpleName();
    private final Context mContext;

    public KYFakeToolbar(Context context) {
        this(context, null);
    }

    public KYFakeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        int stableRight = insets.getStableInsetRight();
        int stableTop = insets.getStableInsetTop();
        int stableBottom = insets.getStableInsetBottom();
        Log.e(TAG, "stableInsetTop >> " + stableTop);
        Log.e(TAG, "stableInsetBottom >> " + stableBottom);

        int top = insets.getSystemWindowInsetTop();
        int bottom = insets.getSystemWindowInsetBottom();
        int left = insets.getSystemWindowInsetLeft();
        Log.e(TAG, "systemWindowInsetTop >> " + top);
        Log.e(TAG, "systemWindowInsetBottom >> " + bottom);
        // Fall back to the status bar height when no top inset is reported
        if (top <= 0) {
            // For example, a reported top of 0 becomes the status bar height, so the toolbar is
            // still given a top inset.
            top = StatusBarUtil.getStatusBarHeight(mContext);
        }
        // Left and bottom stay as reported, while the right value comes from the stable insets,
        // which do not change when system bars are hidden.
        insets = insets.replaceSystemWindowInsets(left, top, stableRight, bottom);
        return super.onApplyWindowInsets(insets);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e(TAG, "onAttachedToWindow >> ");
    }

    public void setHeight() {
        StatusBarUtil.getStatusBarHeight(mContext);
    }
}
