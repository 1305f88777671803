/*
 * Shows a titled floor of plan-sell cards, either as one standalone card or as a recycler list.
 * `updateData` is the entry point: it destroys the previous scroll manager and clears the tracked
 * card set. It then builds a new `PsychoFloorScrollManager` for the given scroll view with an
 * empty item list and picks single or list mode. Cards are added to `scrollItemSet` as they are
 * filled, and after each one a posted task hands the whole set to the manager as fresh weak
 * references. The manager is destroyed again when the view leaves the window.
 */
package cc.velnomex.ky.psycho.home.view.widget.floor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import cc.velnomex.ky.R
import cc.velnomex.ky.psycho.home.bean.PsychoFloorPlanSellBean
import cc.velnomex.ky.psycho.home.bean.PsychoFloorType
import cc.velnomex.ky.psycho.home.view.widget.PlanSellItemCardView
import cc.velnomex.ky.psycho.home.view.widget.floor.scroll.PsychoFloorScrollManager

import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.kotlin.tools.device.DeviceTools

import java.lang.ref.WeakReference

class PsychoFloorPlanSellView(val mContext: Context) : FrameLayout(mContext) {
    var scrollManager: PsychoFloorScrollManager? = null
    /**
     * Cards handed to the scroll manager. The set is emptied only by `updateData`, so recycled
     * card views that were bound earlier stay in it until the next data load.
     */
    private val scrollItemSet = hashSetOf<PlanSellItemCardView>()
    private val mAdapter: MAdapter

    init {
        LayoutInflater.from(mContext).inflate(R.layout.view_psycho_floor_train_camp, this)
        mAdapter = MAdapter(mContext)
        findViewById<MRecyclerView>(R.id.psychoFloorCampRV).adapter = mAdapter
    }

    fun updateData(scrollView: View, title: String, list: List<PsychoFloorPlanSellBean>) {
        // The old manager is destroyed and the set is cleared first, so cards from the previous
        // data are not passed to the new manager.
        scrollManager?.destroy()
        scrollItemSet.clear()
        findViewById<TextView>(R.id.psychoFloorCampTitle).text = title
        // The manager starts with no items; cards reach it later through `replaceItemViews` once
        // they are bound.
        scrollManager = PsychoFloorScrollManager(
            PsychoFloorType.PlanSell,
            WeakReference(scrollView),
            arrayListOf()
        )
        // Only a list of exactly one item uses the standalone card; an empty list takes the
        // recycler path and shows an empty list.
        if (list.size == 1) {
            showAsSingle(list[0])
        } else {
            showAsList(list)
        }
    }

    private fun showAsList(list: List<PsychoFloorPlanSellBean>) {
        findViewById<PlanSellItemCardView>(R.id.psychoFloorCampSingle).visibility = View.GONE
        findViewById<MRecyclerView>(R.id.psychoFloorCampRV).visibility = View.VISIBLE

        mAdapter.replaceList(list)
    }

    private fun showAsSingle(item: PsychoFloorPlanSellBean) {
        findViewById<PlanSellItemCardView>(R.id.psychoFloorCampSingle).visibility = View.VISIBLE
        findViewById<MRecyclerView>(R.id.psychoFloorCampRV).visibility = View.GONE

        findViewById<PlanSellItemCardView>(R.id.psychoFloorCampSingle).setData(item)
        // The card may have been used for earlier data, so `hasShow` is reset for the new item.
        findViewById<PlanSellItemCardView>(R.id.psychoFloorCampSingle).hasShow = false
        scrollItemSet.add(findViewById<PlanSellItemCardView>(R.id.psychoFloorCampSingle))

        // The hand-off is queued on the main thread, so it runs after the current binding
        // finishes.
        findViewById<PlanSellItemCardView>(R.id.psychoFloorCampSingle).post {
            scrollManager?.replaceItemViews(scrollItemSet.map { WeakReference(it) })
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // `updateData` builds a new manager, so reattaching without new data leaves the destroyed
        // one in place.
        scrollManager?.destroy()
    }

    private inner class MAdapter(context: Context) :
        BaseRecyclerAdapter<PsychoFloorPlanSellBean>(context) {
        override fun onCreateViewLayoutID(viewType: Int) = R.layout.item_psycho_floor_train_camp

        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            baseHolder?.let {
                val bean = list[position]

                val params = baseHolder.convertView.layoutParams as ViewGroup.MarginLayoutParams
                // Only the last item gets an end margin. With 3 items, positions 0 and 1 get 0 and
                // position 2 gets 16dp converted to pixels.
                params.marginEnd = if (position < itemCount - 1) 0 else DeviceTools.dip2px(16f)
                baseHolder.convertView.layoutParams = params

                val view = baseHolder.get<PlanSellItemCardView>(R.id.itemTrainCampCard)
                view.setData(bean)
                scrollItemSet.remove(view)
                // A recycled holder reuses its card view, so the card's `hasShow` is reset on each
                // bind.
                view.hasShow = false
                scrollItemSet.add(view)

                // Each bind posts a full hand-off of every tracked card, not just this one.
                view.post {
                    scrollManager?.replaceItemViews(scrollItemSet.map { WeakReference(it) })
                }
            }
        }
    }
}
