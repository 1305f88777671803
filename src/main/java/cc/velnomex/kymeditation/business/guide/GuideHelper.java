/*
 * Shows one of three guide overlays over a given target view in the activity held by the helper.
 * Each show method sets up a GuideBuilder with the same highlight and touch settings, adds one
 * component, creates the Guide and then links the component's dismiss click to Guide.dismiss. The
 * caller's visibility listener goes to the builder unchanged. Each call builds a new Guide, so two
 * calls show two overlays.
 */
package cc.velnomex.kymeditation.business.guide;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cc.velnomex.kymeditation.guideview.Guide;
import cc.velnomex.kymeditation.guideview.GuideBuilder;

/**
 * 新手引导帮助类
 */
public class GuideHelper {
    /**
     * Set once through newInstance and used only as the host for guide.show.
     */
    private final AppCompatActivity mActivity;

    private GuideHelper(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    public static GuideHelper newInstance(AppCompatActivity activity) {
        return new GuideHelper(activity);
    }

    public void showTopGuide(View targetView, GuideBuilder.OnVisibilityChangedListener listener) {
        // Null activity or target returns quietly: nothing is shown and the listener is never
        // called.
        if (mActivity == null || targetView == null) {
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        // The same settings are repeated in the other two show methods, so a style change has to
        // be made in all three.
        builder.setTargetView(targetView)
                .setAlpha(200)
                .setHighTargetGraphStyle(2)
                .setHighTargetCorner(20)
                .setHighTargetPadding(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(listener);
        final TopComponent component = new TopComponent();
        builder.addComponent(component);
        Guide guide = builder.createGuide();
        // The Guide returned by createGuide is configured here, after the builder calls, and
        // before show.
        guide.setShouldCheckLocInWindow(false);
        // The listener is attached after createGuide because it needs the guide it dismisses, and
        // this works because the component reads the listener only when clicked.
        component.setOnDismissListener(new OnGuideViewDismissListener() {
            @Override
            public void onDismiss() {
                guide.dismiss();
            }
        });
        guide.show(mActivity);
    }

    /**
     * Same steps as showTopGuide, with CommunityComponent as the bubble.
     */
    public void showCommunityGuide(View targetView, GuideBuilder.OnVisibilityChangedListener listener) {
        if (mActivity == null || targetView == null) {
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(targetView)
                .setAlpha(200)
                .setHighTargetGraphStyle(2)
                .setHighTargetCorner(20)
                .setHighTargetPadding(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(listener);
        final CommunityComponent component = new CommunityComponent();
        builder.addComponent(component);
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        component.setOnDismissListener(new OnGuideViewDismissListener() {
            @Override
            public void onDismiss() {
                guide.dismiss();
            }
        });
        guide.show(mActivity);
    }

    /**
     * Same steps as showTopGuide, with FriendsComponent as the bubble.
     */
    public void showFriendsGuide(View targetView, GuideBuilder.OnVisibilityChangedListener listener) {
        if (mActivity == null || targetView == null) {
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(targetView)
                .setAlpha(200)
                .setHighTargetGraphStyle(2)
                .setHighTargetCorner(20)
                .setHighTargetPadding(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(listener);
        final FriendsComponent component = new FriendsComponent();
        builder.addComponent(component);
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        component.setOnDismissListener(new OnGuideViewDismissListener() {
            @Override
            public void onDismiss() {
                guide.dismiss();
            }
        });
        guide.show(mActivity);
    }
}
