/*
 * Tracks which items in a scroll container are on screen, and logs an exposure event each time an
 * item enters the visible area. The scroll view and the items are held only through weak
 * references. checkScroll is meant to run on every scroll. replaceItemViews swaps the item set and
 * checks it at once. destroy drops every reference. The visibility test compares the on-screen
 * rectangles of the scroll view and each item.
 */
package cc.velnomex.ky.psycho.home.view.widget.floor.scroll

import android.graphics.Rect
import android.view.View

import cc.velnomex.ky.psycho.home.bean.PsychoFloorType

import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils

import java.lang.ref.WeakReference

// 用弱引用，在 LinearLayout removeAllView 底下的 ItemView 的时候，不会被这些东西强引用住
class PsychoFloorScrollManager(
    private val floorType: PsychoFloorType,
    private val scrollView: WeakReference<View>,
    private val itemViews: ArrayList<WeakReference<IScrollItem>>
) {

    /**
     * Once the scroll view reference is cleared here it cannot be set again, so checkScroll skips
     * every item afterwards, even if replaceItemViews supplies new ones.
     */
    fun destroy() {
        scrollView.clear()
        itemViews.forEach {
            it.clear()
        }
        itemViews.clear()
    }

    /**
     * This mutates the ArrayList passed to the constructor in place, so anyone holding that list
     * sees the change; the immediate check reports items that are already visible without waiting
     * for a scroll.
     */
    fun replaceItemViews(itemViews: List<WeakReference<IScrollItem>>) {
        this.itemViews.clear()
        this.itemViews.addAll(itemViews)
        checkScroll()
    }

    /**
     * Each item flips between two states: not shown and intersecting logs the event and sets
     * hasShow, while shown but no longer intersecting clears hasShow. So scrolling an item out and
     * back in logs it again. Collected references are skipped but stay in the list.
     */
    fun checkScroll() {
        itemViews.forEach { itemRef ->
            val iScrollItem = itemRef.get()
            if (iScrollItem == null) {
                return@forEach
            }
            val scrollView = scrollView.get()
            if (scrollView == null) {
                return@forEach
            }
            if (iScrollItem.hasShow) {
                if (checkInShow(scrollView, iScrollItem.view).not())
                    iScrollItem.hasShow = false
            } else {
                if (checkInShow(scrollView, iScrollItem.view)) {
                    UMUtils.event(
                        RecordUtils.PsychicsHomeToolsExpo(
                            floorType.toolName,
                            iScrollItem.dataId,
                            iScrollItem.name
                        )
                    )
                    iScrollItem.hasShow = true
                }
            }
        }
    }

    /**
     * Rect.intersect needs a strictly positive overlap, so a child spanning y 1800..2000 under a
     * parent spanning y 200..1800 only touches the edge and counts as not shown.
     */
    private fun checkInShow(parent: View, child: View): Boolean {
        val parentLoc = IntArray(2)
        parent.getLocationOnScreen(parentLoc)
        val parentRect = Rect(
            parentLoc[0],
            parentLoc[1],
            parentLoc[0] + parent.width,
            parentLoc[1] + parent.height
        )
        val childLoc = IntArray(2)
        child.getLocationOnScreen(childLoc)
        val childRect = Rect(
            childLoc[0],
            childLoc[1],
            childLoc[0] + child.width,
            childLoc[1] + child.height
        )
        return parentRect.intersect(childRect)
    }

    /**
     * hasShow belongs to the item, but checkScroll reads and writes it; dataId and name go into
     * the exposure event.
     */
    interface IScrollItem {
        val dataId: String
        val name: String
        val view: View
        var hasShow: Boolean
    }
}
