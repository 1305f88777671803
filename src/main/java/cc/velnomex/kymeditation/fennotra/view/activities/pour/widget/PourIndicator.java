/*
 * Two-tab title bar. It inflates a layout holding two titles and two indicator views, and marks
 * one side as selected: that side's title gets the dark color and its indicator is shown, while
 * the other side gets the light color and an invisible indicator. A tap on a title first notifies
 * the optional OnTitleClickListener and then restyles both sides. resetView changes the selection
 * from code without notifying anyone. The left side is selected once construction finishes.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.pour.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PourIndicator extends FrameLayout {
    /**
     * May stay null; both click handlers check it before calling, so taps still restyle the tabs
     * when no listener is set.
     */
    private OnTitleClickListener mOnTitleClickListener;


    public PourIndicator(Context context) {
        this(context, null);
    }

    public PourIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so initview runs once for every way the view is
     * created.
     */
    public PourIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview();
    }

    public OnTitleClickListener getOnTitleClickListener() {
        return mOnTitleClickListener;
    }

    public void setOnTitleClickListener(OnTitleClickListener mOnTitleClickListener) {
        this.mOnTitleClickListener = mOnTitleClickListener;
    }

    private TextView mPourTitleLeft;
    private TextView mPourTitleRight;
    private View mIndicatorLeft;
    private View mIndicatorRight;

    /**
     * Inflates the layout with no parent, adds it as the only child, then looks up the four views;
     * findViewById must come after addView because it searches this view's own children.
     */
    private void initview() {
        View parentView = View.inflate(getContext(), R.layout.pour_indicator, null);
        addView(parentView);
        mPourTitleLeft = (TextView) findViewById(R.id.pour_title1);
        mPourTitleRight = (TextView) findViewById(R.id.pour_title2);
        mIndicatorLeft = findViewById(R.id.view_indicator1);
        mIndicatorRight = findViewById(R.id.view_indicator2);

        // Calls the listener before restyling, and does so even when the left side is already
        // selected.
        mPourTitleLeft.setOnClickListener(view -> {
            if (mOnTitleClickListener != null) {
                mOnTitleClickListener.onLeftClick();
            }
            mPourTitleLeft.setTextColor(colorSelect);
            mPourTitleRight.setTextColor(colorUnSelect);
            mIndicatorLeft.setVisibility(VISIBLE);
            mIndicatorRight.setVisibility(INVISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mPourTitleRight.setOnClickListener(view -> {
            if (mOnTitleClickListener != null) {
                mOnTitleClickListener.onRightClick();
            }
            mPourTitleLeft.setTextColor(colorUnSelect);
            mPourTitleRight.setTextColor(colorSelect);
            mIndicatorLeft.setVisibility(INVISIBLE);
            mIndicatorRight.setVisibility(VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Starts with the left side selected; resetView does not call the listener, so no callback
        // fires during construction.
        resetView(true);
    }

    /**
     * Declared below initview, but instance field initializers run right after super() returns, so
     * both colors are set before the constructor calls initview.
     */
    private final int colorSelect = Color.parseColor("#1a1a1a");
    private final int colorUnSelect = Color.parseColor("#c5c5c5");

    public TextView getPourTitleLeft() {
        return mPourTitleLeft;
    }

    public TextView getPourTitleRight() {
        return mPourTitleRight;
    }

    public View getIndicatorLeft() {
        return mIndicatorLeft;
    }

    public View getIndicatorRight() {
        return mIndicatorRight;
    }

    /**
     * Applies the same styling as a tap, true for the left tab and false for the right, but never
     * calls the listener.
     */
    public void resetView(boolean isLeft) {
        if (isLeft) {
            mPourTitleLeft.setTextColor(colorSelect);
            mPourTitleRight.setTextColor(colorUnSelect);
            mIndicatorLeft.setVisibility(VISIBLE);
            mIndicatorRight.setVisibility(INVISIBLE);
        } else {
            mPourTitleLeft.setTextColor(colorUnSelect);
            mPourTitleRight.setTextColor(colorSelect);
            mIndicatorLeft.setVisibility(INVISIBLE);
            mIndicatorRight.setVisibility(VISIBLE);
        }
    }

    /**
     * text1 goes to the left title and text2 to the right one.
     */
    public void setText(String text1, String text2) {
        getPourTitleLeft().setText(text1);
        getPourTitleRight().setText(text2);
    }

    /**
     * Reports which title was tapped; the selection styling is applied right after the callback
     * returns.
     */
    public interface OnTitleClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
