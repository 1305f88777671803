/*
 * Shows a playback control panel over the lock screen for the audio that KYAudioManager reports as
 * current. onCreate sets up the window, makes one of three panels visible by audio type (or closes
 * at once for none), then registers a broadcast receiver and EventBus. Each panel ties a volume
 * seek bar to STREAM_MUSIC, and the two meditation panels poll the player once a second with a
 * CountDownTimer to move a progress bar. The activity closes itself on unlock, near the end of a
 * track, when no player view exists, or on a completion event. mCountDownTimer, clickTime and
 * canUpdateProgess are shared across panel rebuilds, and onDestroy releases the receiver, bus and
 * timer.
 */
package cc.velnomex.ky;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper;
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayInfo;

import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.widget.img.ImageLoader;
import com.dalnotra.kotlin.widget.media.IjkVideoViewUnSurface;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LockScreenActivity extends AppCompatActivity {
    /**
     * Volume seek bar of whichever panel was set up last; MyReceiver resyncs it on every volume
     * broadcast.
     */
    private SeekBar mAudio_volume_seek;
    private MyReceiver mMyReceiver;
    /**
     * One timer shared by both meditation panels; each rebuild cancels the previous one before
     * starting its own, and onDestroy cancels the last.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Time in ms of the last accepted back/forward tap in the multi-track panel; 0 lets the first
     * tap through, and taps within 2000 ms of it are ignored.
     */
    private long clickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("LockScreenActivity", "onCreate");
        Window window = getWindow();
        // Sets size, transparency and lock-screen flags before the layout is inflated; see
        // setLockerWindow.
        setLockerWindow(window);
        setContentView(R.layout.activity_lock);
        View audio_util = findViewById(R.id.audio_util);
        View meditation_single = findViewById(R.id.meditation_single);
        View meditation_more = findViewById(R.id.meditation_more);
        // Only the panel matching the current type is made visible and wired; the other two keep
        // their layout visibility.
        KYAudioManager.AudioType type = KYAudioManager.INSTANCE.getType();
        switch (type) {
            case none:
                // Nothing is playing, so there is nothing to control; the registrations below
                // still run, and onDestroy later undoes them.
                finish();
                break;
            case audio_util:
                audio_util.setVisibility(View.VISIBLE);
                initAudioControl();
                break;
            case meditation_more:
                meditation_more.setVisibility(View.VISIBLE);
                initMeditationMoreControl();
                break;
            case meditation_single:
                meditation_single.setVisibility(View.VISIBLE);
                initMeditationSingleControl();
                break;
            default:
                break;
        }
        // SCREEN_ON and SCREEN_OFF are registered but MyReceiver acts only on volume changes and
        // USER_PRESENT.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        // Not an Intent constant; the literal action string is matched again in MyReceiver.
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        mMyReceiver = new MyReceiver();
        registerReceiver(mMyReceiver, intentFilter);
        // Lets AudioCompletionListenerEvent close the panel; must stay paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

    }

    /**
     * Inner, non-static class so it can reach mAudio_volume_seek and call the activity's finish().
     */
    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Analytics hook, run first for every broadcast before the action is inspected.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            switch (intent.getAction()) {
                case "android.media.VOLUME_CHANGED_ACTION":
                    // Re-reads STREAM_MUSIC max and level so volume-key presses move the slider
                    // too; initSeek also reinstalls the slider's listener.
                    initSeek(mAudio_volume_seek);
                    break;
                case Intent.ACTION_USER_PRESENT:
                    // USER_PRESENT arrives once the keyguard is dismissed, so the overlay is no
                    // longer needed.
                    finish();
                    break;
            }
        }
    }


    // Set to false after a manual seek so the next timer tick skips the progress update
    boolean canUpdateProgess = true;

    /**
     * Builds the multi-track meditation panel; it is called again 2000 ms after a back/forward tap
     * so title, duration, image and listeners follow the new track.
     */
    private void initMeditationMoreControl() {
        mAudio_volume_seek = (SeekBar) findViewById(R.id.meditation_more_volume_seek);
        initSeek(mAudio_volume_seek);
        TextView textView = (TextView) findViewById(R.id.meditation_more_title);
        TextView meditation_more_duration = (TextView) findViewById(R.id.meditation_more_duration);
        TextView meditation_more_current = (TextView) findViewById(R.id.meditation_more_current);
        textView.setText(KYAudioManager.INSTANCE.getTitle());
        AppCompatImageView audio_play_btn = (AppCompatImageView) findViewById(R.id.meditation_more_play_btn);
        SeekBar mSeekBar = (SeekBar) findViewById(R.id.meditation_more_progess_seek_bar);
        AppCompatImageView meditation_more_back = (AppCompatImageView) findViewById(R.id.meditation_more_back);
        AppCompatImageView meditation_more_forward = (AppCompatImageView) findViewById(R.id.meditation_more_forward);
        IjkVideoViewUnSurface audioView = KYAudioManager.INSTANCE.getAudioView();
        // No player view means nothing to show; close and skip all wiring.
        if (audioView == null) {
            finish();
            return;
        }

        // Both values are milliseconds: the seek bar uses them raw, the labels divide by 1000,
        // e.g. 754300 ms becomes 754 s and shows "12:34".
        int duration = audioView.getDuration();
        int currentPosition = audioView.getCurrentPosition();
        meditation_more_duration.setText(buildTimeMilli(duration / 1000));
        meditation_more_current.setText(buildTimeMilli(currentPosition / 1000));
        mSeekBar.setMax(duration);
        mSeekBar.setProgress(currentPosition);

        // Cancels the timer from an earlier build so two timers never drive the same bar.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();

        }
        // Runs for the remaining time with 1 s ticks, e.g. 600000 ms total at 150000 ms played
        // gives 450000 ms, about 450 ticks.
        mCountDownTimer = new CountDownTimer(duration - currentPosition, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shares the flag with the single panel; only that panel's 15 s buttons clear it.
                if (!canUpdateProgess) {
                    return;
                }
                // Reads the live position each tick instead of deriving it from
                // millisUntilFinished, so pauses and seeks show up.
                int curPosition = audioView.getCurrentPosition();
                mSeekBar.setProgress(curPosition);
                meditation_more_current.setText(buildTimeMilli(curPosition / 1000));
            }

            @Override
            public void onFinish() {

            }
        }.start();


        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags seek the player; the timer's setProgress also lands here, with
                // fromUser false.
                if (fromUser) {
                    audioView.seekTo(progress);
                }
                // Within 100 ms of the end the panel closes, whether the change came from a drag
                // or a tick, e.g. progress 299950 in a 300000 track.
                if (progress >= duration - 100) {
                    finish();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        meditation_more_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within 2000 ms of the last accepted one is only tracked, not acted on; the
                // window matches the rebuild delay below.
                long now = System.currentTimeMillis();
                if (now - clickTime <= 2000) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                clickTime = now;
                // The back button posts true and the forward button false; the subscriber decides
                // what each means.
                EventBus.getDefault().post(new Event.AudioResourceChange(true));
                // The panel is rebuilt 2000 ms later so duration, position and image are read
                // again after the track change.
                meditation_more_back.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initMeditationMoreControl();
                    }
                }, 2000);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        meditation_more_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if (now - clickTime <= 2000) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                clickTime = now;
                // Same flow as the back button, with false in the event.
                EventBus.getDefault().post(new Event.AudioResourceChange(false));
                meditation_more_forward.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initMeditationMoreControl();
                    }
                }, 2000);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Icon shows the player state at build time; the click handler below flips it.
        if (audioView.isPlaying()) {
            audio_play_btn.setImageResource(R.drawable.ic_pause_fill_1a1a1a);
        } else {
            audio_play_btn.setImageResource(R.drawable.ic_play_fill_1a1a1a);
        }
        AppCompatImageView meditation_more_img = (AppCompatImageView) findViewById(R.id.meditation_more_img);
        ImageLoader.INSTANCE.load(this, KYAudioManager.INSTANCE.getImageUrl(), meditation_more_img);

        audio_play_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is driven through EventBus events rather than calls on audioView; the
                // icon switches at once without waiting for the player to confirm.
                if (audioView.isPlaying()) {
                    EventBus.getDefault().post(new Event.AudioPauseEvent());
                    audio_play_btn.setImageResource(R.drawable.ic_play_fill_1a1a1a);
                } else {
                    // The start event carries the lesson id the manager holds now.
                    EventBus.getDefault().post(new Event.AudioStartEvent(KYAudioManager.INSTANCE.getLesson_bean_id()));
                    audio_play_btn.setImageResource(R.drawable.ic_pause_fill_1a1a1a);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

    }

    /**
     * Builds the single-track panel: like the multi-track one but with 15 s skip buttons instead
     * of track switching, and it will not open when 1 s or less remains.
     */
    private void initMeditationSingleControl() {
        mAudio_volume_seek = (SeekBar) findViewById(R.id.meditation_single_volume_seek);
        initSeek(mAudio_volume_seek);
        TextView textView = (TextView) findViewById(R.id.meditation_single_title);
        textView.setText(KYAudioManager.INSTANCE.getTitle());
        TextView meditation_single_duration = (TextView) findViewById(R.id.meditation_single_duration);
        TextView meditation_single_current = (TextView) findViewById(R.id.meditation_single_current);
        AppCompatImageView audio_play_btn = (AppCompatImageView) findViewById(R.id.meditation_single_play_btn);
        SeekBar mSeekBar = (SeekBar) findViewById(R.id.meditation_single_progess_seek_bar);
        AppCompatImageView meditation_single_back_15 = (AppCompatImageView) findViewById(R.id.meditation_single_back_15);
        AppCompatImageView meditation_single_forward_15 = (AppCompatImageView) findViewById(R.id.meditation_single_forward_15);
        IjkVideoViewUnSurface audioView = KYAudioManager.INSTANCE.getAudioView();
        if (audioView == null) {
            finish();
            return;
        }

        int duration = audioView.getDuration();
        int currentPosition = audioView.getCurrentPosition();
        Log.e("LockScreenActivity", " duration = " + duration + " currentPosition = " + currentPosition);
        int remainingMillis = duration - currentPosition;
        // E.g. duration 600000 and position 599200 leave 800 ms, so the activity closes instead of
        // showing an almost finished track.
        if (remainingMillis <= 1000) {
            finish();
            return;
        }
        mSeekBar.setMax(duration);
        mSeekBar.setProgress(currentPosition);
        meditation_single_duration.setText(buildTimeMilli(duration / 1000));
        meditation_single_current.setText(buildTimeMilli(currentPosition / 1000));


        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Ticks every 1000 ms over the remaining time, e.g. 120000 ms left gives about 120 ticks.
        mCountDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A skip button cleared the flag: this tick is dropped and the flag restored, so
                // the bar keeps the click's value for up to one second while the seek takes
                // effect.
                if (!canUpdateProgess) {
                    canUpdateProgess = true;
                    return;
                }
                int curPosition = audioView.getCurrentPosition();
                mSeekBar.setProgress(curPosition);
                meditation_single_current.setText(buildTimeMilli(curPosition / 1000));
            }
            @Override
            public void onFinish() {
            }
        }.start();

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    audioView.seekTo(progress);
                }
                // Same end check as the multi-track panel: within 100 ms of the duration the
                // activity closes.
                if (progress >= duration - 100) {
                    finish();
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });


        // Handles no info codes; returns false for each.
        audioView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                return false;
            }
        });

        meditation_single_back_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the next tick from overwriting the bar.
                canUpdateProgess = false;
                int curPosition = audioView.getCurrentPosition();
                // Seeks 15000 ms back from the live position; near the start the target goes
                // negative, e.g. 8000 gives -7000, and is passed to the player as is.
                audioView.seekTo(curPosition - 15000);
                // The bar is set to the position read before the seek, not the target, and
                // fromUser is false so no second seek happens; the tick after next shows the new
                // position.
                mSeekBar.setProgress(curPosition);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        meditation_single_forward_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canUpdateProgess = false;
                int curPosition = audioView.getCurrentPosition();
                // Forward counterpart; near the end the target can pass the duration, e.g. 590000
                // in a 600000 track gives 605000.
                audioView.seekTo(curPosition + 15000);
                mSeekBar.setProgress(curPosition);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        if (audioView.isPlaying()) {
            audio_play_btn.setImageResource(R.drawable.ic_pause_fill_1a1a1a);
        } else {
            audio_play_btn.setImageResource(R.drawable.ic_play_fill_1a1a1a);
        }
        AppCompatImageView meditation_single_img = (AppCompatImageView) findViewById(R.id.meditation_single_img);
        ImageLoader.INSTANCE.load(this, KYAudioManager.INSTANCE.getImageUrl(), meditation_single_img);

        audio_play_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same EventBus-driven toggle as the multi-track panel, with the icon flipped
                // before the player reacts.
                if (audioView.isPlaying()) {
                    EventBus.getDefault().post(new Event.AudioPauseEvent());
                    audio_play_btn.setImageResource(R.drawable.ic_play_fill_1a1a1a);
                } else {
                    EventBus.getDefault().post(new Event.AudioStartEvent(KYAudioManager.INSTANCE.getLesson_bean_id()));
                    audio_play_btn.setImageResource(R.drawable.ic_pause_fill_1a1a1a);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

    }

    /**
     * Builds the sound panel driven by PlayHelper: no progress bar or timer, only volume and one
     * play/pause for all sounds together.
     */
    private void initAudioControl() {
        mAudio_volume_seek = (SeekBar) findViewById(R.id.audio_volume_seek);
        TextView audio_title = (TextView) findViewById(R.id.audio_title);
        AppCompatImageView audio_img = (AppCompatImageView) findViewById(R.id.audio_img);
        // A group name wins as the title; otherwise the first entry of the play-info map supplies
        // the image and a fixed title.
        if(!TextUtils.isEmpty(PlayHelper.INSTANCE.getAudioGroupName())){
            audio_title.setText(PlayHelper.INSTANCE.getAudioGroupName());
        }
        else{
            Map<String, PlayInfo> playInfoMap = PlayHelper.INSTANCE.getPlayInfoMap();
            // The loop breaks after the first key, so only one sound's white image is used; which
            // one depends on the map's iteration order, and an empty map leaves title and image as
            // the layout has them.
            for (String s : playInfoMap.keySet()) {
                PlayInfo playInfo = playInfoMap.get(s);
                String imageWhite = playInfo.getSoundInfo().getImage_white();
                // Fixed title text, the same for every sound in this branch.
                audio_title.setText("助眠声音");
                ImageLoader.INSTANCE.load(this,imageWhite,audio_img);
                break;
            }
        }


        initSeek(mAudio_volume_seek);
        AppCompatImageView audio_play_btn = (AppCompatImageView) findViewById(R.id.audio_play_btn);
        // Icon shows PlayHelper's state at build time.
        if (PlayHelper.INSTANCE.isPlay()) {
            audio_play_btn.setImageResource(R.drawable.ic_pause_fill_1a1a1a);
        } else {
            audio_play_btn.setImageResource(R.drawable.ic_play_fill_1a1a1a);
        }
        audio_play_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles every sound at once through PlayHelper; the icon flips before the call.
                if (PlayHelper.INSTANCE.isPlay()) {
                    audio_play_btn.setImageResource(R.drawable.ic_play_fill_1a1a1a);
                    PlayHelper.INSTANCE.pauseAllAudio();
                } else {
                    audio_play_btn.setImageResource(R.drawable.ic_pause_fill_1a1a1a);
                    PlayHelper.INSTANCE.playAllAudio();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }
    /**
     * Takes whole seconds despite the name, as callers divide milliseconds by 1000; e.g. 3725
     * gives 1 h, 62 % 60 = 2 min and 5 s, formatted "01:02:05".
     */
    public static String buildTimeMilli(long totalSeconds) {
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        // Zero and negative inputs both give "00:00", so a negative reading never shows a minus
        // sign.
        if (totalSeconds <= 0) {
            return "00:00";
        } else if (hours >= 100) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        } else if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Binds a seek bar to STREAM_MUSIC: range 0 to the stream's max, current level as progress,
     * and changes written straight back to the stream.
     */
    private void initSeek(final SeekBar seekBar) {
        final AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        seekBar.setMax(max);
        seekBar.setProgress(volume);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Flag 0 sets the level without showing the system volume UI or playing a sound.
                am.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }
        });
    }


    /**
     * Makes the window a full-width, content-height overlay with a transparent background that
     * shows above the keyguard and turns the screen on.
     */
    private void setLockerWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // OR-ing keeps existing flags and adds a translucent status bar.
        params.flags = params.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(params);

        // The lock screen stays visible around the panel.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View decorView = window.getDecorView();
        // SYSTEM_UI_FLAG_VISIBLE is 0, which clears any earlier system UI hiding on the decor
        // view.
        int flags = View.SYSTEM_UI_FLAG_VISIBLE;
        decorView.setSystemUiVisibility(flags);
        //显示在锁屏之上
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        //点亮屏幕
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    /**
     * Delivered on the main thread because finish() works on the UI; closes the panel when
     * playback completes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AudioCompletionListenerEvent(Event.AudioCompletionListenerEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs even when onCreate ended a panel early, since registration in onCreate always
        // happens.
        unregisterReceiver(mMyReceiver);
        // Stops the tick loop so it no longer reads the player or updates views of this destroyed
        // activity.
        if(mCountDownTimer!=null){
           mCountDownTimer.cancel();
           mCountDownTimer = null;
         }
        EventBus.getDefault().unregister(this);
        Log.e("LockScreenActivity", "onDestroy");

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("LockScreenActivity", "onNewIntent");
    }

}
