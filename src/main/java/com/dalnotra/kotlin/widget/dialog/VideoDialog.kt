/*
 * Plays one video URL in an IjkVideoView inside a full-width dialog that cannot be cancelled, with
 * a seek bar, a play/pause toggle and a close button. Playback starts in onPrepared. That method
 * also sizes the seek bar to the video duration and starts a 50 ms ticker that copies the play
 * position into the bar. seekBarIsTouch is shared between the seek-bar callbacks and that ticker
 * so a drag is not overwritten. Completion and the close button both dismiss, and onDismiss stops
 * and releases the player and cancels the ticker.
 */
package com.dalnotra.kotlin.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.MediaController
import android.widget.SeekBar
import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.media.IMediaController
import com.dalnotra.kotlin.widget.media.IjkVideoView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.Locale
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * @描述 播放视频
 */
class VideoDialog(context: Context, url: String) : Dialog(context, R.style.fitWindow),
    DialogInterface.OnDismissListener, SeekBar.OnSeekBarChangeListener, IMediaPlayer.OnPreparedListener {

    /**
     * Set by onStartTrackingTouch and cleared by onStopTrackingTouch; while true, each tick skips
     * updating the bar.
     */
    var seekBarIsTouch = false
    /**
     * Null until onPrepared creates it; cancelled and cleared again in onDismiss.
     */
    var countDownTimer: CountDownTimer? = null

    init {
        // Zero decor padding together with MATCH_PARENT width makes the dialog span the whole
        // screen width.
        this.window?.decorView?.setPadding(0, 0, 0, 0)
        val layoutParams = this.window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.window?.attributes = layoutParams
        setContentView(R.layout.dialog_video)

        findViewById<IjkVideoView>(R.id.ijkViedo).setVideoPath(url)
        findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(this)
        findViewById<IjkVideoView>(R.id.ijkViedo).setOnPreparedListener(this)
        // Dismissing on completion goes through onDismiss, so the player is released as soon as
        // the video ends.
        findViewById<IjkVideoView>(R.id.ijkViedo)
            .setOnCompletionListener(object : IMediaPlayer.OnCompletionListener {
                override fun onCompletion(mp: IMediaPlayer?, err: Boolean) {
                    dismiss()
                }
            })


        // The player shows or hides the control button through show, hide and isShowing; all other
        // controller callbacks do nothing.
        findViewById<IjkVideoView>(R.id.ijkViedo).setMediaController(object : IMediaController {
            override fun setAnchorView(view: View?) {}
            override fun setEnabled(enabled: Boolean) {}
            override fun setMediaPlayer(player: MediaController.MediaPlayerControl?) {}
            override fun show() {
                findViewById<ImageView>(R.id.controlImg).visibility = View.VISIBLE
            }

            override fun show(timeout: Int) {}
            override fun hide() {
                findViewById<ImageView>(R.id.controlImg).visibility = View.GONE
            }

            override fun isShowing(): Boolean =
                findViewById<ImageView>(R.id.controlImg).visibility == View.VISIBLE

            override fun showOnce(view: View?) {}
        })

        findViewById<ImageView>(R.id.controlImg).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                // The icon shows what the next tap will do: the play icon while paused, the pause
                // icon while playing.
                if (findViewById<IjkVideoView>(R.id.ijkViedo).isPlaying) {
                    findViewById<ImageView>(R.id.controlImg).setImageResource(R.drawable.svg_play)
                    findViewById<IjkVideoView>(R.id.ijkViedo).pause()
                } else {
                    findViewById<IjkVideoView>(R.id.ijkViedo).start()
                    findViewById<ImageView>(R.id.controlImg).setImageResource(R.drawable.ic_pause_fill_white)
                }
            }
        })

        findViewById<ImageView>(R.id.closeImg).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                dismiss()
            }
        })

        // Back presses and outside taps do not close the dialog, so only the close button or
        // completion dismisses it.
        setCancelable(false)
        setOnDismissListener(this)
        // Starts as the pause icon because onPrepared begins playback without a tap.
        findViewById<ImageView>(R.id.controlImg).setImageResource(R.drawable.ic_pause_fill_white)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        findViewById<IjkVideoView>(R.id.ijkViedo).stopPlayback()
        findViewById<IjkVideoView>(R.id.ijkViedo).release(true)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only user drags seek; the ticker's own progress writes arrive with fromUser false and
        // never trigger a seek.
        if (fromUser) {
            findViewById<IjkVideoView>(R.id.ijkViedo).seekTo(progress)
        }

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        seekBarIsTouch = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBarIsTouch = false
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }

    override fun onPrepared(mp: IMediaPlayer?) {
        // Max and progress both come from the player's duration and position, so a progress value
        // can go straight to seekTo.
        val duration = findViewById<IjkVideoView>(R.id.ijkViedo).duration.toInt()
        findViewById<SeekBar>(R.id.seekBar).max = duration
        findViewById<IjkVideoView>(R.id.ijkViedo).start()

        // Cancelling any earlier ticker first keeps a second prepare from leaving two timers
        // writing to the bar.
        countDownTimer?.cancel()
        countDownTimer = null
        // A Long.MAX_VALUE duration acts as a repeating 50 ms poll that runs until onDismiss
        // cancels it.
        countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 50) {
            override fun onTick(millisUntilFinished: Long) {
                if (!seekBarIsTouch) {
                    findViewById<SeekBar>(R.id.seekBar).progress =
                        findViewById<IjkVideoView>(R.id.ijkViedo).currentPosition
                }
            }

            override fun onFinish() {}
        }
        countDownTimer?.start()
    }

    /**
     * Splits duration by 3600 and 60. For example, 3725 gives 1, 2 and 5, formatted as 01:02:05,
     * and 125 gives 02:05. 360000 gives 100 hours, which is shown unpadded as 100:00:00. Zero or a
     * negative value gives 00:00.
     */
    fun buildTimeMilli(duration: Long): String {
        val hours = duration / 3600
        val minutes = duration % 3600 / 60
        val seconds = duration % 60
        return if (duration <= 0) {
            "00:00"
        } else {
            if (hours >= 100) {
                String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
            } else if (hours > 0) {
                String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format(Locale.US, "%02d:%02d", minutes, seconds)
            }
        }
    }
}
