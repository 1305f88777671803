/*
 * Shows the user's tea party lists as a tab row above a ViewPager. initData asks
 * MyTeapartyApi.UserIdentity for the user's role in a lifecycle coroutine, then updateView builds
 * the tabs and fragments for that role. tabIds and mFragmentList are kept in the same order, so
 * one pager position indexes both. updateTabView styles the tabs and moves the underline by that
 * position, and record sends a UMUtils event for the selected tab.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.myteaparty

import android.graphics.Color
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import cc.velnomex.ky.R
import cc.velnomex.ky.base.KYFragmentStatePaderAdapater
import cc.velnomex.ky.mvp.model.teaparty.MyTeapartyApi

import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.MediumBoldTextView

import kotlinx.android.synthetic.main.activity_myteaparty.*
import kotlinx.coroutines.launch

class MyTeapartyActivity : BaseModuleActivity() {
    /**
     * The order must match the fragments added in updateView; hosts have this list cut down to two
     * entries.
     */
    var tabIds: MutableList<Int> = mutableListOf(R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4)
    /**
     * Defaults to false, so a failed request still shows the four-tab layout.
     */
    private var isHost = false
    var mFragmentList: ArrayList<Fragment> = ArrayList()
    /**
     * A pager position, used as an index into tabIds and not as a view id.
     */
    var currentTabIndex = 0

    override fun obtainLayoutId(): Int {
        return R.layout.activity_myteaparty
    }

    override fun initView() {
        StatusBarUtil.darkMode(this, 0, 0f)
        ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        showLoading()
        lifecycleScope.launch {
            val api = MyTeapartyApi.UserIdentity()
            val data = api.doRequest()
            dismissLoading()
            if(data.isSuccess()){
                // Only a result of 2 marks a host; any other value keeps the four-tab layout.
                isHost = data.result.toInt()==2
            }
            // Runs whether or not the request succeeded.
            updateView()
        }
    }

    fun updateView(){
        mFragmentList = ArrayList()
        if (isHost){
            // 主持人只保留 tab2、tab3
            tabIds.removeAt(0)
            // After the first removal the list is tab2, tab3, tab4, so index 2 now names tab4.
            tabIds.removeAt(2)
            tab1.visibility = View.GONE
            tab4.visibility = View.GONE
        }
        updateTabView()
        if (!isHost){
            // Fragment order RESERVED, SIGNED, ENDED, ALTERNATE lines up with tab1 to tab4; a host
            // gets only SIGNED and ENDED, matching tab2 and tab3.
            mFragmentList.add(MyTeapartyListFragment(this,MyTeapartyListType.RESERVED))
        }
        mFragmentList.add(MyTeapartyListFragment(this,MyTeapartyListType.SIGNED))
        mFragmentList.add(MyTeapartyListFragment(this,MyTeapartyListType.ENDED))
        if (!isHost){
            mFragmentList.add(MyTeapartyListFragment(this,MyTeapartyListType.ALTERNATE))
        }
        view_pager.adapter = KYFragmentStatePaderAdapater(supportFragmentManager, mFragmentList)
        view_pager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentTabIndex = position
                updateTabView()
                record()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun updateTabView() {
        var i = 0
        for (id in tabIds){
            val view = findViewById<MediumBoldTextView>(id)
            // Copies the counter for each tab, because a lambda capturing i itself would see its
            // final value and send every tab to the same page.
            val index = i
            view.setOnClickListener {
                view_pager.currentItem = index
            }
            // Every tab is first reset to the unselected style, so only the tab at currentTabIndex
            // ends up restyled.
            view.setTextStyle(0)
            view.setTextColor(Color.parseColor("#9D9D9D"))
            if (i == currentTabIndex){
                // 选中项加粗并把下划线移到该 tab 下
                view.setTextStyle(2)
                view.setTextColor(Color.parseColor("#3B3B3B"))
                val layoutParams: ConstraintLayout.LayoutParams =
                    (vTabLine.layoutParams as ConstraintLayout.LayoutParams)
                // Tying the line's start and end to the tab's start and end places it under that
                // tab.
                layoutParams.startToStart = id
                layoutParams.endToEnd = id
                vTabLine.setLayoutParams(layoutParams)
            }
            i++
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the visible tab again each time the screen resumes, not only when the page changes.
        record()
    }

    private fun record() {
        // tab1 and tab4 send no event.
        when(tabIds[currentTabIndex]){
            R.id.tab1 -> {

            }
            R.id.tab2 -> {
                UMUtils.event(RecordUtils.ViewMineTeaMyteaRegistered())
            }
            R.id.tab3 -> {
                UMUtils.event(RecordUtils.ViewMineTeaMyteaOver())
            }
            R.id.tab4 -> {

            }
        }
    }
}
