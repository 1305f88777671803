/*
 * A drop-down filter panel, added on top of an activity's decor view, that sits under a target
 * view and lets the user pick a room type, a room status and themes. Construction through Builder
 * inflates the layout, fills the type and status groups and wires one shared listener to every
 * group. It then adds the view hidden. show() sizes the panel to the screen space under
 * belowTarget and animates it in; confirm reduces type and status to one value each and passes the
 * theme list to onConfirmCallback before dismissing. Theme items come only from updateThemeData,
 * since init never sets them.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.view.widgets

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean.ThemeResult
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.enum_.PartyRoomStatusSort
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.enum_.PartyRoomTypeSort
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.view.widgets.TeaPartyFilterGroupView.IFilterItem
import com.blankj.utilcode.util.ScreenUtils
import kotlinx.android.synthetic.main.layout_teaparty_home_filter.view.*

@SuppressLint("ViewConstructor")
class TeaPartyHomeFilterView private constructor(
    activity: Activity,
    private val belowTarget: View
) : FrameLayout(activity) {

    // Created once and reused; show() recomputes the height each time. Gravity.BOTTOM anchors the
    // panel to the bottom of the decor view, so its top lands just under belowTarget when the
    // height equals the space below that view.
    private val mLayoutParam by lazy {
        LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            width = LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
            background = null
        }
    }

    // The confirm button looks active only when at least one of the three groups has a selection;
    // with all three empty it gets the grey background and c100 text. Each group's onSelectUpdate
    // and the reset button run this.
    private val  selectListener: () -> Unit = {
        val actEnable =
            if (teaPartyHomeFilterThemeContainer.getNowSelect().isEmpty()
                && teaPartyHomeFilterTypeContainer.getNowSelect().isEmpty()
                && teaPartyHomeFilterStatusContainer.getNowSelect().isEmpty()
            ) {
                false
            } else {
                true
            }
        teaPartyHomeFilterConfirm.setBackgroundResource(
            if (actEnable) {
                R.drawable.bg_rect_r2_c90
            } else {
                R.drawable.bg_rect_r2_e1e2e6
            }
        )
        teaPartyHomeFilterConfirm.setTextColor(
            ContextCompat.getColor(
                activity,
                if (actEnable) {
                    R.color.white
                } else {
                    R.color.c100
                }
            )
        )
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_teaparty_home_filter, this)
        teaPartyHomeFilterTypeContainer.setItems(PartyRoomTypeSort.values())
        teaPartyHomeFilterTypeContainer.onSelectUpdate = selectListener
        // Status entries whose show flag is false are left out of the group.
        teaPartyHomeFilterStatusContainer.setItems(PartyRoomStatusSort.values().filter { it.show }
            .toTypedArray())
        teaPartyHomeFilterStatusContainer.onSelectUpdate = selectListener
        teaPartyHomeFilterThemeContainer.onSelectUpdate = selectListener
        teaPartyHomeFilterBodyBG.setOnClickListener {
            dismiss()
        }
        // The listener makes the body clickable, so taps on it are consumed here instead of
        // reaching the backdrop that dismisses.
        teaPartyHomeFilterBody.setOnClickListener {
            //do nothing
        }
        teaPartyHomeFilterReset.setOnClickListener {
            teaPartyHomeFilterTypeContainer.cancelAllSel()
            teaPartyHomeFilterStatusContainer.cancelAllSel()
            teaPartyHomeFilterThemeContainer.cancelAllSel()
            // Called directly after clearing so the confirm button is restyled to its inactive
            // look.
            selectListener()
        }
        teaPartyHomeFilterConfirm.setOnClickListener {
            val roomTypeFilter = teaPartyHomeFilterTypeContainer.getNowSelect()
            val statusFilter = teaPartyHomeFilterStatusContainer.getNowSelect()
            // Type and status are treated as single choices: an empty selection becomes ALL,
            // otherwise only the first item is sent. For example, no type and status [X] give
            // (ALL, X, themes); the theme list is passed whole and may be empty.
            onConfirmCallback?.invoke(
                if (roomTypeFilter.isEmpty()) {
                    PartyRoomTypeSort.ALL
                } else {
                    roomTypeFilter[0]
                },
                if (statusFilter.isEmpty()) {
                    PartyRoomStatusSort.ALL
                } else {
                    statusFilter[0]
                }, teaPartyHomeFilterThemeContainer.getNowSelect()
            )
            dismiss()
        }
        // The view sits in the decor view from construction on but stays hidden until show().
        visibility = GONE
        (activity.window.decorView as FrameLayout).addView(this, mLayoutParam)
    }

    var onConfirmCallback: ((IFilterItem, IFilterItem, List<IFilterItem>) -> Unit)? = null
    var statusChangeListener: OnShowStatusChangeListener? = null


    // Turns true when the show animation starts and stays true until the dismiss animation ends.
    val isShow: Boolean
        get() = visibility == VISIBLE

    fun updateTypeSelValue(pos: Int) {
        teaPartyHomeFilterTypeContainer.updateNowSel(listOf(pos))
    }

    fun updateStatusSelValue(pos: Int) {
        teaPartyHomeFilterStatusContainer.updateNowSel(listOf(pos))
    }

    fun updateThemeData(result: List<ThemeResult>, nowSelThemeId: List<Int>) {
        // Items are replaced before the selection is applied so the selection refers to the new
        // items.
        teaPartyHomeFilterThemeContainer.setItems(result.toTypedArray())
        teaPartyHomeFilterThemeContainer.updateNowSel(nowSelThemeId)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun show() {
        // getLocationOnScreen fills the array with x and y, and [1] is the target's top. Example:
        // screen 2000, target top 300, target height 100 gives a panel 1600 high covering
        // everything below the target.
        mLayoutParam.height = ScreenUtils.getScreenHeight() - intArrayOf(0,0).run {
            belowTarget.getLocationOnScreen(this)
            this[1]
        } - belowTarget.height
        layoutParams = mLayoutParam
        val animateDuration = 200L
        val alpha = .2f
        // Setting y places the body one body-height above the panel's top edge; animating
        // translationY to 0 slides it back down into its laid-out place.
        teaPartyHomeFilterBody.y = -teaPartyHomeFilterBody.height.toFloat()
        teaPartyHomeFilterBody.alpha = alpha
        teaPartyHomeFilterBodyBG.alpha = alpha
        teaPartyHomeFilterBody.animate()
            .translationY(0f)
            .alpha(1f)
            .withStartAction {
                // Visibility and onShow are applied when the animation begins, not when it ends.
                visibility = VISIBLE
                statusChangeListener?.onShow()
            }
            .setDuration(animateDuration)
            .start()
        teaPartyHomeFilterBodyBG.animate()
            .alpha(1f)
            .setDuration(animateDuration)
            .start()
    }

    fun dismiss() {
        val animateDuration = 200L
        // The reverse of show(): the body slides up by its height and fades to .2. Only at the end
        // does the view become GONE and onDismiss fire.
        teaPartyHomeFilterBody.animate()
            .translationY(-teaPartyHomeFilterBody.height.toFloat())
            .alpha(.2f)
            .withEndAction {
                visibility = GONE
                statusChangeListener?.onDismiss()
            }
            .setDuration(animateDuration)
            .start()
        teaPartyHomeFilterBodyBG.animate()
            .alpha(.2f)
            .setDuration(animateDuration)
            .start()
    }

    interface OnShowStatusChangeListener {
        fun onShow()
        fun onDismiss()
    }

    object Builder {
        /**
         * Builder is the only way to create the view, because the constructor is private.
         */
        fun build(activity: Activity, belowTarget: View): TeaPartyHomeFilterView {
            return TeaPartyHomeFilterView(activity, belowTarget)
        }
    }
}
