/*
 * Wraps a breathing visual in a frame that pulses between normal size and 10 percent larger, while
 * a caption alternates between the breath-in and breath-out strings. init inflates the layout and
 * sizes the source image and the inner KYBreatheView from three fifths of the screen width. It
 * then builds four scale sets. Each set's start listener records the next phase in mAnimTag, and
 * its end listener calls onAnimStart, which picks and starts that phase, so the phases loop one,
 * two, three, four, one. stopBreathAnim only raises isNeedStop, so the running phase finishes
 * before the loop ends and the caption hides; the inner view's rotation is stopped the same way.
 */
package cc.velnomex.kymeditation.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.AnimHelper;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

public class KYBreathContainer extends FrameLayout {

    private KYBreatheView kyBreathView;
    private View ivSource;

    private AnimHelper animHelper;

    private Context mContext;

    /**
     * Phases one and three grow from scale 1.0 to 1.1, and two and four shrink back; they run one
     * at a time, chained by their listeners.
     */
    private AnimatorSet mScaleAnimOne, mScaleAnimTwo, mScaleAnimThree, mScaleAnimFour;
    /**
     * True from the first phase start until the loop ends after a stop request; it guards
     * startBreathAnim against starting a second chain.
     */
    private boolean isAnimRunning = false;
    /**
     * Set by stopBreathAnim and consumed by onAnimStart at the end of the current phase.
     */
    private boolean isNeedStop = false;

    private float mScale;//资源图片与控件大小的比例值
    private int DEFAULT_SIZE = 170;//资源图大小(dp)
    /**
     * Replaced in init by three fifths of the screen width and used as the side of the square
     * inner view.
     */
    private int mWidth = SizeUtils.dp2px(DEFAULT_SIZE);
    private int mHeight = SizeUtils.dp2px(DEFAULT_SIZE);

    /**
     * Subtracted from mWidth so the source image is slightly smaller than the inner view around
     * it.
     */
    private int mImageEdge = SizeUtils.dp2px(10.0f);//源图片的边距大小

    /**
     * Index of the phase to play next: 0 only before the first run, and 1 to 4 afterwards, set by
     * each set's start listener.
     */
    private int mAnimTag = 0;
    private TextView mTvBreath;
    private String mCurrText;

    public KYBreathContainer(Context context) {
        this(context, null);
    }

    public KYBreathContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KYBreathContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        animHelper = AnimHelper.getInsatance();

        LayoutInflater.from(mContext).inflate(R.layout.view_breath, this);
        kyBreathView = findViewById(R.id.ky_breath_view);
        ivSource = findViewById(R.id.ic_source_img);
        mTvBreath = findViewById(R.id.tv_breath);
        // This is integer arithmetic: a 1080 px wide screen gives 3240 / 5 = 648, and a 1079 px
        // screen gives 3237 / 5 = 647.
        mWidth = (ScreenUtils.getScreenWidth() * 3) / 5;
        mScale = (mWidth * 1.0f) / SizeUtils.dp2px(DEFAULT_SIZE);

        // Both children are square, and the image is mImageEdge smaller than the inner view.
        ivSource.getLayoutParams().width = mWidth - mImageEdge;
        ivSource.getLayoutParams().height = mWidth - mImageEdge;
        kyBreathView.getLayoutParams().width = mWidth;
        kyBreathView.getLayoutParams().height = mWidth;

        initScaleAnim();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Reapplies the sizes from init to the children's params before FrameLayout positions
        // them, so the square sizes derived from mWidth are kept across layout passes.
        ViewGroup.LayoutParams layoutParams = ivSource.getLayoutParams();
        layoutParams.width = mWidth - mImageEdge;
        layoutParams.height = mWidth - mImageEdge;

        ViewGroup.LayoutParams layoutParams1 = kyBreathView.getLayoutParams();
        layoutParams1.width = mWidth;
        layoutParams1.height = mWidth;

        super.onLayout(changed, left, top, right, bottom);
    }


    //开始动画
    public void startBreathAnim() {
        // A second call while the loop runs would start another set in parallel. This guard also
        // ignores a start made after stopBreathAnim but before the current phase ends, because
        // isAnimRunning is cleared only at that end.
        if (isAnimRunning) {
            return;
        }
        onAnimStart();
        kyBreathView.onAnimStart();
    }

    //停止动画
    public void stopBreathAnim() {
        isNeedStop = true;
        kyBreathView.onAnimStop();
    }


    private synchronized void onAnimStart() {
        // A pending stop ends the loop here, at a phase boundary. mAnimTag keeps its value, so the
        // next start resumes with the following phase rather than with phase one.
        if (isNeedStop) {
            isAnimRunning = false;
            isNeedStop = false;
            mTvBreath.setVisibility(GONE);
            return;
        }

        // When a set starts, its listener stores the following phase, so when it ends this chain
        // starts that next set. Tag 4 wraps back to set one, whose start listener sets the tag to
        // 1 again.
        if (mAnimTag == 0) {
            mCurrText=getResources().getString(R.string.txt_breath_in);
            mScaleAnimOne.start();
        } else if (mAnimTag == 1) {
            mScaleAnimTwo.start();
            mCurrText=getResources().getString(R.string.txt_breath_out);
        } else if (mAnimTag == 2) {
            mCurrText=getResources().getString(R.string.txt_breath_in);
            mScaleAnimThree.start();
        } else if (mAnimTag == 3) {
            mCurrText=getResources().getString(R.string.txt_breath_out);
            mScaleAnimFour.start();
        } else if (mAnimTag == 4) {
            mCurrText=getResources().getString(R.string.txt_breath_in);
            mScaleAnimOne.start();
        }
        mTvBreath.setVisibility(VISIBLE);
        mTvBreath.setText(mCurrText);
        isAnimRunning = true;
    }


    //初始化缩放动画
    private void initScaleAnim() {
        // Each array is the from and to scale passed to the helper for this container. The end
        // scale of one set equals the start of the next, so the loop has no jump.
        mScaleAnimOne = animHelper.getScaleAnim(this, new float[]{1.0f, 1.1f});
        mScaleAnimTwo = animHelper.getScaleAnim(this, new float[]{1.1f, 1.0f});
        mScaleAnimThree = animHelper.getScaleAnim(this, new float[]{1.0f, 1.1f});
        mScaleAnimFour = animHelper.getScaleAnim(this, new float[]{1.1f, 1.0f});

        mScaleAnimOne.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mAnimTag = 1;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hands control back to onAnimStart, which either starts the next phase or ends
                // the loop if a stop is pending.
                onAnimStart();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        mScaleAnimTwo.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mAnimTag = 2;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onAnimStart();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        mScaleAnimThree.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mAnimTag = 3;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onAnimStart();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        mScaleAnimFour.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mAnimTag = 4;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onAnimStart();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public boolean isAnimRunning() {
        return isAnimRunning;
    }
}
