/*
 * Hosts the screen where a user answers a question, either with typed text or with one recorded
 * voice clip, never both. The init method wires the view model's LiveData, which loads the
 * question, reports a posted answer and reports a give-up. It also wires the click, touch and
 * keyboard listeners. Voice handling is a small state machine in mAudioStatus, run by the
 * recorder, a ten-second timer and a MediaPlayer. The tags on ivSwitch and llQ hold the answer
 * mode and the expanded state, and the publish button's enabled state is kept in step through
 * publishEnable.
 */
package qa.view.activity

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.dalnotra.kotlin.base.BaseActivityWithViewBinding
import com.dalnotra.kotlin.base.BaseViewModel
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.invisible
import com.dalnotra.kotlin.base.extend.visible
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.ThrottleClickListener
import com.dalnotra.kotlin.utils.voiceupload.BaseUploadVoiceListener
import com.dalnotra.kotlin.utils.voiceupload.VoiceUploadHelper
import com.dalnotra.kotlin.widget.dialog.SingleButtonDialogFragment
import com.velnomex.bridge.router.Router
import com.velnomex.lib_base.extentions.setTextColorRes
import com.kotlin.net.NetToast
import com.kotlin.net.Urls
import com.kotlin.ui.widget.dialog.CommonDialog
import com.kotlin.ui.widget.voice.bean.CommonChatRecordResult
import com.kotlin.ui.widget.voice.util.AudioRecodeUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import qa.R
import qa.databinding.ActivityAnswerBinding
import qa.vm.AnswerVM

/**
 * Registered under this route path so other screens can open it by path; callers pass the order id
 * as the "id" string extra.
 */
@Router(path = "reply/question")
class AnswerActivity : BaseActivityWithViewBinding<ActivityAnswerBinding>() {

    /**
     * Maximum number of characters a text answer may hold; the text watcher cuts anything longer
     * and the counter shows "n/LIMIT".
     */
    private var LIMIT = 400

    //最短录音时间
    private val mMinDuration = 10000

