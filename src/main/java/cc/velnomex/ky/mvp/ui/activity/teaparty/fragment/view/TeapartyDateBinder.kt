/*
 * Shows a horizontal row of date labels and keeps it in sync with a ViewPager. Tapping a label
 * moves the pager to that page. Swiping the pager marks the matching label as selected. Date
 * clicks and clicks on the sort button go out through OnClickViewListener. The view inflates its
 * own layout. Call bindViewPager before the user taps any date, and call addDateData whenever the
 * list of days changes.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.SortPartyUtils

import com.dalnotra.kotlin.utils.KYClickListener
import com.kotlin.tools.device.DeviceTools
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TeapartyDateBinder : FrameLayout,ViewPager.OnPageChangeListener {

    private lateinit var dateGroupView: LinearLayout
    private lateinit var viewPager: ViewPager
    private lateinit var rotationView: View
    private lateinit var sortBtn: LinearLayout
    private var dateData:List<String>? = null

    var listener: OnClickViewListener? = null
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs){
        inflate(context, R.layout.layout_teaparty_pager_binder,this)
        dateGroupView = findViewById(R.id.dateGroupView)
        rotationView = findViewById(R.id.rotationView)
        sortBtn = findViewById(R.id.sortBtn)
        sortBtn.setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View) {
                listener?.onClickSort()
            }
        })
    }

    /**
     * Must be called before any date label is tapped, because the click handlers read the lateinit
     * viewPager. Registering this view as a page listener lets swipes update the label highlight.
     */
    fun bindViewPager(viewPager: ViewPager){
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(this)

    }

    fun addDateData(date: List<String>) {
        // Clearing first means each call replaces the labels instead of appending to them, so a
        // child's index always equals its position in the date list.
        dateGroupView.removeAllViews()
        dateData = date
        for (item in date) {
            val view =AppCompatTextView(context)
            // The color state list reacts to the selected flag that onPageSelected sets.
            view.setTextColor(resources.getColorStateList(R.drawable.selector_teaparty_status_text_color))
            // The 23dp right padding is the only spacing between adjacent labels.
            view.setPadding(0,0,DeviceTools.dip2px(23f),0)
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14f)
            view.text = SortPartyUtils.showSortDayStr(item)
            dateGroupView.addView(view)
        }
        val childCount = dateGroupView.childCount
        // Each handler captures its own i, so tapping the third label (i = 2) calls
        // setCurrentItem(2) and reports index 2 to the listener.
        for (i in 0 until childCount) {
            dateGroupView.getChildAt(i).setOnClickListener(object : OnClickListener{
                override fun onClick(v: View) {
                    viewPager.setCurrentItem(i)
                    listener?.OnClickDate(i)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    /**
     * For an in-range position, exactly one label is selected. An out-of-range position leaves
     * every label unselected.
     */
    override fun onPageSelected(position: Int) {
        val childCount = dateGroupView.childCount
        for (i in 0 until childCount) {
            dateGroupView.getChildAt(i).isSelected = i == position
        }
    }

    /**
     * Applies the highlight directly without waiting for a page-change event, for example for the
     * initial page.
     */
    fun addSelectedToBinder(position: Int) {
        onPageSelected(position)
    }

    fun changeRotation(r: Float) {
        rotationView.rotation = r
    }

    /**
     * Expects sortBtn to have at least one child. Only that first child's selected state is
     * toggled.
     */
    fun changeSortSelectStatus(selector: Boolean) {
        val childAt = sortBtn.getChildAt(0)
        childAt .isSelected = selector
    }

    interface OnClickViewListener{
        public fun OnClickDate(index:Int)
        public fun onClickSort()
    }
}
