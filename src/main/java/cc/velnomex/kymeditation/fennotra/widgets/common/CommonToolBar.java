/*
 * Builds a toolbar with left, center and right slots by inflating a layout into this FrameLayout.
 * Callers fill the slots with chainable setters and receive slot clicks through one optional
 * listener. Every slot click is passed to that listener first, then reported to the SensorsData
 * click tracker.
 */
package cc.velnomex.kymeditation.fennotra.widgets.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * @describe 基类ToolBar
 */
public class CommonToolBar extends FrameLayout {

    private ImageView mIvLeft;
    private TextView mTvCenter;
    private FrameLayout mLeftParent, mRightParent, mCenterParent;
    private OnParentViewClickListener mOnParentViewClickListener;

    public CommonToolBar(Context context) {
        // All three constructors funnel into the three-argument one, so initView runs exactly once
        // per instance.
        this(context, null);
    }

    public CommonToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with a null root drops the layout's root layout params; addView below then
        // gives it FrameLayout's default match-parent params.
        View _View = View.inflate(getContext(), R.layout.base_tool_bar, null);
        mLeftParent = _View.findViewById(R.id.fl_toolbar_left);
        mCenterParent = _View.findViewById(R.id.fl_toolbar_center);
        mRightParent = _View.findViewById(R.id.fl_toolbar_right);

        //out view
        mTvCenter = _View.findViewById(R.id.tv_center);
        mIvLeft = _View.findViewById(R.id.iv_left);

        mLeftParent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener callback runs before tracking, so an exception thrown by the
                // listener skips the tracking call.
                onLeftParentClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mRightParent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightParentClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mCenterParent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCenterParentClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        addView(_View);
    }

    /**
     * 添加中间文本
     *
     * @param pText
     */
    public CommonToolBar addCenterText(String pText) {
        mTvCenter.setText(pText);
        return this;
    }

    public CommonToolBar addLeftIcon(int pResId) {
        mIvLeft.setImageResource(pResId);
        return this;
    }

    /**
     * 添加中间的view
     *
     * @param pView
     */
    public CommonToolBar addCenterView(View pView) {
        // Clearing first makes each call replace the slot's content rather than stack views; a
        // view that already has a parent makes addView throw IllegalStateException.
        mCenterParent.removeAllViews();
        mCenterParent.addView(pView);
        return this;
    }

    /**
     * 添加左边的view
     *
     * @param pView
     */
    public CommonToolBar addLeftView(final View pView) {
        mLeftParent.removeAllViews();
        mLeftParent.addView(pView);
        return this;
    }

    /**
     * 添加右边的view
     *
     * @param pView
     */
    public CommonToolBar addRightView(final View pView) {
        mRightParent.removeAllViews();
        mRightParent.addView(pView);
        return this;
    }

    private void onLeftParentClick(View pView) {
        // With no listener set, a click does nothing here but is still tracked by the click
        // handler.
        if (mOnParentViewClickListener != null) mOnParentViewClickListener.onLeftParentClick(pView);
    }

    private void onCenterParentClick(View pView) {
        if (mOnParentViewClickListener != null)
            mOnParentViewClickListener.onCenterParentClick(pView);
    }

    private void onRightParentClick(View pView) {
        if (mOnParentViewClickListener != null)
            mOnParentViewClickListener.onRightParentClick(pView);
    }

    /**
     * 设置 toolbar view onclick callback
     *
     * @param pOnParentViewClickListener
     */
    public void setOnParentViewClickListener(OnParentViewClickListener pOnParentViewClickListener) {
        // Only one listener is held; a later call replaces it and null turns callbacks off.
        this.mOnParentViewClickListener = pOnParentViewClickListener;
    }

    public void setCenterTextColor(String color) {
        // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
        // IllegalArgumentException for text it cannot parse.
        mTvCenter.setTextColor(Color.parseColor(color));
    }
}
