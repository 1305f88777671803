/*
 * Shows one question order and lets the user reply either in text or with up to three voice
 * recordings, then submits the reply through TalentAnswerVM. The init method calls
 * getAskAnswerInfo and observes two LiveData values: mInfoLD fills the collapsible question panel
 * and its label according to appItemKey, and mPostLD decides where to go after submitting. The
 * answer mode lives in ivSwitch.tag ("0" text, "1" voice), and switching modes clears the other
 * mode's content. In voice mode the recorder moves through mAudioStatus states and each finished
 * recording is added to completeRecordPathData. On submit, uploadVoice uploads those recordings
 * one after another into waitUploadVoiceUrlData, and postAskAnswer then sends the reply.
 */
package qa.view.activity

import android.content.res.ColorStateList
import android.media.MediaRecorder
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import com.app.component.appitemkey.AppItemKey
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.dalnotra.kotlin.base.BaseActivityWithViewBinding
import com.dalnotra.kotlin.base.BaseViewModel
import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.init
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import qa.PlayAnswerUtils
import qa.PlayListener
import qa.R
import qa.databinding.ActivityAnswerTalentBinding
import qa.model.Astrology
import qa.model.CompleteVoiceData
import qa.model.VoiceData
import qa.view.dialog.AstrologyDialog
import qa.vm.TalentAnswerVM

@Router(path = "talent/question/reply")
class TalentAnswerActivity : BaseActivityWithViewBinding<ActivityAnswerTalentBinding>() {

    /**
     * Full height of the question panel llQ, captured once by the pre-draw listener before the
     * panel is collapsed to 0; expand and unExpand animate between 0 and this value.
     */
    private var mOriginalHeight = 0
    /**
     * Maximum answer length enforced by the text watcher; it starts at 400 and is raised to 1000
     * once the order is known to be psychologyMbti.
     */
    private var LIMIT = 400

    /**
     * Kept so onDestroy can dismiss the give-up confirmation if it is still showing.
     */
    private var mCancelDialog: CommonDialog? = null

