/*
 * Builds a PopupWindow through a Builder that collects choices in PopupController.PopupParams.
 * create() makes the popup and lets apply set content, size, outside touch, dim and animation on
 * its controller. It then hands the content view to the ViewInterface and measures it. The popup
 * reports that measured size as its width and height, and undoes the dim when dismissed.
 */
package cc.velnomex.kymeditation.widgets.popups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import cc.velnomex.kymeditation.utils.SizeUtils;

/**
 * The plain popup of this family: it shows the given layout and hands its root view to the
 * ViewInterface, which finds and sets up the children.
 */
public class KYPopUp extends PopupWindow {

    /**
     * Package-private so the Builder can reach the content view that apply stores in it.
     */
    final PopupController controller;

    public KYPopUp(Context context) {
        this(context, null);
    }

    public KYPopUp(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KYPopUp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        controller = new PopupController(context, this);
    }

    @Override
    public int getWidth() {
        // Reports the content view's measured size, not the size set on the window. This needs
        // content set through the Builder's create; a view not yet measured reports 0.
        return controller.mPopupView.getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        return controller.mPopupView.getMeasuredHeight();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full brightness on every dismiss, whether or not a dim level was set; with a
        // non-activity context it does nothing.
        controller.setBackGroundLevel(1.0f);
    }

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final PopupController.PopupParams params;
        private ViewInterface listener;

        public Builder(Context context) {
            this.params = new PopupController.PopupParams(context);
        }

        /**
         * A layout id and a View are mutually exclusive; each setter clears the other.
         */
        public KYPopUp.Builder setView(int layoutResId) {
            this.params.mView = null;
            this.params.layoutResId = layoutResId;
            return this;
        }

        public KYPopUp.Builder setView(View view) {
            this.params.mView = view;
            this.params.layoutResId = 0;
            return this;
        }

        public KYPopUp.Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public KYPopUp.Builder setWidthAndHeight(int width, int height) {
            this.params.mWidth = width;
            this.params.mHeight = height;
            return this;
        }

        public KYPopUp.Builder setBackGroundLevel(float level) {
            // Dimming happens only when this setter is called, and apply dims the activity as soon
            // as create runs, before the popup is shown.
            this.params.isShowBg = true;
            this.params.bg_level = level;
            return this;
        }

        public KYPopUp.Builder setOutsideTouchable(boolean isOutsideTouchable) {
            this.params.isTouchable = isOutsideTouchable;
            return this;
        }

        public KYPopUp.Builder setAnimationStyle(int animationStyle) {
            this.params.isShowAnim = true;
            this.params.animationStyle = animationStyle;
            return this;
        }

        /**
         * apply creates the popup view; the listener then sets up its children before it is
         * measured.
         */
        public KYPopUp create() {
            // apply throws IllegalArgumentException when neither a view nor a layout id was set.
            // When a View was given, the listener receives layout id 0.
            KYPopUp popup = new KYPopUp(this.params.mContext);
            this.params.apply(popup.controller);
            if (listener != null) {
                listener.getChildView(popup.controller.mPopupView, this.params.layoutResId);
            }
            SizeUtils.measureWidthAndHeight(popup.controller.mPopupView);
            return popup;
        }
    }
}
