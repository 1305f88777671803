/*
 * A bubble-popping screen: on setup it pauses other audio, prepares a looping list of background
 * tracks and a pop sound, and after a 400 ms delay fills a RelativeLayout with a grid of bubble
 * images. Touch down and move events on that layout are hit-tested against stored bubble centres,
 * and each new hit swaps the image, vibrates, can play the pop sound and marks the bubble as
 * popped. Once every bubble in the set is popped, the next set loads after one second. The lists
 * paopaoX, paopaoY, paopaoShow and paopaos share one index per bubble and are rebuilt by addView,
 * while playPos picks the entry in bg and types and cycles through nine sets. The counters lenH,
 * lenV, count and sum are shared between building and popping, so next and last reset count and
 * lenV before calling addView.
 */
package cc.velnomex.ky.mvp.ui.activity.play

import android.content.Context
import android.media.MediaPlayer
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.animation.LayoutAnimationController
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.contract.play.TouchPaoPaoContract
import cc.velnomex.ky.mvp.presenter.play.TouchPaoPaoPresenter
import cc.velnomex.ky.mvp.ui.activity.audio.PlayAudioWindowManager
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper
import cc.velnomex.share.CUtils

import com.blankj.utilcode.util.SizeUtils
import com.dalnotra.kotlin.base.BaseActivity
import com.dalnotra.kotlin.commom.enums.EPlayPaoType
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.KyScreenUtil
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.SimpleObserver
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.BToolbar
import com.dalnotra.kotlin.widget.floatwindow.PlayWindowManager
import com.dalnotra.kotlin.widget.guide.GuideHelper
import com.dalnotra.kotlin.widget.guide.GuideOperation
import com.dalnotra.kotlin.widget.guide.GuideType
import com.dalnotra.kotlin.widget.guide.GuiderView
import com.dalnotra.kotlin.widget.guide.IOperation
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.multistateview.MultiStateView

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_touchpaopao.*

import org.greenrobot.eventbus.EventBus

