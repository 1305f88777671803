/*
 * Plays a stepwise Lottie walkthrough over looping background audio. Each tap on the root layout
 * advances to the next frame range in nodes, plays that range's lead-in once, then loops the range
 * until the next tap. A tap on the last step, or the close button, finishes the activity. anim()
 * writes the current step's bounds into min and max, and the shared end listener reads them to
 * switch from the one-shot lead-in to the infinite loop. The listener field is created in initView
 * before the first anim() call, because anim() registers it.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import com.dalnotra.kotlin.widget.media.IjkVideoView;

import com.airbnb.lottie.LottieAnimationView;
import com.dd.ShadowLayout;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LottieAnimAct extends CBaseActivity {

    @BindView(R.id.animView)
    LottieAnimationView animView;
    @BindView(R.id.animBtn)
    LottieAnimationView animBtn;
    @BindView(R.id.animLoading)
    LottieAnimationView animLoading;
    @BindView(R.id.videoView)
    IjkVideoView audioView;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.slClose)
    ShadowLayout slClose;
    // "min,max" frame range for each step of the animation
    private String[] nodes = {"1,2", "4,5", "6,7", "8,9", "10,11", "12,13", "14,15", "16,17", "18,19", "20,21", "22,23"};
    /**
     * Index into nodes of the step being shown. The click handler on rl increments it only while
     * it is below nodes.length - 1 and finishes the activity otherwise, so it never runs past the
     * array.
     */
    private int pos = 0;
    /**
     * Bounds of the current step as frame strings, set by anim() and read later by the end
     * listener when it starts the loop.
     */
    private String min, max;

    @Override
    protected void initView() {
        EventBus.getDefault().post(new Event.HidePointEvent());
        whiteToolbar("");
        animView.setAnimation(R.raw.yueshijun001);
        animBtn.setAnimation(R.raw.yueshijun_btn);
        animLoading.setAnimation(R.raw.loading_moon);
        animLoading.setRepeatCount(ValueAnimator.INFINITE);
        animLoading.playAnimation();
        animBtn.setVisibility(View.VISIBLE);
        animBtn.setRepeatCount(ValueAnimator.INFINITE);
        animBtn.playAnimation();
        ImageLoader.load(act,R.drawable.svg_close_000102,ivClose);
        // When the one-shot lead-in ends, the listener stops the loading indicator and loops only
        // min..max. It then removes itself so it does not fire again for this step; anim() adds it
        // back on the next step.
        animatorListenerAdapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animLoading.pauseAnimation();
                animView.setMinAndMaxFrame(min, max, true);
                animView.setRepeatCount(ValueAnimator.INFINITE);
                animView.removeAnimatorListener(animatorListenerAdapter);
                animView.playAnimation();
            }


        };
        anim();
        audioView.setVideoURI(Uri.parse("https://cdn.meditation.example/app/Peaceful_Piano_Music_120.mp3"));
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initListener() {
        // Each tap advances one step. On the last step (index 10 of the 11 entries) a tap closes
        // the screen instead.
        rl.setOnClickListener(view -> {
            if (pos == (nodes.length - 1)){
                finish();
            } else {
                pos++;
                anim();
            }

        });
        slClose.setOnClickListener(view -> {finish();});
        audioView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                audioView.start();
            }
        });
        // Restarting on completion makes the background track loop; onPause, onResume and
        // onDestroy pause, resume and stop it with the activity.
        audioView.setOnCompletionListener((mp, error) -> audioView.start());
    }

    @Override
    protected void loadData() {

    }

    private AnimatorListenerAdapter animatorListenerAdapter;

    /**
     * Plays the lead-in for step pos once with repeat count 0. Step 0 only caps the end at max,
     * step 1 starts two frames before min, and later steps start one frame before min. For pos 1
     * ("4,5") this plays 2..5. For pos 2 ("6,7") it plays 5..7, after which the listener loops
     * 6..7.
     */
    private void anim() {
        String[] args = nodes[pos].split(",");
        min = args[0];
        max = args[1];
        if (pos == 0) {
            animView.setMaxFrame(max);
        } else if (pos == 1) {
            animView.setMinAndMaxFrame("" + (Integer.valueOf(min) - 2), max, true);
        } else {
            animView.setMinAndMaxFrame("" + (Integer.valueOf(min) - 1), max, true);
        }
        animView.playAnimation();
        animView.setRepeatCount(0);
        animView.addAnimatorListener(animatorListenerAdapter);


    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        audioView.stopPlayback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        audioView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        audioView.start();
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_lottieanim;
    }
}
