/*
 * Shows a course's lessons as a numbered audio list and starts playback of a tapped lesson.
 * onViewCreated builds the adapter and attaches it to the list view. The owner then pushes data
 * through updateList, which also stores the course that decides locking; because the adapter is
 * lateinit, calling updateList before the view is created throws. Each row's play icon and the
 * click handler apply the same lock rule, so a locked row shows a lock and only shows a toast when
 * tapped. An unlocked tap logs an analytics event, posts a sticky lesson-list event and opens the
 * player only for a logged-in user.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.business.login.LoginHelper
import cc.velnomex.kymeditation.fennotra.model.bean.LessonsBean
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCourseBean
import cc.velnomex.kymeditation.fennotra.utils.CUtils
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import cc.velnomex.kymeditation.utils.ToastUtils

import com.dalnotra.kotlin.utils.JumpTargetUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.ui.widget.common.number.KYNumberView

import org.greenrobot.eventbus.EventBus

class MeditationCategoryFragment : Fragment() {

    lateinit var adapterAudio: BaseRecyclerAdapter<LessonsBean>
    /**
     * Set only by updateList; while it is null the course counts as not bought, so only free or
     * individually bought lessons are playable.
     */
    private var mCourseResultBean: MeditationCourseBean.ResultBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_meditation_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapterAudio = object : BaseRecyclerAdapter<LessonsBean>(requireContext()) {

            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_meditation_detail_audio
            }

            override fun onBindViewHolder(baseHolder: BaseViewHolder, position: Int) {
                val bean = mList[position] as LessonsBean

                // The type tag is shown only for free lessons and hidden on every other bind, so a
                // recycled row never keeps a stale tag.
                if (!bean.is_free) baseHolder.setVisible(
                    R.id.tvType, View.GONE
                ) else baseHolder.setVisible(R.id.tvType, View.VISIBLE)
                baseHolder.setText(R.id.tv, bean.title)
                val numberView = baseHolder.get(R.id.listnum) as KYNumberView
                // Numbers are 1-based and padded to two digits: position 0 shows "01", position 9
                // shows "10", and position 99 shows "100" with no padding.
                val index = position + 1
                if (index < 10) {
                    numberView.numValue = "0$index"
                } else {
                    numberView.numValue = "" + index
                }

                baseHolder.setText(
                    R.id.tvTime,
                    CUtils.buildTimeMilli(bean.duration)
                )

                // A lesson that is neither free nor bought is locked, unless the whole course is bought
                val locked = !bean.isPaid && !bean.is_free && mCourseResultBean?.isPaid != true

                if (locked) {
                    ImageLoader.load(
                        requireContext(),
                        R.drawable.svg_lock_c5c5c5,
                        baseHolder.get(R.id.ivPlay) as AppCompatImageView,
                    )
                } else {
                    ImageLoader.load(
                        requireContext(),
                        R.drawable.ic_play_circle_c5c5c5,
                        baseHolder.get(R.id.ivPlay) as AppCompatImageView,
                    )
                }


                // The listener is set again on every bind so that a recycled row captures its
                // current position and lesson.
                baseHolder.get<View>(R.id.ll).setOnClickListener {
                    toAudioPlayAct(position, bean)
                }
            }
        }
        requireView().findViewById<MRecyclerView>(R.id.rvAudio).adapter = adapterAudio

    }

    private fun toAudioPlayAct(
        position: Int,
        bean: LessonsBean
    ) {
        // This is the same lock rule as the row icon; keep both in step, or a row could show a
        // play icon yet refuse to play.
        if (!bean.isPaid && !bean.is_free && mCourseResultBean?.isPaid != true) {
            ToastUtils.showShort("你还没解锁本节系列冥想哦，快去解锁吧！")
            return
        }

        //友盟：冥想-课程详情-音频播放
        //课程详情-MDT系列详情_课程列表音频点击播放
        UMUtils.event(
            RecordUtils.PsychicsMdtSeriesDetailLessonPlayClick(
                mdt_single_id = bean.id.toString(),
                mdt_single_name = "${bean.title}",
                mdt_series_id = "${mCourseResultBean?.id}",
                mdt_series_name = "${mCourseResultBean?.title}"
            )
        )

        // Posted sticky so the player screen can pick it up after it starts. It carries the
        // course's lesson list, the tapped position as the index into it, and the course's long
        // image. The analytics ids above come from string templates, so a missing course or title
        // becomes the text "null". The event is posted before the login check, so it is sent even
        // when the player is not opened.
        EventBus.getDefault().postSticky(
            Event.GetLessonsDataEvent(
                mCourseResultBean?.lessons,
                position,
                mCourseResultBean?.long_image
            )
        )

        // Navigation happens only when LoginHelper reports a login; otherwise the tap ends after
        // the event is posted.
        if (LoginHelper.isLogin(context))  JumpTargetUtil.toPlayAudioAct(requireActivity())
    }

    fun updateList(list: List<LessonsBean>, courseResultBean: MeditationCourseBean.ResultBean?) {
        // The course is stored first so that rows bound after the replacement use the new course's
        // paid state.
        mCourseResultBean = courseResultBean
        adapterAudio.replaceList(list)
    }

}