    /**
     * 0 --> 可录音
     * 1 --> 录音中
     * 2 --> 可播放
     * 3 --> 播放中
     * 4 --> 播放暂停或结束，可再次播放
     */
    private var mAudioStatus: Int = 0
    /**
     * One-second ticker that updates tvAudioTip while recording; it is disposed when recording
     * stops, when the recorder is reset and in onDestroy.
     */
    private var mTimeDisposable: Disposable? = null
    /**
     * Result of the last recording that passed the minimum-length check; getAudioRecordDuration
     * reads its duration.
     */
    private var mRecord: CommonChatRecordResult? = null
    /**
     * Lazy, so mMaxDuration, which is declared further down, is already set when the builder runs
     * on first use. The info listener stops recording by itself when the 60 s limit is reached,
     * which takes the same path as a manual stop.
     */
    private val mAudioRecord by lazy {
        AudioRecodeUtils.Builder(mMaxDuration)
            .setInfoListener { _, what, _ ->
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopAudioRecord()
                }
            }
            .build()
    }

    /**
     * Path of the recording in progress, or of the latest one; playAudio plays this file, and
     * stopAudioRecord stores it in completeRecordPathData.
     */
    private var currentRecordFilePath: String = ""
    private var mOrderId: String = ""

    /**
     * Uploaded URL and duration pairs, filled in recording order by uploadVoice; it is cleared
     * before each upload chain so a retried submit starts from scratch.
     */
    private val waitUploadVoiceUrlData = mutableListOf<VoiceData>()
    /**
     * Finished recordings in the order they were made, at most 3 (startAudioRecord refuses a
     * fourth). Index i is shown in voiceRoot(i+1), so removing an entry shifts the later ones up
     * one slot.
     */
    val completeRecordPathData = mutableListOf<CompleteVoiceData>()

    /**
     * Durations in milliseconds: recordings shorter than 10 000 ms are discarded, and the recorder
     * is capped at 60 000 ms.
     */
    private val mMinDuration = 10 * 1000
    private val mMaxDuration = 60 * 1000
    /**
     * The factory builds the view model with this activity as its argument.
     */
    private val mViewModel: TalentAnswerVM by viewModels {
        BaseViewModel.provideViewModel(TalentAnswerVM(this))
    }

    override fun getViewBinding(): ActivityAnswerTalentBinding {
        return ActivityAnswerTalentBinding.inflate(layoutInflater)
    }

    override fun setTopPadding(): Boolean {
        return false
    }

    /**
     * All listeners are attached here, and the answer info is requested once with the orderId
     * extra (empty if the extra is missing).
     */
    override fun init(savedInstanceState: Bundle?) {

        binding.apply {
            // llQ.tag records the panel state ("0" collapsed, "1" expanded), so this link toggles
            // it.
            tvDetailExpand.setOnClickListener {
                when (llQ.tag) {
                    "0" -> {
                        expand()
                    }
                    "1" -> {
                        unExpand()
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // When the soft keyboard opens (height > 0), the question panel is collapsed and
            // clAudio is sized to the keyboard height. In text mode clAudio is only made
            // invisible, so it keeps its space below the input; when the keyboard closes, text
            // mode removes it again with gone.
            KeyboardUtils.registerSoftInputChangedListener(this@TalentAnswerActivity) {
                if (it > 0) {
                    unExpand()
                    if (isTextAnswer()) {
                        invisible(clAudio)
                    }
                    clAudio.updateLayoutParams<ViewGroup.LayoutParams> { height = it }
                } else {
                    if (isTextAnswer()) {
                        gone(clAudio)
                    }
                }
            }

            mOrderId = intent.getStringExtra("orderId") ?: ""
            // cl is made visible before the null check, so the page appears even if no info
            // arrives.
            mViewModel.mInfoLD.observe(this@TalentAnswerActivity) { info ->
                visible(cl)
                if (info == null) return@observe

                tvTitle.text = info.orderInfo.title
                tvContent.text = info.orderInfo.content
                if (tvContent.text.isEmpty()) {
                    gone(tvContent)
                }

                val appItemKey = info.orderInfo.appItemKey
                val data = info.orderInfo.data

                // The notice text is shown for every order type except the three single* kinds.
                if (appItemKey != AppItemKey.singleAstrology.appItemKey
                    && appItemKey != AppItemKey.singleCombining.appItemKey
                    && appItemKey != AppItemKey.singleTarot.appItemKey) {
                    visible(noticeText)
                }


                // Both astrology kinds expect data.astrology to be present; the !! throws
                // otherwise.
                if (appItemKey == AppItemKey.astrology.appItemKey
                    || appItemKey == AppItemKey.singleAstrology.appItemKey) {
                    val astrology = data.astrology!!

                    tvLabel.text = "星盘档案"
                    tvLabel.setOnClickListener {
                        showAstrologyDialog(astrology)
                    }
                }

                // For combining the detail page URL gets an extra type=askDetail parameter;
                // singleCombining opens the same page without it.
                if (appItemKey == AppItemKey.singleCombining.appItemKey
                    || appItemKey == AppItemKey.combining.appItemKey) {
                    tvLabel.text = "合盘档案"
                    tvLabel.setOnClickListener {
                        if (appItemKey == AppItemKey.combining.appItemKey) JumpUtil.jumpWeb(
                            this@TalentAnswerActivity,
                            "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                            "${Urls.moon_fateCombinationId_detail}${data.combining?.fateCombinationId}&type=askDetail"
                        ) else JumpUtil.jumpWeb(
                            this@TalentAnswerActivity,
                            "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                            "${Urls.moon_fateCombinationId_detail}${data.combining?.fateCombinationId}"
                        )
                    }
                }

                // Builds a label such as "A、B(逆)" by joining the card titles with "、". A card
                // whose negative is 0 gets the (逆) suffix. This label has no click action and its
                // compound drawables are removed.
                if (appItemKey == AppItemKey.tarot.appItemKey || appItemKey == AppItemKey.singleTarot.appItemKey) {
                    var content = ""

                    data.tarot!!.forEach { tarotInfo ->
                        content += if (TextUtils.isEmpty(content)) "" else "、"
                        content += tarotInfo.title
                        if (tarotInfo.negative == 0) {
                            content += "(逆)"
                        }
                    }

                    tvLabel.apply {
                        setTextColorRes(R.color.c3B3FBD)
                        text = content
                        setCompoundDrawables(null, null, null, null)
                    }
                }

                // The counter is redrawn right away because it was first written with the old
                // limit of 400.
                if (appItemKey == AppItemKey.psychologyMbti.appItemKey) {
                    LIMIT = 1000
                    tvLimit.text = "${et.length()}/$LIMIT"

                    gone(tvLabel)
                    // tvLabel stays hidden unless uList has exactly one entry (a single MBTI
                    // result page) or exactly two (a combination page).
                    info.mbtiInfo?.uList?.let { ulist ->
                        if (ulist.size == 1) {
                            visible(tvLabel)

                            val mbtiBindInfo = ulist[0].bindInfo

                            tvLabel.apply {

                                TextViewCompat.setCompoundDrawableTintList(
                                    this,
                                    ColorStateList.valueOf(
                                        getColor(R.color.c3B3FBD)
                                    )
                                )

                                setTextColorRes(R.color.c3B3FBD)
                                setBackgroundResource(R.drawable.bg_corner_2_f0f1fb)
                                text = "单人 : ${mbtiBindInfo.mbti ?: ""} (${mbtiBindInfo.classMean ?: ""}MBTI)"
                                setOnClickListener {
                                    JumpUtil.jumpWeb(
                                        this@TalentAnswerActivity,
                                        "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                                        Urls.MBTI_EXAM_RESULT +
                                                "${info.mbtiInfo!!.userExamId}"
                                    )
                                }
                            }
                        } else if (ulist.size == 2) {
                            visible(tvLabel)

                            val mbtiBindInfo0 = ulist[0].bindInfo
                            val mbtiBindInfo1 = ulist[1].bindInfo

                            tvLabel.apply {
                                text =
                                    "合盘 : ${mbtiBindInfo0.mbti ?: ""} 与 ${mbtiBindInfo1.mbti ?: ""}"
                                setTextColorRes(R.color.color_e65276)
                                setBackgroundResource(R.drawable.bg_corner_2_fef3f5)

                                TextViewCompat.setCompoundDrawableTintList(
                                    this,
                                    ColorStateList.valueOf(
                                        getColor(R.color.color_e65276)
                                    )
                                )
                                setOnClickListener {
                                    JumpUtil.jumpWeb(
                                        this@TalentAnswerActivity,
                                        "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                                        Urls.MBTI_COMBIN +
                                                "${info.mbtiInfo!!.userCombinationId}"
                                    )
                                }
                            }
                        }
                    }
                }

                // 记录问题区域的原始高度后将其收起
                llQ.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        mOriginalHeight = llQ.height
                        llQ.updateLayoutParams<ViewGroup.LayoutParams> { height = 0 }
                        llQ.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                })
            }
            // A null result just closes the page. The single* kinds also just close, while the
            // others open the answer detail web page and then leave via onBackPressed, which skips
            // the give-up dialog in onKeyDown.
            mViewModel.mPostLD.observe(this@TalentAnswerActivity) {
                if (it == null) {
                    finish()
                } else {
                    if (mViewModel.mInfoLD.value?.orderInfo?.appItemKey == AppItemKey.singleTarot.appItemKey
                        || mViewModel.mInfoLD.value?.orderInfo?.appItemKey == AppItemKey.singleCombining.appItemKey
                        || mViewModel.mInfoLD.value?.orderInfo?.appItemKey == AppItemKey.singleAstrology.appItemKey) {
                        finish()
                    } else {
                        JumpUtil.jumpWeb(
                            this@TalentAnswerActivity,
                            "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                            "${Urls.moon_askQADetail}$mOrderId"
                        )
                        onBackPressed()
                    }
                }
            }
            mViewModel.getAskAnswerInfo(mOrderId)

            // Shares the hardware back logic, including the give-up confirmation.
            ivBack.setOnClickListener {
                onKeyDown(KeyEvent.KEYCODE_BACK, null)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            tvLimit.text = "0/${LIMIT}"
            et.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int,
                    count: Int, after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int,
                    before: Int, count: Int,
                ) {
                }

                // When an edit pushes the length past LIMIT, the text is cut to LIMIT characters
                // with the cursor at the end and the counter turns red. The watcher is detached
                // around setText so the truncation doesn't call it again. Example: pasting to 405
                // characters with LIMIT 400 leaves 400 and shows "400/400" in red; the next edit
                // at or under the limit restores the normal colour.
                override fun afterTextChanged(s: Editable?) {
                    if (s?.length.init() > LIMIT) {
                        tvLimit.setTextColorRes(R.color.cE31D07)
                        et.removeTextChangedListener(this)
                        et.setText(s?.subSequence(0, LIMIT))
                        et.setSelection(LIMIT)
                        et.addTextChangedListener(this)
                    } else {
                        tvLimit.setTextColorRes(R.color.c20)
                    }
                    tvLimit.text = "${et.length()}/$LIMIT"

                    // In text mode, publishing is enabled whenever any text is present; the
                    // 100-character rule is checked only on click.
                    publishEnable(s?.length.init() > 0)
                }
            })

            tvPublish.setOnClickListener {
                // Text answers need at least 101 characters: exactly 100 is rejected.
                if (isTextAnswer() && et.length() <= 100) {
                    NetToast.showToast("回复需满足100字以上")
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }

                KeyboardUtils.hideSoftInput(this@TalentAnswerActivity)
                CommonDialog(this@TalentAnswerActivity)
                    .setTitle("确认回答")
                    .setDesc("您是否确认将您的答案进行回复，回复后将无法修改")
                    .leftText("取消", resources.getColor(R.color.c40))
                    .rightText("确认", resources.getColor(android.R.color.black))
                    .setClickListener(object : CommonDialog.ClickListener {
                        override fun onLeftClick(dialog: CommonDialog?) {
                            dialog?.dismiss()
                        }

                        // A voice answer starts the sequential upload from the first recording and
                        // leaves the dialog open until the chain ends; with no recordings nothing
                        // happens. A text answer dismisses the dialog and posts right away.
                        override fun onRightClick(dialog: CommonDialog?) {
                            if (isVoiceAnswer()) {
                                if (completeRecordPathData.size > 0) {
                                    waitUploadVoiceUrlData.clear()
                                    uploadVoice(completeRecordPathData[0], dialog)
                                }
                            } else {
                                dialog?.dismiss()
                                postAskAnswer(mOrderId)
                            }
                        }
                    }).show()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }


            // Lets the input be dragged without acting as a tap: once the finger moves more than
            // the touch slop on either axis the keyboard is hidden. The matching ACTION_UP returns
            // true, which keeps the EditText from handling that release; taps return false and
            // behave normally.
            et.setOnTouchListener(object : View.OnTouchListener {
                private var mDownX = 0f
                private var mDownY = 0f
                private val TOUCH_SLOP =
                    ViewConfiguration.get(this@TalentAnswerActivity).scaledTouchSlop
                private var mScrolling = false

                override fun onTouch(v: View, event: MotionEvent?): Boolean {
                    var handlerTouch = false
                    when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                            mScrolling = false
                            mDownX = event.x
                            mDownY = event.y
                            handlerTouch = false
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val dx = event.x - mDownX
                            val dy = event.y - mDownY
                            if (Math.abs(dx) > TOUCH_SLOP || Math.abs(dy) > TOUCH_SLOP) {
                                // 滑动时收起键盘
                                KeyboardUtils.hideSoftInput(this@TalentAnswerActivity)
                                mScrolling = true
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            handlerTouch = mScrolling
                        }
                    }
                    return handlerTouch
                }
            })

            ivSwitch.setOnClickListener {
                // A confirmation is needed only if switching would discard something: typed text,
                // a visible voice group, or a recorder that has left status 0.
                if (et.length() > 0 || groupVoice.isVisible || mAudioStatus != 0) {
                    var dialog = CommonDialog(this@TalentAnswerActivity).setTitle("确认切换")
                    val builder =
                        SpannableStringBuilder(if (et.length() > 0) "切换语音回答将清空文字回答（仅可选一种回答方式）" else "切换文字回答将清空语音回答（仅可选一种回答方式）")
                    // Colours the part of the message from the first "清" up to the "（", which both
                    // message variants contain.
                    builder.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.c3B3FBD)),
                        builder.indexOf("清"),
                        builder.indexOf("（"),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    dialog.setDesc(builder)
                        .leftText("取消", resources.getColor(R.color.c40))
                        .rightText("确认", resources.getColor(android.R.color.black))
                        .setClickListener(object : CommonDialog.ClickListener {
                            override fun onLeftClick(dialog: CommonDialog?) {
                                dialog?.dismiss()
                            }

                            override fun onRightClick(dialog: CommonDialog?) {
                                dialog?.dismiss()
                                unExpand()
                                switchAnswer()
                            }
                        }).show()
                } else {
                    unExpand()
                    switchAnswer()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // Throttled dispatch on mAudioStatus: 0 records, 1 stops, 2 or 4 plays the latest
            // recording, 3 pauses. Both playback cases first reset the list animations.
            ivAudio.setOnClickListener(object : ThrottleClickListener() {
                override fun onSingleClick(v: View) {
                    when (mAudioStatus) {
                        0 -> {
                            startAudioRecord()
                        }
                        1 -> {
                            stopAudioRecord()
                        }
                        2, 4 -> {
                            changeAnimUI(-1)
                            playAudio()
                        }
                        3 -> {
                            changeAnimUI(-1)
                            playPauseOrEndAudio()
                        }
                    }
                }
            })


            // Tapping the slot's own playing file stops it; otherwise the slot's animation starts
            // and is reset when playback completes. Each slot is only reachable while showVoiceUI
            // shows it, which guarantees its index exists.
            llVoice1.setOnClickListener {
                if (PlayAnswerUtils.isPlaySelf(completeRecordPathData[0].filePath)) {
                    cancelAnimation()
                    playPause()
                } else {
                    changeAnimUI(0)
                    PlayAnswerUtils.play(completeRecordPathData[0].filePath, object :
                        PlayListener {
                        override fun onCompletePlay() {
                            changeAnimUI(-1)
                        }
                    })
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // Deletes the file, resets the recorder to status 0, drops the entry, re-lays out the
            // slots and enables publishing only if any recording is left. The same steps repeat
            // for slots 2 and 3.
            ivDelete1.setOnClickListener {
                CommonDialog(this@TalentAnswerActivity)
                    .setTitle("是否删除该录音")
                    .setDesc("")
                    .leftText("取消")
                    .rightText("确认")
                    .setClickListener(object : CommonDialog.ClickListener {
                        override fun onLeftClick(dialog: CommonDialog?) {
                            dialog?.dismiss()
                        }

                        override fun onRightClick(dialog: CommonDialog?) {
                            dialog?.dismiss()
                            FileUtils.delete(completeRecordPathData[0].filePath)
                            resetAudioRecord()
                            completeRecordPathData.removeAt(0)
                            showVoiceUI()
                            publishEnable(completeRecordPathData.size > 0)
                        }
                    }).show()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            llVoice2.setOnClickListener {

                if (PlayAnswerUtils.isPlaySelf(completeRecordPathData[1].filePath)) {
                    changeAnimUI(-1)
                    playPause()
                } else {
                    changeAnimUI(1)
                    PlayAnswerUtils.play(completeRecordPathData[1].filePath, object :
                        PlayListener {
                        override fun onCompletePlay() {
                            changeAnimUI(-1)
                        }
                    })
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            ivDelete2.setOnClickListener {
                CommonDialog(this@TalentAnswerActivity)
                    .setTitle("是否删除该录音")
                    .setDesc("")
                    .leftText("取消")
                    .rightText("确认")
                    .setClickListener(object : CommonDialog.ClickListener {
                        override fun onLeftClick(dialog: CommonDialog?) {
                            dialog?.dismiss()
                        }

                        override fun onRightClick(dialog: CommonDialog?) {
                            dialog?.dismiss()
                            FileUtils.delete(completeRecordPathData[1].filePath)
                            resetAudioRecord()
                            completeRecordPathData.removeAt(1)
                            showVoiceUI()
                            publishEnable(completeRecordPathData.size > 0)
                        }
                    }).show()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            llVoice3.setOnClickListener {

                if (PlayAnswerUtils.isPlaySelf(completeRecordPathData[2].filePath)) {
                    changeAnimUI(-1)
                    playPause()
                } else {
                    changeAnimUI(2)
                    PlayAnswerUtils.play(completeRecordPathData[2].filePath, object :
                        PlayListener {
                        override fun onCompletePlay() {
                            changeAnimUI(-1)
                        }
                    })
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            ivDelete3.setOnClickListener {
                CommonDialog(this@TalentAnswerActivity)
                    .setTitle("是否删除该录音")
                    .setDesc("")
                    .leftText("取消")
                    .rightText("确认")
                    .setClickListener(object : CommonDialog.ClickListener {
                        override fun onLeftClick(dialog: CommonDialog?) {
                            dialog?.dismiss()
                        }

                        override fun onRightClick(dialog: CommonDialog?) {
                            dialog?.dismiss()
                            FileUtils.delete(completeRecordPathData[2].filePath)
                            resetAudioRecord()
                            completeRecordPathData.removeAt(2)
                            showVoiceUI()
                            publishEnable(completeRecordPathData.size > 0)
                        }
                    }).show()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // Throws away the newest recording, the one the recorder panel just produced, and
            // returns the panel to status 0. removeLast requires at least one entry.
            ivRestart.setOnClickListener {
                CommonDialog(this@TalentAnswerActivity)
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
                            FileUtils.delete(completeRecordPathData.last().filePath)
                            resetAudioRecord()
                            completeRecordPathData.removeLast()
                        }
                    }).show()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // Enters the recording flow: shows the voice group, resets the recorder, enables
            // publishing and lays out any existing slots.
            ivMake.setOnClickListener {
                visible(groupVoice)
                initAudioRecord()
                publishEnable(true)
                showVoiceUI()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }


    /**
     * Maps the list size to slot visibility; slot text is the stored duration in whole seconds.
     * Sizes outside 0..3 hide every slot.
     */
    private fun showVoiceUI() {
        when (completeRecordPathData.size) {
            0 -> {
                with(binding) {
                    voiceRoot1.visibility = View.GONE
                    voiceRoot2.visibility = View.GONE
                    voiceRoot3.visibility = View.GONE
                }
            }
            1 -> {
                with(binding) {
                    voiceRoot1.visibility = View.VISIBLE
                    voiceRoot2.visibility = View.GONE
                    voiceRoot3.visibility = View.GONE
                    tvVoice1.text = completeRecordPathData[0].duration.toString()
                }
            }
            2 -> {
                with(binding) {
                    voiceRoot1.visibility = View.VISIBLE
                    voiceRoot2.visibility = View.VISIBLE
                    voiceRoot3.visibility = View.GONE
                    tvVoice1.text = completeRecordPathData[0].duration.toString()
                    tvVoice2.text = completeRecordPathData[1].duration.toString()
                }
            }
            3 -> {
                with(binding) {
                    voiceRoot1.visibility = View.VISIBLE
                    voiceRoot2.visibility = View.VISIBLE
                    voiceRoot3.visibility = View.VISIBLE
                    tvVoice1.text = completeRecordPathData[0].duration.toString()
                    tvVoice2.text = completeRecordPathData[1].duration.toString()
                    tvVoice3.text = completeRecordPathData[2].duration.toString()
                }
            }
            else -> {
                with(binding) {
                    voiceRoot1.visibility = View.GONE
                    voiceRoot2.visibility = View.GONE
                    voiceRoot3.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Uploads one recording and, on success, either moves on to the next one or submits. The next
     * index comes from indexOf(datas) + 1, so it depends on how CompleteVoiceData defines
     * equality. Example: with 3 recordings, the first callback leaves 1 URL < 3 and uploads index
     * 1; the third reaches 3 ≥ 3, dismisses the dialog and posts all three in order. An error
     * stops the chain and leaves completeRecordPathData as it is.
     */
    private fun uploadVoice(
        datas: CompleteVoiceData,
        dialog: CommonDialog?,
    ) {
        VoiceUploadHelper.helper.uploader?.uploadVoice(datas.filePath,
            object : BaseUploadVoiceListener {
                override fun onComplete(uploadVoiceUrl: String) {
                    waitUploadVoiceUrlData.add(
                        VoiceData(uploadVoiceUrl, datas.duration)
                    )
                    if (waitUploadVoiceUrlData.size >= completeRecordPathData.size) {
                        // 全部上传完成后提交回答
                        dialog?.dismiss()
                        postAskAnswer(mOrderId, waitUploadVoiceUrlData)
                    } else {
                        val uploadedIndex = completeRecordPathData.indexOf(datas)
                        // 依次上传下一条录音
                        uploadVoice(completeRecordPathData[uploadedIndex + 1], dialog)
                    }
                }

                override fun onError(info: String) {
                    dialog?.dismiss()
                    // Upload errors arrive on the upload thread.
                    runOnUiThread { NetToast.showToast(info) }
                }
            })
    }

    /**
     * 收起
     */
    private fun unExpand() {
        with(binding) {
            if (llQ.tag != "0") {
                llQ.tag = "0"

                ivDown.animate().setDuration(500).rotation(0f).start()
                // The animator changes no property of its own; it only serves as a 500 ms timer
                // whose fraction drives the height. Example: mOriginalHeight 300 at fraction 0.4
                // gives 180.
                llQ.animate()
                    .setDuration(500)
                    .setUpdateListener {
                        llQ.updateLayoutParams<ViewGroup.LayoutParams> {
                            height = (mOriginalHeight * (1 - it.animatedFraction)).toInt()
                        }
                    }
                    .start()
            }
        }
    }

    /**
     * 展开
     */
    private fun expand() {

        // Expanding hides the keyboard first, so the keyboard listener won't collapse the panel
        // again, and it removes clAudio to make room.
        with(binding) {
            if (llQ.tag != "1") {
                KeyboardUtils.hideSoftInput(this@TalentAnswerActivity)
                llQ.tag = "1"

                ivDown.animate().setDuration(500).rotation(180f).start()
                llQ.animate()
                    .setDuration(500)
                    .setUpdateListener {
                        llQ.updateLayoutParams<ViewGroup.LayoutParams> {
                            height = (mOriginalHeight * it.animatedFraction).toInt()
                        }
                    }
                    .start()

                gone(clAudio)
            }
        }
    }

    private fun showAstrologyDialog(astrology: Astrology) {
        KeyboardUtils.hideSoftInput(this)
        AstrologyDialog(this, astrology).show()
    }


    /**
     * 重置所有录音动画，并播放选中项的动画
     */
    fun changeAnimUI(
        playIndex: Int,
    ) {
        // Every animation is first stopped at its last frame (progress 1), so at most one slot
        // animates. Any index other than 0..2, such as -1, leaves all three at rest.
        binding.lottie1.cancelAnimation()
        binding.lottie1.progress = 1f
        binding.lottie2.cancelAnimation()
        binding.lottie2.progress = 1f
        binding.lottie3.cancelAnimation()
        binding.lottie3.progress = 1f

        when (playIndex) {
            0 -> {
                binding.lottie1.playAnimation()
            }
            1 -> {
                binding.lottie2.playAnimation()
            }
            2 -> {
                binding.lottie3.playAnimation()
            }
            else -> {
                binding.lottie1.cancelAnimation()
                binding.lottie1.progress = 1f
                binding.lottie2.cancelAnimation()
                binding.lottie2.progress = 1f
                binding.lottie3.cancelAnimation()
                binding.lottie3.progress = 1f
            }
        }
    }

    /**
     * 取消动画
     */
    private fun cancelAnimation() {
        // Only slot 1 is checked here.
        if (binding.lottie1.isAnimating) {
            binding.lottie1.cancelAnimation()
            binding.lottie1.progress = 1f
        }
    }


    /**
     * 设置发布按钮状态
     */
    fun publishEnable(enable: Boolean) {
        // Besides enabled state, the background and text colour are swapped because they don't
        // follow isEnabled on their own.
        with(binding) {
            tvPublish.isEnabled = enable
            tvPublish.setBackgroundResource(
                if (enable) R.drawable.bg_corner_1_646ed9
                else R.drawable.bg_corner_1_f5f5f5
            )
            tvPublish.setTextColorRes(if (enable) android.R.color.white else R.color.c20)
        }
    }

    /**
     * These two checks are not complements: a tag other than "0" or "1" makes both false.
     */
    private fun isTextAnswer(): Boolean {
        return binding.ivSwitch.tag == "0"
    }

    fun isVoiceAnswer(): Boolean {
        return binding.ivSwitch.tag == "1"
    }

    private fun postAskAnswer(
        orderId: String,
        voiceDatas: MutableList<VoiceData>? = null,
    ) {
        // The text is always sent; in voice mode it is empty because switching to voice clears the
        // input. voiceDatas stays null for text answers.
        val answerType = if (isTextAnswer()) "text" else "voice"
        with(binding) {
            mViewModel.postAskAnswer(
                orderId,
                answerType,
                et.text.toString(),
                voiceDatas
            )
        }
    }

    /**
     * Stops any playback and slot animation, cancels the recorder and returns the panel to status
     * 0. Recorded files are not deleted here, so callers delete them first.
     */
    fun resetAudioRecord() {
        PlayAnswerUtils.stop()
        changeAnimUI(-1)
        cancelAnimation()
        mAudioRecord.cancelRecord(false)
        initAudioRecord()
    }


    /**
     * Text to voice clears the input and shows the recorder panel. Voice to text deletes every
     * recorded file, resets the recorder, hides the voice group and opens the keyboard on the
     * input. In both directions the recording list is emptied last, after the files have been
     * deleted.
     */
    fun switchAnswer() {
        with(binding) {
            if (isTextAnswer()) {
                ivSwitch.tag = "1"
                ivSwitch.setImageResource(R.drawable.ic_text_call)

                gone(tvLimit)
                et.text = null
                invisible(et)
                visible(clAudio)

                KeyboardUtils.hideSoftInput(this@TalentAnswerActivity)
            } else if (isVoiceAnswer()) {
                ivSwitch.tag = "0"
                ivSwitch.setImageResource(R.drawable.ic_voice_call)

                visible(tvLimit)
                completeRecordPathData.forEach {
                    FileUtils.delete(it.filePath)
                }
                resetAudioRecord()
                gone(groupVoice)

                visible(et)
                invisible(clAudio)
                KeyboardUtils.showSoftInput(et)
            }
            completeRecordPathData.clear()
        }
    }


    private fun startAudioRecord() {
        // The 3-recording cap is checked before asking for permission.
        if (completeRecordPathData.size >= 3) {
            NetToast.showToast("当前已录制3条回答")
            return
        }
        if (PermissionUtils.isGranted("MICROPHONE", "STORAGE")) {
            realStartAudioRecord()
        } else {
            // If the user denies without "never ask again", nothing happens. A permanent denial
            // shows a toast and opens the app settings page.
            PermissionUtils.permission("MICROPHONE", "STORAGE")
                .callback { isAllGranted, _, isDeniedForever, _ ->
                    if (isAllGranted) {
                        realStartAudioRecord()
                    } else {
                        if (isDeniedForever.isNotEmpty()) {
                            Toast.makeText(
                                this, "请在应用权限中打开麦克风权限和存储权限",
                                Toast.LENGTH_SHORT
                            ).show()
                            PermissionUtils.launchAppDetailsSettings()
                        }
                    }
                }
                .request()
        }
    }

    /**
     * Goes to status 1 and hides the edit group during recording. The ticker emits 0, 1, 2… once
     * per second, so the tip counts up from "录制中 0s". Each recording gets its own file named by
     * the current time under files/answer.
     */
    private fun realStartAudioRecord() {
        with(binding) {
            mAudioStatus = 1
            ivAudio.setImageResource(R.drawable.ic_audio_stop)
            gone(groupEdit)
            tvAudioClick.text = "点击停止"
            mTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    tvAudioTip.text = "录制中 ${it}s"
                }

            currentRecordFilePath = filesDir.absolutePath +
                    File.separator + "answer" +
                    File.separator + "${System.currentTimeMillis()}.amr"

            Log.w("currentRecordFilePath", currentRecordFilePath)

            mAudioRecord.startRecord(currentRecordFilePath, false)
        }
    }

    /**
     * Stops the ticker and the recorder. Anything shorter than mMinDuration shows a one-button
     * dialog, and closing it resets the recorder. Otherwise the recording becomes playable (status
     * 2) and is added to the list. Example: 23 500 ms passes and is stored as 23 s.
     */
    private fun stopAudioRecord() {
        with(binding) {
            mTimeDisposable?.dispose()
            val record = mAudioRecord.stopRecord()
            if (record?.duration.init() < mMinDuration) {
                // 录音时长不足，提示后重置录音
                supportFragmentManager.beginTransaction().add(
                    SingleButtonDialogFragment.newInstance(
                        "至少录音${mMinDuration / 1000}秒",
                        null, "知道了"
                    ) {
                        resetAudioRecord()
                    }, ""
                ).commitAllowingStateLoss()
            } else {
                mAudioStatus = 2
                ivAudio.setImageResource(R.drawable.ic_audio_play)
                tvAudioClick.text = "点击播放"
                visible(groupEdit)
                mRecord = record
                tvAudioTip.text = "${getAudioRecordDuration()}s"
                completeRecordPathData.add(
                    CompleteVoiceData(
                        currentRecordFilePath, getAudioRecordDuration()
                    )
                )
            }
        }
    }

    /**
     * Whole seconds, cut by integer division of the millisecond duration: 59 999 ms gives 59.
     */
    private fun getAudioRecordDuration(): Long {
        return mRecord?.duration?.div(1000)
            .init()
    }

    /**
     * Always plays the latest recording; when it finishes, the panel moves to status 4 so it can
     * be replayed.
     */
    private fun playAudio() {
        with(binding) {
            PlayAnswerUtils.play(currentRecordFilePath, object : PlayListener {
                override fun onCompletePlay() {
                    playPauseOrEndAudio()
                }
            })
            mAudioStatus = 3
            ivAudio.setImageResource(R.drawable.ic_audio_p_stop)
            tvAudioClick.text = "点击暂停"
        }
    }

    /**
     * Shared by the pause click and natural completion; both cases end in status 4 with playback
     * stopped.
     */
    private fun playPauseOrEndAudio() {
        with(binding) {
            mAudioStatus = 4
            ivAudio.setImageResource(R.drawable.ic_audio_play)
            tvAudioClick.text = "点击播放"
            playPause()
        }
    }

    private fun playPause() {
        PlayAnswerUtils.stop()
    }


    /**
     * Back to status 0. It also stops any playback, so starting a recording never overlaps with a
     * playing file.
     */
    private fun initAudioRecord() {
        with(binding) {
            mTimeDisposable?.dispose()
            mAudioStatus = 0
            ivAudio.setImageResource(R.drawable.ic_audio_start)
            tvAudioClick.text = "点击录音"
            gone(groupEdit)
            tvAudioTip.text = "最少录制10s，最多录制60s"

            playPause()
        }
    }

    override fun onBackPressed() {
        KeyboardUtils.hideSoftInput(this)

        super.onBackPressed()
    }

    /**
     * Releases what this screen owns: the ticker, the give-up dialog and playback. The recorder is
     * cancelled only if it is still recording (status 1).
     */
    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.hideSoftInput(this)
        KeyboardUtils.unregisterSoftInputChangedListener(window)

        mTimeDisposable?.dispose()
        mCancelDialog?.dismiss()
        PlayAnswerUtils.stop()
        if (mAudioStatus == 1) {
            mAudioRecord.cancelRecord(false)
        }
    }

    /**
     * Back for single* orders finishes at once. For other orders a confirmation appears, and
     * choosing to leave calls giveUpAnswer before finishing. The key is always consumed, so the
     * default back handling doesn't run for it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (mViewModel.mInfoLD.value?.orderInfo?.appItemKey == AppItemKey.singleTarot.appItemKey
                    || mViewModel.mInfoLD.value?.orderInfo?.appItemKey == AppItemKey.singleAstrology.appItemKey
                    || mViewModel.mInfoLD.value?.orderInfo?.appItemKey == AppItemKey.singleCombining.appItemKey) {
                    finish()
                } else {
                    mCancelDialog = CommonDialog(this@TalentAnswerActivity)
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
                                dialog?.dismiss()
                                finish()
                            }
                        })
                    mCancelDialog!!.show()

                    KeyboardUtils.hideSoftInput(this@TalentAnswerActivity)
                }
                return true
            }
            else -> {
                return super.onKeyDown(keyCode, event)
            }
        }
    }
}
