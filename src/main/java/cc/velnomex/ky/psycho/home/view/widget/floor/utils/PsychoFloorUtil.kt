/*
 * Rebuilds the psychology home floors from scratch. It clears the container, makes one floor view
 * per entry that has a known type and non-empty data, and adds the views in input order. It then
 * collects each floor's scroll manager. A single NestedScrollView listener asks every collected
 * manager to recheck exposure on each scroll. The listener is detached before the build and
 * attached again after it.
 */
package cc.velnomex.ky.psycho.home.view.widget.floor.utils

import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView

import cc.velnomex.ky.psycho.home.bean.PsychoFloorData
import cc.velnomex.ky.psycho.home.bean.PsychoFloorType
import cc.velnomex.ky.psycho.home.view.widget.floor.PsyFloorMeditationView
import cc.velnomex.ky.psycho.home.view.widget.floor.PsychoFloorExamView
import cc.velnomex.ky.psycho.home.view.widget.floor.PsychoFloorPlanSellView
import cc.velnomex.ky.psycho.home.view.widget.floor.PsychoFloorPlanView
import cc.velnomex.ky.psycho.home.view.widget.floor.scroll.PsychoFloorScrollManager

/**
 * 心理首页显示楼层的工具类
 */
object PsychoFloorUtil {

    fun fillFloorContainer(
        container: LinearLayout,
        scrollView: NestedScrollView,
        floorData: List<PsychoFloorData>?
    ) {
        // Removed floor views are held by their managers only weakly, so clearing them here does
        // not keep them alive.
        container.removeAllViews()
        // A null input becomes an empty list, so the method then only clears the container and
        // installs a listener with no managers.
        val dataList = floorData?.toList() ?: listOf<PsychoFloorData>()
        val floorUtilList = dataList.toMutableList()
        val scrollList = arrayListOf<PsychoFloorScrollManager?>()

        // Drops the previous call's listener, whose captured list still holds the old floors'
        // managers, before any new floor is built.
        scrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        floorUtilList.forEach {
            // Null entries and entries without a floor type produce no view.
            val floorType = it?.getFloorType() ?: return@forEach
            val layout: FrameLayout = when (floorType) {
                PsychoFloorType.Exam -> {
                    // A null list is skipped, and so is a list of only nulls: [null, null] filters
                    // to empty and the floor is never created.
                    val floorDataList = it.exam?.filterNotNull() ?: return@forEach
                    if (floorDataList.isEmpty()) return@forEach
                    PsychoFloorExamView(container.context).also { floor ->
                        floor.updateData(scrollView, it.title, floorDataList)
                        scrollList.add(floor.scrollManager)
                    }
                }
                PsychoFloorType.Meditation -> {
                    val floorDataList = it.meditation?.filterNotNull() ?: return@forEach
                    if (floorDataList.isEmpty()) return@forEach
                    PsyFloorMeditationView(container.context).also { floor ->
                        floor.updateData(scrollView, it.title, floorDataList)
                        scrollList.add(floor.scrollManager)
                    }
                }
                PsychoFloorType.Plan -> {
                    val floorDataList = it.plan?.filterNotNull() ?: return@forEach
                    if (floorDataList.isEmpty()) return@forEach
                    PsychoFloorPlanView(container.context).also { floor ->
                        floor.updateData(scrollView, it.title, floorDataList)
                        scrollList.add(floor.scrollManager)
                    }
                }
                // This floor is added to the container, but its scroll manager is not put into
                // scrollList, so the scroll listener never checks it.
                PsychoFloorType.PlanSell -> {
                    val floorDataList = it.plan_sell?.filterNotNull() ?: return@forEach
                    if (floorDataList.isEmpty()) return@forEach
                    PsychoFloorPlanSellView(container.context).also { floor ->
                        floor.updateData(scrollView, it.title, floorDataList)
                    }
                }
            }
            // Every when branch either leaves this iteration early or yields a FrameLayout, so
            // only built floors reach the container.
            container.addView(layout)
        }

        // Managers in the list are nullable; null entries are skipped on each scroll event.
        scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            scrollList.forEach {
                it?.checkScroll()
            }
        }
    }
}
