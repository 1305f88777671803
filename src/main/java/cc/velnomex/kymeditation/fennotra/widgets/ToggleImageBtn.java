/*
 * Image button with an on/off state, shown by switching between two drawables that come from
 * attributes or default to a filled and an outlined toggle icon. A click flips the state unless
 * the listener vetoes it, then redraws the image and reports the new state. setToggle changes the
 * state and the image without notifying the listener.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ToggleImageBtn extends AppCompatImageView implements View.OnClickListener {
    private boolean isToggle;
    private final int mOpenResId;
    private final int mCloseResId;
    private OnToggleChangeListener mOnToggleChangeListener;

    public ToggleImageBtn(Context context) {
        this(context, null);
    }

    public ToggleImageBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleImageBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The start state and both drawables come from attributes, and defStyleAttr is passed
        // along for themed defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToggleImageBtn, defStyleAttr, 0);
        isToggle = typedArray.getBoolean(R.styleable.ToggleImageBtn_toggleImageBtn_02_isToggle, false);
        mOpenResId = typedArray.getResourceId(R.styleable.ToggleImageBtn_toggleImageBtn_01_mOpenResId, R.drawable.svg_ic_toggle_fill);
        mCloseResId = typedArray.getResourceId(R.styleable.ToggleImageBtn_toggleImageBtn_00_mCloseResId, R.drawable.svg_ic_toggle_line);
        typedArray.recycle();
        initView(context);
    }


    private void initView(Context context) {
        // The image must match the start state before the first click, and the view handles its
        // own clicks.
        changeRes();
        setOnClickListener(this);
    }

    private void changeRes() {
        if (isToggle) {
            setImageResource(mOpenResId);
        } else {
            setImageResource(mCloseResId);
        }
    }

    public void setToggle(boolean toggle) {
        isToggle = toggle;
        changeRes();
    }

    public boolean isToggle() {
        return isToggle;
    }


    /**
     * 设置Toggle状态改变事件
     *
     * @param onToggleChangeListener 状态改变监听
     */
    public void setOnToggleChangeListener(OnToggleChangeListener onToggleChangeListener) {
        mOnToggleChangeListener = onToggleChangeListener;
    }


    @Override
    public void onClick(View v) {
        // With no listener a click always toggles; with one, enableClickChangeStatus decides. A
        // vetoed click is still tracked but changes nothing.
        boolean enableClickChangeStatus = mOnToggleChangeListener == null || mOnToggleChangeListener.enableClickChangeStatus();
        if (!enableClickChangeStatus) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // State and image change before the listener is called, so isToggle() inside the callback
        // already returns the new value.
        isToggle = !isToggle;
        changeRes();
        if (null != mOnToggleChangeListener) {
            mOnToggleChangeListener.onClickToggleChanged(isToggle);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);


    }

    public interface OnToggleChangeListener {
        //点击的时候，是否可以切换状态
        boolean enableClickChangeStatus();

        //点击结束以后，Toggle状态
        void onClickToggleChanged(boolean isToggled);
    }
}
