/*
 * A toolbar laid out from base_tool_bar, with left, center and right FrameLayout slots plus a
 * center title TextView and a left ImageView. Callers fill the slots through chainable add methods
 * or set the left icon from the Type enum. Each slot click goes first to an optional
 * OnParentViewClickListener and then to the Sensors Data click tracker. onMeasure turns an AT_MOST
 * height into a fixed height.
 */
package com.kotlin.ui.widget.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kotlin.ui.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CommonToolBar extends FrameLayout {
    /**
     * Each Type value maps to one of these six drawable or mipmap ids in initLeftIcon.
     */
    private final int blackCloseIconResId = R.drawable.ic_black_close;
    private final int whiteCloseIconResId = R.drawable.ic_white_close;
    private final int blackArrowResId = R.drawable.ic_left_arrow_1a1a1a;
    private final int whiteArrowResId = R.drawable.ic_left_arrow_white;
    private final int blackbackResId = R.mipmap.ic_back_black;
    private final int whitebackResId = R.mipmap.ic_back_white;
    private TextView mTvCenter;

    public enum Type {

        BLACK_CLOSE,
        WHITE_CLOSE,
        BLACK_ARROW,
        WHITE_ARROW,
        BLACK_BACK,
        WHITE_BACK,
    }

    /**
     * May stay null; clicks are then only passed to the tracker.
     */
    private OnParentViewClickListener mOnParentViewClickListener;
    private ImageView mIvLeft;
    private FrameLayout mLeftParent;
    private FrameLayout mRightParent;
    private FrameLayout mCenterParent;

    public CommonToolBar(Context context) {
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
        // The layout is inflated without a parent and then added as this FrameLayout's only child,
        // so every lookup below runs on that inflated tree.
        View itemLayout = inflate(getContext(), R.layout.base_tool_bar, null);
        mLeftParent = itemLayout.findViewById(R.id.fl_toolbar_left);
        mCenterParent = itemLayout.findViewById(R.id.fl_toolbar_center);
        mRightParent = itemLayout.findViewById(R.id.fl_toolbar_right);
        mTvCenter = itemLayout.findViewById(R.id.tv_center);
        mIvLeft = itemLayout.findViewById(R.id.iv_left);
        mLeftParent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before tracking, so if the listener throws, the tracking
                // call is skipped.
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
        addView(itemLayout);
    }

    /**
     * 根据类型设置左边icon
     */
    public void initLeftIcon(Type type) {
        // A null type throws NullPointerException when the switch reads the enum; the default
        // branch is never reached for a real Type value.
        switch (type) {
            case WHITE_CLOSE:
                mIvLeft.setImageResource(whiteCloseIconResId);
                break;
            case WHITE_ARROW:
                mIvLeft.setImageResource(whiteArrowResId);
                break;
            case BLACK_CLOSE:
                mIvLeft.setImageResource(blackCloseIconResId);
                break;
            case BLACK_ARROW:
                mIvLeft.setImageResource(blackArrowResId);
                break;
            case BLACK_BACK:
                mIvLeft.setImageResource(blackbackResId);
                break;
            case WHITE_BACK:
                mIvLeft.setImageResource(whitebackResId);
                break;
            default:
                break;

        }
    }

    /**
     * 添加中间标题
     *
     * @param title title
     * @return CommonToolBar
     */
    public CommonToolBar addCenterText(String title) {
        mTvCenter.setText(title);
        return this;
    }

    /**
     * 设置中间文字正常字体
     */
    public void setTitleNormalFont() {
        mTvCenter.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
    }

    /**
     * 添加左边icon
     *
     * @param resId icon的资源id
     * @return CommonToolBar
     */
    public CommonToolBar addLeftIcon(int resId) {
        mIvLeft.setImageResource(resId);
        return this;
    }

    public CommonToolBar addCenterView(View centerView) {
        // Clearing the slot first means repeated calls replace the content instead of stacking
        // views on top of each other.
        mCenterParent.removeAllViews();
        mCenterParent.addView(centerView);
        return this;
    }

    public CommonToolBar addLeftView(View leftView) {
        mLeftParent.removeAllViews();
        mLeftParent.addView(leftView);
        return this;
    }

    public CommonToolBar addRightView(View rightView) {
        mRightParent.removeAllViews();
        mRightParent.addView(rightView);
        return this;
    }

    private void onLeftParentClick(View v) {
        if (mOnParentViewClickListener != null) {
            mOnParentViewClickListener.onLeftParentClick(v);
        }
    }

    private void onCenterParentClick(View v) {
        if (mOnParentViewClickListener != null) {
            mOnParentViewClickListener.onCenterParentClick(v);
        }
    }

    private void onRightParentClick(View v) {
        if (mOnParentViewClickListener != null) {
            mOnParentViewClickListener.onRightParentClick(v);
        }
    }

    /**
     * Only one listener is held; a later call replaces the earlier one, and passing null stops
     * clicks from being forwarded.
     */
    public void setOnParentViewClickListener(OnParentViewClickListener onParentViewClickListener) {
        this.mOnParentViewClickListener = onParentViewClickListener;
    }

    /**
     * Default empty methods let an implementer override only the slots it cares about.
     */
    public interface OnParentViewClickListener {
        default void onLeftParentClick(View v) {

        }

        default void onCenterParentClick(View v) {

        }

        default void onRightParentClick(View v) {

        }
    }

    /**
     * The string goes through Color.parseColor, which throws IllegalArgumentException for text it
     * can't parse.
     */
    public void setCenterTextColor(String colorCode) {
        mTvCenter.setTextColor(Color.parseColor(colorCode));
    }

    public void setCenterTextColor(int color) {
        // The int is resolved as a color resource id through ContextCompat, not used as a packed
        // color value.
        mTvCenter.setTextColor(ContextCompat.getColor(mTvCenter.getContext(), color));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // AT_MOST (for example a wrap_content height) is replaced with an exact dp_44 height, and
        // the width becomes EXACTLY the offered size. Both EXACTLY and UNSPECIFIED pass through
        // unchanged.
        if (heightMode == MeasureSpec.AT_MOST){
            int height = getResources().getDimensionPixelSize(R.dimen.dp_44);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
