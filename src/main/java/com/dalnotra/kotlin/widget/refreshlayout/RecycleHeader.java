/*
 * Shows a centred 40dp Lottie animation, set to repeat without end, in a row at least 60dp tall,
 * and serves as the pull-to-refresh header of the refresh layout. The layout drives it through the
 * RefreshHeader callbacks. onStartAnimator starts the animation and onFinish pauses it. The drag,
 * release, state and colour callbacks are empty, so pulling the header does not move the
 * animation.
 */
package com.dalnotra.kotlin.widget.refreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnotra.kotlin.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Header that shows the same looping Lottie spinner as RecycleFooter while refreshing.
 */
public class RecycleHeader extends LinearLayout implements RefreshHeader {
    private LottieAnimationView iv;

    public RecycleHeader(Context context) {
        super(context);
        initView(context);
    }

    public RecycleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecycleHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        setMinimumHeight(SmartUtil.dp2px(60));
        iv = new LottieAnimationView(context);
        iv.setAnimation(R.raw.loading2);
        // With INFINITE the animation loops until onFinish pauses it.
        iv.setRepeatCount(ValueAnimator.INFINITE);
        int size = SmartUtil.dp2px(40);
        addView(iv, new LayoutParams(size, size));
    }

    /**
     * Moves the spinner down by px, e.g. below a transparent status bar.
     */
    public void setPaddingTop(int px) {
        // Only the top padding changes; the other three are kept as they are.
        setPadding(getPaddingLeft(), px, getPaddingRight(), getPaddingBottom());
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false keeps horizontal drags from being passed to this header.
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate has the header move along with the pulled content instead of being stretched
        // or staying in place.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Called when the refresh starts; playAnimation resumes the loop each time.
        iv.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        iv.pauseAnimation();
        // Returns 0 as the delay before the layout closes the header, so it closes without
        // waiting.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }
}
