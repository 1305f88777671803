/*
 * Shows a dialog whose settings live in a Builder. The Builder's show() finds the Activity behind
 * its context, creates a KYCommonDialog, hands it the Builder itself and adds it through the
 * platform FragmentManager. The dialog reads layout, gravity, dim, outside-cancel and animation
 * back from that Builder through its overridden getters, and once the view exists passes it to the
 * Builder's OnBuildListener to fill in. Without a Builder each getter falls back to the parent's
 * value, or to 0 for layout and animation.
 */
package cc.velnomex.kymeditation.widgets.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Dialog built from a layout through its Builder; the build listener fills the inflated view.
 */
public class KYCommonDialog extends KYBaseDialog implements IDialog {
    /**
     * Fragment tag given to every dialog that show() adds, so all of them share it.
     */
    private static final String FTag = "KYCommonDialog";

    /**
     * Held by reference, not copied, so the getters read the Builder's values as they are at the
     * moment the dialog asks.
     */
    private Builder builder;

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super; the listener gets this dialog, the root view and the layout id the
        // view came from.
        if (builder != null && builder.buildListener != null) {
            builder.buildListener.onBuildChildView(this, view, builder.layoutRes);
        }
    }

    @Override
    protected int getLayoutRes() {
        return builder == null ? 0 : builder.layoutRes;
    }

    @Override
    protected View getDialogView() {
        // No ready-made view is offered, so the Builder's layout id is the only content this class
        // supplies.
        return null;
    }

    @Override
    protected int getGravity() {
        return builder == null ? super.getGravity() : builder.gravity;
    }

    @Override
    public float getDimAmount() {
        return builder == null ? super.getDimAmount() : builder.dimAmount;
    }

    @Override
    protected boolean isCancelableOutside() {
        return builder == null ? super.isCancelableOutside() : builder.cancelableOutside;
    }

    @Override
    protected int getAnimRes() {
        return builder == null ? 0 : builder.animRes;
    }

    /**
     * Left empty: the layout params keep their values and no x or y offset is applied.
     */
    @Override
    protected void onSetPosition(WindowManager.LayoutParams layoutParams) {
    }

    public static class Builder {
        private final Context context;
        private int layoutRes;
        /**
         * Defaults: centered, dim 0.2, closed by a touch outside, animation 0 and layout 0 until
         * setDialogView is called.
         */
        private int gravity = Gravity.CENTER;
        private float dimAmount = 0.2f;
        private boolean cancelableOutside = true;
        private int animRes;
        private OnBuildListener buildListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDialogView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * 背景变暗的程度，0 到 1
         */
        public Builder setWindowBackgroundP(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder setAnimStyle(int animRes) {
            this.animRes = animRes;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCancelableOutSide(boolean cancelableOutside) {
            this.cancelableOutside = cancelableOutside;
            return this;
        }

        public Builder setBuildChildListener(OnBuildListener buildListener) {
            this.buildListener = buildListener;
            return this;
        }

        /**
         * Shows the dialog over the activity the context belongs to; without one nothing shows.
         */
        public KYCommonDialog show() {
            Activity activity = findActivity(context);
            // A finishing activity also yields null, so callers must check the result before using
            // the dialog.
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            KYCommonDialog dialog = new KYCommonDialog();
            dialog.setBuilder(this);
            dialog.show(activity.getFragmentManager(), FTag);
            return dialog;
        }

        /**
         * Unwraps ContextWrapper layers until an Activity turns up. A ContextThemeWrapper around
         * an Activity gives the Activity after one getBaseContext step. A chain that reaches a
         * non-wrapper context without passing an Activity gives null.
         */
        private static Activity findActivity(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
