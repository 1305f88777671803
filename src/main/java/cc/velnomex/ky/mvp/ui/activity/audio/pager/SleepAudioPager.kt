/*
 * Shows sleep audio lessons in a three-column grid whose layout is inflated once, at construction.
 * onRequestSleepDataList swaps in a whole new list and redraws it. Each cell is a square sized
 * from the screen width. It shows the play count, title and mm:ss duration. Tapping a cell pauses
 * all audio, hides the bottom view through the operator, opens the player for that lesson and logs
 * an event. refreshView does nothing.
 */
package cc.velnomex.ky.mvp.ui.activity.audio.pager

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.presenter.audio.AudioUtilPresenter
import cc.velnomex.ky.mvp.ui.activity.audio.IAudioOpreator
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper

import com.dalnotra.kotlin.entity.bean.audio.SleepDataList
import com.dalnotra.kotlin.entity.bean.audio.SleepInfo
import com.dalnotra.kotlin.utils.JumpTargetUtil
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder

import java.math.BigDecimal

class SleepAudioPager(private val context: Context, presenter: AudioUtilPresenter, private val opreator: IAudioOpreator): IAudioPager {

    /**
     * Property initializers run top to bottom, so this inflate must come before sleepRece, which
     * looks up its view inside it.
     */
    val inflate: View = View.inflate(context, R.layout.pager_audio_sleep, null)
    val sleepRece: RecyclerView = inflate.findViewById(R.id.sleep_recycler)
    /**
     * Not lateinit; the init block below gives it its single definite assignment.
     */
    val mySleepAdapter: MySleepAdapter
    override fun addPagerView(): View {
        return inflate
    }

    override fun refreshView() {

    }

    init {
        sleepRece.layoutManager = GridLayoutManager(context, 3)
        mySleepAdapter = MySleepAdapter(context)
        sleepRece.adapter = mySleepAdapter

    }
    fun onRequestSleepDataList(data: SleepDataList){
        mySleepAdapter.replaceList(data.list)
        mySleepAdapter.notifyDataSetChanged()
    }
    inner class MySleepAdapter(context: Context): BaseRecyclerAdapter<SleepInfo>(context) {
        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.item_sleep_audio
        }

        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            // Worked example: a 1080 px screen at density 3 gives (1080 - 120 - 2*36) / 3 = 296
            // px, using integer division.
            val width = (UIUtils.getScreenWidth(this@SleepAudioPager.context) - UIUtils.dip2px(this@SleepAudioPager.context, 40f) - UIUtils.dip2px(this@SleepAudioPager.context, 12f) * 2) / 3
            val info = mList[position]
            val lesson = info.lesson
            val title = info.title
            var time = formatTime(lesson.duration)
            var bgm = lesson.background_sound
            var playCount = lesson.play_count
            var src = lesson.src
            var bgImg = lesson.bg_image
            // play_count is text, since playCount is later replaced with a string; toInt throws
            // NumberFormatException on non-numeric text.
            val count = playCount.toInt()
            // Counts above 10000 are shown in units of ten thousand
            if (count > 10000) {
                // Example: 123456 becomes 12.3456, which rounds half-up to 12.3 and shows as "12.3
                // W". Exactly 10000 is not above the limit and stays as-is.
                var double = BigDecimal(count.toDouble() / 10000).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
                playCount = double.toString() + " W"
            }
            baseHolder?.getText(R.id.play_count)?.text = playCount
            baseHolder?.getText(R.id.title)?.text = title
            baseHolder?.getText(R.id.time)?.text = "时长: ${time}"
            // A null holder yields null here, but a view of another type would throw
            // ClassCastException.
            var imageView = baseHolder?.get(R.id.img) as AppCompatImageView?
            if (null != imageView){
                val lp = imageView.layoutParams
                lp.width = width
                lp.height = width
                imageView.layoutParams = lp
                ImageLoader.load(this@SleepAudioPager.context, bgImg, imageView)
            }
            val rl = baseHolder?.get(R.id.rl) as RelativeLayout?
            if (null != rl){
                val lp = rl.layoutParams
                lp.width = width
                lp.height = width
                rl.layoutParams = lp
            }

            // The listener is reset on every bind, so a recycled cell always acts on the lesson it
            // currently shows.
            baseHolder?.convertView?.setOnClickListener {
                PlayHelper.pauseAllAudio()
                opreator.hideBottomView()
                JumpTargetUtil.toPlayAudioAct(this@SleepAudioPager.context, lesson.course_id, lesson.id, lesson.bg_image, false)
                UMUtils.event(RecordUtils.ClkDiscoverVoiceSleepScene(lesson.course_id, lesson.id))

            }
        }

        /**
         * Example: 125 gives "02:05". Minutes are not wrapped into hours, so 3725 gives "62:05".
         */
        private fun formatTime(duration: Long): String {
            if (duration <= 0)return "00:00"
            val minute = duration / 60
            val second = duration - minute * 60
            return (if (minute < 10){"0$minute"}else{"$minute"}) + ":" + (if (second < 10){"0$second"}else{"$second"})
        }

    }

}
