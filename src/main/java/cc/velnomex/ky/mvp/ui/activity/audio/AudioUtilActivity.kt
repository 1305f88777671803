/*
 * Runs the white-noise sound screen: a ViewPager holding one WhiteAudioPager, a bottom bar listing
 * the sounds loaded in the shared PlayHelper, a play/pause button and a sleep-timer readout.
 * Requests start in WhiteAudioPager, pass through the IAudioOpreator methods here to
 * AudioUtilPresenter, and come back through the IAudioUtilView callbacks, which hand data to the
 * pager or write it into PlayHelper. Because PlayHelper state can change on other screens, the
 * bottom row and button icon are rebuilt from it on resume after a pause, when default data
 * arrives and on EventBus play events. On back, playback can carry on in a floating window if
 * overlay permission is held or granted; if permission is refused, the audio is paused before the
 * screen closes.
 */
package cc.velnomex.ky.mvp.ui.activity.audio

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import cc.velnomex.ky.R
import cc.velnomex.ky.adapter.AudioPagerAdapter
import cc.velnomex.ky.mvp.contract.audio.AudioUtilContract
import cc.velnomex.ky.mvp.presenter.audio.AudioUtilPresenter
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayInfo
import cc.velnomex.ky.mvp.ui.activity.audio.pager.IAudioPager
import cc.velnomex.ky.mvp.ui.activity.audio.pager.WhiteAudioPager
import com.blankj.utilcode.util.SizeUtils
import com.dalnotra.kotlin.base.BaseActivity
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.entity.bean.audio.AudioDataListBean
import com.dalnotra.kotlin.entity.bean.audio.Item
import com.dalnotra.kotlin.entity.bean.audio.SleepDataList
import com.dalnotra.kotlin.entity.bean.audio.Sound
import com.dalnotra.kotlin.entity.bean.audio.WhiteAudioTypeBean
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.utils.CommonToastUtils
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.permission.OverlayPermission
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.BToolbar
import com.dalnotra.kotlin.widget.floatwindow.PlayWindowManager
import com.dalnotra.kotlin.widget.guide.GuideHelper
import com.dalnotra.kotlin.widget.guide.GuideOperation
import com.dalnotra.kotlin.widget.guide.GuideType
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.multistateview.MultiStateView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Des: 2022-11-24 弃用
 */
