/*
 * Shows a bottom bar of up to four sound items from PlayHelper's play list, with a play/pause
 * button, a countdown label and a tap-through to AudioControlActivity. The constructor wires the
 * click handlers, registers a countdown listener and a volume listener with PlayHelper, and then
 * calls refresh to build one item per playInfoMap entry. onDetachedFromWindow clears both
 * listeners and the event-bus subscription taken in onAttachedToWindow. Each item's view tag holds
 * its sound key, so volume updates and removals find items through findItemViewByKey. Adding past
 * the limit shrinks the oldest item away, and when the last item is removed the bar collapses and
 * hides itself.
 */
package cc.velnomex.ky.psycho.featHome.view.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.audio.AudioControlActivity
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayInfo

import com.dalnotra.kotlin.commom.eventbus.BusFactory
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.CommonToastUtils
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.floatwindow.PlayWindowManager
import com.dalnotra.kotlin.widget.guide.PopupGuideHelper
import com.dalnotra.kotlin.widget.img.ImageLoader

import kotlinx.android.synthetic.main.item_white_float.view.*
import kotlinx.android.synthetic.main.view_psycho_noise_bottom_player.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PsychoNoiseBottomPlayerView : FrameLayout {
    // 播放状态变化回调
    var onPlayStatusChange: (() -> Unit)? = null

    // 显示(容纳)的音频数量
    private val maxNum = 4

    // 是否正在根据播放列表重建视图
    private var isRefreshing = false

    /**
     * Inflates the layout into this view before any synthetic view reference below is touched; the
     * volume listener is keyed by this view's hashCode so that onDetachedFromWindow can remove it
     * with the same key.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_psycho_noise_bottom_player, this)
        noiseBottomPlayerState.setOnClickListener {
            // With an empty play list the button does nothing, and the icon keeps its current
            // state.
            if (PlayHelper.size() == 0) {
                return@setOnClickListener
            }
            // The icon is switched right away from this local decision; onAudioPlayStatus also
            // sets it whenever a play-status event arrives.
            if (PlayHelper.isPlay()) {
                PlayHelper.pauseAllAudio()
                noiseBottomPlayerState.setImageResource(R.mipmap.ic_play_audio_play)
                UMUtils.event(RecordUtils.PsychicsNoisePlayClick("暂停"))
            } else {
                PlayHelper.playAllAudio()
                noiseBottomPlayerState.setImageResource(R.mipmap.ic_play_audio_pause)
                UMUtils.event(RecordUtils.PsychicsNoisePlayClick("播放"))
            }

        }

        // 跳转播放列表
        noiseBottomPlayerBG.setOnClickListener {
            // Opens the full control screen only when there is something to control; otherwise a
            // toast is shown.
            if (PlayHelper.size() > 0) {
                JumpUtil.slideJump(context, AudioControlActivity::class.java)
                UMUtils.event(RecordUtils.PsychicsNoisePlayClick("展开"))
            } else {
                CommonToastUtils.showToast(context, "哎呀，没有声音可以播啦！")
            }
        }

        // 注册定时器监听
        PlayHelper.setCountDownTimeTasKListener(object : PlayHelper.CountDownTimeTasKListener {
            // Adds one minute before dividing, so any partial minute rounds up and the label reads
            // HH:MM. For 5,400,000 ms, hour = 5,460,000 / 3,600,000 = 1 and minute = (5,460,000 −
            // 3,600,000) / 60,000 = 31, giving "01:31"; 59,000 ms shows "00:01".
            override fun onTick(millisUntilFinished: Long) {
                // 小时
                val hour = (millisUntilFinished + 1000 * 60) / (1000 * 60 * 60)
                val minute =
                    (millisUntilFinished + 1000 * 60 - hour * 1000 * 60 * 60) / (1000 * 60)
                var hourStr = "$hour"
                // Pads single digits with a leading zero; larger values are shown as they are.
                if (hour < 10) hourStr = "0$hour"
                var minStr = "$minute"
                if (minute < 10) minStr = "0$minute"
                noiseBottomPlayerTimer.visibility = View.VISIBLE
                noiseBottomPlayerTimer.text = "$hourStr:$minStr"
            }

            override fun onFinish() {
                noiseBottomPlayerTimer.visibility = View.GONE
                // The countdown is finished, so the timer label is hidden; the listener stays
                // registered for later countdowns.
            }
        })

        // 音量变化监听
        PlayHelper.registerVolumeListener(this.hashCode().toString(), { key, volume ->
            val view = findItemViewByKey(key)
            // Only items currently in the container are updated, and a key with no item is
            // ignored. Any volume above zero highlights the item and zero dims it to 0.3 alpha,
            // the same levels addPlayItem uses.
            view?.also {
                val select = volume > 0
                view.isSelected = select
                view.alpha = if (select) 1f else 0.3f
            }
        })
        // Builds the initial item row from the current play list.
        refresh()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The subscription lasts only while the view is attached, so the @Subscribe handlers below
        // run, on the main thread, only for a view on screen.
        BusFactory.getBus().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusFactory.getBus().unregister(this)
        // Also moves the float window through PlayWindowManager.setY, then removes the countdown
        // and volume listeners using the same hashCode key the constructor registered with.
        PlayWindowManager.getInstance().setY(context, 48)
        PlayHelper.setCountDownTimeTasKListener(null)
        PlayHelper.unRegisterVolumeListener(this.hashCode().toString())
    }

    // 如果播放控制窗口关闭了
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayWindowDestory(event: Event.PlayWindowDestory) {
        // Rebuilds the row from the play list after the control window is closed.
        refresh()
    }

    // 音频播放状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioPlayStatus(event: Event.AudioPlayStatus) {
        // Shows the pause icon while playing and the play icon otherwise, then notifies the
        // optional callback.
        if (event.isPlay) {
            noiseBottomPlayerState.setImageResource(R.mipmap.ic_play_audio_pause)
        } else {
            noiseBottomPlayerState.setImageResource(R.mipmap.ic_play_audio_play)
        }
        // 回调
        onPlayStatusChange?.invoke()
    }

    /**
     * Resets the bar to match PlayHelper. scaleY goes back to 1 to undo a collapse from
     * checkEmpty, the icon follows isPlay, and an empty list hides the bar.
     */
    fun refresh() {
        scaleY = 1f
        if (PlayHelper.size() == 0) {
            noiseBottomPlayerState.setImageResource(R.mipmap.ic_play_audio_play)
            visibility = View.GONE
        } else {
            if (PlayHelper.isPlay()) {
                noiseBottomPlayerState.setImageResource(R.mipmap.ic_play_audio_pause)
            } else {
                noiseBottomPlayerState.setImageResource(R.mipmap.ic_play_audio_play)
            }
            visibility = View.VISIBLE
        }
        noiseBottomPlayerContainer.removeAllViews()
        // The flag tells addPlayItem that these items are being rebuilt, so it posts no pause and
        // leaves the float window open; the flag is cleared after the loop. Items are added in
        // playInfoMap iteration order, so with more than maxNum entries the earliest ones are
        // shrunk away.
        isRefreshing = true
        PlayHelper.playInfoMap.map {
            addPlayItem(it.value.key, it.value)
        }
        isRefreshing = false
    }

    /**
     * 向视图中添加播放单元，如果达到了最大容纳数量，弹出最早添加进入的视图单元
     * @return 新单元的图标视图
     */
    fun addPlayItem(key: String, playInfo: PlayInfo): View {
        // Every added item pauses any current playback and closes the float window, except for
        // items rebuilt during refresh.
        if (!isRefreshing && PlayHelper.isPlay()) {
            // Adding a new item while sound plays posts a pause event and closes the float window.
            EventBus.getDefault().post(Event.AudioPauseEvent())
            PlayWindowManager.getInstance().destroyFloatWindow()
        }
        scaleY = 1f
        visibility = View.VISIBLE
        var removeImg: View? = null
        // 如果达到了最大数量
        if (noiseBottomPlayerContainer.childCount >= maxNum) {
            // 获取位于第一个的视图引用，回收它
            noiseBottomPlayerContainer.getChildAt(0)?.apply {
                (this.tag as String?)?.let { removeItem(it) }
            }
        }
        // When the container already holds maxNum items, its first child was passed to removeItem
        // above. That item only shrinks over 500 ms before it is removed, so the container briefly
        // holds one extra item.
        val itemView = View.inflate(context, R.layout.item_white_float, null)
        itemView.tag = key
        itemView.text_name.text = playInfo.soundInfo.title
        removeImg = itemView.img_audio
        ImageLoader.loadCircle(context, playInfo.soundInfo.image_white, removeImg)
        itemView.isSelected = true
        // 根据代表音量的播放信息来确定该播放器View的高亮状态
        val hightLight = (playInfo.volume ?: 0) > 0
        // A null volume counts as 0, so such an item starts dimmed.
        itemView.isSelected = hightLight
        noiseBottomPlayerContainer.addView(itemView)

        // Fades the item in over 500 ms, from 0 to full alpha if highlighted or to 0.3 if not.
        val widthAnimator = ValueAnimator.ofFloat(0f, if (hightLight) 1f else .3f)
        widthAnimator.duration = 500
        widthAnimator.addUpdateListener {
            val alpha = it.animatedValue as Float
            itemView.alpha = alpha
        }
        widthAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                // 遮罩处理,添加引导页
                PopupGuideHelper.showGuider(itemView, PopupGuideHelper.Type.WhiteNoiseHomeMute)
                // The tap handler is attached only when the fade ends, so taps during the first
                // 500 ms do nothing. A tap sets the volume to 0 or 50 based on the current
                // isSelected and changes alpha; isSelected itself is changed by the volume
                // listener from the constructor.
                itemView.setOnClickListener {
                    if (itemView.isSelected) {
                        PlayHelper.setVolume(key, 0f)
                        itemView.alpha = .3f
                    } else {
                        PlayHelper.setVolume(key, 50f)
                        itemView.alpha = 1f
                    }
                }
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        })
        widthAnimator.start()
        // Returns the item's image view, not the item itself.
        return removeImg
    }

    private fun findItemViewByKey(key: String): View? {
        // Scans the children linearly by tag. With duplicate keys the first match is returned, and
        // null is returned when none matches.
        for (index in 0 until noiseBottomPlayerContainer.childCount) {
            noiseBottomPlayerContainer.getChildAt(index)?.also {
                if (it.tag == key) {
                    return it
                }
            }
        }
        return null
    }

    fun removeItem(key: String) {
        // An unknown key does nothing.
        val startValue = findItemViewByKey(key)
        startValue?.apply {
            val fullVal = this.width
            var endVal = 0
            // Shrinks the layout width from its current value to 0 over 500 ms while scaleX
            // follows the same ratio; at width 60 of 120, scaleX is 0.5.
            val widthAnimator = ValueAnimator.ofInt(fullVal, endVal)
            widthAnimator.duration = 500
            widthAnimator.addUpdateListener {
                endVal = it.animatedValue as Int
                val layoutParams = this.layoutParams
                layoutParams.width = endVal
                this.layoutParams = layoutParams
                this.scaleX = endVal.toFloat() / fullVal
            }
            widthAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }

                // The view leaves the container only when the animation ends, so findItemViewByKey
                // can still find it until then.
                override fun onAnimationEnd(animator: Animator) {
                    // 清除原有视图
                    this@PsychoNoiseBottomPlayerView.noiseBottomPlayerContainer.removeView(startValue)
                    // 检查一下,如果都没了,直接把环境音导航关掉
                    checkEmpty()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

            })
            widthAnimator.start()
        }
    }

    /**
     * Collapses the bar vertically over 500 ms and then sets it GONE; refresh and addPlayItem
     * reset scaleY to 1 when the bar is shown again.
     */
    private fun checkEmpty() {
        // 如果全空了,直接关闭导航插件
        if (noiseBottomPlayerContainer.childCount == 0) {
            animate().setDuration(500).scaleY(0f).withEndAction {
                visibility = View.GONE
            }.start()
        }
    }
}
