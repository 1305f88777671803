/*
 * Runs the screen for the sound mix held in PlayHelper. It shows the titles of the current sounds,
 * toggles play and pause, and opens the timer, volume, save and share dialogs. Requests go to
 * AudioControlPresenter, and the answers come back through the IAudioControlView callbacks, which
 * set the save icon, the tab title and customGroupId. PlayHelper's group id, group name and
 * creator nickname are read and rewritten here, so changes made on this screen outlast it. The
 * play icon is set from three places: button clicks, the countdown listener and EventBus
 * play-status events. Leaving the screen goes through onBackPressed, which depends on overlay
 * permission and on whether the home activity is in the stack.
 */
package cc.velnomex.ky.mvp.ui.activity.audio

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import cc.velnomex.ky.R
import cc.velnomex.ky.base.KYAppConfig
import cc.velnomex.ky.mvp.contract.audio.AudioControlContract
import cc.velnomex.ky.mvp.presenter.audio.AudioControlPresenter
import cc.velnomex.ky.mvp.ui.activity.audio.dialog.AudioSavaDialog
import cc.velnomex.ky.mvp.ui.activity.audio.dialog.AudioShareDialog
import cc.velnomex.ky.mvp.ui.activity.audio.dialog.AudioTimeTaskDialog
import cc.velnomex.ky.mvp.ui.activity.audio.dialog.AudioVolumeDialog
import cc.velnomex.ky.mvp.ui.activity.audio.dialog.ConfirmAudioDialog
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayInfo
import cc.velnomex.ky.mvp.ui.activity.audio.widget.AudioControlTopView

import com.dalnotra.kotlin.base.BaseActivity
import com.dalnotra.kotlin.commom.UMParams
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.entity.bean.audio.AudioGroupInfoBean
import com.dalnotra.kotlin.entity.bean.audio.SaveAudioBean
import com.dalnotra.kotlin.entity.bean.audio.StartAudioGroupInfo
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.utils.ActivityManager
import com.dalnotra.kotlin.utils.CommonToastUtils
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.permission.OverlayPermission
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.BToolbar
import com.dalnotra.kotlin.widget.multistateview.MultiStateView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.kotlin.login.AppCache

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 音频控制页面
 *
 */
