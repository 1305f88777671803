/*
 * Builds property animations on views and value animations for callers: rotation, uniform scaling,
 * vertical slide, a pulsing value for audio, and a combined scale-and-fade that shows or hides a
 * view. Methods named get only configure and return the animator for the caller to start, while
 * the do and on methods start it at once. The class keeps no state.
 */
package cc.velnomex.kymeditation.business.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import cc.velnomex.kymeditation.utils.SizeUtils;

/**
 * @describe 动画帮助类
 */
public class AnimHelper {


    private AnimHelper() {

    }

    /**
     * Each call returns a new object, since there is no cached instance to share.
     */
    public static AnimHelper getInsatance() {
        return new AnimHelper();
    }

    /**
     * 获得旋转动画
     */
    public ObjectAnimator getRotateAnim(View view, float startAngle, float endAngle, long duration) {
        // Only configured, not started; the caller owns start and any listener.
        ObjectAnimator mRotateAnim = ObjectAnimator.ofFloat(view, "rotation", startAngle, endAngle);
        mRotateAnim.setDuration(duration);
        return mRotateAnim;
    }


    /**
     * 缩放动画
     */
    public AnimatorSet getScaleAnim(View view, float[] floats) {
        // Both axes share the same keyframes, so the view stays in proportion. The set is fixed at
        // 5000 ms with linear timing and is returned unstarted.
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", floats);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", floats);
        mAnimatorSet.setDuration(5000);
        mAnimatorSet.setInterpolator(new LinearInterpolator());
        mAnimatorSet.play(animatorX).with(animatorY);
        return mAnimatorSet;
    }


    public void doTranslateAnimY(View slideLayout, float startY, float targetY, Animator.AnimatorListener animatorListener) {
        // Runs for 300 ms and starts at once; a null listener is allowed and simply not attached.
        ObjectAnimator animator = ObjectAnimator.ofFloat(slideLayout, "translationY", startY, targetY);
        animator.setDuration(300);
        if (animatorListener != null) {
            animator.addListener(animatorListener);
        }
        animator.start();
    }


    public void onAudioAnim(int duration, ValueAnimator.AnimatorUpdateListener listener) {
        // Each cycle rises from 0.2 to 1 and back over 1000 ms. Repeat count is duration rounded
        // to the nearest second, and repeats come after the first run: duration 2400 gives 2900 /
        // 1000 = 2 repeats, so 3 cycles lasting 3000 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.2f, 1f, 0.2f);
        valueAnimator.setDuration(1000);
        valueAnimator.setRepeatCount((duration + 500) / 1000);
        if (listener != null) {
            valueAnimator.addUpdateListener(listener);
        }
        valueAnimator.start();
    }

    public void doScaleAnim(View view, float from, float to, Animator.AnimatorListener listener) {
        // Pivot is set to half of the sizes SizeUtils reports, so scaling grows or shrinks about
        // the centre rather than the top-left corner.
        view.setPivotX(SizeUtils.getMeasuredWidth(view) * 1.0f / 2f);
        view.setPivotY(SizeUtils.getMeasuredHeight(view) * 1.0f / 2f);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", from, to);
        float alphaFrom = 1f;
        float alphaTo = 0f;
        // from < to counts as showing: the view becomes VISIBLE and fades in. Otherwise alpha runs
        // from 1 to 0 and the view is set GONE when the animation ends.
        if (from < to) {
            view.setVisibility(View.VISIBLE);
            alphaFrom = 0f;
            alphaTo = 1f;
        }
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "alpha", alphaFrom, alphaTo);
        // The GONE listener goes only on the alpha animator and only when hiding, so a shown view
        // is never removed at the end.
        if (from >= to) {
            animator2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                }
            });
        }
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, "scaleY", from, to);

        AnimatorSet animatorSet = new AnimatorSet();
        // The duration set on the AnimatorSet applies to all three children, so scale X, scale Y
        // and alpha end together after 300 ms.
        animatorSet.setDuration(300);
        animatorSet.playTogether(animator1, animator2, animator3);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }

    public void doValueAnim(Activity activity, View targetView) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(3000);

        // 设置加速减速插值器
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // 设置更新监听器
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取当前动画的进度值，0-1之间
                float value = ((Float) (animation.getAnimatedValue())).floatValue();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
        // The target view is made visible as soon as the three-second eased run begins.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                targetView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }
}