@Deprecated(
    level = DeprecationLevel.ERROR,
    message = "2022-11-24 弃用",
    replaceWith = ReplaceWith(
        "JumpTargetUtil.toPsychoFeatHomeAct"
    )
)
class AudioUtilActivity :
    BaseActivity<ApiService, CacheService, AudioUtilPresenter, Any>(),
    AudioUtilContract.IAudioUtilView, ViewPager.OnPageChangeListener,
    IAudioOpreator {

    var secondCircleView: AppCompatImageView? = null

    /**
     * Set in onPause and cleared in onResume. onResume uses it to skip the rebuild on the first
     * resume after creation, when initView has just done the same work.
     */
    var isPaused = false

    var isPlaying = false

    var showBottomNew = false

    /**
     * Created in initView. It must exist before initPagerListener adds it to pages, or the
     * lateinit access throws.
     */
    lateinit var whitePager: WhiteAudioPager

    /**
     * Like the other view getters below, this calls findViewById on each access rather than
     * caching the view.
     */
    val viewPager: ViewPager
        get() = findViewById(R.id.audio_pager)

    val indicator: MagicIndicator
        get() = findViewById(R.id.indicator)
    val pages = ArrayList<IAudioPager>()
    val indicatorTitles = arrayOf("白噪音")
    val SELECT_COLOR = Color.parseColor("#1a1a1a")
    val UNSELECT_COLOR = Color.parseColor("#9d9d9d")
    val INDICATOR_TEXTSIZE = 24f


    /**
     * PlayHelper is referenced as a single shared object, so the sounds, timer and listeners set
     * on it outlive this activity. This is why onDestroy clears the listener it installs.
     */
    val playHelper = PlayHelper
    val ll_Item: LinearLayout
        get() = findViewById(R.id.ll_item_audio)
    val arrowUp: AppCompatImageView
        get() = findViewById(R.id.arrow_up)
    val bottomView: LinearLayout
        get() = findViewById(R.id.bottom_view)
    val tvTime: TextView
        get() = findViewById(R.id.tv_clock)
    val playBtn: AppCompatImageView
        get() = findViewById(R.id.play_btn)

    companion object {
        val KEY_FIRST_TIME = "KEY_FIRST_TIME"
        val KEY_FIRST_TIME_SHOW_POP = "KEY_FIRST_TIME_SHOW_POP"
    }

    override fun showContentView(data: Any?) {

    }

    override fun getBToolbar(): BToolbar? {
        return null
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_audioutil
    }

    override fun getMultiStateView(): MultiStateView? {
        return null
    }

    override fun getPresenter(): AudioUtilPresenter {
        return AudioUtilPresenter(this)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Builds the pager first because it takes the presenter and this activity as its request
     * callback. It then closes any audio float window, since this screen shows its own controls.
     * The button icon starts as play when nothing is loaded, and otherwise matches PlayHelper's
     * current state.
     */
    override fun initView() {
        super.initView()
        whitePager = WhiteAudioPager(this, mPresenter, this)
        indicator.visibility = View.GONE
        UMUtils.event(RecordUtils.ViewDiscoverVoice())
        UMUtils.event(RecordUtils.V3ViewPsycVoice())
        // The bottom bar is hidden while the other float window is up, so the two players are not
        // shown at once.
        PlayAudioWindowManager.getInstance().destroyFloatWindow()
        if (PlayWindowManager.getInstance().isShow) {
            bottomView.visibility = View.GONE
        }
        if (playHelper.size() == 0) {
            playBtn.setImageResource(R.drawable.ic_play_circle_line)
        } else {
            if (playHelper.isPlay()) {
                playBtn.setImageResource(R.drawable.ic_pause_circle_line)
            } else {
                playBtn.setImageResource(R.drawable.ic_play_circle_line)
            }
        }

        addItemView()
    }

    override fun initData() {}

    /**
     * Wires the pager and indicator, the play button, the two entry points to AudioControlActivity
     * and the sleep-timer countdown readout.
     */
    override fun initListener() {
        StatusBarUtil.darkMode(this)
        initPagerListener()
        playBtn.setOnClickListener {
            // With no sounds loaded the button does nothing, so the icon stays on play.
            if (playHelper.size() == 0) return@setOnClickListener

            if (playHelper.isPlay()) {
                playHelper.pauseAllAudio()
                playBtn.setImageResource(R.drawable.ic_play_circle_line)
            } else {
                playHelper.playAllAudio()
                playBtn.setImageResource(R.drawable.ic_pause_circle_line)
            }
        }
        // Both the arrow and the item row open the control screen, but only when at least one
        // sound is loaded; otherwise they show a toast.
        arrowUp.setOnClickListener {
            if (playHelper.size() <= 0) {
                CommonToastUtils.showToast(applicationContext, "哎呀，没有声音可以播啦！")
                return@setOnClickListener
            }
            JumpUtil.slideJump(this, AudioControlActivity::class.java)
        }
        ll_Item.setOnClickListener {
            if (playHelper.size() <= 0) {
                CommonToastUtils.showToast(applicationContext, "哎呀，没有声音可以播啦！")
                return@setOnClickListener
            }
            JumpUtil.slideJump(this, AudioControlActivity::class.java)
        }
        playHelper.setCountDownTimeTasKListener(object : PlayHelper.CountDownTimeTasKListener {
            // Adds one minute before flooring to hours and minutes, so a partial last minute still
            // reads as one. For example, 5,400,000 ms becomes 5,460,000, giving hour 1 and minute
            // (5,460,000 − 3,600,000) / 60,000 = 31, shown as "01 : 31"; 30,000 ms left shows "00
            // : 01".
            override fun onTick(millisUntilFinished: Long) {
                val time = millisUntilFinished + 60 * 1000.toLong()
                val hour: Long = time / (1000 * 60 * 60)
                val minute = (time - hour * 1000 * 60 * 60) / (1000 * 60)
                val hourString = if (hour < 10) "0$hour" else "$hour"
                val minuteString = if (minute < 10) "0$minute" else "$minute"
                tvTime.text = "$hourString : $minuteString"
            }

            // When the timer ends, the readout is hidden, the arrow icon goes back from the timer
            // icon, and the control-screen countdown listener is detached.
            override fun onFinish() {
                tvTime.visibility = View.GONE
                arrowUp.setImageResource(R.drawable.ic_arrow_up_s_line)
                playHelper.setCountDownControlTimeTasKListener(null)
            }

        })


    }

    /**
     * Adds the single pager to the adapter and binds a CommonNavigator indicator to it, with one
     * title per entry in indicatorTitles. It then asks the pager to load its tab types, whose
     * result arrives in onRequestWhiteAudioType.
     */
    private fun initPagerListener() {

        pages.add(whitePager)

        val adapter = AudioPagerAdapter(this, pages)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(this)

        val indicatorNavigator = CommonNavigator(this)
        indicatorNavigator.indicatorMargin = 32
        indicatorNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return indicatorTitles.size
            }

            // Each title fades between the unselected and selected colours and turns bold when
            // selected. A click switches the page and logs an event chosen by index, with index 0
            // as the noise tab.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val pagerTitleView = ColorTransitionPagerTitleView(context)
                pagerTitleView.normalColor = UNSELECT_COLOR
                pagerTitleView.selectedColor = SELECT_COLOR
                pagerTitleView.text = indicatorTitles[index]
                pagerTitleView.textSize = INDICATOR_TEXTSIZE
                pagerTitleView.setOnStatusChange(object : ColorTransitionPagerTitleView.OnStatusChange {
                    override fun onSelected() {
                        pagerTitleView.setTypeface(null, Typeface.BOLD)
                    }

                    override fun onDeselected() {
                        pagerTitleView.setTypeface(null, Typeface.NORMAL)
                    }

                })
                pagerTitleView.setOnClickListener {
                    viewPager.currentItem = index
                    when (index) {
                        0 -> UMUtils.event(RecordUtils.ClkDiscoverVoiceNoise())
                        else -> UMUtils.event(RecordUtils.ClkDiscoverVoiceSleep())
                    }

                }
                return pagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                // A zero line height keeps the indicator line invisible, leaving only the title
                // colour and weight to mark the selection.
                indicator.lineHeight = 0f
                return indicator
            }

        }
        indicator.navigator = indicatorNavigator
        ViewPagerHelper.bind(indicator, viewPager)
        // The extra is read as a string, and only the exact value "1" switches the starting page.
        val indicate = intent.getStringExtra("selectedIndex")
        if (indicate != null && indicate == "1") {
            viewPager.currentItem = 1
        }
        whitePager.requestWhiteAudioType()
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    /**
     * Only position 1 triggers work here: a sleep-list request and a view event.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            1 -> {
                getPresenter().requestSleepDataList()
                UMUtils.event(RecordUtils.ViewDiscoverVoiceSleep())
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }


    /**
     * The tab list is passed straight to the pager, which builds its tabs from it.
     */
    override fun onRequestWhiteAudioType(t: Optional<WhiteAudioTypeBean>) {
        initWhiteAudioTab(t.data.list)
    }

    /**
     * The result is routed to the pager only for white-noise requests, along with the page index
     * that made the request, so the pager can fill the matching page.
     */
    override fun onRequestAudioDataList(
        t: Optional<AudioDataListBean>,
        isWhiteAudio: Boolean,
        indexOfPage: Int
    ) {
        if (isWhiteAudio) {
            whitePager.onRequestAudioDataList(
                t.data,
                indexOfPage
            )
        }
    }

    override fun onRequestSleepDataList(t: Optional<SleepDataList>) {
        val data = t.data
    }

    /**
     * Loads the default sounds for the category into PlayHelper, redraws the bottom row to show
     * them, and logs entry with the data's id and title.
     */
    override fun onRequestDefaultData(t: Optional<AudioDataListBean>, categoryId: String) {
        val data = t.data
        initDefault(data.sounds, categoryId)
        addItemView()
        UMUtils.event(
            RecordUtils.PsychicsToolEnter(
                Records.PTSkuType.BaiZaoYinZuHe,
                "${data.id}",
                data.title
            )
        )
    }

    /**
     * The guarded block runs only after a real pause. It redraws the row, refreshes the pager if
     * it is showing, and resyncs the button and bottom bar, because playback may have changed on
     * another screen. The timer icon, float-window offset and bottom padding are updated on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        if (isPaused) {
            addItemView()
            if (viewPager.currentItem == 0) {
                whitePager.refreshView()
            }
            if (playHelper.isPlay()) {
                playBtn.setImageResource(R.drawable.ic_pause_circle_line)
            } else {
                playBtn.setImageResource(R.drawable.ic_play_circle_line)
            }
            if (!PlayWindowManager.getInstance().isShow) {
                showBottomView()
            }
            isPaused = false
        }
        if (playHelper.timer == null) {
            arrowUp.setImageResource(R.drawable.ic_arrow_up_s_line)
            tvTime.visibility = View.GONE
        } else {
            arrowUp.setImageResource(R.drawable.ic_timer_line_white)
            tvTime.visibility = View.VISIBLE
        }
        // While the float window is shown, the pager gets 44dp of bottom padding so its last items
        // are not covered.
        PlayWindowManager.getInstance().setY(this, 0)
        if (PlayWindowManager.getInstance().isShow()) {
            viewPager.setPadding(
                0,
                0,
                0,
                UIUtils.dip2px(applicationContext, 44f)
            )
        } else {
            viewPager.setPadding(0, 0, 0, 0)
        }
        UMUtils.event(
            RecordUtils.PsychicsToolDetailPageView(
                Records.PTSkuType.BaiZaoYinZuHe,
                "",
                ""
            )
        )
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    /**
     * When the float player closes, the bottom bar returns and the padding kept for the window is
     * removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayWindowDestory(event: Event.PlayWindowDestory) {
        showBottomView()
        viewPager.setPadding(0, 0, 0, 0)
    }

    /**
     * Keeps the button icon in step with play and pause changes posted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioPlayStatus(event: Event.AudioPlayStatus) {
        if (event.isPlay) {
            playBtn.setImageResource(R.drawable.ic_pause_circle_line)
        } else {
            playBtn.setImageResource(R.drawable.ic_play_circle_line)
        }
    }

    /**
     * Adds at most the first four sounds to PlayHelper under the category id; an empty list adds
     * nothing, because 0..-1 is an empty range. Each entry is keyed by the type id and sound id,
     * with PlayHelper's own combined key stored in the PlayInfo.
     */
    private fun initDefault(sounds: List<Sound>, typeId: String) {
        for (i in 0..sounds.lastIndex) {
            if (i >= 4){
                break
            }
            val sound = sounds[i]
            playHelper.put(typeId, sound.id, PlayInfo(sound, playHelper.getKey(typeId, sound.id)))
        }
    }

    private fun initWhiteAudioTab(tabList: List<Item>) {
        whitePager.initWhiteAudioTab(
            tabList
        )
    }


    /**
     * Called by the pager through IAudioOpreator; the result comes back in onRequestAudioDataList.
     */
    override fun requestDataList(id: String, isWhiteAudio: Boolean, indexOfPage: Int) {
        getPresenter().requestAudioDataList(id, isWhiteAudio, indexOfPage)
    }

    override fun requestDefaultData(id: String) {
        getPresenter().requestDefaultData(id)
    }

    /**
     * Clears the row and inflates one item per PlayHelper entry, each showing its title and white
     * image. Each item has zero width and weight 1, so all items share the row equally; with three
     * sounds each takes a third. The row is made visible even when there are no entries.
     */
    override fun addItemView() {
        ll_Item.removeAllViews()
        for ((key, value) in playHelper.playInfoMap) {
            val itemBinding = View.inflate(this, R.layout.item_white_float, null)
            itemBinding.findViewById<TextView>(R.id.text_name).text = value.soundInfo.title
            ImageLoader.load(
                applicationContext,
                value.soundInfo.image_white,
                itemBinding.findViewById<AppCompatImageView>(R.id.img_audio)
            )
            ll_Item.addView(itemBinding)
            val lp = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT
            ).apply { weight = 1f }
            itemBinding.layoutParams = lp
        }
        ll_Item.visibility = View.VISIBLE
    }

    override fun hideBottomView() {
        bottomView.visibility = View.GONE
    }

    /**
     * showPause only switches the icon to pause. An empty PlayHelper forces the play icon
     * afterwards, even when showPause is true.
     */
    override fun showBottomView(showPause: Boolean) {
        bottomView.visibility = View.VISIBLE
        if (showPause) {
            playBtn.setImageResource(R.drawable.ic_pause_circle_line)
        }
        if (playHelper.size() == 0) {
            playBtn.setImageResource(R.drawable.ic_play_circle_line)
        }

    }

    override fun showDarkMask(needCircleView: View) {
        // Returns at once once the first audio guide has been recorded as shown for the user.
        if (SPUtils.getBooleanUser(GuideType.GUIDE_AUDIO_UTIL1.name, false)) return
        val cirlceWidth = resources.getDimensionPixelOffset(R.dimen.dp_52)
        val layoutParams = RelativeLayout.LayoutParams(cirlceWidth, cirlceWidth)
        layoutParams.topMargin = needCircleView.top
        layoutParams.leftMargin = needCircleView.left
    }

    /**
     * Shows three guide steps in order, pointing at firstTarget, then secondCircleView, then the
     * bottom bar. The third step's second setCorner call replaces the 4dp corner with 8dp.
     */
    fun showGuider(firstTarget: View) {
        GuideHelper.show(
            this, false,
            GuideOperation(GuideType.GUIDE_AUDIO_UTIL1, builderTransform = {
                it.setCorner(SizeUtils.dp2px(4F))
                    .setStyle(1)
                    .setTargetView(firstTarget)
                    .setHintViewDirection(41)
            }),
            GuideOperation(GuideType.GUIDE_AUDIO_UTIL2, builderTransform = {
                it.setCorner(SizeUtils.dp2px(4F))
                    .setStyle(1)
                    .setTargetView(secondCircleView)
                    .setHintViewDirection(41)
            }),
            GuideOperation(GuideType.GUIDE_AUDIO_UTIL3, builderTransform = {
                it.setCorner(SizeUtils.dp2px(4F))
                    .setTargetView(bottomView)
                    .setCorner(SizeUtils.dp2px(8F))
                    .setHintViewDirection(30)
            })
        )
    }


    /**
     * With overlay permission, a playing session with sounds and no other float window moves into
     * the audio float window before closing. Without permission, a paused player just closes. If
     * audio is playing, permission is requested first: a refusal pauses all audio and resets the
     * icon, and a grant opens the float window under the same size and window checks. Every path
     * ends in finish.
     */
    override fun onBackPressed() {
        if (OverlayPermission.getInstance().checkPermission(applicationContext)) {
            if (playHelper.isPlay() && playHelper.size() > 0 && !PlayWindowManager.getInstance()
                    .isShow()
            ) {
                PlayAudioWindowManager.getInstance().showFloatWindow(this)
                PlayAudioWindowManager.getInstance().show()
            }
            finish()
        } else {
            if (playHelper.isPlay()) {
                OverlayPermission.getInstance().applyPermission(this) { permited ->
                    if (!permited) {
                        playHelper.pauseAllAudio()
                        playBtn.setImageResource(R.drawable.ic_play_circle_line)
                        finish()
                    } else {
                        if (playHelper.size() > 0 && !PlayWindowManager.getInstance().isShow()) {
                            PlayAudioWindowManager.getInstance().showFloatWindow(this)
                            PlayAudioWindowManager.getInstance().show()
                        }
                        finish()
                    }
                }
            } else {
                finish()
            }
        }

    }

    /**
     * Puts the float window back at offset 48, replacing the 0 set in onResume, and detaches the
     * countdown listener so the shared PlayHelper no longer calls into this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        PlayWindowManager.getInstance().setY(this, 48)
        playHelper.setCountDownTimeTasKListener(null)
    }
}
