/*
 * Reveals text one character at a time by animating an int from 0 to the text length and showing
 * that many leading characters on each update. animateText cancels any running animation first, so
 * only the newest text keeps updating the view.
 */
package com.kotlin.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

public class TypewriterTextView extends FitTextView implements ValueAnimator.AnimatorUpdateListener {
    private CharSequence animText = "";
    private ValueAnimator textAnimator;

    public TypewriterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TypewriterTextView(Context context) {
        super(context);
    }

    public TypewriterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void animateText(CharSequence text) {
        if (textAnimator != null) {
            textAnimator.cancel();
        }
        setText("");
        animText = text;
        ValueAnimator anim = ValueAnimator.ofInt(0, text.length());
        // 100 ms per character with a linear interpolator; e.g. 5 characters take 500 ms.
        anim.setDuration(100*text.length());
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(this);
        textAnimator = anim;
        anim.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int count = (int) animation.getAnimatedValue();
        setText(animText.subSequence(0, count));
    }
}