class TouchPaoPaoActivity : BaseActivity<ApiService, CacheService, TouchPaoPaoPresenter, Any>(),
    TouchPaoPaoContract.ITouchPaoPaoView {
    /**
     * Container for bubbles and splash images; addView creates it once, screen width plus dp50
     * wide, and reuses it for every set.
     */
    var rl: RelativeLayout? = null

    /**
     * Side length of a bubble in pixels, set to w / 6, so each row holds six bubbles.
     */
    var ivW = 0
    var dp50 = 0
    var dp24 = 0
    /**
     * Usable width and height for the grid, in pixels, set in initView.
     */
    var w = 0
    var h = 0

    /**
     * Grid cursor while building: lenH is the column (0 to 5) and lenV is the row.
     */
    var lenH = 0
    var lenV = 0
    /**
     * count is the number of bubbles popped in the current set and sum is the number created; a
     * set is finished when they match.
     */
    var count = 0
    var sum = 0
    /**
     * Size of the splash image, 2.3 times ivW; for ivW = 175 it is (402.5).toInt() = 402.
     */
    var penJW = 0
    /**
     * Index of the next track in audiosBg; it wraps to 0 after the last one.
     */
    var audioPos = 0

    /**
     * Two popped images for the plain and heart bubble types; play picks one at random for each
     * hit.
     */
    private val selBg = arrayOf(R.mipmap.paopao_sel1, R.mipmap.paopao_sel2)
    private val selHeartBg = arrayOf(R.mipmap.paopao_heart_sel1, R.mipmap.paopao_heart_sel2)

    /**
     * Bubble centre x coordinates, indexed like paopaoY, paopaoShow and paopaos.
     */
    private val paopaoX = arrayListOf<Int>()
    private val paopaoY = arrayListOf<Int>()
    /**
     * True once the bubble at that index has been popped, so it is not counted again.
     */
    private val paopaoShow = arrayListOf<Boolean>()
    private val paopaos = arrayListOf<AppCompatImageView>()
    /**
     * A single player for the pop sound, prepared once in playAudioTouch and released in
     * onDestroy.
     */
    var mpTouch = MediaPlayer()

    /**
     * True between ACTION_DOWN and ACTION_UP; play ignores calls while it is false.
     */
    private var isRun = false
    private var vib: Vibrator? = null

    /**
     * Asset names of the background tracks, played in order and then from the start again.
     */
    private val audiosBg = arrayOf(
        "paopao_bg1.mp3",
        "paopao_bg2.mp3",
        "paopao_bg3.mp3",
        "paopao_bg4.mp3"
    )


    override fun getMultiStateView(): MultiStateView = msv

    override fun getBToolbar(): BToolbar = bToolbar

    /**
     * The background player for the current track; playAudioBg replaces it for each track.
     */
    var mp: MediaPlayer? = null

    override fun getLayoutResId(): Int = R.layout.activity_touchpaopao

    override fun initData() {
    }

    override fun getPresenter(): TouchPaoPaoPresenter = TouchPaoPaoPresenter(this)

    override fun showContentView(data: Any?) {

    }

    override fun initView() {
        super.initView()
        UMUtils.event(RecordUtils.ViewDiscoverBubble())
        UMUtils.event(
            RecordUtils.PsychicsToolEnter(
                Records.PTSkuType.ChuoPaoPao, "", ""
            )
        )
        // Other audio is paused and its icons updated before this screen's own sound is set up.
        PlayHelper.pauseAllAudio()
        //关闭音频播放
        PlayAudioWindowManager.getInstance().changeIcon(true)
        EventBus.getDefault().post(Event.AudioPauseEvent())
        PlayWindowManager.getInstance().changeIcon(true)

        // The music flag is reset to false on every entry, so the mute icon below is the one
        // chosen and background tracks prepare without starting until the user turns music on.
        SPUtils.putBoolean("pao_pao_music", false)
        getBToolbar()?.setBackView2(R.drawable.svg_close_ffffff)
        val iconId =
            if (SPUtils.getBoolean("pao_pao_music", false))
                R.drawable.svg_volume_up_line
            else R.drawable.svg_volume_mute_fill
        // Toggle: while mp is playing, both players are paused and the flag is cleared; otherwise
        // the flag is set and mp resumes. The pop sound is only gated by the flag in play.
        ivRight = getBToolbar()?.addRightView(iconId, object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mp != null && mp!!.isPlaying) {
                    UMUtils.event(RecordUtils.ClkDiscoverGameBubbleMainMusic("off"))
                    SPUtils.putBoolean("pao_pao_music", false)
                    mp?.pause()
                    mpTouch.pause()
                    ivRight?.let {
                        ImageLoader.load(this@TouchPaoPaoActivity, R.drawable.svg_volume_mute_fill, it)
                    }

                } else {
                    UMUtils.event(RecordUtils.ClkDiscoverGameBubbleMainMusic("on"))
                    SPUtils.putBoolean("pao_pao_music", true)
                    mp?.start()
                    ivRight?.let {
                        ImageLoader.load(this@TouchPaoPaoActivity, R.drawable.svg_volume_up_line, it)
                    }
                }
            }
        })
        setTraWhiteTxtBar()
        getBToolbar()?.tvTitleHead?.setTextColor(ContextCompat.getColor(this, R.color.cffffff))
        ll.setPadding(0, KyScreenUtil.getStatusBarHeight(this), 0, 0)
        dp24 = resources.getDimensionPixelOffset(R.dimen.dp_24)
        dp50 = resources.getDimensionPixelOffset(R.dimen.dp_50)
        // Example: on a 1080 px wide screen with dp_26 = 26 px, w = 1054 and ivW = 175.
        w = KyScreenUtil.getScreenWidth(this) - resources.getDimensionPixelOffset(R.dimen.dp_26)
        h = KyScreenUtil.getScreenHeight(this) - resources.getDimensionPixelOffset(R.dimen.dp_68) - KyScreenUtil.getStatusBarHeight(this)
        ivW = w / 6
        penJW = (ivW * 2.3).toInt()
        // Builds the first set; playPos starts at 0.
        addView()
        vib = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        playAudioBg()
        playAudioTouch()
    }

    /**
     * Takes the track at audioPos and advances the index, so with audioPos = 3 it plays the fourth
     * file and the next call starts again at 0. Each call makes a new MediaPlayer, and the
     * completion listener stops and releases it and then calls this method again, which keeps the
     * list playing in a loop.
     */
    fun playAudioBg() {
        val s = audiosBg[audioPos]
        audioPos++
        if (audioPos == audiosBg.size) {
            audioPos = 0
        }
        try {
            val assetFileDesc = applicationContext.assets.openFd(s)
            mp = MediaPlayer()
            mp?.setDataSource(
                assetFileDesc.fileDescriptor,
                assetFileDesc.startOffset, assetFileDesc.length
            )
            // MediaPlayer keeps its own reference after setDataSource, so the asset descriptor can
            // be closed right away.
            assetFileDesc.close()
            // Runs when the asynchronous prepare finishes; the player starts only if music is on,
            // otherwise it stays prepared until the toggle or onResume starts it.
            mp?.setOnPreparedListener { mp1 ->
                if (SPUtils.getBoolean("pao_pao_music", false)) {
                    mp1.start()
                    mp1.setVolume(1f, 1f)
                }
            }
            mp?.setOnCompletionListener {
                mp?.stop()
                mp?.release()
                playAudioBg()
            }
            mp?.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the pop sound into mpTouch once; play calls start on it for each hit while music is
     * on.
     */
    fun playAudioTouch() {
        try {
            val assetFileDesc = applicationContext.assets.openFd("paopao_po.mp3")
            mpTouch.setDataSource(
                assetFileDesc.fileDescriptor,
                assetFileDesc.startOffset,
                assetFileDesc.length
            )
            assetFileDesc.close()
            mpTouch.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var playPos = 0 //播放的是第几套泡泡

    //设置对应的泡泡背景颜色，与泡泡微微变化
    var bg =
        arrayOf(
            R.drawable.bg_c9e1e8_b0d3dd,
            R.mipmap.paopao_wl_1,
            R.mipmap.paopao_wl_3,
            R.drawable.bg_c9e1e8_b0d3dd,
            R.mipmap.paopao_wl_1,
            R.mipmap.paopao_wl_2,
            R.drawable.bg_c9e1e8_b0d3dd,
            R.mipmap.paopao_wl_3,
            R.mipmap.paopao_wl_2
        )
    /**
     * Bubble type for each set, indexed by playPos like bg; both arrays have nine entries,
     * matching the wrap in next and last.
     */
    var types = arrayOf(
        EPlayPaoType.PAO_PAO.key,
        EPlayPaoType.HEART_QI_PAO.key,
        EPlayPaoType.ROUND_QI_PAO.key,
        EPlayPaoType.PAO_PAO_HEART.key,
        EPlayPaoType.ROUND_QI_PAO.key,
        EPlayPaoType.HEART_QI_PAO.key,
        EPlayPaoType.PAO_PAO.key,
        EPlayPaoType.HEART_QI_PAO.key,
        EPlayPaoType.ROUND_QI_PAO.key
    )

    var la: LayoutAnimationController? = null
    private var disposable: Disposable? = null

    /**
     * Clears the lists and counters for a new set and applies the set background at once, then
     * builds the grid in a delayed callback. CUtils.applySchedulers controls which threads the
     * timer callback runs on.
     */
    fun addView() {
        val dp13 = resources.getDimensionPixelOffset(R.dimen.dp_13)
        val dp3 = resources.getDimensionPixelOffset(R.dimen.dp_3)
        val dp2 = resources.getDimensionPixelOffset(R.dimen.dp_2)

        // The container is created only on the first call and is then reused.
        if (rl == null) {
            val rlW = KyScreenUtil.getScreenWidth(this) + dp50
            rl = RelativeLayout(this)
            val ll = LinearLayout.LayoutParams(
                rlW,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            rl?.layoutParams = ll
        }

        rl?.removeAllViews()
        ll.setBackgroundResource(bg[playPos])
        paopaoX.clear()
        paopaoY.clear()
        paopaoShow.clear()
        paopaoShow.clear()
        paopaos.clear()
        sum = 0

        // The grid is built 400 ms later in onNext, not during this call.
        Observable.timer(400, TimeUnit.MILLISECONDS)
            .compose(CUtils.applySchedulers<Long>())
            .subscribe(object : SimpleObserver<Long>() {
                override fun onNext(t: Long) {
                    // The container is removed and added again, so llContent only ever holds it.
                    llContent.removeAllViews()
                    llContent.addView(rl)
                    // Adds rows while the bottom of the next row, (lenV + 1) * ivW, stays above h.
                    // With h = 1900 and ivW = 175, rows 0 to 9 fit (1750 < 1900) but row 10 does
                    // not (1925), which gives 60 bubbles. This depends on lenV being 0 when the
                    // callback runs.
                    while (((lenV + 1) * ivW) < h) {
                        sum++
                        val iv = AppCompatImageView(this@TouchPaoPaoActivity)
                        paopaos.add(iv)
                        iv.tag = false
                        val type = types[playPos]
                        if (type == EPlayPaoType.PAO_PAO.key) {
                            ImageLoader.load(
                                this@TouchPaoPaoActivity,
                                R.mipmap.paopao,
                                iv
                            )
                        } else if (type == EPlayPaoType.HEART_QI_PAO.key) {
                            ImageLoader.load(
                                this@TouchPaoPaoActivity,
                                R.mipmap.qipao_heart,
                                iv
                            )
                        } else if (type == EPlayPaoType.ROUND_QI_PAO.key) {
                            ImageLoader.load(
                                this@TouchPaoPaoActivity,
                                R.mipmap.qipao,
                                iv
                            )
                        } else if (type == EPlayPaoType.PAO_PAO_HEART.key) {
                            ImageLoader.load(
                                this@TouchPaoPaoActivity,
                                R.mipmap.paopao_heart,
                                iv
                            )
                        }

                        val rp = RelativeLayout.LayoutParams(ivW, ivW)
                        // Column offset plus half of the dp50 extra width plus dp13; rows start
                        // dp24 from the top.
                        rp.leftMargin = lenH * ivW + dp50 / 2 + dp13
                        rp.topMargin = lenV * ivW + dp24
                        //以第15个泡泡的位置作为引导区域
                        if (sum == 15) {
                            viewGuide1Rp = RelativeLayout.LayoutParams(ivW, ivW)
                            // The first guide target is moved half a bubble to the left of the
                            // 15th bubble; the second spans the full width of that row.
                            viewGuide1Rp?.leftMargin = rp.leftMargin - ivW / 2 + dp3
                            viewGuide1Rp?.topMargin = rp.topMargin - dp2
                            findViewById<View>(R.id.viewGuide1).layoutParams = viewGuide1Rp
                            viewGuide2Rp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ivW)
                            viewGuide2Rp?.topMargin = rp.topMargin - dp2
                            findViewById<View>(R.id.viewGuide2).layoutParams = viewGuide2Rp
                            // The guide appears 400 ms after the 15th bubble is placed.
                            findViewById<View>(R.id.viewGuide1).postDelayed({
                                showGuider()
                            }, 400)
                        }

                        // play hit-tests against the stored centre, the margin plus half the side.
                        paopaoX.add(rp.leftMargin + ivW / 2)
                        paopaoY.add(rp.topMargin + ivW / 2)
                        paopaoShow.add(false)
                        iv.layoutParams = rp
                        iv.alpha = 0f
                        val ly = iv.animate().alpha(1f)
                        // Fade-in time is random between 0 and 100 + 20 * sum ms; for sum = 15 the
                        // limit is 400 ms, so bubbles added later can fade in more slowly.
                        ly.duration = (Math.random() * (100 + 20 * sum)).toLong()
                        ly.start()
                        rl?.addView(iv)
                        // After the sixth column the cursor goes back to column 0 on the next row.
                        // The loop only ends after such a wrap, so lenH is 0 again once the grid
                        // is built.
                        lenH++
                        if (lenH > 5) {
                            lenH = 0
                            lenV++
                        }
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * Passes three guide steps to GuideHelper: the area near the 15th bubble, its full row, and
     * the refresh button with a 20 dp corner.
     */
    private fun showGuider() {
        GuideHelper.show(this, false,
            GuideOperation(
                GuideType.GUIDE_PAO_PAO_1,
                object : IOperation {
                    override fun transform(builder: GuiderView.Builder): GuiderView.Builder {
                        return builder
                            .setStyle(1)
                            .setTargetView(findViewById(R.id.viewGuide1))
                            .setHintViewDirection(40)
                            .setHintViewMarginTop(SizeUtils.dp2px(10f))
                    }

                }),
            GuideOperation(
                GuideType.GUIDE_PAO_PAO_2,
                object : IOperation {
                    override fun transform(builder: GuiderView.Builder): GuiderView.Builder {
                        return builder
                            .setTargetView(findViewById(R.id.viewGuide2))
                            .setHintViewDirection(40)
                            .setHintViewMarginTop(SizeUtils.dp2px(10f))
                    }

                }), GuideOperation(
                GuideType.GUIDE_PAO_PAO_3,
                object : IOperation {
                    override fun transform(builder: GuiderView.Builder): GuiderView.Builder {
                        return builder
                            .setTargetView(findViewById(R.id.llRefresh))
                            .setHintViewDirection(40)
                            .setCorner(SizeUtils.dp2px(20f))
                            .setHintViewMarginTop(SizeUtils.dp2px(10f))
                    }
                })
        )
    }

    private var viewGuide1Rp: RelativeLayout.LayoutParams? = null
    private var viewGuide2Rp: RelativeLayout.LayoutParams? = null

    /**
     * Adds a penJW square splash image centred on the bubble. With ivW = 175 and penJW = 402, both
     * offsets are 87 - 201 = -114 px. It is inserted at index 0, so it sits behind every bubble.
     */
    fun addPenJian(bubble: View) {

        val rp = bubble.layoutParams as RelativeLayout.LayoutParams
        val iv = AppCompatImageView(this)
        ImageLoader.load(this, R.mipmap.penjian, iv)
        val ll = RelativeLayout.LayoutParams(penJW, penJW)
        ll.topMargin = rp.topMargin + ivW / 2 - penJW / 2
        ll.leftMargin = rp.leftMargin + ivW / 2 - penJW / 2
        iv.layoutParams = ll
        rl?.addView(iv, 0)
    }

    /**
     * The refresh button moves to the next set. The touch listener is attached only if addView has
     * already created rl, because of the rl?. call.
     */
    override fun initListener() {
        super.initListener()
        llRefresh.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                next()
            }
        })
        // Returning true consumes the down event, so this view keeps getting the move and up
        // events of the gesture.
        rl?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val x = event.x
                    val y = event.y
                    isRun = true
                    play(x, y)
                }
                MotionEvent.ACTION_MOVE -> play(event.x, event.y)
                MotionEvent.ACTION_UP -> {
                    isRun = false
                    disposable?.dispose()
                }
            }
            return@setOnTouchListener true
        }
    }

    /**
     * Checks bubble indices in order for a touch point strictly inside the ivW-wide square around
     * each centre that has not been popped yet. With centre x 290 and half width 87, x = 300 hits
     * because 203 < 300 < 377. Observable.range is given no scheduler here, so the checks and
     * their effects run on the calling thread.
     */
    fun play(ex: Float, ey: Float) {
        if (isRun) {
            Observable.range(0, paopaoX.size)
                .filter {
                    var hit = false
                    val x = ivW / 2
                    val px = paopaoX[it]
                    val py = paopaoY[it]
                    if (ex > px - x && ex < px + x
                        && ey > py - x && ey < py + x
                        && !paopaoShow[it]
                    )
                        hit = true
                    return@filter hit
                }
                .subscribe {
                    val iv = paopaos[it]
                    if (SPUtils.getBoolean("pao_pao_music", false)) {
                        mpTouch.start()
                    }
                    // Each hit vibrates for 100 ms, even while music is off.
                    vib?.vibrate(100)
                    // Math.random() is below 1, so this gives 0 or 1, a valid index into selBg and
                    // selHeartBg.
                    var position = (2 * Math.random()).toInt()
                    if (position == 2)
                        position = 1
                    val type = types[playPos]
                    // Plain and heart bubbles get a random popped image and a splash behind them;
                    // the two balloon types get a single popped image and no splash.
                    if (type == EPlayPaoType.PAO_PAO.key) {
                        ImageLoader.load(this, selBg[position], iv)
                        addPenJian(iv)
                    } else if (type == EPlayPaoType.HEART_QI_PAO.key) {
                        ImageLoader.load(
                            this,
                            R.mipmap.qipao_heart_sel,
                            iv
                        )
                    } else if (type == EPlayPaoType.ROUND_QI_PAO.key) {
                        ImageLoader.load(this, R.mipmap.qipao_sel, iv)
                    } else if (type == EPlayPaoType.PAO_PAO_HEART.key) {
                        ImageLoader.load(this, selHeartBg[position], iv)
                        addPenJian(iv)
                    }
                    UMUtils.event(RecordUtils.ClkDiscoverGameBubblePop(playPos.toString()))
                    // When the last bubble of the set is popped, the next set loads after one
                    // second.
                    count++
                    if (sum == count) {
                        Observable.timer(1000, TimeUnit.MILLISECONDS)
                            .compose(CUtils.applySchedulers<Long>())
                            .subscribe { next() }
                    }
                    // Marked last, so later move events over the same bubble fail the filter and
                    // cannot raise count twice.
                    paopaoShow[it] = true
                }
        }
    }


    /**
     * Moves to the next of the nine sets (index 9 wraps to 0), resets the counters and rebuilds
     * the grid. Sets 2 and 7 both use the paopao_wl_3 background and get the dark refresh text and
     * icon; all other sets get the white ones.
     */
    fun next() {
        playPos++
        if (playPos == 9) playPos = 0
        count = 0
        lenV = 0
        addView()
        tvRefresh.setTextColor(ContextCompat.getColor(this, R.color.cffffff))
        ivRefresh.setBackgroundResource(R.drawable.svg_repeat_2_line_ffffff)

        if (playPos == 2 || playPos == 7) {
            tvRefresh.setTextColor(ContextCompat.getColor(this, R.color.c1A1A1A))
            ivRefresh.setBackgroundResource(R.drawable.svg_repeat_2_line_1a1a1a)
        }
        UMUtils.event(RecordUtils.ClkDiscoverGameBubbleChange(playPos.toString()))
    }

    /**
     * Moves to the previous set (index -1 wraps to 8) and rebuilds the grid; unlike next, it
     * leaves the refresh button colours as they are.
     */
    fun last() {
        playPos--
        if (playPos < 0) playPos = 8
        count = 0
        lenV = 0
        addView()
    }

    var ivRight: AppCompatImageView? = null

    override fun onPause() {
        super.onPause()
        // Only the background track is paused here; onResume starts it again if music is on.
        mp?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mp?.release()
        // After this, the toggle's mp?.start() does nothing.
        mp = null
        mpTouch.release()
    }

    override fun onResume() {
        super.onResume()
        UMUtils.event(
            RecordUtils.PsychicsToolDetailPageView(
                Records.PTSkuType.ChuoPaoPao,
                "",
                ""
            )
        )
        if (SPUtils.getBoolean("pao_pao_music", false)) {
            mp?.start()
        }
        UMUtils.event(RecordUtils.ViewDiscoverGameBubbleNewpage(playPos.toString()))
    }
}
