/*
 * Shows up to four volume sliders with circular thumbs, one for each entry in
 * PlayHelper.playInfoMap, and keeps them in step with PlayHelper in both directions. Each slider
 * is paired with a mutable key. A user drag sends the new volume for that key to PlayHelper, and a
 * volume listener registered under this view's hash code moves the slider whose key matches. The
 * listener is dropped during a drag and on detach, and it is registered again when a drag ends.
 * updateView rebuilds the sliders from the map and shows a guide over the first one.
 */
package cc.velnomex.ky.mvp.ui.activity.audio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper

import com.dalnotra.kotlin.widget.guide.GuideHelper
import com.dalnotra.kotlin.widget.guide.GuideOperation
import com.dalnotra.kotlin.widget.guide.GuideType
import com.dalnotra.kotlin.widget.guide.GuiderView
import com.dalnotra.kotlin.widget.guide.IOperation
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.seekbar.SoundControlSeekBar

class AudioControlTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Container i holds seek bar i, because init fills both lists in the same order and updateView
     * indexes them together.
     */
    private val itemContainers = mutableListOf<View>()
    // Each seek bar is paired with the play key of the sound it currently controls
    private val itemSeekBars = mutableListOf<Pair<SoundControlSeekBar, StringBuilder>>()
    var guiderView: GuiderView? = null
    var onStateChange: ((isStop: Boolean) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_control_view, this)
        itemContainers.add(findViewById<RelativeLayout>(R.id.first_container))
        itemContainers.add(findViewById<RelativeLayout>(R.id.second_container))
        itemContainers.add(findViewById<RelativeLayout>(R.id.third_container))
        itemContainers.add(findViewById<RelativeLayout>(R.id.fourth_container))

        // The Pair cannot be changed, so a StringBuilder holds the key, and updateView clears it
        // and appends to it to point an existing slider at a new sound.
        itemSeekBars.add(Pair(findViewById(R.id.firstSeekBar), StringBuilder()))
        itemSeekBars.add(Pair(findViewById(R.id.secondSeekBar), StringBuilder()))
        itemSeekBars.add(Pair(findViewById(R.id.thirdSeekBar), StringBuilder()))
        itemSeekBars.add(Pair(findViewById(R.id.fourthSeekBar), StringBuilder()))
        itemSeekBars.forEach {
            it.first.addProgressListener(object : SoundControlSeekBar.OnProgressChangeListener {
                override fun onProgress(progress: Float, isUser: Boolean) {
                    if (isUser) {
                        // Reports not flagged as user moves are ignored. The key is read at the
                        // moment of the drag, so it follows any reassignment made by updateView.
                        PlayHelper.setVolume(it.second.toString(), progress)
                        guiderView?.hide()
                    }
                }
            })
            // While the user drags a bar, external volume updates are ignored
            it.first.onStateChange = {
                if (it) {
                    unRegisterVolume()
                } else {
                    registerVolume()
                }
                onStateChange?.invoke(it)
            }
        }
        registerVolume()
    }

    private fun registerVolume() {
        // The listener id is this view's hash code, the same string that unRegisterVolume passes.
        PlayHelper.registerVolumeListener(hashCode().toString()) { key, volume ->

            val pair = itemSeekBars.firstOrNull {
                // A key held by no slider matches nothing, so that update is dropped. This
                // includes keys left over after updateView clears the builders.
                it.second.toString() == key
            }
            pair?.first?.changeProgress(volume)

        }
    }

    private fun unRegisterVolume() {

        PlayHelper.unRegisterVolumeListener(hashCode().toString())
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unRegisterVolume()
    }


    fun updateView() {

        val map = PlayHelper.playInfoMap
        var entryList = map.map { it }
        for ((index, item) in itemContainers.withIndex()) {
            item.visibility = View.GONE
            var layoutParams = (item.layoutParams as ConstraintLayout.LayoutParams)
            // The first container gets no start margin. The others get a gap chosen by the number
            // of map entries: 60dp for two, 40dp for three, and 12dp for any other count. For
            // example, with three sounds, containers 1 and 2 get 40dp, and container 3 also gets
            // 40dp but stays hidden.
            var i = if (index == 0) 0
            else {
                when (map.size) {
                    2 -> {
                        DeviceTools.dip2px(60f)
                    }
                    3 -> {
                        DeviceTools.dip2px(40f)
                    }
                    else -> {
                        DeviceTools.dip2px(12f)
                    }
                }
            }
            layoutParams.marginStart = i
            item.layoutParams = layoutParams
        }
        itemSeekBars.forEach {
            // Keys are cleared before reassignment so that a slider left hidden no longer answers
            // volume updates for its old sound.
            it.second.clear()
        }
        for ((index, item) in entryList.withIndex()) {
            // Entries after the fourth have no slider, so the else branch returns at the first of
            // them.
            if (index < itemSeekBars.size) {
                var key = item.key
                var playInfo = item.value
                var controlSeekBar = itemSeekBars[index].first
                itemContainers[index].visibility = View.VISIBLE
                itemSeekBars[index].second.append(key)
                // The thumb colour changes only when controlBgMap has a colour for this entry's
                // bg, so a missing one leaves the previous colour.
                var thumbBgColor = PlayHelper.controlBgMap[playInfo.bg]
                thumbBgColor?.let {
                    controlSeekBar.changeThumbBgColor(it)
                }
                controlSeekBar.changeProgress(playInfo.volume ?: 0)
                var imgUrl = playInfo.soundInfo.image_white
                ImageLoader.downCircleImage(context, imgUrl) { bitmap ->
                    bitmap?.let {
                        controlSeekBar.addThumbBitmap(it)
                    }
                }
                if (index == 0)
                    // The guide is built in a post to the seek bar, so it runs later instead of
                    // while updateView is still changing visibility and margins.
                    controlSeekBar?.post {
                        var guiders = GuideHelper.obtainGuiderViews(
                            context,
                            false,
                            arrayListOf(
                                GuideOperation(
                                    GuideType.GUIDE_NOISE_CONTROL_TOP_VOLUME,
                                    object : IOperation {
                                        override fun transform(builder: GuiderView.Builder): GuiderView.Builder {
                                            return builder.setTargetView(controlSeekBar)
                                                .setHintViewDirection(23)
                                                .setTransparentOvalPaddingLeft(DeviceTools.dip2px(6f))
                                                .setTransparentOvalPaddingRight(DeviceTools.dip2px(6f))
                                                .setTransparentOvalPaddingTop(DeviceTools.dip2px(6f))
                                                .setTransparentOvalPaddingBottom(DeviceTools.dip2px(6f))
                                                .setAutoWidth(true)
                                                .setAutoDismiss(false)
                                                .setCorner(DeviceTools.dip2px(100f))
                                        }
                                    }
                                )
                            )
                        )
                        if (!guiders.isNullOrEmpty()) {
                            // Only the first returned guide is kept and shown. A user drag hides
                            // it through this reference, and a later updateView replaces it.
                            guiderView = guiders.first()
                            guiderView?.show()
                        }
                    }
            } else {
                return
            }
        }
    }
}
