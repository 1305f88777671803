/*
 * Builds the friends page guide bubble from its own layout and gives the guide library fixed
 * placement values. Clicking the dismiss view in that layout calls the listener from
 * setOnDismissListener, if one is set, and then sends the click to Sensors Data auto-tracking. The
 * listener is looked up only when the click happens, so setting it after the view is inflated
 * still takes effect.
 */
package cc.velnomex.kymeditation.business.guide;

import android.view.LayoutInflater;
import android.view.View;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.guideview.Component;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 朋友页新手引导自定义方向的View
 */
public class FriendsComponent implements Component {
    /**
     * Null until a listener is set, and then a click is only tracked.
     */
    private OnGuideViewDismissListener onGuideViewDismissListener;

    @Override
    public View getView(LayoutInflater inflater) {
        View componentTop = inflater.inflate(R.layout.view_guide_friends, null);
        componentTop.findViewById(R.id.view_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onGuideViewDismissListener != null) {
                    // Runs before the tracking call, so tracking still happens after the guide is
                    // told to dismiss.
                    onGuideViewDismissListener.onDismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return componentTop;
    }

    public void setOnDismissListener(OnGuideViewDismissListener onGuideViewDismissListener) {
        this.onGuideViewDismissListener = onGuideViewDismissListener;
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        // Mirrors CommunityComponent, which returns 50 here and shares every other placement
        // value.
        return -50;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
