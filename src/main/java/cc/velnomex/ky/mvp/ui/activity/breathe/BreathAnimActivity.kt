/*
 * Runs a timed breathing exercise whose pattern is chosen by the KEY_BREATH_TYPE extra (1 to 10).
 * The screen opens on a looping intro Lottie. Tapping start, or an auto-start requested through
 * the intent extras, runs a 4.5 s 3-2-1 countdown. It then swaps in the breathing Lottie, loads
 * per-type inhale, hold and exhale durations into the shared BreathAnimationUtil object, and
 * starts two things: a visible session timer and a delayed task that sets isTimeFinish after
 * totalTime. Once that flag is set, stopHandle plays the moon finish animation and shows the end
 * layout. Changing the duration mid-session relaunches the activity, and onDestroy cancels
 * animators, handler callbacks, the timer and the MediaPlayer.
 */
package cc.velnomex.ky.mvp.ui.activity.breathe

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.contract.breathe.BreathAnimContract
import cc.velnomex.ky.mvp.presenter.breathe.BreathAnimPresenter
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper
import cc.velnomex.share.ScreenUtils

import com.airbnb.lottie.LottieAnimationView
import com.dalnotra.kotlin.base.BaseActivity
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.utils.CommonToastUtils
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.BToolbar
import com.dalnotra.kotlin.widget.multistateview.MultiStateView
import com.bralevex.biz_kit.common.extentions.setMarginTop
import com.bralevex.biz_kit.common.extentions.setStrokeCorner
import com.kotlin.tools.ColorTools
import com.kotlin.ui.widget.common.number.KYNumberView
import com.kotlin.ui.widget.roundview.RoundTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class BreathAnimActivity :
    BaseActivity<ApiService, CacheService, BreathAnimPresenter, Any>(),
    BreathAnimContract.IBreathAnimView {

    /**
     * Holds the 3-2-1 countdown set so that onDestroy can reach it. Removing its listeners before
     * cancelling matters, because cancel would otherwise fire onAnimationEnd, which calls
     * startAnim on a destroyed screen.
     */
    var mAnimatorSet: AnimatorSet? = null
    override fun showContentView(data: Any?) {

    }

    override fun getMultiStateView(): MultiStateView {
        return findViewById(R.id.msv)
    }

    override fun getBToolbar(): BToolbar {
        return findViewById(R.id.bToolbar)
    }

    /**
     * The phase label that updateTextView writes into and startFinishAnim hides.
     */
    fun getTextview(): TextView = findViewById(R.id.breath_text)


    protected override fun getLayoutResId(): Int = R.layout.activity_breathanim

    /**
     * The container that addPoint fills with the dot views used by types 6 and 10.
     */
    fun getRoot_point(): RandomLayout<Any> {
        return findViewById(R.id.root_point)
    }

    /**
     * Builds a new presenter on every call, with this activity as its view.
     */
    override fun getPresenter(): BreathAnimPresenter {
        return BreathAnimPresenter(this)
    }


    /**
     * KEY_BREATH_TYPE selects the exercise. KEY_BREATH_AUTO and KEY_DELAY_TIME are set only by
     * reStartAnimAuto, so a relaunched instance skips the intro and starts its countdown with the
     * new duration.
     */
    companion object {
        val KEY_DELAY_TIME: String = "KEY_DELAY_TIME"
        val KEY_BREATH_TYPE: String = "KEY_BREATH_TYPE"
        val KEY_BREATH_AUTO: String = "KEY_BREATH_AUTO"
    }

    val HOLD: String = "屏气"
    val BREATHE_OUT: String = "呼气"
    val BREATHE_IN: String = "吸气"
    val RELAX: String = "放松"
    /**
     * Created with the activity and set to null by startFinishAnim and onDestroy. While it is
     * null, every handle?. call (auto-hide scheduling in showOtherView and the dialogs) does
     * nothing. startDelayTask creates a new one if needed.
     */
    var handle: Handler? = Handler()
    /**
     * Loaded from SPUtils in initData and flipped by onClickAudioControl. playMusic applies it to
     * each new player as volume 1 or 0.
     */
    var isVolumeOpen: Boolean = true
    /**
     * One-based exercise type, expected in 1..10. initView and startFinishAnim index newTitleTxt
     * with breathType - 1, so a value outside that range cannot be used there.
     */
    var breathType: Int = -1
    /**
     * Holds the 80 dots that addPoint creates for types 6 and 10. For every other type it stays
     * empty, so the point animations loop over nothing.
     */
    val pointsList = arrayListOf<View>()
    var mediaPlayer: MediaPlayer? = null
    val descTxt = arrayOf(
        "入睡之前，跟随月亮的圆缺调整呼吸，平静身心",
        "入睡之前，跟随月亮的圆缺调整呼吸，放空大脑",
        "清早起床，跟随月亮的圆缺调整呼吸，唤醒活力",
        "清早起床，跟随月亮的圆缺调整呼吸，清醒头脑",
        "工作间隙，跟随月亮的圆缺调整呼吸，放松小憩",
        "工作间隙，跟随月亮的圆缺调整呼吸，充盈能量",
        "考试/会议之前，跟随月亮的圆缺调整呼吸，专注精神",
        "考试/会议之前，跟随月亮的圆缺调整呼吸，活跃思维",
        "考试/会议之前，跟随月亮的圆缺调整呼吸，重启大脑",
        "情绪上头，跟随月亮的圆缺调整呼吸，冷静一下"
    )
    /**
     * Title for each type, indexed by breathType - 1. It is shown in titleText and also sent with
     * the enter and end analytics events.
     */
    val newTitleTxt = arrayOf(
        "平静",
        "放空",
        "活力",
        "醒脑",
        "放松",
        "充能",
        "专注",
        "思维激活",
        "重启大脑",
        "舒缓情绪"
    )

    /**
     * Whether the controls count as shown. The rootParent tap toggles it only while
     * timeGlobalCountDown is running, and hideTask sets it back to false.
     */
    var isShowOther = true
    /**
     * Posted 5 s after the session starts and again after each showOtherView or dialog dismissal.
     * Every post is preceded by removeCallbacks, so at most one copy is pending.
     */
    val hideTask: Runnable = object : Runnable {
        override fun run() {
            hideOtherView()
        }
    }


    override fun initView() {
        super.initView()
        StatusBarUtil.darkMode(this)
        // Pushes ccLayout down by the status bar height, because darkMode leaves the content under
        // the status bar.
        findViewById<RelativeLayout>(R.id.ccLayout).setMarginTop(StatusBarUtil.getStatusBarHeight(this))

        breathType = intent.getIntExtra(KEY_BREATH_TYPE, -1)
        // Auto-start path used after a duration change. It is posted to the start button so it
        // runs after layout, because startAnimBefore reads the Lottie view's measured width and
        // height. Setting tag to 1 makes the next tap on start call endAction instead of starting
        // a second countdown.
        if (intent.getBooleanExtra(KEY_BREATH_AUTO, false)) {
            totalTime = intent.getLongExtra(KEY_DELAY_TIME, totalTime)
            findViewById<RoundTextView>(R.id.start).post(Runnable {
                findViewById<RoundTextView>(R.id.start).tag = 1
                findViewById<RoundTextView>(R.id.start).text = "提前结束"
                startPrepareAnim()
            })
        }

        // Only types 6 and 10 get the field of dots.
        when (breathType) {
            6, 10 -> {
                addPoint()
            }
            else -> {

            }
        }
        findViewById<TextView>(R.id.titleText).setText(newTitleTxt[breathType - 1])
        val endBtn = findViewById<TextView>(R.id.end_btn)
        endBtn.setStrokeCorner(20, ColorTools.parseColor("#000000", 0.1F))
        // Analytics event for entering the tool, carrying the type number and its title.
        UMUtils.event(
            RecordUtils.PsychicsToolEnter(
                Records.PTSkuType.HuXiJianYa,
                breathType.toString(),
                newTitleTxt[breathType - 1]
            )
        )

        // Posted so that y and height are measured. If the control row's bottom reaches the screen
        // bottom, its top margin drops to 60. For example, y 1800 plus height 200 is 2000, which
        // is at least a 1920 screen height, so the margin changes.
        findViewById<LinearLayout>(R.id.llControlParent).post(Runnable {
            val screenHeight = ScreenUtils.getScreenHeight()
            if (findViewById<LinearLayout>(R.id.llControlParent).y + findViewById<LinearLayout>(R.id.llControlParent).height >= screenHeight) {
                findViewById<LinearLayout>(R.id.llControlParent).setMarginTop(60)
            }
        })
        // Starts the intro animation, and calls PlayHelper.stopPlay before this screen plays its
        // own audio.
        initLottieView()
        PlayHelper.stopPlay()
    }

    /**
     * Creates 80 dots (i runs 1 to 80), each 16×16 px, placed through addViewAtRandomXY with its
     * index. They start GONE and only appear while a point animation runs. Clearing the list first
     * keeps a repeated call from doubling it.
     */
    private fun addPoint() {
        pointsList.clear()
        for (i in 1 until 81) {
            val point = View(this)
            point.setBackgroundResource(R.drawable.point_white)
            val rp = RelativeLayout.LayoutParams(16, 16)
            point.layoutParams = rp
            getRoot_point().addViewAtRandomXY(point, i)
            point.visibility = View.GONE
            pointsList.add(point)
        }
    }

    /**
     * Releases any previous player and picks the raw track for the current type, falling back to
     * breath_end for other values. It then creates and starts a fresh player at the current mute
     * setting. If MediaPlayer.create returns null because the resource cannot be opened, the ?.
     * calls are skipped and nothing plays. Any exception is caught and printed.
     */
    private fun playMusic() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null

        try {
            val musice: Int = when (breathType) {
                1 -> {
                    R.raw.pinjing
                }
                2 -> {
                    R.raw.fangkong
                }
                3 -> {
                    R.raw.huoli
                }
                4 -> {
                    R.raw.xingnao
                }
                5 -> {
                    R.raw.fangsong
                }
                6 -> {
                    R.raw.chongneng
                }
                7 -> {
                    R.raw.zhuanzhu
                }
                8 -> {
                    R.raw.siweijihuo
                }
                9 -> {
                    R.raw.chongqidanao
                }
                10 -> {
                    R.raw.shuhuanqingxu
                }
                else -> {
                    R.raw.breath_end
                }
            }
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), musice)
                // When a track ends while the activity is paused (hasPause is true), it is stopped
                // and playMusic starts it again. In the foreground, a finished track simply stays
                // silent.
                mediaPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                    override fun onCompletion(mp: MediaPlayer?) {
                        if (hasPause) {
                            stopAudio()
                            playMusic()
                        }
                    }
                })
                if (isVolumeOpen) {
                    mediaPlayer?.setVolume(1.0F, 1.0F)
                } else {
                    mediaPlayer?.setVolume(0.0F, 0.0F)
                }
                mediaPlayer?.start()
            } else {
                mediaPlayer?.prepare()
                if (isVolumeOpen) {
                    mediaPlayer?.setVolume(1.0F, 1.0F)
                } else {
                    mediaPlayer?.setVolume(0.0F, 0.0F)
                }
                mediaPlayer?.start()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops without releasing, so the player object stays assigned until the next playMusic or
     * onDestroy releases it. An exception from stop, such as one raised in the wrong player state,
     * is swallowed.
     */
    private fun stopAudio() {
        try {
            mediaPlayer?.stop()
        } catch (e: Exception) {
        }
    }

    /**
     * Non-null only while a session's visible timer runs, because its onFinish sets it back to
     * null. getCurrentStatus, the rootParent tap, both dialogs and showTimeDialog all use this
     * nullness to tell a running session from one not started or already ended.
     */
    var timeGlobalCountDown: MyCountDownTimer? = null

    /**
     * Intro state: start Lottie looping, countdown hidden. The breathing area is INVISIBLE rather
     * than GONE so it keeps the measured size that startAnimBefore later shrinks.
     */
    private fun initLottieView() {
        findViewById<LottieAnimationView>(R.id.lottieAnimationViewStart).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.layoutDownTime).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layoutAnimation).visibility = View.INVISIBLE
        findViewById<LottieAnimationView>(R.id.lottieAnimationViewStart).setAnimation(R.raw.breath_anim_1)
        findViewById<LottieAnimationView>(R.id.lottieAnimationViewStart).repeatCount = 10000
        findViewById<LottieAnimationView>(R.id.lottieAnimationViewStart).playAnimation()
    }

    /**
     * Shows the 3-2-1 digits while the breathing area stays INVISIBLE, so its size is still
     * measured.
     */
    fun startDownTimeView() {
        findViewById<LottieAnimationView>(R.id.lottieAnimationViewStart).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layoutAnimation).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.layoutDownTime).visibility = View.VISIBLE
    }

    /**
     * Reveals the breathing area once the countdown set ends.
     */
    fun endDownTimeView() {
        findViewById<RelativeLayout>(R.id.layoutAnimation).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.layoutDownTime).visibility = View.GONE
    }

    /**
     * Set in onPause and cleared in onResume. It is read only by the MediaPlayer completion
     * listener.
     */
    var hasPause: Boolean = false

    /**
     * Set true by the runnable that startDelayTask posts totalTime later. stopHandle and
     * getCurrentStatus read it, and startPrepareAnim resets it.
     */
    var isTimeFinish: Boolean = false
    /**
     * Order matters here. The type is moved to the front of the recent list, the countdown view is
     * shown, and the Lottie view is shrunk before the animator set starts. The timer is started
     * from onAnimationStart, so the digit changes and the pulses share one clock. Because the
     * start button's tag switches to 1, this runs at most once per activity instance.
     */
    private fun startPrepareAnim() {
        cacheBreathe(breathType)

        startDownTimeView()
        startAnimBefore()
        isTimeFinish = false
        // A 4500 ms timer ticking every 1500 ms, matching the three 1500 ms pulses of the animator
        // set.
        val countDownTimer: MyCountDownTimer = object : MyCountDownTimer(
            4500,
            1500
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // Stops ticking once the screen is finishing or destroyed, so no further view
                // updates happen.
                if (isFinishing || isDestroyed) {
                    cancel()
                    return
                }
                // Maps the remaining time to the shown digit. For example, 4499 ms gives 4499/1500
                // + 1 = 3, 2999 gives 2 and 1499 gives 1.
                val num = millisUntilFinished / 1500 + 1
                findViewById<KYNumberView>(R.id.anim_text).numValue = ("" + num)
            }

            override fun onFinish() {
                if (!isFinishing) {
                    if (isDestroyed) {

                    } else {

                    }
                }
            }
        }

        // Each pulse grows the digit from 1 to 1.6 and fades it from 1 to 0 over 1500 ms. A
        // repeatCount of 2 means three plays, 4500 ms in all.
        val scalex =
            ObjectAnimator.ofFloat(findViewById<KYNumberView>(R.id.anim_text), "scaleX", 1f, 1.6f)
        val scaley =
            ObjectAnimator.ofFloat(findViewById<KYNumberView>(R.id.anim_text), "scaleY", 1f, 1.6f)
        val alpha = ObjectAnimator.ofFloat(findViewById<KYNumberView>(R.id.anim_text), "alpha", 1f, 0f)
        scalex.duration = 1500
        scaley.duration = 1500
        alpha.duration = 1500
        scalex.repeatCount = 2
        scaley.repeatCount = 2
        alpha.repeatCount = 2

        mAnimatorSet = AnimatorSet()
        mAnimatorSet?.playTogether(scalex, scaley, alpha)
        mAnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                // Shows 3 immediately, because the timer's first tick comes only after one
                // interval.
                findViewById<KYNumberView>(R.id.anim_text).numValue = ("3")
                countDownTimer.start()
            }

            // After the third pulse, the countdown gives way to the breathing area and startAnim
            // begins the session.
            override fun onAnimationEnd(animation: Animator?) {
                endDownTimeView()
                startAnim()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }

        })
        mAnimatorSet?.start()
    }

    /**
     * Session length in ms, 180000 (3 minutes) by default. It is replaced by KEY_DELAY_TIME on
     * auto-start, or by the time dialog before a session starts.
     */
    var totalTime: Long = 3 * 60 * 1000

    /**
     * The posted runnable only sets isTimeFinish after totalTime. The screen does not end at that
     * moment; stopHandle reacts on its next call. The task also starts the visible timer and
     * schedules hideTask 5 s out.
     */
    private fun startDelayTask() {
        if (handle == null) {
            handle = Handler()
        }
        handle?.postDelayed(object : Runnable {
            override fun run() {
                isTimeFinish = true
            }
        }, totalTime)
        startCountDown()
        handle?.removeCallbacks(hideTask)
        handle?.postDelayed(hideTask, 5 * 1000)
    }

    /**
     * Cancels any earlier timer so that only one writes to timeTextView. The new one ticks every
     * 1000 ms for totalTime, and each tick is formatted by parseTimeText.
     */
    private fun startCountDown() {
        timeGlobalCountDown?.cancel()
        timeGlobalCountDown = null

        timeGlobalCountDown = object : MyCountDownTimer(
            totalTime,
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                parseTimeText(millisUntilFinished)
            }

            override fun onFinish() {
                timeGlobalCountDown = null
            }
        }
        timeGlobalCountDown?.start()
    }

    /**
     * Ends the session. It sends the end analytics event, then drops every pending handler message
     * (the isTimeFinish runnable and hideTask). Setting handle to null turns later auto-hide calls
     * into no-ops. The moon then shrinks to 0.6 and rises by 100 dp over 2 s before the end layout
     * is shown, and the player is released.
     */
    private fun startFinishAnim() {
        UMUtils.event(
            RecordUtils.PsychicsToolEnd(
                Records.PTSkuType.HuXiJianYa,
                breathType.toString(),
                newTitleTxt[breathType - 1],
                ""
            )
        )
        handle?.removeCallbacksAndMessages(null)
        handle = null

        findViewById<RelativeLayout>(R.id.rl_moon).clearAnimation()
        findViewById<KYNumberView>(R.id.count_down).visibility = View.GONE
        getTextview().visibility = View.GONE
        val scalex =
            ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.rl_moon), "scaleX", 1f, 0.6f)
        val scaley =
            ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.rl_moon), "scaleY", 1f, 0.6f)
        scalex.duration = 2000
        scaley.duration = 2000
        val set1 = AnimatorSet()

        val height = UIUtils.dip2px(this, 100f)
        val dy =
            ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.rl_moon), "translationY", 0f, -height.toFloat())
        dy.duration = 2000

        // All three animators run together for the same 2000 ms.
        set1.play(scalex).with(scaley).with(dy)
        set1.start()
        // Added after start, so this listener misses the start callback, which is empty here, but
        // still receives onAnimationEnd.
        set1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            // Swaps the session layout for the end layout. showTimeDialog later checks that
            // layoutEnd is visible to refuse a new duration.
            override fun onAnimationEnd(animation: Animator?) {
                findViewById<LinearLayout>(R.id.layoutStart).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.layoutEnd).visibility = View.VISIBLE
            }

            override fun onAnimationStart(animation: Animator?) {

            }

            override fun onAnimationCancel(animation: Animator?) {

            }
        })
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startAnim() {
        // Reads the type from the intent again, the same source as the field. A value of 0 or
        // below starts nothing, not even the session timer.
        val breathType = intent.getIntExtra(KEY_BREATH_TYPE, -1)
        if (breathType <= 0) return
        UIUtils.dip2px(this, 142f)

        // Loads the breathing Lottie, then hands the activity and three views to
        // BreathAnimationUtil. reset runs before the per-type durations are assigned, so each type
        // assigns only the fields it uses.
        startBreathAnim()
        BreathAnimationUtil.breathAnimationActivity = this
        BreathAnimationUtil.targetView = findViewById<LottieAnimationView>(R.id.lottieAnimationView)
        BreathAnimationUtil.animationBgView = findViewById<ConstraintLayout>(R.id.layoutAnimationBg)
        BreathAnimationUtil.layoutNum = findViewById<RelativeLayout>(R.id.layoutNum)
        BreathAnimationUtil.reset()
        when (breathType) {

            1 -> {

                BreathAnimationUtil.breathInTime = mutableListOf(4000L)
                BreathAnimationUtil.breathOutTime = mutableListOf(4000L)
                BreathAnimationUtil.startBreathInAnim()

            }
            2 -> {
                BreathAnimationUtil.breathInTime = mutableListOf(4000L)
                // Type 2 runs a 4000 ms inhale, a 7000 ms hold after the inhale, and an 8000 ms
                // exhale.
                BreathAnimationUtil.breathInStopTime = 7000
                BreathAnimationUtil.breathOutTime = mutableListOf(8000L)
                BreathAnimationUtil.startBreathInAnim()
            }
            3 -> {
                BreathAnimationUtil.breathInTime = mutableListOf(3000L)
                BreathAnimationUtil.breathInStopTime = 3000
                BreathAnimationUtil.breathOutTime = mutableListOf(3000L)
                BreathAnimationUtil.startBreathInAnim()
            }
            4 -> {
                BreathAnimationUtil.breathInTime = mutableListOf(4000L)
                BreathAnimationUtil.breathOutTime = mutableListOf(6000L)
                BreathAnimationUtil.startBreathInAnim()
            }
            5 -> {
                BreathAnimationUtil.breathInTime = mutableListOf(3000L)
                BreathAnimationUtil.breathOutTime = mutableListOf(6000L)
                BreathAnimationUtil.startBreathInAnim()
            }
            6 -> {
                BreathAnimationUtil.breathInTime = mutableListOf(2000L)
                BreathAnimationUtil.breathInStopTime = 2000
                // Only type 6 sets breathInTotalCount, here 2, alongside 2000 ms inhale, 2000 ms
                // hold and 4000 ms exhale.
                BreathAnimationUtil.breathInTotalCount = 2
                BreathAnimationUtil.breathOutTime = mutableListOf(4000L)

                BreathAnimationUtil.startBreathInAnim()
            }
            7 -> {
                BreathAnimationUtil.breathInTime = mutableListOf(4000L)
                BreathAnimationUtil.breathInStopTime = 4000
                BreathAnimationUtil.breathOutTime = mutableListOf(4000L)

                BreathAnimationUtil.startBreathInAnim()
            }
            8 -> {
                // Types 8 and 10 pass several durations per phase (three and six values) instead
                // of one.
                BreathAnimationUtil.breathInTime = mutableListOf(5000L, 6000L, 4000L)
                BreathAnimationUtil.breathOutTime = mutableListOf(5000L, 6000L, 4000L)

                BreathAnimationUtil.startBreathInAnim()
            }
            9 -> {
                BreathAnimationUtil.breathInTime = mutableListOf(2000L)
                BreathAnimationUtil.breathInStopTime = 8000
                BreathAnimationUtil.breathOutTime = mutableListOf(4000L)
                // Only type 9 sets a hold after the exhale: 2000 ms, following a 4000 ms exhale.
                BreathAnimationUtil.breathOutStopTime = 2000

                BreathAnimationUtil.startBreathInAnim()
            }
            10 -> {
                BreathAnimationUtil.breathInTime = mutableListOf(2000L, 3000L, 4000L, 5000L, 6000L, 7000L)
                BreathAnimationUtil.breathOutTime = mutableListOf(2000L, 3000L, 4000L, 5000L, 6000L, 7000L)

                BreathAnimationUtil.startBreathInAnim()
            }
        }
        // Runs for any positive type, including values with no matching branch above.
        startDelayTask()
    }

    /**
     * Clears any running animation on every dot.
     */
    private fun stopPointAnim() {
        for (point in pointsList) {
            point.clearAnimation()
        }
    }

    /**
     * First step of a three-step dot chain. Each dot flies from its own screen position to the
     * screen point (moveX, moveY) while fading out, over 1 s with acceleration. The offset is the
     * target minus the dot's getLocationOnScreen position: a dot at (300, 900) with target (540,
     * 960) moves by (240, 60). Dots start 20 ms apart by index, and the end of the dot at index
     * 79, the last of 80, starts pointRelaxAnimOut.
     */
    private fun pointRelaxAnimIn(moveX: Int, moveY: Int) {
        for ((index, point) in pointsList.withIndex()) {

            val locations = IntArray(2)
            point.getLocationOnScreen(locations)
            val xSize = locations[0]
            val ySize = locations[1]
            // 表示x，y方向的坐标
            val animation = TranslateAnimation(
                0f,
                moveX - xSize.toFloat(),
                0f,
                moveY - ySize.toFloat()
            )
            val alphaAnimation = AlphaAnimation(1f, 0f)
            val allSet = AnimationSet(true)
            allSet.addAnimation(alphaAnimation)
            allSet.addAnimation(animation)
            // fillAfter on the set keeps each dot at the target, fully transparent, after it ends.
            allSet.fillAfter = true
            allSet.duration = 1000
            allSet.interpolator = AccelerateInterpolator()
            allSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                    point.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    point.visibility = View.GONE
                    if (index >= 79) {
                        pointRelaxAnimOut(moveX, moveY)
                    }
                }

            })
            point.postDelayed(object : Runnable {
                override fun run() {
                    point.startAnimation(allSet)
                }
            }, index * 20L)
        }

    }

    /**
     * Reverse of pointRelaxAnimIn over 2 s. Each dot starts at the target offset and returns to
     * its own spot while fading in. AnimationSet(false) lets each child keep its own interpolator,
     * so the fade decelerates while the move accelerates. The dot at index 79 ends by starting
     * pointTranslateAnimIn.
     */
    internal fun pointRelaxAnimOut(moveX: Int, moveY: Int) {
        for ((index, point) in pointsList.withIndex()) {

            val locations = IntArray(2)
            point.getLocationOnScreen(locations)
            val xSize = locations[0]
            val ySize = locations[1]
            // 表示x，y方向的坐标

            val alphaAnimation = AlphaAnimation(0f, 1f)
            alphaAnimation.interpolator = DecelerateInterpolator()
            val animation = TranslateAnimation(
                (moveX - xSize).toFloat(),
                0f,
                (moveY - ySize).toFloat(),
                0f
            )

            animation.fillAfter = true
            animation.interpolator = AccelerateInterpolator()
            val allSet = AnimationSet(false)
            allSet.addAnimation(alphaAnimation)
            allSet.addAnimation(animation)
            allSet.duration = 2000
            allSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                    point.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    point.visibility = View.GONE
                    if (index >= 79) {
                        pointTranslateAnimIn(moveX, moveY)
                    }
                }

            })
            point.postDelayed(object : Runnable {
                override fun run() {
                    point.startAnimation(allSet)
                }
            }, index * 20L)
        }
    }

    /**
     * Labels for the duration choices, indexed by the dialog's selected index. That index must
     * stay within 0..9.
     */
    val timeMinute = arrayListOf<String>(
        "01:00",
        "03:00",
        "05:00",
        "08:00",
        "10:00",
        "15:00",
        "20:00",
        "30:00",
        "45:00",
        "60:00"
    )

    /**
     * Keeps a recent-types list in SPUtils as one string joined by KEY_CACHE_BREATHE_SPLIT. The
     * current type is moved to the front, dropping its first earlier occurrence, and writing stops
     * once two entries have been written. With the cache "3", separator, "5" and type 5, the list
     * goes [3,5], then [3], then [5,3], and is written back as "5", separator, "3". An empty cache
     * stores just the type.
     */
    private fun cacheBreathe(breathType: Int) {
        val cache = SPUtils.getString(BreathFragment.KEY_CACHE_BREATHE)
        if (TextUtils.isEmpty(cache)) {
            SPUtils.putString(BreathFragment.KEY_CACHE_BREATHE, breathType.toString())
        } else if (cache != null) {
            val tempList = cache.split(BreathFragment.KEY_CACHE_BREATHE_SPLIT).toMutableList()
            for (item in tempList) {
                if (item == breathType.toString()) {
                    tempList.remove(item)
                    break
                }
            }
            tempList.add(0, breathType.toString())
            var index = 0
            var value = ""
            for (item in tempList) {
                if (index > 1) {
                    SPUtils.putString(BreathFragment.KEY_CACHE_BREATHE, value)
                    return
                }
                if (index == 0) {
                    value = item + BreathFragment.KEY_CACHE_BREATHE_SPLIT
                } else {
                    if (index == tempList.size - 1) {
                        value = value + item
                    } else {
                        value = value + item + BreathFragment.KEY_CACHE_BREATHE_SPLIT
                    }
                }
                index++
            }
            SPUtils.putString(BreathFragment.KEY_CACHE_BREATHE, value)
        }
    }

    /**
     * Last step of the dot chain. It repeats the 1 s fly-in and fade-out of pointRelaxAnimIn but
     * starts nothing after the last dot.
     */
    internal fun pointTranslateAnimIn(moveX: Int, moveY: Int) {
        for ((index, point) in pointsList.withIndex()) {

            val locations = IntArray(2)
            point.getLocationOnScreen(locations)
            val xSize = locations[0]
            val ySize = locations[1]
            // 表示x，y方向的坐标
            val animation = TranslateAnimation(
                0f,
                moveX - xSize.toFloat(),
                0f,
                moveY - ySize.toFloat()
            )
            val alphaAnimation = AlphaAnimation(1f, 0f)
            val allSet = AnimationSet(true)
            allSet.addAnimation(alphaAnimation)
            allSet.addAnimation(animation)
            allSet.fillAfter = true
            allSet.duration = 1000
            allSet.interpolator = AccelerateInterpolator()
            allSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                    point.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    point.visibility = View.GONE
                }

            })
            point.postDelayed(object : Runnable {
                override fun run() {
                    point.startAnimation(allSet)
                }
            }, index * 20L)
        }

    }

    /**
     * Shrinks the breathing Lottie to 1/1.5 of its current measured size, so 450×450 becomes
     * 300×300. Each call shrinks again from the current size. It needs layout to have run, which
     * is why the auto path posts and initLottieView uses INVISIBLE.
     */
    private fun startAnimBefore() {
        val params: ViewGroup.LayoutParams =
            findViewById<LottieAnimationView>(R.id.lottieAnimationView).layoutParams
        params.width = (findViewById<LottieAnimationView>(R.id.lottieAnimationView).width / 1.5).toInt()
        params.height = (findViewById<LottieAnimationView>(R.id.lottieAnimationView).height / 1.5).toInt()
        findViewById<LottieAnimationView>(R.id.lottieAnimationView).layoutParams = params
    }


    /**
     * Loops the breathing Lottie, with repeatCount set to 1000.
     */
    private fun startBreathAnim() {
        findViewById<LottieAnimationView>(R.id.lottieAnimationView).setAnimation(R.raw.breath_anim_2)
        findViewById<LottieAnimationView>(R.id.lottieAnimationView).repeatCount = 1000
        findViewById<LottieAnimationView>(R.id.lottieAnimationView).playAnimation()
    }

    /**
     * When isPlayMusice is true, restarts this type's track from its start. It then writes the
     * phase label text1 and the number text2 into count_down.
     */
    fun updateTextView(text1: String, text2: String, isPlayMusice: Boolean = false) {
        if (isPlayMusice) {
            playMusic()
        }
        getTextview().text = text1
        findViewById<KYNumberView>(R.id.count_down).numValue = ("" + text2)
    }

    /**
     * Always stops the current track. Once the session time has passed (isTimeFinish), it starts
     * the finish animation and returns false; before that it returns true.
     */
    fun stopHandle(): Boolean {
        stopAudio()

        if (isTimeFinish) {
            startFinishAnim()
            return false
        }
        return true
    }


    override fun initData() {
        // Reads the persisted audio flag, defaulting to on, before the icon is drawn from the same
        // key.
        isVolumeOpen = SPUtils.getBoolean(BreathFragment.KEY_AUDIO_STATUS, true)
        updateImgAudioView()
    }

    override fun initListener() {
        super.initListener()
        // Info dialog. The analytics event carries the status at the moment of the tap, taken from
        // getCurrentStatus.
        findViewById<LinearLayout>(R.id.right).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                showInfoDialog()
                UMUtils.event(
                    RecordUtils.ClkDiscoverBreaTeach(
                        breathType.toString(),
                        getCurrentStatus()
                    )
                )
            }
        })
        findViewById<ImageView>(R.id.backImg).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                onBackPressed()
                UMUtils.event(
                    RecordUtils.ClkDiscoverBreaOut(
                        breathType.toString(),
                        getCurrentStatus()
                    )
                )
            }
        })
        // A plain OnClickListener with an explicit SensorsData trackViewOnClick call, unlike the
        // KYClickListener used by the other controls.
        findViewById<TextView>(R.id.end_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        findViewById<ImageView>(R.id.updateTime).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                showTimeDialog()
            }
        })
        findViewById<TextView>(R.id.updateTimeText).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                showTimeDialog()
            }
        })
        // The tag set to 1 marks a session as started. The first tap starts the countdown and
        // relabels the button, and any later tap leaves through endAction.
        findViewById<RoundTextView>(R.id.start).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                if (findViewById<RoundTextView>(R.id.start).tag == 1) {
                    endAction()
                } else {
                    findViewById<RoundTextView>(R.id.start).tag = 1
                    findViewById<RoundTextView>(R.id.start).text = "提前结束"
                    startPrepareAnim()
                }
            }
        })
        findViewById<ImageView>(R.id.imgAudio).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                onClickAudioControl()
            }
        })
        findViewById<TextView>(R.id.reStart).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                onClickRestart()
            }
        })
        // Ignored unless the session timer is running. Otherwise it toggles the controls flag.
        findViewById<ConstraintLayout>(R.id.rootParent).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                if (timeGlobalCountDown == null) {
                    return
                }
                if (isShowOther) {
                    hideOtherView()
                } else {
                    showOtherView()
                }
            }
        })
    }

    private fun endAction() {
        onBackPressed()
    }

    /**
     * Checks the timer before the finish flag. If the time has run out but the timer object is
     * still non-null, the status is still the in-progress value; only once the timer is null does
     * isTimeFinish select the end-page value.
     */
    private fun getCurrentStatus(): Records.PTBreapageType {
        return if (timeGlobalCountDown != null) {
            Records.PTBreapageType.LianXiJinXingZhong
        } else if (isTimeFinish) {
            Records.PTBreapageType.JieShuYeMian
        } else {
            Records.PTBreapageType.GangJinRuDeChuShiZhuangTai
        }
    }

    /**
     * Only clears isShowOther. No views change visibility here.
     */
    private fun hideOtherView() {
        isShowOther = false
    }

    /**
     * Marks the controls as shown and restarts the 5 s countdown to hideTask.
     */
    private fun showOtherView() {
        isShowOther = true
        handle?.removeCallbacks(hideTask)
        handle?.postDelayed(hideTask, (5 * 1000))
    }

    /**
     * Pauses auto-hide while the info dialog is open. On dismissal, the 5 s hide is rescheduled
     * only if a session is running.
     */
    private fun showInfoDialog() {
        handle?.removeCallbacks(hideTask)
        val breatheInfoDialog = BreatheInfoDialog(this)
        breatheInfoDialog.showInfo(breathType).setOnDismissListener(object :
            DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                if (timeGlobalCountDown == null) {
                    return
                }
                handle?.removeCallbacks(hideTask)
                handle?.postDelayed(hideTask, (5 * 1000))
            }
        })
    }

    /**
     * Relaunches the same type without the auto flag, so the new instance opens on the intro with
     * the default 3 minutes. overridePendingTransition is called after both startActivity and
     * finish, setting the fade for each transition.
     */
    private fun onClickRestart() {
        val intent = Intent(this, BreathAnimActivity::class.java)
        intent.putExtra(KEY_BREATH_TYPE, breathType)
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_out, android.R.anim.fade_in)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Draws the icon and label from the persisted flag, not from isVolumeOpen. onClickAudioControl
     * writes both, so they stay in step.
     */
    private fun updateImgAudioView() {
        if (SPUtils.getBoolean(BreathFragment.KEY_AUDIO_STATUS, true)) {
            findViewById<ImageView>(R.id.imgAudio).setImageResource(R.drawable.bgm_svg_black)
            findViewById<TextView>(R.id.audioSoundText).text = "关闭声音"
        } else {
            findViewById<ImageView>(R.id.imgAudio).setImageResource(R.drawable.bgm_close_svg_black)
            findViewById<TextView>(R.id.audioSoundText).text = "开启声音"
        }
    }

    /**
     * Mutes or unmutes the current player in place without stopping it, persists the new state,
     * then flips the field and redraws the icon.
     */
    private fun onClickAudioControl() {
        if (isVolumeOpen) {
            mediaPlayer?.setVolume(0.0F, 0.0F)
            SPUtils.putBoolean(BreathFragment.KEY_AUDIO_STATUS, false)
        } else {
            mediaPlayer?.setVolume(1.0F, 1.0F)
            SPUtils.putBoolean(BreathFragment.KEY_AUDIO_STATUS, true)
        }
        isVolumeOpen = !isVolumeOpen
        updateImgAudioView()
    }

    /**
     * Passes the current length in whole minutes: 180000 / 60 / 1000 = 3. On confirm there are
     * three cases. After the session ended, only a toast appears. Before a session starts, the
     * label and totalTime change. While a session runs, the activity is relaunched with the new
     * length.
     */
    private fun showTimeDialog() {
        handle?.removeCallbacks(hideTask)
        val minute = ((totalTime / 60) / 1000)
        val diaog = BreathTimeDiaog(minute.toString(), breathType.toString(), this)

        diaog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                if (timeGlobalCountDown == null) {
                    return
                }
                handle?.removeCallbacks(hideTask)
                handle?.postDelayed(hideTask, (5 * 1000))
            }
        })
        diaog.onClickSureListener = object : BreathTimeDiaog.OnClickSureListener {
            override fun onClickSure(index: Int, totalTimeMilli: Long) {
                if (timeGlobalCountDown == null) {
                    // The end layout becomes visible only through startFinishAnim, so a visible
                    // layoutEnd means the session is over.
                    if (findViewById<ConstraintLayout>(R.id.layoutEnd).visibility == View.VISIBLE) {
                        CommonToastUtils.showToast(applicationContext, "训练已结束")
                    } else {
                        findViewById<TextView>(R.id.timeTextView).text = timeMinute[index]
                        totalTime = totalTimeMilli
                    }
                } else {
                    reStartAnimAuto(totalTimeMilli)
                }
            }
        }
        diaog.show()
    }

    /**
     * Disables rootParent so taps during the transition cannot toggle the controls. The relaunch
     * carries the auto flag and the new duration, so the new instance skips the intro and starts
     * the countdown right away.
     */
    private fun reStartAnimAuto(totalTimeMilli: Long) {
        findViewById<ConstraintLayout>(R.id.rootParent).setEnabled(false)
        val intent = Intent(this, BreathAnimActivity::class.java)
        intent.putExtra(KEY_BREATH_TYPE, breathType)
        intent.putExtra(KEY_BREATH_AUTO, true)
        intent.putExtra(KEY_DELAY_TIME, totalTimeMilli)
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_out, android.R.anim.fade_in)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Stops every source of later callbacks. It strips and cancels the countdown set, flags
     * BreathAnimationUtil as destroyed and cancels its set, drops pending handler messages,
     * cancels the session timer and releases the player.
     */
    override fun onDestroy() {
        super.onDestroy()

        mAnimatorSet?.removeAllListeners()
        mAnimatorSet?.cancel()

        BreathAnimationUtil.isDestory = true
        BreathAnimationUtil.mAnimatorSet?.cancel()
        BreathAnimationUtil.mAnimatorSet?.removeAllListeners()

        handle?.removeCallbacksAndMessages(null)
        handle = null

        timeGlobalCountDown?.cancel()
        timeGlobalCountDown = null


        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * Lets the completion listener know the screen is in the background, so a finished track is
     * replayed.
     */
    override fun onPause() {
        super.onPause()
        hasPause = true
    }

    override fun onResume() {
        super.onResume()

        // Stops the current track without releasing it, so returning to the screen leaves it
        // silent until playMusic runs again.
        stopAudio()

        hasPause = false
    }


    /**
     * Builds, but does not start, a 1 s timer that shows the remaining whole seconds in
     * count_down. For example, 2500 ms left gives 2500/1000 + 1 = 3. On finish it hands itself to
     * finishCallback.
     */
    fun createCountDwon(
        time: Long,
        finishCallback: ((MyCountDownTimer) -> Unit)? = null,
    ): MyCountDownTimer {
        return object : MyCountDownTimer(
            time,
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                if (isFinishing || isDestroyed) {
                    cancel()
                    return
                }
                // 除以1000得到的值为剩余秒数
                val residueSecond: Long = millisUntilFinished / 1000 + 1
                findViewById<KYNumberView>(R.id.count_down).numValue = ("" + residueSecond)
            }

            override fun onFinish() {
                finishCallback?.invoke(this)
            }
        }
    }

    /**
     * Formats milliseconds as mm:ss with zero padding. For example, 125400 ms gives 125 s, minutes
     * 2 and seconds 5, so "02:05", and 3600000 ms gives "60:00". Minutes are not capped, so 100 or
     * more minutes print with three digits.
     */
    fun parseTimeText(time: Long) {
        val sec = time / 1000
        val min = Math.floor(((sec / 60).toDouble())).toInt()
        val last = (sec - min * 60).toInt()
        var result = ""
        result = if (min < 10) {
            "0$min:"
        } else {
            "$min:"
        }
        result = if (last < 10) {
            "$result" + "0$last"
        } else {
            "$result" + "$last"
        }
        findViewById<TextView>(R.id.timeTextView).text = result
    }

    /**
     * Hides the time label, the start button and the control row together. showView restores all
     * three.
     */
    fun hideView() {
        findViewById<TextView>(R.id.timeTextView).visibility = View.GONE
        findViewById<RoundTextView>(R.id.start).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llControlParent).visibility = View.GONE
    }

    fun showView() {
        findViewById<TextView>(R.id.timeTextView).visibility = View.VISIBLE
        findViewById<RoundTextView>(R.id.start).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llControlParent).visibility = View.VISIBLE
    }


}
