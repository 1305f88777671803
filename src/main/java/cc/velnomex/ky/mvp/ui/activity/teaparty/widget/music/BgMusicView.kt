/*
 * Shows a slide-up panel that lists background music tracks and lets the user play or pause one.
 * updateView copies the tracks into datas, gives them to the recycler adapter and slides the panel
 * in. Each row shows its 1-based number, name and mm:ss duration, or a pause icon and a looping
 * animation when its isPlay flag is set. A row tap goes through play, which leaves at most one
 * track flagged and reports the tapped track to playCallback. The close icon and ccLayout report
 * to closeCallback.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.widget.music

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.Music

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.widget.MediumBoldTextView
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView

class BgMusicView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Runs on a tap of either the close icon or ccLayout; the view does not hide itself here, so
     * the listener decides what happens next.
     */
    var closeCallback: (() -> Unit)? = null
    /**
     * Receives the tapped track after its isPlay flag has been flipped, so a tap on the track
     * already playing passes a Music whose isPlay is now false.
     */
    var playCallback: ((data: Music) -> Unit)? = null

    /**
     * Backing list for the rows; updateView refills it and play rewrites the isPlay flags of its
     * items.
     */
    var datas = mutableListOf<Music>()

    lateinit var mRecyclerAdapter: BaseRecyclerAdapter<Music>

    init {
        inflate(context, R.layout.layout_teaparty_bg_music, this)

        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            closeCallback?.invoke()
        }
        findViewById<ConstraintLayout>(R.id.ccLayout).setOnClickListener {
            closeCallback?.invoke()
        }

        mRecyclerAdapter = object : BaseRecyclerAdapter<Music>(context) {
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_teaparty_bg_music
            }

            @SuppressLint("SetTextI18n")
            override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
                val data = mList[position]
                holder?.let {
                    // The listener keeps the position from this bind; play calls
                    // notifyDataSetChanged, which rebinds every row, so each row gets its current
                    // position again.
                    it.get<View>(R.id.cLayout).setOnClickListener {
                        play(position)
                    }

                    val tvNum = it.get<TextView>(R.id.tvNum)
                    tvNum.text = "${position + 1}"
                    val tvTitle = it.get<TextView>(R.id.tvTitle)
                    tvTitle.text = data?.name
                    val tvTime = it.get<TextView>(R.id.tvTime)
                    // Duration is taken as seconds, so 185 shows as 03:05.
                    tvTime.text = data?.duration?.toLong()?.let { seconds -> formatTime(seconds) }

                    val ivPlayIcon = it.get<ImageView>(R.id.ivPlayIcon)
                    val lotPlayAnimcation = it.get<LottieAnimationView>(R.id.lotPlayAnimcation)
                    // Both branches set every view they touch because rows are recycled and would
                    // otherwise keep the previous track's icon and animation state.
                    if (data!!.isPlay) {
                        ivPlayIcon.setImageResource(R.drawable.svg_pause_circle_line_e6e6e6)
                        tvNum.visibility = View.INVISIBLE
                        lotPlayAnimcation.setAnimation(R.raw.lot_music_play)
                        lotPlayAnimcation.repeatCount = LottieDrawable.INFINITE
                        lotPlayAnimcation.visibility = View.VISIBLE
                        lotPlayAnimcation.playAnimation()
                    } else {
                        ivPlayIcon.setImageResource(R.drawable.ic_play_circle_e6e6e6)
                        tvNum.visibility = View.VISIBLE
                        lotPlayAnimcation.visibility = View.GONE
                        lotPlayAnimcation.pauseAnimation()
                    }
                }
            }

        }
        findViewById<MRecyclerView>(R.id.recylerView).adapter = mRecyclerAdapter
    }

    fun updateView(data: List<Music>) {
        // The count comes from the list passed in, so three tracks give "音乐列表 · 3".
        findViewById<MediumBoldTextView>(R.id.tvTitle).text = "音乐列表 · ${data.size}"

        datas.clear()
        datas.addAll(data)
        mRecyclerAdapter.replaceList(datas)
        show()
    }

    /**
     * Slides the content panel to 400dp above its laid-out position over 300ms; translationY is an
     * absolute target, so repeated calls do not stack.
     */
    fun show() {
        visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.layoutMusicContent).animate().setDuration(300)
                .translationY(-UIUtils.dip2px(context, 400f).toFloat())
                .start()
    }

    /**
     * Moves the panel to 400dp below its laid-out position and leaves the view's visibility as it
     * is.
     */
    fun hidden() {
        findViewById<ConstraintLayout>(R.id.layoutMusicContent).animate().setDuration(300)
                .translationY(UIUtils.dip2px(context, 400f).toFloat())
                .start()
    }

    /**
     * Minutes are not wrapped into hours, so 3725 seconds gives 62:05.
     */
    private fun formatTime(time: Long): String {
        return "%02d:%02d".format(time / 60, time % 60)
    }

    private fun play(position: Int) {
        // Flags are changed on the existing Music objects, so the rebuilt list holds the same
        // items in the same order.
        val newList = ArrayList<Music>(datas.size)
        datas.forEachIndexed { index, music ->
            if (index == position) {
                // Toggling lets a second tap on the playing track stop it. Every other track is
                // cleared, so at most one stays playing.
                music.isPlay = !music.isPlay
                playCallback?.invoke(music)
            } else {
                music.isPlay = false
            }
            newList.add(music)
        }
        datas.clear()
        datas.addAll(newList)
        mRecyclerAdapter.notifyDataSetChanged()
    }
}