    //最长录音时间
    private val mMaxDuration = 60000
    /**
     * The recorder is built lazily with the 60000 ms cap, so the first use happens when recording
     * starts.
     */
    private val mAudioRecord by lazy {
        AudioRecodeUtils.Builder(mMaxDuration)
            .setInfoListener { mr, what, extra ->
                //达到最大录音时长
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    // When the recorder reports its maximum duration, recording ends through the
                    // same path as a user tap, so the 60 s clip is kept as the finished recording.
                    stopAudioRecord()
                }
            }.build()
    }

    //录音计时器
    private var mTimeDisposable: Disposable? = null

    //录音状态：0未录音，1录音中，2录音结束，3播放中，4暂停播放
    private var mAudioStatus = 0

    /**
     * Every recording is written to the same file in the app's external music directory, so a new
     * recording replaces the previous one.
     */
    private val mAudioFilePath: String by lazy {
        (getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath ?: "") + File.separator + "answer.amr"
    }

    /**
     * One player instance is reused for both the control-button playback and the bubble playback,
     * and it is released in onDestroy.
     */
    private val mMediaPlayer by lazy {
        MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
            )
            // Preparation is asynchronous (see resetPlay), so playback starts here once the player
            // is ready.
            setOnPreparedListener {
                it.start()
            }
            // If the finished voice bubble is showing, only its animation is stopped; otherwise
            // the control button goes back to the paused state (4), so the next tap resumes
            // through playAudio.
            setOnCompletionListener {
                if (binding.groupVoice.isVisible) {
                    cancelAnimation()
                } else {
                    playPauseOrEndAudio()
                }
            }

        }
    }

    /**
     * Stops the bubble's playing animation and leaves it on its last frame, but only if it is
     * running.
     */
    private fun cancelAnimation() {
        if (binding.lottie.isAnimating) {
            binding.lottie.cancelAnimation()
            binding.lottie.progress = 1f
        }
    }

    /**
     * Result of the last recording that lasted long enough; audioRecordDuration reads its length
     * from here.
     */
    private var mRecord: CommonChatRecordResult? = null

    /**
     * Order id from the launching intent; it is used for loading, posting, giving up and the
     * detail page after posting.
     */
    private var mOrderId = ""

    /**
     * The view model is created with this activity passed in, through the base class's provider.
     */
    private val mViewModel by viewModels<AnswerVM> {
        BaseViewModel.provideViewModel(AnswerVM(this))
    }

    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {

        //软键盘高度监听
        KeyboardUtils.registerSoftInputChangedListener(this) {
            // While the keyboard is up, the question details collapse. In text mode the audio
            // panel stays invisible but is given the keyboard's height, so it reserves that space
            // below the input.
            if (it > 0) {
                unExpand()
                if (isTextAnswer()) {
                    binding.clAudio.invisible()
                }
                //根据软键盘设置布局高度
                binding.clAudio.updateLayoutParams {
                    height = it
                }
            } else {
                // When the keyboard hides in text mode, the audio panel is removed from the layout
                // so the reserved space collapses again.
                if (isTextAnswer()) {
                    binding.clAudio.gone()
                }
            }
        }

        mOrderId = intent.getStringExtra("id") ?: ""

        //回答数据观察者
        mViewModel.mInfoLD.observe(this) {
            // The content area is shown even when the loaded info is null; only the field binding
            // below is skipped.
            binding.cl.visible()
            it ?: return@observe

            KeyboardUtils.showSoftInput(binding.et)

            binding.tvTitle.setText(it.askInfo?.title ?: "")
            binding.tvContent.setText(it.askInfo?.content ?: "")
            // The content view is hidden when the question has no body text.
            if (binding.tvContent.text.isEmpty()) {
                binding.tvContent.gone()
            }

            //MBTI
            val mbtiLabel = it.mbtiInfo?.run {
                // An empty or null user list leaves mbtiLabel null, which hides the label below.
                // One entry shows a single-person label that links to that exam result. Two or
                // more entries show the first two as a pair that links to the combination page.
                uList?.takeIf { it.isNotEmpty() }?.apply {
                    if (size == 1) {
                        val info = this[0].bindInfo
                        binding.tvLabel.text = "单人 : ${info?.mbti ?: ""} (${info?.classMean ?: ""}MBTI)"
                        binding.tvLabel.setTextColorRes(R.color.c3B3FBD)
                        binding.tvLabel.setBackgroundResource(R.drawable.bg_corner_2_f0f1fb)
                        TextViewCompat.setCompoundDrawableTintList(binding.tvLabel, ColorStateList.valueOf(getColor(R.color.c3B3FBD)))
                        binding.tvLabel.setOnClickListener {
                            JumpUtil.jumpWeb(this@AnswerActivity, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.MBTI_EXAM_RESULT + userExamId)
                        }
                    } else {
                        val aInfo = this[0].bindInfo
                        val bInfo = this[1].bindInfo
                        binding.tvLabel.text = "合盘 : ${aInfo?.mbti ?: ""} 与 ${bInfo?.mbti ?: ""}"
                        binding.tvLabel.setTextColorRes(R.color.color_e65276)
                        binding.tvLabel.setBackgroundResource(R.drawable.bg_corner_2_fef3f5)
                        TextViewCompat.setCompoundDrawableTintList(binding.tvLabel, ColorStateList.valueOf(getColor(R.color.color_e65276)))
                        binding.tvLabel.setOnClickListener {
                            JumpUtil.jumpWeb(this@AnswerActivity, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.MBTI_COMBIN + userCombinationId)
                        }
                    }
                    // The label is also hidden if its text came out empty.
                    if (binding.tvLabel.text.isEmpty()) {
                        binding.tvLabel.gone()
                    }
                }
            }

            if (mbtiLabel == null) {
                binding.tvLabel.gone()
            }

            //记录问题详情原始高度后收起
            binding.llQ.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The question panel is measured at its natural height on the first frame and
                    // then collapsed to 0. That height is what expand and unExpand animate
                    // between. The listener removes itself so this happens once per registration.
                    mOriginalHeight = binding.llQ.height
                    binding.llQ.updateLayoutParams { height = 0 }
                    binding.llQ.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        }

        //回复成功，跳转答案页面
        mViewModel.mPostLD.observe(this) {
            // After a successful post this screen closes, and the answer's detail web page opens
            // for the same order id.
            onBackPressed()
            JumpUtil.jumpWeb(this, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.QA_DETAIL + mOrderId)
        }

        //放弃回答
        mViewModel.mGiveUpLD.observe(this) {
            // A confirmed give-up closes the dialog held from onKeyDown and leaves the screen.
            mCancelDialog?.dismiss()
            onBackPressed()
        }

        mViewModel.getAskAnswerInfo(mOrderId)

        // The back arrow goes through onKeyDown, so it shows the same give-up confirmation as the
        // hardware back key.
        binding.ivBack.setOnClickListener {
            onKeyDown(KeyEvent.KEYCODE_BACK, null)
        }

        binding.tvLimit.text = "0/$LIMIT"
        binding.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // If an edit pushes the text past LIMIT, for example a paste that makes 405
                // characters, it is cut to the first 400 and the cursor goes to the end. The
                // watcher is detached during setText so the change does not fire this method
                // again. The counter then reads "400/400" in the warning colour.
                if (s?.length.init() > LIMIT) {
                    binding.tvLimit.setTextColorRes(R.color.cE31D07)
                    val watcher: TextWatcher = this
                    binding.et.apply {
                        removeTextChangedListener(watcher)
                        setText(s?.subSequence(0, LIMIT))
                        setSelection(LIMIT)
                        addTextChangedListener(watcher)
                    }
                } else {
                    binding.tvLimit.setTextColorRes(R.color.c20)
                }
                binding.tvLimit.text = "${binding.et.length()}/$LIMIT"
                // Publishing is allowed as soon as there is any text; the 100-character minimum is
                // checked only when the button is tapped.
                publishEnable(s?.length.init() > 0)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        //发布回答
        binding.tvPublish.setOnClickListener {
            // A text answer must be longer than 100 characters: 100 is rejected and 101 passes.
            if (isTextAnswer() && binding.et.length() <= 100) {
                NetToast.showToast("回复需满足100字以上")
                return@setOnClickListener
            }
            CommonDialog(this)
                .setTitle("确认回答")
                .setDesc("您是否确认将您的答案进行回复，回复后将无法修改")
                .leftText("取消", resources.getColor(R.color.c40))
                .rightText("确认", resources.getColor(android.R.color.black))
                .setClickListener(object : CommonDialog.ClickListener {
                    override fun onLeftClick(dialog: CommonDialog?) {
                        dialog?.dismiss()
                    }

                    // A voice answer is first uploaded from the recording file, and the post then
                    // carries the returned URL and the duration in whole seconds. A text answer is
                    // posted directly with no voice and a duration of 0.
                    override fun onRightClick(dialog: CommonDialog?) {
                        if (isVoiceAnswer()) {
                            val helper = VoiceUploadHelper.helper
                            val uploader = helper.uploader
                            uploader?.uploadVoice(mAudioFilePath, object : BaseUploadVoiceListener {
                                override fun onError(info: String) {
                                    dialog?.dismiss()
                                    // Upload errors arrive on the upload thread.
                                    runOnUiThread { NetToast.showToast(info) }
                                }

                                override fun onComplete(uploadVoiceUrl: String) {
                                    dialog?.dismiss()
                                    postAskAnswer(mOrderId, uploadVoiceUrl, audioRecordDuration)
                                }
                            })
                        } else {
                            dialog?.dismiss()
                            postAskAnswer(mOrderId)
                        }
                    }
                }).show()
        }

        //editText监听，实现滑动页面
        binding.et.setOnTouchListener(object : View.OnTouchListener {
            private var mScrolling = false
            private var mDownX = 0f
            private var mDownY = 0f
            // The system touch slop is the distance a finger must move before the gesture counts
            // as a drag rather than a tap.
            private val TOUCH_SLOP: Int = ViewConfiguration.get(this@AnswerActivity).scaledTouchSlop
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                event ?: return false
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mScrolling = false
                        mDownX = event.x
                        mDownY = event.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val moveX = event.x - mDownX
                        val moveY = event.y - mDownY
                        // Once the finger moves past the slop on either axis, the keyboard hides
                        // and the gesture is marked as a scroll.
                        if (abs(moveX) > TOUCH_SLOP || abs(moveY) > TOUCH_SLOP) {
                            KeyboardUtils.hideSoftInput(this@AnswerActivity)
                            mScrolling = true
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Returning true on release consumes the end of a drag, so only a real tap
                        // reaches the text field.
                        return mScrolling
                    }
                }
                return false
            }
        })

        //展开/收起问题详情
        binding.tvDetailExpand.setOnClickListener {
            // The panel's tag holds its state: "0" means collapsed and "1" means expanded.
            if (binding.llQ.tag == "0") {
                expand()
            } else if (binding.llQ.tag == "1") {
                unExpand()
            }
        }

        binding.ivSwitch.setOnClickListener {
            // Switching modes clears the current answer, so confirmation is asked only when there
            // is typed text, a finished clip, or a recorder that is not idle.
            if (binding.et.length() > 0 || binding.groupVoice.isVisible || mAudioStatus != 0) {
                val desc = SpannableStringBuilder(
                    if (binding.et.length() > 0) "切换语音回答将清空文字回答（仅可选一种回答方式）"
                    else "切换文字回答将清空语音回答（仅可选一种回答方式）"
                )
                // Colours the part of the warning from the character 清 up to the opening
                // full-width parenthesis.
                desc.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.c3B3FBD)),
                    desc.indexOf("清"), desc.indexOf("（"),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                CommonDialog(this)
                    .setTitle("确认切换")
                    .setDesc(desc)
                    .leftText("取消", resources.getColor(R.color.c40))
                    .rightText("确认", resources.getColor(android.R.color.black))
                    .setClickListener(object : CommonDialog.ClickListener {
                        override fun onLeftClick(dialog: CommonDialog?) {
                            dialog?.dismiss()
                        }

                        override fun onRightClick(dialog: CommonDialog?) {
                            dialog?.dismiss()
                            switchAnswer()
                        }
                    }).show()
                return@setOnClickListener
            }
            switchAnswer()
        }

        //录音
        binding.ivAudio.setOnClickListener(object : ThrottleClickListener() {
            override fun onSingleClick(v: View) {
                // Each tap moves the state along: 0 starts recording, 1 stops it, 2 or 4 plays the
                // clip, and 3 pauses it.
                when (mAudioStatus) {
                    0 -> {
                        startAudioRecord()

                    }
                    1 -> {
                        stopAudioRecord()

                    }
                    2, 4 -> {
                        playAudio()

                    }
                    3 -> {

                        playPauseOrEndAudio()

                    }

                }
            }
        })

        //语音播放
        binding.llVoice.setOnClickListener {
            // Toggles bubble playback together with its animation; this relies on the player
            // having been prepared earlier through playAudio.
            if (mMediaPlayer.isPlaying) {
                cancelAnimation()
                playPause()
            } else {
                binding.lottie.playAnimation()
                mMediaPlayer.start()
            }
        }

        // Discards the attached clip and turns publishing off, since a voice answer then has
        // nothing to send.
        binding.ivDelete.setOnClickListener {
            resetAudioRecord()
            publishEnable(false)
        }
        binding.ivRestart.setOnClickListener {
            CommonDialog(this)
                .setTitle("重录后当前语音将会消失，是否重录？")
                .setDesc("")
                .leftText("取消", resources.getColor(R.color.c40))
                .rightText("确认", resources.getColor(android.R.color.black))
                .setClickListener(object : CommonDialog.ClickListener {
                    override fun onLeftClick(dialog: CommonDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onRightClick(dialog: CommonDialog?) {
                        dialog?.dismiss()
                        resetAudioRecord()
                    }
                }).show()
        }

        // Attaches the finished recording as the answer bubble, labelled with its length in
        // seconds. The recording controls go back to idle and the player rewinds, so the bubble
        // plays from the start. Because the bubble is now visible, startAudioRecord refuses a
        // second recording.
        binding.ivMake.setOnClickListener {
            binding.groupVoice.visible()
            binding.tvVoice.text = audioRecordDuration.toString()
            initAudioRecord()
            mMediaPlayer.seekTo(0)
            publishEnable(true)
        }

    }

    /**
     * Natural height of the question panel, measured once in the pre-draw listener; until then the
     * expand animations run toward 0.
     */
    internal var mOriginalHeight = 0

    /**
     * Grows the panel's height with the animation fraction. For an original height of 300 px, a
     * fraction of 0.5 gives 150 px. The arrow rotates to 180° at the same time. A second call
     * while expanded returns early.
     */
    private fun expand() {
        if (binding.llQ.tag == "1") {
            return
        }
        KeyboardUtils.hideSoftInput(this)
        binding.llQ.tag = "1"
        binding.ivDown.animate().setDuration(500).rotation(180f).start()
        binding.llQ.animate().setDuration(500).setUpdateListener {
            binding.llQ.updateLayoutParams { height = (mOriginalHeight * it.animatedFraction).toInt() }
        }.start()
    }

    /**
     * Reverse of expand: the height is the original height times (1 − fraction), so it shrinks to
     * 0, and the arrow turns back to 0°.
     */
    private fun unExpand() {
        if (binding.llQ.tag == "0") {
            return
        }
        binding.llQ.tag = "0"
        binding.ivDown.animate().setDuration(500).rotation(0f).start()
        binding.llQ.animate().setDuration(500).setUpdateListener {
            binding.llQ.updateLayoutParams { height = (mOriginalHeight * (1 - it.animatedFraction)).toInt() }
        }.start()
    }

    /**
     * Keeps the publish button's enabled flag, background and text colour consistent with each
     * other.
     */
    private fun publishEnable(enable: Boolean) {
        binding.tvPublish.isEnabled = enable
        binding.tvPublish.setBackgroundResource(if (enable) R.drawable.bg_corner_1_646ed9 else R.drawable.bg_corner_1_f5f5f5)
        binding.tvPublish.setTextColorRes(if (enable) android.R.color.white else R.color.c20)
    }

    /**
     * The answer mode lives in the switch icon's tag: "0" means text and "1" means voice.
     */
    private fun isTextAnswer() = binding.ivSwitch.tag == "0"

    internal fun isVoiceAnswer() = binding.ivSwitch.tag == "1"

    /**
     * The typed text is always sent; in voice mode it is empty because switchAnswer cleared the
     * field.
     */
    internal fun postAskAnswer(orderId: String, voice: String = "", duration: Long = 0L) {
        mViewModel.postAskAnswer(
            orderId, if (isTextAnswer()) "text" else "voice",
            binding.et.text.toString(), voice, duration
        )
    }

    private var mCancelDialog: CommonDialog? = null

    /**
     * Intercepts the back key to ask for confirmation, because leaving gives up the chance to
     * answer. Confirming asks the view model to give up, and the screen closes only when mGiveUpLD
     * reports back. Returning true stops the default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            KeyboardUtils.hideSoftInput(this)
            mCancelDialog = CommonDialog(this)
                .setTitle("取消提示")
                .setDesc("您退出该页面表示您放弃该回答的机会")
                .leftText("再想想", resources.getColor(R.color.c40))
                .rightText("好的", resources.getColor(android.R.color.black))
                .setClickListener(object : CommonDialog.ClickListener {
                    override fun onLeftClick(dialog: CommonDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onRightClick(dialog: CommonDialog?) {
                        mViewModel.giveUpAnswer(mOrderId)
                    }
                })
            mCancelDialog?.show()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Text to voice clears and hides the input and shows the audio panel. Voice to text resets any
     * recording or clip and brings back the input with the keyboard.
     */
    private fun switchAnswer() {
        if (isTextAnswer()) {
            binding.ivSwitch.tag = "1"
            binding.ivSwitch.setImageResource(R.drawable.ic_text_call)
            binding.tvLimit.gone()
            binding.et.setText("")
            binding.et.invisible()
            binding.clAudio.visible()
            KeyboardUtils.hideSoftInput(this)
        } else if (isVoiceAnswer()) {
            binding.ivSwitch.tag = "0"
            binding.ivSwitch.setImageResource(R.drawable.ic_voice_call)
            binding.tvLimit.visible()
            resetAudioRecord()
            binding.et.visible()
            binding.clAudio.invisible()
            KeyboardUtils.showSoftInput(binding.et)
        }
    }

    override fun getViewBinding() = ActivityAnswerBinding.inflate(layoutInflater)

    override fun setTopPadding() = false

    /**
     * Stops the bubble animation, cancels any recording in progress, returns the controls to idle
     * and hides the attached clip.
     */
    internal fun resetAudioRecord() {
        cancelAnimation()
        mAudioRecord.cancelRecord()
        initAudioRecord()
        binding.groupVoice.gone()
    }

    /**
     * Only one voice clip is allowed. Recording needs both the microphone and storage permission
     * groups. A denial that is only temporary does nothing; a permanent denial shows a hint and
     * opens the app's settings page.
     */
    private fun startAudioRecord() {
        if (binding.groupVoice.isVisible) {
            NetToast.showToast("只能回复一条语音哦～")
        } else if (PermissionUtils.isGranted("MICROPHONE", "STORAGE")) {
            realStartAudioRecord()
        } else {
            PermissionUtils.permission("MICROPHONE", "STORAGE")
                .callback { isAllGranted, granted, deniedForever, denied ->
                    if (isAllGranted) {
                        realStartAudioRecord()
                    } else if (deniedForever.isNotEmpty()) {
                        Toast.makeText(this, "请在应用权限中打开麦克风权限和存储权限", Toast.LENGTH_SHORT).show()
                        PermissionUtils.launchAppDetailsSettings()
                    }
                }
                .request()
        }
    }

    /**
     * Puts the controls into the recording state (1) and starts a timer that ticks from 0 once per
     * second on the main thread. Each tick updates the elapsed-seconds label. Recording then
     * begins into mAudioFilePath.
     */
    private fun realStartAudioRecord() {
        mAudioStatus = 1
        binding.ivAudio.setImageResource(R.drawable.ic_audio_stop)
        binding.groupEdit.gone()
        binding.tvAudioClick.text = "点击停止"
        mTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.tvAudioTip.text = "录制中 ${it}s"
            }
        mAudioRecord.startRecord(mAudioFilePath)
    }

    /**
     * The timer is stopped before the recorder so the label stops updating. A clip under 10000 ms,
     * for example 8500, shows a dialog saying at least 10 seconds are needed, and tapping its
     * button resets recording. A long enough clip becomes the stored record and the controls
     * switch to play (state 2).
     */
    private fun stopAudioRecord() {
        mTimeDisposable?.dispose()
        val result = mAudioRecord.stopRecord()
        if (result?.duration.init() < mMinDuration) {
            supportFragmentManager.beginTransaction().add(
                SingleButtonDialogFragment.newInstance("至少录音${mMinDuration / 1000}秒",
                    null, "知道了") {
                    resetAudioRecord()
                }, "").commitAllowingStateLoss()
        } else {
            mAudioStatus = 2
            binding.ivAudio.setImageResource(R.drawable.ic_audio_play)
            binding.tvAudioClick.text = "点击播放"
            binding.groupEdit.visible()
            mRecord = result
            binding.tvAudioTip.text = "${audioRecordDuration}s"
        }
    }

    /**
     * Length of the stored recording in whole seconds, rounded down; for example 25400 ms gives
     * 25.
     */
    internal val audioRecordDuration get() = mRecord?.duration?.div(1000).init()

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun playAudio() {
        if (!FileUtils.isFileExists(mAudioFilePath)) return
        if (mAudioStatus == 2) {
            resetPlay()
        } else if (mAudioStatus == 4) {
            mMediaPlayer.start()
        }
        mAudioStatus = 3
        binding.ivAudio.setImageResource(R.drawable.ic_audio_p_stop)
        binding.tvAudioClick.text = "点击暂停"
    }

    /**
     * The player must be reset before a new data source can be set. prepareAsync hands the start
     * to the prepared listener.
     */
    private fun resetPlay() {
        mMediaPlayer.apply {
            reset()
            setDataSource(mAudioFilePath)
            prepareAsync()
        }
    }

    /**
     * Moves the controls to the paused state (4), so the next tap resumes playback instead of
     * reloading the file.
     */
    private fun playPauseOrEndAudio() {
        mAudioStatus = 4
        binding.ivAudio.setImageResource(R.drawable.ic_audio_play)
        binding.tvAudioClick.text = "点击播放"
        playPause()
    }

    /**
     * Pauses only if something is playing, so it is harmless to call when the player is idle.
     */
    private fun playPause() {
        if (mMediaPlayer.isPlaying) {
            mMediaPlayer.pause()
        }
    }

    /**
     * Returns the controls to idle (0), stops the recording timer and pauses any playback, without
     * touching the recorded file or the bubble.
     */
    private fun initAudioRecord() {
        mTimeDisposable?.dispose()
        mAudioStatus = 0
        binding.ivAudio.setImageResource(R.drawable.ic_audio_start)
        binding.tvAudioClick.text = "点击录音"
        binding.groupEdit.gone()
        binding.tvAudioTip.text = "最少录制10s，最多录制60s"
        playPause()
    }

    /**
     * Hides the keyboard, then takes the normal back path without the give-up dialog. The post and
     * give-up observers call this method directly to leave the screen.
     */
    override fun onBackPressed() {
        KeyboardUtils.hideSoftInput(this)
        super.onBackPressed()
    }

    /**
     * Releases what this screen owns: the keyboard listener, the timer, a recording still in
     * progress and the media player.
     */
    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        mTimeDisposable?.dispose()
        if (mAudioStatus == 1) {
            mAudioRecord.cancelRecord()
        }
        mMediaPlayer.release()
    }
}
