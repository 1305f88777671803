/*
 * Shows the exam floor: a title, a vertical container of ExamItemCardView cards built from the
 * list, and a more button that opens a Flutter evaluation route. Here the cards themselves are the
 * scroll items, so updateData gives the new PsychoFloorScrollManager its full list at creation. It
 * then posts checkScroll so that the check runs after the added cards are laid out.
 */
package cc.velnomex.ky.psycho.home.view.widget.floor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import cc.velnomex.ky.R
import cc.velnomex.ky.flutter.FlutterJumpUtil
import cc.velnomex.ky.psycho.home.bean.PsychoFloorExamBean
import cc.velnomex.ky.psycho.home.bean.PsychoFloorType
import cc.velnomex.ky.psycho.home.view.widget.ExamItemCardView
import cc.velnomex.ky.psycho.home.view.widget.floor.scroll.PsychoFloorScrollManager

import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils

import java.lang.ref.WeakReference

class PsychoFloorExamView(private val mContext: Context) : FrameLayout(mContext) {

    var scrollManager: PsychoFloorScrollManager? = null

    init {
        LayoutInflater.from(mContext).inflate(R.layout.view_psycho_floor_eva, this)
        findViewById<LinearLayout>(R.id.psychoFloorEvaMore).setOnClickListener {
            FlutterJumpUtil.jump(this.mContext, "fl/home/evaluation", null)
            UMUtils.event(RecordUtils.PsychicsHomeAllButtonClick(PsychoFloorType.Exam.toolName))
        }
    }

    fun updateData(scrollView: View, title: String, list: List<PsychoFloorExamBean>) {
        // The previous manager is destroyed before a new one replaces it; onDetachedFromWindow
        // destroys the current one as well.
        scrollManager?.destroy()
        findViewById<TextView>(R.id.psychoFloorEvaTitle).text = title
        // Clearing first keeps repeated updateData calls from stacking old cards beside the new
        // ones.
        findViewById<LinearLayout>(R.id.psychoFloorEvaContainer).removeAllViews()
        val cacheList = arrayListOf<WeakReference<PsychoFloorScrollManager.IScrollItem>>()
        list.forEach {
            val examItemCardView = ExamItemCardView(mContext)
            examItemCardView.setData(it)
            findViewById<LinearLayout>(R.id.psychoFloorEvaContainer).addView(examItemCardView)
            cacheList.add(WeakReference(examItemCardView))
        }
        scrollManager = PsychoFloorScrollManager(PsychoFloorType.Exam, WeakReference(scrollView), cacheList)
        findViewById<LinearLayout>(R.id.psychoFloorEvaContainer).post { scrollManager?.checkScroll() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollManager?.destroy()
    }
}
