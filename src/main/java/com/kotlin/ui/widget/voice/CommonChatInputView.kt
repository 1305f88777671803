/*
 * Implements the bottom input bar of a chat screen, which switches between a text box and a
 * hold-to-record voice button and reports results through settable callbacks. Text typed into the
 * input view is tracked with ranges in its mRangeManager; on send, getUploadFormatText swaps each
 * range for its upload text, checks it against the length limit and hands it to
 * onSendInputMsgCallback. In voice mode, touches on this view start AudioRecodeUtils and a
 * one-second Rx timer, mark cancel when the finger leaves the bottom bar, and stop, send or cancel
 * on release. Recording state is shared through onRecording, prepareCancel, recordResult and
 * recordTimer, and status flags go to statusListener. Attaching binds that listener and moves
 * XML-declared buttons into their side containers, and detaching releases both.
 */
package com.kotlin.ui.widget.voice

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.kotlin.ui.R
import com.kotlin.ui.widget.common.text.MediumBoldTextView
import com.kotlin.ui.widget.utils.NetToast
import com.kotlin.ui.widget.utils.UITools
import com.kotlin.ui.widget.utils.VibratorUtil
import com.kotlin.ui.widget.voice.bean.CommonChatInputEnums
import com.kotlin.ui.widget.voice.bean.CommonChatQuoteBean
import com.kotlin.ui.widget.voice.bean.CommonChatRecordResult
import com.kotlin.ui.widget.voice.bean.InputStatusWatcher
import com.kotlin.ui.widget.voice.util.AudioRecodeUtils
import com.kotlin.ui.widget.voice.util.AudioRecordConstants
import com.kotlin.ui.widget.voice.util.ChatInputStatusListener
import com.kotlin.ui.widget.voice.util.CommonInputBGWindow
import com.kotlin.ui.widget.voice.util.PicAndInputManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.TimeUnit

import pub.devrel.easypermissions.EasyPermissions

/**
 * 聊天对话界面下方输入框部分
 */
