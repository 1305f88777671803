package cc.velnomex.kymeditation.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the settings of one guide: the target to highlight, the dim over the rest of the
 * screen and the components shown beside the target.
 */
public class GuideBuilder {

    View targetView;
    /**
     * Opacity of the dim, 0 to 255.
     */
    int alpha = 200;
    /**
     * 1 cuts a circle around the target; any other style a rectangle with rounded corners.
     */
    int highTargetGraphStyle;
    /**
     * Corner radius and padding of the cut-out, in dp.
     */
    int highTargetCorner;
    int highTargetPadding;
    /**
     * When true the target stays under the dim; no cut-out is made.
     */
    boolean overlayTarget;
    /**
     * When true a touch anywhere on the dim dismisses the guide; when false the dim only swallows
     * touches, and the components dismiss it.
     */
    boolean outsideTouchable;
    OnVisibilityChangedListener onVisibilityChangedListener;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetGraphStyle(int style) {
        this.highTargetGraphStyle = style;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        this.highTargetCorner = corner;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        this.highTargetPadding = padding;
        return this;
    }

    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    public GuideBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.onVisibilityChangedListener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }

    /**
     * Told when the guide has been added to the screen and when it has been taken off.
     */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
