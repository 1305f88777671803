/*
 * A SmartRefreshLayout footer that inflates one layout holding a looping Lottie loading animation
 * and an end-of-list text. It swaps between the two when BaseRefreshLayout reports whether the
 * last page has been reached. Most RefreshFooter callbacks are left empty, and onStateChanged only
 * relays to an optional listener. When loading is finished, the loading area hides at once and the
 * end text appears one second later through a posted Runnable, which is cancelled if loading
 * resumes first.
 */
package com.dalnotra.kotlin.widget.refreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.dalnotra.kotlin.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.airbnb.lottie.LottieAnimationView;

public class RecycleFooter extends LinearLayout implements RefreshFooter {
    private LottieAnimationView iv;
    private TextView tv;
    private Context cxt;
    private RelativeLayout loadingView;
    private View loadFinish;
    private OnStateChangeListener stateChangeListener;
    /**
     * Kept as one field so the same instance can be both posted and removed in loadMoreFinished; a
     * fresh lambda each time could not be cancelled.
     */
    private final Runnable showEndText = () -> tv.setVisibility(VISIBLE);

    public RecycleFooter(Context context) {
        super(context);
        this.cxt = context;
        initView(context);
    }

    public RecycleFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.cxt = context;
        initView(context);
    }

    public RecycleFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.cxt = context;
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        // Inflated with no parent, so the root's XML layout params are not applied, and addView
        // gives it default LinearLayout params.
        loadFinish = LayoutInflater.from(cxt).inflate(R.layout.layout_loading_more_finish, null);
        tv = loadFinish.findViewById(R.id.tv);
        iv = loadFinish.findViewById(R.id.iv);
        loadingView = loadFinish.findViewById(R.id.loadingView);

        //设置动画
        iv.setAnimation(R.raw.loading2);
        // The animation loops from construction on and is never paused here; it is only hidden
        // along with loadingView.
        iv.setRepeatCount(ValueAnimator.INFINITE);
        iv.playAnimation();

        addView(loadFinish);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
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

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The returned value is how many milliseconds the layout waits after finishing; 0 means no
        // pause.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (stateChangeListener != null) {
            stateChangeListener.onStateChange(refreshLayout, oldState, newState);
        }
    }

    /**
     * Told of every state change of the footer, for screens that show their own hint beside it.
     */
    public void setStateChangeListener(OnStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean setNoMoreData(boolean isNoMoreData) {
        // The no-more-data display is driven by loadMoreFinished, which BaseRefreshLayout calls;
        // true tells the layout this footer supports the state.
        return true;
    }

    public void loadMoreFinished(boolean isFinish) {
        if (isFinish) {
            loadingView.setVisibility(GONE);
            // Called with true at 0 ms, the loading area hides and the text shows at 1000 ms. If
            // false arrives at 500 ms, the pending show is removed and the text stays hidden.
            tv.postDelayed(showEndText, 1000);
        } else {
            tv.removeCallbacks(showEndText);
            loadingView.setVisibility(VISIBLE);
            tv.setVisibility(GONE);
        }
    }

    public void hideLoadFinish() {
        // Hides the whole inflated view, both the loading area and the text; nothing in this class
        // makes it visible again.
        loadFinish.setVisibility(GONE);
    }

    public interface OnStateChangeListener {
        void onStateChange(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
    }
}