class CommonChatInputView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Holds status flags such as the current mode, input enabled state and picture style, which
     * drive the visibility of the send button, right picture, avatar and preview image once
     * initStatusListener binds those views.
     */
    private val statusListener = ChatInputStatusListener()

    /**
     * leftIconRes is the image updateMode sets on the left button while that mode is active; the
     * click handler flips modes by ordinal, so the order of the constants matters.
     */
    enum class Mode(val leftIconRes: Int) {
        Input(R.drawable.ic_input_voice),
        Voice(R.mipmap.ic_input_keyboard),
    }

    var onSendInputMsgCallback: ((msg: String) -> Unit)? = null
    @JvmName("setOnSendInputMsgCallbackFun")
    fun setOnSendInputMsgCallback(callback: ((msg: String) -> Unit)?) { onSendInputMsgCallback = callback }
    /**
     * Receives the formatted text length and the current maxInputLength when a send is blocked by
     * the limit; by default it only shows a toast.
     */
    private var onSendInputOutOfLimit: (Int, Int) -> Unit = { _, _ -> NetToast.showToast(context, "超出字数限制啦~") }
    fun setOnSendInputOutOfLimit(callback: (Int, Int) -> Unit) { onSendInputOutOfLimit = callback }

    /**
     * Checked both before switching into Voice mode and on each touch-down on the voice button;
     * returning false blocks either step.
     */
    private var enableVoiceCheck: () -> Boolean = { true }
    fun setEnableVoiceCheck(check: () -> Boolean) { enableVoiceCheck = check }


    //键盘状态监听
    fun setStatusUpdateCallback(onInputStatusUpdateCallback: ((InputStatusWatcher.InputStatus) -> Unit)) {
        // The watcher is created lazily here if it does not exist yet; it receives OnInput,
        // StopInput, OnRecord and StopRecord events from the text watcher and the recording code.
        inputStatusWatcher.statusUpdateCallback = onInputStatusUpdateCallback
    }

    //外部控制模式Mode展示
    var onModeChangeCallback: ((mode: Mode) -> Unit)? = null
    /**
     * Receives the recorded file path and the duration in whole seconds, rounded from milliseconds
     * in sendRecordResult.
     */
    private var onRecordFinishCallback: ((path: String, duration: Int) -> Unit)? = null
    fun setOnRecordFinishCallback(callback: ((path: String, duration: Int) -> Unit)?) { onRecordFinishCallback = callback }
    var onClickImgCallback: (() -> Unit)? = null
    /**
     * Renamed on the JVM for the same reason as the send callback setter, since the var already
     * generates setOnClickImgCallback.
     */
    @JvmName("setOnClickImgCallbackFun")
    fun setOnClickImgCallback(callback: (() -> Unit)?) { onClickImgCallback = callback }
    /**
     * Invoked with the current quote when the quote bar is tapped; nothing happens while no quote
     * is set.
     */
    private var onClickQuote: ((quoteBean: CommonChatQuoteBean) -> Unit)? = null
    fun setOnClickQuote(callback: ((quoteBean: CommonChatQuoteBean) -> Unit)?) { onClickQuote = callback }

    /**
     * Invoked when a single '@' is typed; the typed character is then deleted, so the callee is
     * expected to insert its own mention.
     */
    var onAtCallback: (() -> Unit)? = null

    /**
     * One-shot flag: when true, the next single-character insertion skips the '@' check and resets
     * it to false, so text inserted in code can contain '@' without triggering onAtCallback.
     */
    var boolSel: Boolean = false

    /**
     * Created lazily; the constructor flag is false while the view renders in the layout editor.
     */
    private val inputStatusWatcher: InputStatusWatcher by lazy {
        InputStatusWatcher(!isInEditMode)
    }

    //输入按钮，和语音录制，二者只展示一个

    lateinit var picAndInputManager: PicAndInputManager private set

    /**
     * These containers hold the optional buttons placed left and right of the input and follow the
     * input's enabled state through updateInputStatus.
     */
    val mLeftButtonContainer: CommonChatBtnGroupView
    val mRightButtonContainer: CommonChatBtnGroupView
    private val mBodyContentView: View

    /**
     * Both are in seconds; they are multiplied by 1000 where compared with recorder durations in
     * milliseconds.
     */
    private val minRecordDuration: Int
    private val maxRecordTime: Int
    //语音录制
    private val recordUtil: AudioRecodeUtils
    //限制时，开始提示的剩余时长
    private val recordHintTime: Int
    /**
     * Subscription of the countdown; it is disposed on stop, cancel, release and detach so no tick
     * fires after recording ends.
     */
    private var recordTimer: Disposable? = null

    /**
     * When true, a send with non-blank text clears the input afterwards.
     */
    private val clearInputAfterSend: Boolean
    /**
     * A value of -1 turns off the length check on send; it is also passed to picAndInputManager,
     * and updateMaxInputLength keeps the two in sync.
     */
    private var maxInputLength: Int
    private var inputCountNormalColor: Int
    private var inputCountOutColor: Int

    /**
     * Holds this view only weakly; its dismiss callback disables the input through cancelInput.
     */
    private val inputBGWindow: CommonInputBGWindow by lazy {
        CommonInputBGWindow(WeakReference(this)) { cancelInput() }
    }

    /**
     * Each attribute has to be read before array.recycle(), and maxInputLength and the two count
     * colours must be read before initPicSelectStyle because they are passed into
     * PicAndInputManager.
     */
    init {
        // Inflated with attachToRoot false and added by hand, so the body view reference is kept
        // for initButtonInitializer to skip.
        mBodyContentView = LayoutInflater.from(context).inflate(
            R.layout.ui_common_chat_bottom_input,
            this,
            false
        )
        addView(mBodyContentView)
        mLeftButtonContainer = findViewById(R.id.widgetRecordButtonLeftContainer)
        mRightButtonContainer = findViewById(R.id.widgetRecordButtonRightContainer)
        val array = context.obtainStyledAttributes(attrs, R.styleable.CommonChatInputView)
        findViewById<CommonChatInputEditText>(R.id.widgetRecordInput).apply {
            hint = array.getString(R.styleable.CommonChatInputView_cci_inputHint) ?: ""
        }

        //实际语音最小录制时长
        minRecordDuration =
            array.getInteger(R.styleable.CommonChatInputView_cci_minRecordDuration, 1)
        //语音最大录制限制
        maxRecordTime =
            array.getInteger(R.styleable.CommonChatInputView_cci_maxRecordDuration, 10)
        // The recorder gets its limit in milliseconds, e.g. the default 10 seconds becomes 10000.
        recordUtil = AudioRecodeUtils.Builder(maxRecordTime * 1000).build()
        recordHintTime =
            array.getInteger(R.styleable.CommonChatInputView_cci_recordHintTime, 5)
        clearInputAfterSend = array.getBoolean(
            R.styleable.CommonChatInputView_cci_clearInputAfterSend,
            true
        )
        findViewById<CommonChatInputEditText>(R.id.widgetRecordInput).apply {
            // At least one line is shown even if the attribute is 0 or negative.
            maxShowLine = (
                array.getInt(R.styleable.CommonChatInputView_cci_inputMaxMultiHeight, 3).coerceAtLeast(
                    1
                )
            )
        }
        maxInputLength =
            array.getInt(R.styleable.CommonChatInputView_cci_maxInputLength, 50)
        inputCountNormalColor = array.getColor(
            R.styleable.CommonChatInputView_cci_inputCountNormalColor,
            Color.parseColor("#C5C5C5")
        )
        inputCountOutColor =
            array.getColor(
                R.styleable.CommonChatInputView_cci_inputCountOutColor,
                Color.parseColor("#E04041")
            )
        findViewById<ConstraintLayout>(R.id.widgetRecordButtonBottomContainer).apply {
            setPadding(
                this.paddingLeft,
                this.paddingTop,
                this.paddingRight,
                array.getDimension(
                    R.styleable.CommonChatInputView_cci_paddingBottom,
                    this.paddingBottom.toFloat()
                ).toInt()
            )
        }
        // Hides or shows the mode toggle on the left and records the choice in statusListener.
        updateDefaultButton(
            array.getBoolean(
                R.styleable.CommonChatInputView_cci_showDefaultButton,
                true
            )
        )
        //status逻辑，单独走
        statusListener.showInputIconAvatar.updateStatus(
            when (CommonChatInputEnums.getIconStyle(array)) {
                CommonChatInputEnums.InputIconStyle.Avatar -> true
                else -> false
            }
        )
        initPicSelectStyle(array)
        array.getBoolean(R.styleable.CommonChatInputView_cci_hideButtonOnInput, false).apply {
            mLeftButtonContainer.hideButtonOnInput(this)
            mRightButtonContainer.hideButtonOnInput(this)
        }
        // Setting enable here creates the lazy background window during construction.
        inputBGWindow.enable = (
            array.getBoolean(
                R.styleable.CommonChatInputView_cci_useDefaultInputBG,
                false
            )
        )
        array.recycle()
        // Runs after recycle because the listeners only use fields already read;
        // updateMode(Mode.Input) then sets the starting layout and cancels any recording state.
        initClickListener()
        initInput()
        updateMode(Mode.Input)
        // Gives the whole bar 10 dp of bottom padding, converted to pixels for the current
        // density.
        setPadding(0, 0, 0, UITools.dpNumValue2dpIdPxValue(10, context))
        setBackgroundColor(Color.WHITE)
    }


    private fun initClickListener() {
        findViewById<AppCompatImageView>(R.id.widgetRecordButtonLeft).setOnClickListener {
            // With two modes this maps ordinal 0 to 1 and 1 to 0: Input (0) becomes Voice (size 2
            // - 1 - 0 = 1), and the reverse.
            updateMode(Mode.values()[Mode.values().size - 1 - statusListener.nowMode.status!!.ordinal])
        }
        findViewById<AppCompatImageView>(R.id.widgetRecordQuoteClose).setOnClickListener {
            resetQuote()
        }
        // The send check uses the formatted upload text, so the length limit applies to the text
        // after mention ranges are replaced, not to what is on screen.
        findViewById<TextView>(R.id.widgetRecordButtonSend).setOnClickListener {
            picAndInputManager.apply {
                // In preview style an image alone can be sent: non-empty text within the limit is
                // sent, over-long text reports the limit, and empty text is sent only when a
                // preview image is set; empty text without an image does nothing.
                if (isPreviewStyle()) {
                    val wrapInputText = this@CommonChatInputView.getUploadFormatText()
                    val inputEmpty = wrapInputText.isEmpty()
                    // E.g. with the default limit of 50, a 51-character formatted text fails this
                    // check.
                    val modeSatisfied = this@CommonChatInputView.maxInputLength == -1 ||
                            wrapInputText.length <= this@CommonChatInputView.maxInputLength
                    val hasSetPreviewPic = hasSetPreviewImg()
                    when {
                        !inputEmpty -> {
                            when {
                                modeSatisfied -> {
                                    doSend(wrapInputText)
                                }
                                else -> {
                                    //提示语...
                                    onInputOutOfLimit(wrapInputText)
                                }
                            }
                        }
                        hasSetPreviewPic -> {
                            doSend(wrapInputText)
                        }
                    }
                } else {
                    val wrapInputText = this@CommonChatInputView.getUploadFormatText()
                    val inputEmpty = wrapInputText.isEmpty()
                    val modeSatisfied = this@CommonChatInputView.maxInputLength == -1 ||
                            wrapInputText.length <= this@CommonChatInputView.maxInputLength
                    when {
                        // Outside preview style, only non-empty text within the limit is sent.
                        !inputEmpty && modeSatisfied -> {
                            doSend(wrapInputText)
                        }
                        else -> {
                            //提示语...
                            onInputOutOfLimit(wrapInputText)
                        }
                    }
                }
            }
        }
        findViewById<LinearLayout>(R.id.widgetRecordQuoteContainer).setOnClickListener {
            quoteBean?.also {
                onClickQuote?.invoke(it)
            }
        }
    }

    /**
     * The callback always comes first; the input is cleared only for non-blank text with
     * clearInputAfterSend on, and the quote is always cleared after a send.
     */
    private fun doSend(wrapInputText: String) {
        onSendInputMsgCallback?.invoke(
            wrapInputText
        )
        if (clearInputAfterSend && wrapInputText.trim().isNotEmpty()) {
            clearInput()
        }
        resetQuote()
    }

    private fun onInputOutOfLimit(wrapInputText: String) {
        onSendInputOutOfLimit(wrapInputText.length, maxInputLength)
    }

    private var recordResult: CommonChatRecordResult? = null
    private var quoteBean: CommonChatQuoteBean? = null

    /**
     * Sets only visibility and the status flag; the left button keeps its click handler either
     * way.
     */
    private fun updateDefaultButton(showDefault: Boolean) {
        findViewById<AppCompatImageView>(R.id.widgetRecordButtonLeft).visibility =
            when {
                showDefault -> View.VISIBLE
                else -> View.GONE
            }
        statusListener.showDefaultButton.updateStatus(showDefault)
    }

    /**
     * Hands the avatar view to the caller to fill in, then flags the avatar as set so
     * statusListener can show it.
     */
    fun withSetAvatar(setAvatarCallback: ((view: AppCompatImageView) -> Unit)) {
        setAvatarCallback(findViewById<AppCompatImageView>(R.id.widgetRecordInputAvatar))
        statusListener.hasSetAvatar.updateStatus(true)
    }

    fun setHideRightPicOnInput(hide:Boolean){
        statusListener.hideRightPicOnInput.updateStatus(hide)
    }

    /**
     * Builds picAndInputManager, which the send handler, the input-enable handler and
     * updateMaxInputLength all rely on, so it has to run in init before those can fire. The first
     * lambda forwards picture clicks to onClickImgCallback, and the second forwards whether
     * sending is possible to statusListener.
     */
    private fun initPicSelectStyle(ta: TypedArray) {
        statusListener.picSelectStyle
            .updateStatus(CommonChatInputEnums.getPicSelectStyle(ta))
        findViewById<AppCompatImageView>(R.id.widgetRecordButtonPic).also {
            picAndInputManager = PicAndInputManager(
                statusListener.picSelectStyle.status!!,
                it,
                findViewById<AppCompatImageView>(R.id.widgetRecordInputPreviewImg),
                findViewById<CommonChatInputEditText>(R.id.widgetRecordInput),
                findViewById<TextView>(R.id.widgetRecordInputCount),
                maxInputLength,
                inputCountNormalColor,
                inputCountOutColor,
                {
                    onClickImgCallback?.invoke()
                }, {
                    statusListener.canSendStatus.updateStatus(it)
                }
            )
        }
    }

    val widgetRecordButtonPic: AppCompatImageView get() {
        return findViewById<AppCompatImageView>(R.id.widgetRecordButtonPic)
    }

    val widgetRecordButtonLeft: AppCompatImageView get() {
        return findViewById<AppCompatImageView>(R.id.widgetRecordButtonLeft)
    }

    fun getwidgetRecordInputContainer(): LinearLayout {
        return findViewById<LinearLayout>(R.id.widgetRecordInputContainer)
    }

    /**
     * Switching to Voice is refused silently when enableVoiceCheck returns false; any other switch
     * first cancels a running recording, then updates status, notifies onModeChangeCallback and
     * swaps the visible input or voice button.
     */
    fun updateMode(mode: Mode) {
        if (mode == Mode.Voice) {
            if (!enableVoiceCheck()) {
                return
            }
        }
        cancelRecord()
        statusListener.nowMode.updateStatus(mode)
        onModeChangeCallback?.invoke(mode)
        if (mode == Mode.Input) {
            findViewById<LinearLayout>(R.id.widgetRecordInputContainer).visibility = View.VISIBLE
            findViewById<MediumBoldTextView>(R.id.widgetRecordVoice).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.widgetRecordInputContainer).visibility = View.GONE
            findViewById<MediumBoldTextView>(R.id.widgetRecordVoice).visibility = View.VISIBLE
            // Voice mode disables the text input at once with no delay.
            updateInputEnable(false, 0)
        }
        findViewById<AppCompatImageView>(R.id.widgetRecordButtonLeft).apply {
            setImageResource(mode.leftIconRes)
        }
    }

    /**
     * Runs on every attach; onDetachedFromWindow calls statusListener.release() to undo it.
     */
    private fun initStatusListener() {
        statusListener.listenSendButton(findViewById<TextView>(R.id.widgetRecordButtonSend) as android.view.View)
        statusListener.listenRightPic(findViewById<AppCompatImageView>(R.id.widgetRecordButtonPic) as android.view.View)
        statusListener.listenInputAvatar(findViewById<AppCompatImageView>(R.id.widgetRecordInputAvatar) as android.view.View)
        statusListener.listenPreviewPic(findViewById<AppCompatImageView>(R.id.widgetRecordInputPreviewImg) as android.view.View)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initButtonInitializer()
        initStatusListener()
    }

    /**
     * Moves every CommonChatButtonView declared as a child in XML into its side container and
     * removes any other extra child. Buttons whose align is neither Left nor Right are removed and
     * not re-added.
     */
    private fun initButtonInitializer() {
        // Removing a child shifts the following ones down, so the index only advances past the body view
        var index = 0
        // removeView shifts later children down, so index stays put after a removal and only
        // advances past the body view.
        while (index < childCount) {
            val view = getChildAt(index)
            if (view == mBodyContentView) {
                index++
                continue
            }
            if (view is CommonChatButtonView) {
                removeView(view)
                addButton(view)
            } else {
                removeView(view)
            }
        }
    }

    /**
     * Buttons with any other align value are ignored.
     */
    fun addButton(button: CommonChatButtonView) {
        if (button.getAlign() == CommonChatButtonView.Align.Left) {
            mLeftButtonContainer.addButton(button)
        } else if (button.getAlign() == CommonChatButtonView.Align.Right) {
            mRightButtonContainer.addButton(button)
        }
    }

    fun removeButton(button: CommonChatButtonView) {
        if (button.getAlign() == CommonChatButtonView.Align.Left) {
            mLeftButtonContainer.removeView(button)
        } else if (button.getAlign() == CommonChatButtonView.Align.Right) {
            mRightButtonContainer.removeView(button)
        }
    }

    /**
     * The recording is dropped with a toast when it is shorter than minRecordDuration seconds:
     * with the default of 1, 800 ms is discarded and 1200 ms is kept in recordResult. A null
     * result counts as 0 ms.
     */
    private fun stopRecord() {
        recordTimer?.dispose()
        showRecordEnd()
        val record = recordUtil.stopRecord()
        if ((record?.duration ?: 0L) < minRecordDuration * 1000) {
            NetToast.showToast(context, "您的语音时长太短～")
            recordUtil.cancelRecord()
        } else {
            recordResult = record
        }
    }

    /**
     * Leaves the hint container visible with a stopped message and a paused animation;
     * hideHintContainer later hides it.
     */
    private fun showRecordEnd() {
        findViewById<TextView>(R.id.widgetRecordRemainTime).visibility = View.VISIBLE
        findViewById<TextView>(R.id.widgetRecordRemainTime).text = "已停止录音"
        findViewById<LottieAnimationView>(R.id.widgetRecordAnim).pauseAnimation()
    }

    /**
     * Also resets onRecording and prepareCancel through hideHintContainer and drops any kept
     * result, so an unsent recording is discarded.
     */
    private fun cancelRecord(withToast: Boolean = false) {
        recordUtil.cancelRecord()
        recordTimer?.dispose()
        hideHintContainer()
        if (withToast) {
            NetToast.showToast(context, "已取消发送")
        }
        recordResult = null
    }

    /**
     * Clears any earlier recording and starts the countdown before the permission check; without
     * permission the recorder is not started, and permissions are requested only when the context
     * is an Activity.
     */
    private fun startRecord() {
        cancelRecord()
        startRecordTimer()
        if (EasyPermissions.hasPermissions(
                context,
                *AudioRecordConstants.needPermissions
            )
        ) {
            //已经有权限，直接开启录音
            recordUtil.startRecord(AudioRecordConstants.obtainFileName(context))
        } else {
            //没有权限，去请求
            val activity = context
            if (activity is Activity) {
                EasyPermissions.requestPermissions(
                    activity,
                    "发送语音选择需要以下权限:\n\n1.录音\n\n2.读写SD卡",
                    AudioRecordConstants.permissionRequestCode,
                    *AudioRecordConstants.needPermissions
                )
            }
        }
        inputStatusWatcher.onEvent(InputStatusWatcher.InputStatus.OnRecord)
        // Set even when permissions were just requested; on release, stopRecord then runs only if
        // recordUtil reports it is recording.
        onRecording = true
    }

    private var onRecording = false

    /**
     * interval emits 0, 1, 2... once per second, mapped to the seconds left. With max 10 and hint
     * 5: tick 4 gives 5, which vibrates and shows "5s"; tick 9 gives 0, which stops and sends
     * automatically. Earlier ticks give values above 5 and are filtered out.
     */
    private fun startRecordTimer() {
        showHintContainer()
        recordTimer = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .map { maxRecordTime - it - 1 }
            .filter { it <= recordHintTime }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when {
                    // The time limit was reached while the finger is still down: the recording is
                    // stopped and sent like a normal release, and focus is cleared.
                    it <= 0L -> {
                        VibratorUtil.getInstance(context).vibrateOne()
                        stopRecord()
                        sendRecordResult()
                        clearFocus()
                        inputStatusWatcher.onEvent(InputStatusWatcher.InputStatus.StopRecord)
                    }
                    it <= recordHintTime -> {
                        // Vibrates only once, on the first second of the countdown hint.
                        if (it == recordHintTime.toLong()) {
                            VibratorUtil.getInstance(context).vibrateOne()
                        }
                        findViewById<TextView>(R.id.widgetRecordRemainTime).visibility = View.VISIBLE
                        val hintPrefix = "${it}s"
                        val str = hintPrefix + " 后将停止录音"
                        val sp = SpannableStringBuilder(str)
                        // Only the leading seconds part, e.g. "5s", gets the time span; the rest
                        // of the hint keeps the default style.
                        sp.setSpan(
                            AudioRecordConstants.timeHintSpan,
                            0,
                            hintPrefix.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        findViewById<TextView>(R.id.widgetRecordRemainTime).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.widgetRecordRemainTime).text = sp
                    }
                    else -> {
                        findViewById<TextView>(R.id.widgetRecordRemainTime).visibility = View.GONE
                    }
                }
            }
    }

    /**
     * region HintView
     */
    private fun showHintContainer() {
        // Starts the animation from frame 0 and forces the non-cancel visuals, even if
        // prepareCancel is already false.
        findViewById<LinearLayout>(R.id.widgetRecordHintContainer).visibility = View.VISIBLE
        findViewById<TextView>(R.id.widgetRecordRemainTime).visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.widgetRecordAnim).frame = 0
        findViewById<LottieAnimationView>(R.id.widgetRecordAnim).playAnimation()
        updateHintChildren(false, true)
    }

    /**
     * This is the single place where onRecording and prepareCancel return to false, and it
     * restores the voice button's idle background.
     */
    private fun hideHintContainer() {
        findViewById<LinearLayout>(R.id.widgetRecordHintContainer).visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.widgetRecordAnim).cancelAnimation()
        onRecording = false
        prepareCancel = false
        findViewById<MediumBoldTextView>(R.id.widgetRecordVoice).setBackgroundResource(R.drawable.bg_rect_r1_f2f3f6)
    }

    /**
     * Duration is rounded from ms to seconds with Math.rint, which rounds halves to even: 2500 ms
     * gives 2 and 3500 ms gives 4. Nothing is sent when stopRecord discarded a too-short
     * recording.
     */
    private fun sendRecordResult() {
        hideHintContainer()
        recordResult?.let {
            onRecordFinishCallback?.invoke(
                it.filePath,
                Math.rint(it.duration.toDouble() / 1000).toInt()
            )
        }
    }

    private var prepareCancel = false
    /**
     * Skips work unless the cancel state actually changes or forceUpdate is set. The current frame
     * and playing state are read before setAnimation swaps the grey or blue animation, then put
     * back, so the animation continues smoothly across the switch.
     */
    private fun updateHintChildren(inCancelMode: Boolean, forceUpdate: Boolean = false) {
        if (!forceUpdate) {
            if (prepareCancel == inCancelMode) {
                return
            }
        }
        val frame = findViewById<LottieAnimationView>(R.id.widgetRecordAnim).frame
        val play = findViewById<LottieAnimationView>(R.id.widgetRecordAnim).isAnimating
        if (inCancelMode) {
            findViewById<LottieAnimationView>(R.id.widgetRecordAnim).setAnimation(R.raw.chat_voice_recording_grey)
            findViewById<TextView>(R.id.widgetRecordReleaseToCancel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.widgetRecordReleaseHint).visibility = View.INVISIBLE
            findViewById<MediumBoldTextView>(R.id.widgetRecordVoice).setBackgroundResource(R.drawable.bg_rect_r2_a10_000000)
        } else {
            findViewById<LottieAnimationView>(R.id.widgetRecordAnim).setAnimation(R.raw.chat_voice_recording_blue)
            findViewById<TextView>(R.id.widgetRecordReleaseToCancel).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.widgetRecordReleaseHint).visibility = View.VISIBLE
            findViewById<MediumBoldTextView>(R.id.widgetRecordVoice).setBackgroundResource(R.drawable.bg_rect_r2_a10_theme_purple)
        }
        findViewById<LottieAnimationView>(R.id.widgetRecordAnim).frame = frame
        if (play) {
            findViewById<LottieAnimationView>(R.id.widgetRecordAnim).playAnimation()
        }
        prepareCancel = inCancelMode
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Outside Voice mode touches are left to FrameLayout; recording is driven only by touches
        // that reach this view.
        if (statusListener.nowMode.status != Mode.Voice) return super.onTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning true on down keeps the following move, up and cancel events coming to
                // this view.
                if (inRangeOfView(
                        findViewById<MediumBoldTextView>(R.id.widgetRecordVoice),
                        ev
                    ) && enableVoiceCheck()
                ) {
                    startRecord()
                    return true
                }
            }
            // Up while in cancel state discards with a toast; otherwise the recording is stopped
            // if still running and its result is sent.
            MotionEvent.ACTION_UP -> {
                if (onRecording) {
                    //当前处于录音状态
                    if (prepareCancel) {
                        cancelRecord(true)
                    } else {
                        if (recordUtil.isRecording()) {
                            stopRecord()
                        }
                        recordTimer?.dispose()
                        sendRecordResult()
                    }
                    inputStatusWatcher.onEvent(InputStatusWatcher.InputStatus.StopRecord)
                    return true
                }
            }
            // A system cancel always discards the recording, whatever the cancel state.
            MotionEvent.ACTION_CANCEL -> {
                if (onRecording) {
                    cancelRecord(true)
                    inputStatusWatcher.onEvent(InputStatusWatcher.InputStatus.StopRecord)
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (onRecording) {
                    // Leaving the bottom bar's screen bounds enters cancel state and coming back
                    // leaves it; updateHintChildren returns early while the state is unchanged.
                    updateHintChildren(
                        !inRangeOfView(
                            findViewById<ConstraintLayout>(R.id.widgetRecordButtonBottomContainer),
                            ev
                        )
                    )
                    return true
                }
            }
        }
        return super.onTouchEvent(ev)
    }
    /**
     * endregion
     */

    private fun inRangeOfView(view: View, ev: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return !(ev.rawX < location[0] || ev.rawX > location[0] + view.width || ev.rawY < location[1] || ev.rawY > location[1] + view.height)
    }

    /**
     * Cancelling here disposes the countdown and stops the recorder so neither outlives the view.
     */
    override fun onDetachedFromWindow() {
        inputBGWindow.release()
        statusListener.release()
        super.onDetachedFromWindow()
        inputStatusWatcher.release()
        cancelRecord()
    }

    fun getMaxLength() = maxInputLength

    /**
     * A value of -1 turns off the send-time length check.
     */
    fun updateMaxInputLength(maxInputLength: Int) {
        this.maxInputLength = maxInputLength
        picAndInputManager.updateMaxInputLength(maxInputLength)
    }

    private fun initInput() {
        findViewById<CommonChatInputEditText>(R.id.widgetRecordInput).addTextChangedListener(object :
            TextWatcher {
            // Runs only when the edit touches existing text (start inside it), passing the
            // replaced span and the length change after - count, e.g. deleting 2 characters gives
            // -2.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                val text = findViewById<CommonChatInputEditText>(R.id.widgetRecordInput).text
                if (text != null && start < text.length) {
                    whenDelText(start, start + count, after - count)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Only a single inserted character is checked, so pasted text containing '@' does
                // not trigger the mention callback.
                if (count == 1 && !TextUtils.isEmpty(s)) {
                    val text = s.toString()
                    val oneStr: Char = text[start]
                    val selectionStart = findViewById<CommonChatInputEditText>(R.id.widgetRecordInput).selectionStart
                    if (boolSel) {
                        boolSel = false
                    } else {
                        if (oneStr == '@') {
                            onAtCallback?.invoke()
                            // Deletes the character just before the cursor, which right after
                            // typing is the '@' itself.
                            if (selectionStart > 0) {
                                findViewById<CommonChatInputEditText>(R.id.widgetRecordInput).text?.delete(
                                    selectionStart - 1,
                                    selectionStart
                                )
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) > 0) {
                    inputStatusWatcher.onEvent(InputStatusWatcher.InputStatus.OnInput)
                } else {
                    inputStatusWatcher.onEvent(InputStatusWatcher.InputStatus.StopInput)
                }
            }
        })
        // The input starts disabled with no delay, before the enable handler below is set.
        updateInputEnable(false, 0L)
        findViewById<CommonChatInputEditText>(R.id.widgetRecordInput).apply {
            // Passes each enabled state to the picture manager, both button containers and the
            // status flags, and shows or hides the background window to match.
            onInputEnableUpdate = {
                picAndInputManager.updateInputStatus(it)
                mLeftButtonContainer.updateInputStatus(it)
                mRightButtonContainer.updateInputStatus(it)
                statusListener.inputEnable.updateStatus(it)
                if (it)
                    inputBGWindow.show()
                else
                    inputBGWindow.dismiss()
            }
        }
    }

    /**
     * The delay, 100 ms by default, is handled by the input view; internal callers pass 0 to apply
     * it at once.
     */
    fun updateInputEnable(enableInput: Boolean, delayTime: Long = 100L) {
        findViewById<CommonChatInputEditText>(R.id.widgetRecordInput).updateInputEnable(
            enableInput,
            delayTime
        )
    }

    fun getInputView(): CommonChatInputEditText {
        return findViewById<CommonChatInputEditText>(R.id.widgetRecordInput)
    }
    val inputView: CommonChatInputEditText
        /**
         * The Kotlin getter would clash with getInputView() on the JVM, so it is renamed.
         */
        @JvmName("inputViewProperty") get() = getInputView()

    /**
     * Also used as the background window's dismiss callback.
     */
    fun cancelInput() {
        updateInputEnable(false, 0)
    }

    fun clearInput() {
        findViewById<CommonChatInputEditText>(R.id.widgetRecordInput).setText("")
    }

    /**
     * Showing a quote also switches to Input mode and enables the text input without delay.
     */
    fun updateQuoteText(quoteBean: CommonChatQuoteBean) {
        this.quoteBean = quoteBean
        findViewById<LinearLayout>(R.id.widgetRecordQuoteContainer).visibility = View.VISIBLE
        findViewById<TextView>(R.id.widgetRecordQuote).text = quoteBean.getQuoteContent()
        updateMode(Mode.Input)
        updateInputEnable(true, 0L)
    }

    fun resetQuote() {
        this.quoteBean = null
        findViewById<LinearLayout>(R.id.widgetRecordQuoteContainer).visibility = View.GONE
    }

    val quote: CommonChatQuoteBean? get() {
        return quoteBean
    }


    /**
     * Ranges that isWrapped reports for the edited span are removed, and ranges starting at or
     * after its end are shifted by offset; other ranges are left as they are.
     */
    private fun whenDelText(start: Int, end: Int, offset: Int) {
        val list = findViewById<CommonChatInputEditText>(R.id.widgetRecordInput).mRangeManager
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val rangBean = iterator.next()
            when {
                rangBean.isWrapped(start, end) -> iterator.remove()
                rangBean.from >= end -> rangBean.setOffset(offset)
            }
        }
    }

    fun getUploadFormatText(): String {
        val inputView = findViewById<CommonChatInputEditText>(R.id.widgetRecordInput)
        return findViewById<CommonChatInputEditText>(R.id.widgetRecordInput).text.toString().run {
            Collections.sort(inputView.mRangeManager)
            val builder = StringBuilder()
            var offset = 0
            for (rang in inputView.mRangeManager) {
                try {
                    builder.append(substring(offset, rang.from))
                    builder.append(rang.uploadFormatText)
                    offset = rang.to
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            try {
                builder.append(substring(offset))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            builder.toString()
        }
    }

    /**
     * Applies to the rootView inside the inflated layout, not to this FrameLayout.
     */
    fun setUifitsSystemWindows(fit: Boolean) {
        findViewById<View>(R.id.rootView).run {
            fitsSystemWindows = fit
        }
    }
}
