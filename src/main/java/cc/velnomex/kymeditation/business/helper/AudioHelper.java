/*
 * Process-wide helper that switches the system audio mode and speakerphone routing and tags
 * MediaPlayer instances with a voice-call or music stream; init must run first or the mode switch
 * does nothing.
 */
package cc.velnomex.kymeditation.business.helper;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class AudioHelper {

    private AudioManager mAudioManager;

    public AudioHelper init(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return this;
    }

    private static AudioHelper mInstance;

    private AudioHelper() {

    }

    /**
     * Created lazily under a class lock; later calls return the same instance, which keeps the
     * AudioManager set by init.
     */
    public static AudioHelper getInstance() {
        if (mInstance == null) {
            synchronized (AudioHelper.class) {
                if (mInstance == null) {
                    mInstance = new AudioHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 耳机模式
     */
    public void initHeadPhoneMode(boolean headPhone) {
        if (mAudioManager == null) {
            return;
        }
        if (headPhone) {
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
        }
        // Speaker routing depends only on whether a wired headset is plugged in, not on headPhone.
        // For example, headPhone false with a headset plugged in gives MODE_NORMAL with the
        // speakerphone off.
        if (mAudioManager.isWiredHeadsetOn()) {
            mAudioManager.setSpeakerphoneOn(false);
        } else {
            mAudioManager.setSpeakerphoneOn(true);
        }
    }

    public void setAudioModeCalling(MediaPlayer player) {
        if (player != null)
            player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
    }

    public void setAudioModeMp3(MediaPlayer player) {
        if (player != null)
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }
}