class AudioControlActivity  : BaseActivity<ApiService, CacheService, AudioControlPresenter, Any>(),
AudioControlContract.IAudioControlView{

    /**
     * Keys shared with callers and with preferences: KEY_AUTO_PLAY is read as a boolean intent
     * extra, the two *_FIRST keys are stored as boolean preferences through SPUtils, and the share
     * keys label the bundle passed to the community screen in jumpToCommunity.
     */
    companion object {
        //音频名称
        val KEY_AUDIO_NAME = "KEY_AUDIO_NAME"
        //从主页跳转时候，默认是第一次进入
        val KEY_AUDIO_NAME_FIRST = "KEY_AUDIO_NAME_FIRST"
        //第一次收藏
        val KEY_AUDIO_NAME_SAVE_FIRST = "KEY_AUDIO_NAME_SAVE_FIRST"
        //自动播放
        val KEY_AUTO_PLAY = "KEY_AUTO_PLAY"

        //如果是播放群组音频，则通过这个参数传过来
        val KEY_GROUP_AUDIO = "KEY_GROUP_AUDIO"

        //从哪里跳转过来
        val KEY_COME_FROM = "KEY_COME_FROM"

        /**
         * Request code for the collection screen opened from collectImg; onActivityResult closes
         * this screen when that screen returns RESULT_OK.
         */
        val KEY_MY_AUDIO_REQUEST_CODE = 1001

        //是否进行分享音频
        val IS_SHARE_AUDIO = "IS_SHARE_AUDIO"
        /**
         * Bundle key that carries the chosen mix name to the community screen.
         */
        val SHARE_GROUP_NAME = "SHARE_GROUP_NAME"

        //共创者名字
        val GROUP_SHARE_AUDIO_NICK = "GROUP_SHARE_AUDIO_NICK"

        //分享到日常圈
        val SHARE_TYPE_COMMUNITY = 1

        //分享到否则是分享到微语
        val SHARE_TYPE_TOPIC_NICE = 2

        //none
        val SHARE_TYPE_NONE = -1

        /**
         * Entry points paired with integer type codes: HOME is 1, COLLECT is 2 and MIN is 3.
         */
        enum class ENTER(var type: Int) {
            HOME(1),
            COLLECT(2),
            MIN(3);
        }

    }

    override fun initData() {
    }

    //服务器保存组合后返回的id，为null表示没有保存过
    var customGroupId: Int? = null

    override fun showContentView(data: Any?) {

    }

    override fun getMultiStateView(): MultiStateView = findViewById(R.id.msv)

    override fun getBToolbar(): BToolbar = findViewById(R.id.bToolbar)

    override fun getLayoutResId() = R.layout.activity_audiocontrol

    /**
     * Each of these getters calls findViewById on every access instead of caching a reference, so
     * they only work after the layout has been set.
     */
    val controlImg: AppCompatImageView get() = findViewById(R.id.img_control)
    val timeImg: View get() = findViewById(R.id.img_time)
    val volumeImg: AppCompatImageView get() = findViewById(R.id.img_volume)
    val saveImg: AppCompatImageView get() = findViewById(R.id.img_save)
    val collectImg: AppCompatImageView get() = findViewById(R.id.img_collect_list)
    val pop_intro: AppCompatImageView get() = findViewById(R.id.pop_intro1)
    val tabName: TextView get() = findViewById(R.id.tv_tab_name)
    val audioName: TextView get() = findViewById(R.id.tv_name)
    val clockTime: TextView get() = findViewById(R.id.tv_clock)


    override fun getPresenter() = AudioControlPresenter(this)

    override fun initView() {
        super.initView()
        StatusBarUtil.darkMode(this)

        initToolBar()

        changeAudioName()

        findViewById<TextView>(R.id.descWord).movementMethod = ScrollingMovementMethod.getInstance()

        // Refreshes the top view from the current PlayHelper contents before the state-change
        // callback is attached.
        findViewById<AudioControlTopView>(R.id.topView).updateView()

        // The top view reports a boolean state; true shows the blue volume icon and false shows
        // the black one.
        findViewById<AudioControlTopView>(R.id.topView).onStateChange = {
            if (it) {
                findViewById<AppCompatImageView>(R.id.img_volume).setImageResource(R.mipmap.ic_noise_play_volume_blue)
            } else {
                findViewById<AppCompatImageView>(R.id.img_volume).setImageResource(R.mipmap.ic_noise_play_volume_black)
            }
        }
        // When the caller passes KEY_AUTO_PLAY as true, playback starts right away and the pause
        // icon is shown, overriding the icon that changeControlImg set just before.
        val booleanExtra = intent.getBooleanExtra(KEY_AUTO_PLAY, false)

        //改变播放控制图标
        changeControlImg()

        //是否直接播放
        if (booleanExtra) {
            PlayHelper.playAllAudio()
            controlImg.setImageResource(R.drawable.ic_pause_circle_fill)
        }

        //如果当前有正在播放中
        if (PlayHelper.hasPlayItem()) {
            controlImg.setImageResource(R.drawable.ic_pause_circle_fill)
        }

        //音频组合名称设置
        if (!TextUtils.isEmpty(PlayHelper.audioGroupName)) {
            // The tab keeps its layout default unless PlayHelper already holds a group name.
            tabName.text = PlayHelper.audioGroupName
        }
        //播放定时任务，初始化
        PlayHelper.setCountDownControlTimeTasKListener(object :
            PlayHelper.CountDownControlTimeTasKListener {
            // Turns the remaining time into "HH : MM", rounding up by adding one minute first. For
            // example, 5,400,000 ms (90 min) becomes 5,460,000, which gives 1 hour and (5,460,000
            // − 3,600,000) / 60,000 = 31 minutes, so "01 : 31". With 30 s left, 90,000 ms gives
            // "00 : 01", so the clock never shows 00 : 00 while time remains.
            override fun onTick(millisUntilFinished: Long) {
                val leftHour = (millisUntilFinished + 60 * 1000) / (1000 * 60 * 60)
                val leftMinute =
                    ((millisUntilFinished + 60 * 1000) - 1000 * (leftHour) * 60 * 60) / (1000 * 60)
                val hour = if (leftHour < 10) "0" + leftHour else "" + leftHour
                val minute = if (leftMinute < 10) "0" + leftMinute else "" + leftMinute
                clockTime.text = "$hour : $minute"
            }

            // When the timer ends, hides the clock, shows the play icon and unregisters itself so
            // PlayHelper no longer calls back into this screen.
            override fun onFinish() {
                clockTime.visibility = View.GONE
                controlImg.setImageResource(R.drawable.ic_play_circle_fill)
                PlayHelper.setCountDownControlTimeTasKListener(null)
            }

        })
        // A timer may already be running from an earlier visit to this screen; in that case the
        // clock is shown at once and the listener set above takes over its updates.
        if (PlayHelper.timer != null) {
            clockTime.visibility = View.VISIBLE
        }
        // On the first visit the preference is missing and defaults to true, so the intro image
        // shows for 3 s. The false written just after keeps it hidden from then on.
        if (SPUtils.getBoolean(KEY_AUDIO_NAME_FIRST, true)) {
            pop_intro.visibility = View.VISIBLE
            pop_intro.postDelayed({ pop_intro.visibility = View.GONE }, 3000)
        } else {
            pop_intro.visibility = View.GONE
        }
        SPUtils.putBoolean(KEY_AUDIO_NAME_FIRST, false)

        //需要主动请求这个组合的标题，描述
        if (PlayHelper.audioGroupId == null || PlayHelper.audioGroupId != PlayHelper.DEFAULT_GROUP_ID) {
            // Any group id other than DEFAULT_GROUP_ID, including null, is treated as a system
            // group, so its title and description are requested and answered in
            // onGetrequestGroupAudioInfo. customGroupId is reset so that unsaving falls back to
            // PlayHelper.audioGroupId.
            mPresenter.requestSysGroupInfo()
            customGroupId = null
        } else {
            // DEFAULT_GROUP_ID marks a user-built mix, which has no server description, so the
            // info panel is hidden.
            findViewById<ConstraintLayout>(R.id.groupParentInfoView).visibility = View.INVISIBLE
        }
        // Always asks whether the current mix is already collected; onGetStarInfo sets the save
        // icon, the title and customGroupId from the answer.
        mPresenter.requestStarGroupInfo()

        UMUtils.event(RecordUtils.PsychicsToolEnter(
                Records.PTSkuType.BaiZaoYinZuHe,
                PlayHelper.getEventSkuIdString(),
                PlayHelper.audioGroupName
        ))
    }

    override fun onResume() {
        super.onResume()
        UMUtils.event(RecordUtils.PsychicsNoiseDetailView())
    }

    private fun initToolBar() {
        val layout = findViewById<FrameLayout>(R.id.audioControlToolbar)
        val layoutParams = layout.layoutParams as ViewGroup.MarginLayoutParams
        // Moves the toolbar down by the status bar height so it sits below the status bar instead
        // of under it.
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(this)
        layout.layoutParams = layoutParams
        findViewById<AppCompatImageView>(R.id.audioControlBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<AppCompatImageView>(R.id.audioControlShare).setOnClickListener {
            // Sharing needs a login; the presenter's admin check answers in onGetAdminResult,
            // which is what opens the share dialog.
            if(AppCache.getInstance().isLoginToHome()){
                mPresenter.isAudioAdmin()
            }
            UMUtils.event(RecordUtils.PsychicsNoiseDetailShareClick())
        }
    }

    /**
     * Joins the titles of all sounds in playInfoMap with " · ". Null titles are skipped only while
     * the result is still empty, so titles [null, "Rain", "Wind"] give "Rain · Wind".
     */
    private fun changeAudioName() {
        var audioName = ""
        PlayHelper.playInfoMap.forEach {
            val title = it.value.soundInfo.title
            if (!TextUtils.isEmpty(audioName)) {
                audioName += (" · $title")
            } else if (title != null) {
                audioName = title
            }
        }
        this.audioName.text = audioName
    }


    override fun initListener() {
        super.initListener()
        //播放 暂停
        controlImg.setOnClickListener {
            //第一步判断是否选择了音频
            if (PlayHelper.size() == 0) {
                // With no sounds in PlayHelper the button does nothing, and the icon is left as it
                // is.
                return@setOnClickListener
            }
            // Flips playback and sets the icon to match at once, without waiting for the EventBus
            // status event.
            if (PlayHelper.isPlay()) {
                PlayHelper.pauseAllAudio()
                controlImg.setImageResource(R.drawable.ic_play_circle_fill)
            } else {
                PlayHelper.playAllAudio()
                controlImg.setImageResource(R.drawable.ic_pause_circle_fill)
            }
        }

        timeImg.setOnClickListener {
            showTimeTaskDialog()
            UMUtils.event(RecordUtils.ClkDiscoverVoicePlayTiming())
        }
        volumeImg.setOnClickListener {
            showVolumeDialog()
        }
        saveImg.setOnClickListener {
            KYAppConfig.isLogin {
                //实现收藏逻辑
                if (saveImg.isSelected) {
                    //取消收藏
                    if (customGroupId == null) {
                        // With no customGroupId the mix is taken to be a system group, so unsaving
                        // deletes by PlayHelper.audioGroupId. If that is null, nothing is sent but
                        // the event is still logged.
                        PlayHelper.audioGroupId?.apply {
                            mPresenter.deleteStartGroup(this)
                        }
                    } else {
                        // A mix saved from this screen, or one found by the star lookup, is
                        // deleted by the id the server returned.
                        customGroupId?.apply {
                            mPresenter.deleteStartGroup(this)
                        }
                    }
                    UMUtils.event(RecordUtils.PsychicsNoiseDetailCollectClick("取消收藏"))
                } else {
                    // A user-built mix, or one that already has a server id, needs a name first,
                    // so the name dialog opens. A system group is saved at once under its own
                    // name. In both cases the icon waits for onSaveAudio.
                    if (PlayHelper.audioGroupId == PlayHelper.DEFAULT_GROUP_ID || customGroupId != null) {
                        showSaveDialog()
                    } else {
                        //未保存过的系统组合，直接用组合名称保存
                        mPresenter.saveAudio(
                            PlayHelper.audioGroupName,
                            getSaveSoundParam()
                        )
                    }
                    UMUtils.event(RecordUtils.PsychicsNoiseDetailCollectClick("收藏"))
                }
            }
        }
        // Opens the collection screen by class name with "index" set to 1, for a result handled in
        // onActivityResult.
        collectImg.setOnClickListener {
            if(AppCache.getInstance().isLoginToHome()){
                val bundle = Bundle().apply {
                    this.putInt("index", 1)
                }
                JumpUtil.jumpResult(
                    this@AudioControlActivity,
                    "cc.velnomex.kymeditation.business.profile.MinePsychicCollectAct",
                    bundle,
                    KEY_MY_AUDIO_REQUEST_CODE
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == KEY_MY_AUDIO_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // A RESULT_OK from the collection screen closes this screen; any other result
                // leaves it open.
                finish()
            }
        }
    }


    private fun showSaveDialog() {
        AudioSavaDialog(this).apply {
            opreatorListener = object : AudioSavaDialog.OpreatorListener {
                override fun onClickCancel(dialog: AudioSavaDialog) {
                    dialog.dismiss()
                }

                override fun onClickSure(dialog: AudioSavaDialog, saveName: String) {
                    // An empty name only shows a toast and returns without dismissing, so the user
                    // can type again.
                    if (TextUtils.isEmpty(saveName)) {
                        CommonToastUtils.showToast(applicationContext, "未填写声音组合名称")
                        return
                    }

                    // The mix is now a named user mix. The info panel is hidden, the name goes to
                    // PlayHelper and the tab, the group id becomes DEFAULT_GROUP_ID and the
                    // creator nickname is cleared. The save request itself is sent with saveName
                    // directly, so its order against these updates does not matter.
                    this@AudioControlActivity.findViewById<ConstraintLayout>(R.id.groupParentInfoView).visibility = View.INVISIBLE
                    mPresenter.saveAudio(saveName, getSaveSoundParam())
                    PlayHelper.audioGroupName = saveName
                    tabName.text = saveName
                    PlayHelper.audioGroupId = PlayHelper.DEFAULT_GROUP_ID
                    PlayHelper.audioCreateNickName = ""
                    dialog.dismiss()
                }
            }
            show()
        }
    }

    /**
     * Builds one {category_id, id, volume} object for each entry in playInfoMap, in map order.
     * Each sound also logs a favor event, so every call records analytics, including the silent
     * save made when a recommendation is confirmed.
     */
    fun getSaveSoundParam(): JsonArray {
        return JsonArray().apply {
            PlayHelper.playInfoMap.forEach {
                val map = JsonObject().apply {
                    addProperty("category_id", PlayHelper.getTypeId(it.key))
                    addProperty("id", PlayHelper.getSoundId(it.key))
                    addProperty("volume", it.value.volume)
                }
                add(map)
                UMUtils.onEvent(applicationContext, UMParams.clk_voice_play_favor, UMUtils.getMap(UMParams.voice_id, PlayHelper.getSoundId(it.key)))
                UMUtils.event(RecordUtils.ClkDiscoverVoicePlayFavor(PlayHelper.getSoundId(it.key)))
            }
        }
    }

    /**
     * Builds the same array as getSaveSoundParam but logs nothing; it is used for the recommend
     * upload.
     */
    fun createSoundJsonArray(): JsonArray {
        return JsonArray().apply {
            PlayHelper.playInfoMap.forEach {
                val map = JsonObject().apply {
                    addProperty("category_id", PlayHelper.getTypeId(it.key))
                    addProperty("id", PlayHelper.getSoundId(it.key))
                    addProperty("volume", it.value.volume)
                }
                add(map)
            }
        }
    }

    //音量控制对话框
    private fun showVolumeDialog() {
        AudioVolumeDialog(this).apply {
            listener = object : AudioVolumeDialog.OpreatorListener {
                // Removing a sound means the mix no longer matches any saved or system group. The
                // mix is reset to an untitled user mix, the top view and title are refreshed, the
                // screen closes if no sounds are left, and the star lookup runs again to reset the
                // save icon.
                override fun onRemoveItem(index: Int, item: PlayInfo) {
                    PlayHelper.audioGroupName = ""
                    PlayHelper.audioGroupId = PlayHelper.DEFAULT_GROUP_ID
                    customGroupId = null
                    PlayHelper.audioCreateNickName = ""
                    this@AudioControlActivity.findViewById<ConstraintLayout>(R.id.groupParentInfoView).visibility = View.INVISIBLE
                    tabName.text = "白噪音"
                    this@AudioControlActivity.findViewById<AudioControlTopView>(R.id.topView).updateView()
                    changeAudioName()
                    //这里有可能所有音频全部没了
                    if (PlayHelper.size() == 0) {
                        dismiss()
                        finish()
                    }
                    mPresenter.requestStarGroupInfo()
                }
            }
            show()
        }
        UMUtils.onEvent(applicationContext, UMParams.clk_voice_play_volume)
    }

    //定时任务对话框
    private fun showTimeTaskDialog() {
        AudioTimeTaskDialog(this@AudioControlActivity).apply {
            opreatorListener = object : AudioTimeTaskDialog.OpreatorListener {
                override fun onClickDismiss(dialog: AudioTimeTaskDialog) {
                    // Closing the dialog this way hides the clock.
                    dialog.dismiss()
                    //改变显示
                    clockTime.visibility = View.GONE
                }

                override fun onClickStartTask(
                    dialog: AudioTimeTaskDialog,
                    time: Long,
                    hourText: String,
                    minText: String
                ) {
                    dialog.dismiss()
                    //开始任务
                    PlayHelper.startTimeTask(time)
                    CommonToastUtils.showToast(
                        applicationContext,
                        "${hourText}小时${minText}分后停止播放"
                            )
                    clockTime.visibility = View.VISIBLE
                }
            }
            show()
        }
        UMUtils.onEvent(applicationContext, UMParams.clk_voice_play_timing)
    }

    /**
     * Sets the icon from PlayHelper.isPlay(): the play icon while stopped and the pause icon while
     * playing.
     */
    fun changeControlImg() {
        if (!PlayHelper.isPlay()) {
            controlImg.setImageResource(R.drawable.ic_play_circle_fill)
        } else {
            controlImg.setImageResource(R.drawable.ic_pause_circle_fill)
        }
    }

    /**
     * The silent save made after a recommendation passes needToast as false. On success the
     * returned id becomes customGroupId, so a later unsave deletes that record. On failure the
     * name and tab return to the default and the save icon is cleared.
     */
    override fun onSaveAudio(t: Optional<SaveAudioBean>, needToast: Boolean) {
        if (t.data.saved) {
            if (needToast) {
                CommonToastUtils.showToast(applicationContext, "收藏成功")
            }

            // Writes the first-save flag only when it is not set yet.
            if (!SPUtils.getBoolean(KEY_AUDIO_NAME_SAVE_FIRST)) {
                SPUtils.putBoolean(KEY_AUDIO_NAME_SAVE_FIRST, true)
            }
            customGroupId = t.data.id
            saveImg.isSelected = true
        } else {
            if (needToast) {
                CommonToastUtils.showToast(applicationContext, "收藏失败")
            }
            PlayHelper.audioGroupName = ""
            tabName.text = "白噪音"
            customGroupId = null
            saveImg.isSelected = false
        }
    }

    override fun onGetAdminResult(t: Optional<Boolean>) {
        val isAdmin = t.data
        AudioShareDialog(this@AudioControlActivity).apply {
            // Non-admins get the share dialog without the recommend option, so only the community
            // share stays available to them.
            if (!isAdmin) {
                hideRecommed()
            }
            clickCallback = object : AudioShareDialog.ShareCallBack {
                override fun shareYueshi() {
                    dismiss()
                    shareToYueshi()
                }

                override fun shareRecommed() {
                    dismiss()
                    shareToRecommed()
                }
            }
            show()
        }

    }

    /**
     * A mix without a name must be named first; the dialog's SHARE_TYPE_TOPIC_NICE mode requires
     * one. A named mix goes straight to the confirm dialog.
     */
    private fun shareToRecommed() {
        //直接获取现在的名字
        if (TextUtils.isEmpty(PlayHelper.audioGroupName)) {
            //需要输入一个名字
            showShareSaveDialog(SHARE_TYPE_TOPIC_NICE)
        } else {
            //输入确认取消对话框
            showConfirmRecommedDialog(PlayHelper.audioGroupName)
        }
    }

    /**
     * A mix without a name opens the name dialog in SHARE_TYPE_COMMUNITY mode; a named mix goes
     * straight to the community screen.
     */
    private fun shareToYueshi() {
        //直接获取现在的名字
        if (TextUtils.isEmpty(PlayHelper.audioGroupName)) {
            //需要输入一个名字
            showShareSaveDialog(SHARE_TYPE_COMMUNITY)
        } else {
            //跳转到日常圈界面
            jumpToCommunity(PlayHelper.audioGroupName)
        }
    }

    /**
     * shareType picks the rule for names. The community share allows an empty name and uses
     * "我的声音组合" instead. The recommend share refuses an empty name, shows a toast and keeps the
     * dialog open.
     */
    private fun showShareSaveDialog(shareType: Int) {
        AudioSavaDialog(this).apply {
            opreatorListener = object : AudioSavaDialog.OpreatorListener {
                override fun onClickCancel(dialog: AudioSavaDialog) {
                    dialog.dismiss()
                }

                override fun onClickSure(dialog: AudioSavaDialog, saveName: String) {
                    if (shareType == SHARE_TYPE_COMMUNITY) {
                        val usedName = if (TextUtils.isEmpty(saveName)) "我的声音组合" else saveName
                        jumpToCommunity(usedName)
                    } else {
                        if (TextUtils.isEmpty(saveName)) {
                            CommonToastUtils.showToast(applicationContext, "来填写音频名称吧")
                            return
                        } else {
                            showConfirmRecommedDialog(saveName)
                        }
                    }
                    dialog.dismiss()
                }
            }
            show()
        }
    }

    /**
     * Shows a toast based only on the saved flag; no screen state changes.
     */
    override fun onUploadGroupAudio(t: Optional<SaveAudioBean>) {
        if (t.data.saved) {
            CommonToastUtils.showToast(applicationContext, "推荐成功")
        } else {
            CommonToastUtils.showToast(applicationContext, "请求失败，稍后再试")
        }
    }

    /**
     * A creator nickname shows the " by name " row, and an empty one hides it. An empty
     * description hides the quote icon, but the text view is still filled with the empty
     * description.
     */
    override fun onGetrequestGroupAudioInfo(t: Optional<AudioGroupInfoBean>) {
        val data = t.data
        if (TextUtils.isEmpty(data.nickname)) {
            findViewById<LinearLayout>(R.id.nameParent).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.nameParent).visibility = View.VISIBLE
            findViewById<TextView>(R.id.wordFromName).text = " by " + data.nickname + " "
        }
        if (TextUtils.isEmpty(data.desc)) {
            findViewById<AppCompatImageView>(R.id.yinhaogreen).visibility = View.GONE
        }
        findViewById<TextView>(R.id.descWord).text = data.desc
    }

    /**
     * A null answer means the current mix is not collected, so only the save icon is cleared. A
     * non-null answer supplies the title, which may be empty, and the id used for unsaving.
     */
    override fun onGetStarInfo(t: StartAudioGroupInfo?) {
        if(t != null) {
            tabName.text = t.title ?: ""
            customGroupId = t.id
        }
        saveImg.isSelected = t != null
    }

    private fun showConfirmRecommedDialog(shareName: String) {
        ConfirmAudioDialog(this).apply {
            listener = object : ConfirmAudioDialog.ComfirmListener {
                override fun onCancel() {
                    dismiss()
                    CommonToastUtils.showToast(applicationContext, "取消推荐")
                }

                // Confirming uploads the mix for recommendation and also saves it under the same
                // name. needToast is false, so only the upload result shows a toast.
                override fun onConfirm() {
                    mPresenter.uploadGroupAudio(shareName, createSoundJsonArray())
                    dismiss()
                    //同时保存该组合
                    mPresenter.saveAudio(shareName, getSaveSoundParam(), false)
                }
            }
            show()
        }
    }

    /**
     * Opens the community post screen by class name, passing the share flag, the mix name and the
     * current creator nickname, which may be empty.
     */
    fun jumpToCommunity(shareName: String) {
        val bundle = Bundle().apply {
            this.putBoolean(IS_SHARE_AUDIO, true)
            this.putString(SHARE_GROUP_NAME, shareName)
            this.putString(GROUP_SHARE_AUDIO_NICK, PlayHelper.audioCreateNickName)
        }
        JumpUtil.jump(this, "cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct", bundle)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread so it can change the icon; it keeps the icon in step with play and
     * pause changes made outside this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioPlayStatus(event: Event.AudioPlayStatus) {
        if (event.isPlay) {
            controlImg.setImageResource(R.drawable.ic_pause_circle_fill)
        } else {
            controlImg.setImageResource(R.drawable.ic_play_circle_fill)
        }
    }

    /**
     * Three outcomes. With no home activity in the stack and overlay permission granted, a
     * floating player window opens and the screen finishes; control then reaches the permission
     * branch, which calls finish again with the slide-out animation. With the home activity
     * present, the screen just finishes and playback keeps running. Without permission, the
     * permission request runs, and only a refusal finishes the screen and releases PlayHelper; a
     * grant leaves the screen open.
     */
    override fun onBackPressed() {
        val checkPermission = OverlayPermission.getInstance().checkPermission(applicationContext)
        if (!ActivityManager.getInstance()
                .existAct("cc.velnomex.ky.psycho.featHome.view.activity.PsychoFeatHomeAct") && checkPermission
        ) {
            PlayAudioWindowManager.getInstance().showFloatWindow(this)
            PlayAudioWindowManager.getInstance().show()
            finish()
        }
        if (ActivityManager.getInstance()
                .existAct("cc.velnomex.ky.psycho.featHome.view.activity.PsychoFeatHomeAct")
        ) {
            finish()
            overridePendingTransition(
                android.R.anim.fade_in,
                com.dalnotra.kotlin.R.anim.slide_out_to_bottom
            )
            return
        }
        if (checkPermission) {
            finish()
            overridePendingTransition(
                android.R.anim.fade_in,
                com.dalnotra.kotlin.R.anim.slide_out_to_bottom
            )
        } else {
            OverlayPermission.getInstance()
                .applyPermission(this@AudioControlActivity) { b: Boolean ->
                    if (!b) {
                        finish()
                        PlayHelper.release()

                        overridePendingTransition(
                            android.R.anim.fade_in,
                            com.dalnotra.kotlin.R.anim.slide_out_to_bottom
                        )
                    }
                }
        }
    }

    /**
     * Clears the countdown listener so that ticks from a timer that is still running no longer
     * reach this finished screen's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        PlayHelper.setCountDownControlTimeTasKListener(null)
    }
}
