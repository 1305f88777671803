// Stand-in for AutoScrollTextView (com.haohaohu.autoscrolltextview.AutoScrollTextView): a one-line text that scrolls up to the next entry of its list every few seconds.
package com.haohaohu.autoscrolltextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class AutoScrollTextView extends AppCompatTextView {
    private static final long STILL_TIME = 3000;
    private static final long ANIM_TIME = 300;
    private final List<String> mTexts = new ArrayList<>();
    private int mIndex;
    private boolean mScrolling;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (!mScrolling || mTexts.isEmpty()) {
                return;
            }
            mIndex = (mIndex + 1) % mTexts.size();
            setText(mTexts.get(mIndex));
            Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            in.setDuration(ANIM_TIME);
            startAnimation(in);
            postDelayed(this, STILL_TIME);
        }
    };

    public AutoScrollTextView(Context context) {
        super(context);
        setSingleLine();
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }

    public void setTextList(List<String> texts) {
        mTexts.clear();
        if (texts != null) {
            mTexts.addAll(texts);
        }
        mIndex = 0;
        setText(mTexts.isEmpty() ? "" : mTexts.get(0));
    }

    public void startAutoScroll() {
        stopAutoScroll();
        mScrolling = true;
        postDelayed(mNext, STILL_TIME);
    }

    public void stopAutoScroll() {
        mScrolling = false;
        removeCallbacks(mNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
