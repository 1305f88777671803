/*
 * Forwards every size change of this FrameLayout to one optional listener, so a host screen can
 * react when the window area shrinks or grows, as it does when a soft keyboard opens. The
 * superclass handles the change first, and then the listener gets the new and old width and
 * height. Only the most recently set listener is kept.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * 监听软键盘弹起事件
 */
public class CheckSoftInputLayout extends FrameLayout {

    /**
     * Null until setOnResizeListener is called; while null, size changes are handled only by
     * FrameLayout.
     */
    private OnResizeListener mOnResizeListener;

    public CheckSoftInputLayout(@NonNull Context context) {
        super(context);
    }

    public CheckSoftInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckSoftInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CheckSoftInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass runs before the listener, so the view already has its new size when the
        // callback reads it.
        super.onSizeChanged(w, h, oldw, oldh);
        if (mOnResizeListener!=null){
            mOnResizeListener.onResize(w, h, oldw, oldh);
        }
    }

    public interface OnResizeListener {
        void onResize(int w, int h, int oldw, int oldh);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnResizeListener(OnResizeListener l) {
        mOnResizeListener = l;
    }
}
