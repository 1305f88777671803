/*
 * Plays speaking animations over the seats of active speakers, driven by the per-user volume
 * reports of the Agora RTC engine. For every reported uid it looks up a microphone animation, a
 * background voice animation and a checked text view in three maps keyed by that uid. It skips
 * speakers whose checked view is not checked and plays both Lottie animations together. A listener
 * on the microphone animation hides the checked view while playing, then hides both animations and
 * shows the checked view again when it ends.
 */
package cc.velnomex.ky.common.adapter.teaparty;

import android.animation.Animator;
import android.view.View;
import android.widget.CheckedTextView;

import cc.velnomex.ky.R;

import com.airbnb.lottie.LottieAnimationView;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.HashMap;

public class MicrophoneUtils {
    public static void anim(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, HashMap<Integer, LottieAnimationView> animHashViews, HashMap<Integer, CheckedTextView> checkedViews,HashMap<Integer, LottieAnimationView> bgVoiceHashViews) {
        // A null or empty speaker array returns early with nothing changed.
        if(speakers==null){return;}
        if (speakers.length==0 ){return;}

        try {
            for (IRtcEngineEventHandler.AudioVolumeInfo speaker : speakers) {
                int id=speaker.uid;
                LottieAnimationView animationView= animHashViews.get(id);
                LottieAnimationView bgVoiceAnim = bgVoiceHashViews.get(id);
                CheckedTextView checkedTextView=checkedViews.get(id);

                // Both animation views are made visible only after this check passes.
                if(!checkedTextView.isChecked()){continue;}
                animationView.setVisibility(View.VISIBLE);
                bgVoiceAnim.setVisibility(View.VISIBLE);

                animationView.setAnimation(R.raw.microphone);
                bgVoiceAnim.setAnimation(R.raw.bgvoice);
                // A repeat count of 1 runs each animation twice in total before onAnimationEnd
                // fires.
                animationView.setRepeatCount(1);
                bgVoiceAnim.setRepeatCount(1);
                // Clearing old listeners first keeps repeated volume reports from stacking end
                // handlers on the same view; only the microphone view gets a new listener, and
                // that listener also resets the background view.
                animationView.removeAllAnimatorListeners();
                bgVoiceAnim.removeAllAnimatorListeners();
                animationView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        checkedTextView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animationView.setVisibility(View.INVISIBLE);
                        bgVoiceAnim.setVisibility(View.INVISIBLE);
                        checkedTextView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animationView.playAnimation();
                bgVoiceAnim.playAnimation();
            }
        }catch (Exception exception){
            // A uid missing from any map yields null, and the resulting exception lands here,
            // which also skips the remaining speakers in this report.
            exception.printStackTrace();
        }
    }
}
