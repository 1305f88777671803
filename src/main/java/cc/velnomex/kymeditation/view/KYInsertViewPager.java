/*
 * A ViewPager that asks for a new inset pass each time it is attached to a window. init installs a
 * listener that first applies the default insets to the pager itself. It then offers the same
 * insets to every child and consumes the system-window part when it sees them consumed.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

public class KYInsertViewPager extends ViewPager {
    public KYInsertViewPager(@NonNull Context context) {
        this(context, null);
    }

    public KYInsertViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void init() {
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            // Default handling runs first; if the pager itself consumed the insets, they are
            // returned and no child is offered any.
            WindowInsetsCompat defaultInsets = ViewCompat.onApplyWindowInsets(v, insets);
            if (defaultInsets.isConsumed()) {
                return defaultInsets;
            }
            boolean conusmed = false;
            for(int i = 0, count = getChildCount(); i < count; i++) {
                // Each child receives the same defaultInsets object, so every page is offered
                // identical insets.
                ViewCompat.dispatchApplyWindowInsets(getChildAt(i), defaultInsets);
                if (defaultInsets.isConsumed()) {
                    conusmed = true;
                }
            }
            return conusmed ? defaultInsets.consumeSystemWindowInsets() : defaultInsets;
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Requests a fresh dispatch once the pager is in a window, so its pages get insets then.
        ViewCompat.requestApplyInsets(this);
    }
}
