/*
 * A frame layout that can drop the top or bottom system-window inset before its own
 * fitsSystemWindows handling turns insets into padding. Two flags decide which edges keep their
 * inset. They are read from the is_insets_top and is_insets_bottom attributes, can be changed
 * through setters, and both default to true. Insets are requested again whenever the view is
 * attached. onApplyWindowInsets zeroes the disabled edges and passes the rest on. The setters do
 * not request a new pass, so a flag changed after attach applies on the next one.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import cc.velnomex.kymeditation.R;

public class KYInsetsFrameLayout extends FrameLayout {
    private final Context mContext;
    private boolean isInsetsTop = true;
    private boolean isInsetsBottom = true;

    public KYInsetsFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public KYInsetsFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KYInsetsFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // This lookup goes through the theme, so values from the style given by defStyleAttr apply
        // as well as those written in XML.
        TypedArray ta = mContext.getTheme().obtainStyledAttributes(attrs, R.styleable.KYInsetsFrameLayout, defStyleAttr, 0);
        int count = ta.getIndexCount();
        // Only the indices actually present are visited, so an attribute that is absent leaves its
        // field default of true.
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case R.styleable.KYInsetsFrameLayout_is_insets_bottom:
                    isInsetsBottom = ta.getBoolean(attr, true);

                    break;
                case R.styleable.KYInsetsFrameLayout_is_insets_top:
                    isInsetsTop = ta.getBoolean(attr, true);

                    break;
            }
        }
        // The TypedArray must be recycled once it has been read.
        ta.recycle();


    }

    /**
     * Takes effect only when called. It swaps in a listener that returns null instead of reaching
     * onApplyWindowInsets, so the top and bottom flags are then no longer applied.
     */
    public void init() {
        setOnApplyWindowInsetsListener((v, insets) -> {
            //不会去调用super,onApplyWindowInsets，即不会消费WIndowInsets

            return null;
        });
    }

    public boolean isInsetsTop() {
        return isInsetsTop;
    }

    public void setInsetsTop(boolean insetsTop) {
        isInsetsTop = insetsTop;
    }

    public boolean isInsetsBottom() {
        return isInsetsBottom;
    }

    public void setInsetsBottom(boolean insetsBottom) {
        isInsetsBottom = insetsBottom;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewCompat.requestApplyInsets(this);
    }


    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        return super.dispatchApplyWindowInsets(insets);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {

        // Without fitsSystemWindows the insets pass through unchanged. Example: with isInsetsTop
        // false, top 72 and bottom 48, the superclass receives top 0 and bottom 48.
        if (getFitsSystemWindows()) {
            if (insets != null) {
                int top = isInsetsTop ? insets.getSystemWindowInsetTop() : 0;
                int bottom = isInsetsBottom ? insets.getSystemWindowInsetBottom() : 0;
                // Left comes from the system window insets, right from the stable insets.
                insets = insets.replaceSystemWindowInsets(
                        insets.getSystemWindowInsetLeft(),
                        top,
                        insets.getStableInsetRight(),
                        bottom);
            }
        }
        return super.onApplyWindowInsets(insets);
    }
}
