/*
 * Shows every meditation category as a row of selectable labels and lists the chosen category's
 * pages in a pager adapter. initData asks the presenter for the main tabs, and onLoadMainTab
 * rebuilds the labels from that result. If the launching intent carries a label id, that label is
 * preselected and its page data is requested. Each label tap deselects the others, empties the
 * list, and requests that label's page data. onLoadSubPageData then creates the adapter if needed
 * and fills it.
 */
package cc.velnomex.ky.mvp.ui.activity.meditation

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import cc.velnomex.ky.R
import cc.velnomex.ky.adapter.MeditationPagerAdapter
import cc.velnomex.ky.mvp.contract.meditation.AllMeditationContract
import cc.velnomex.ky.mvp.presenter.meditation.AllMeditationPresenter
import com.dalnotra.kotlin.base.BaseActivity
import com.dalnotra.kotlin.entity.bean.meditation.ConfigItemData
import com.dalnotra.kotlin.entity.bean.meditation.ConfigPageListBean
import com.dalnotra.kotlin.entity.bean.meditation.MediationTabBean
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.BToolbar
import com.dalnotra.kotlin.widget.multistateview.MultiStateView
import kotlinx.android.synthetic.main.activity_allmeditation.*

class AllMeditationActivity : BaseActivity<ApiService, CacheService, AllMeditationPresenter, Any>(), AllMeditationContract.IAllMeditationView {
    companion object {
        /**
         * Intent extra holding a label id string; it is compared with item.id.toString() to
         * preselect a label.
         */
        val KEY_LABEL_ID = "KEY_LABEL_ID"
    }

    var myAdapter: MeditationPagerAdapter? = null
    val data: ArrayList<String> = arrayListOf()
    // Maps each label TextView to its id string. It is rebuilt on every tab load, and its keys
    // drive both click wiring and deselection.
    val labelListViews = hashMapOf<TextView, String>()
    // Backing list handed to the adapter through replaceList; it is cleared before each refill.
    val dataList: MutableList<ConfigItemData> = mutableListOf()


    override fun getMultiStateView(): MultiStateView? {
        return findViewById<View>(R.id.msv) as MultiStateView
    }

    override fun getBToolbar(): BToolbar? {
        return findViewById<View>(R.id.bToolbar) as BToolbar
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_allmeditation
    }

    override fun getPresenter(): AllMeditationPresenter {
        return AllMeditationPresenter(this)
    }

    override fun initView() {
        super.initView()
        getBToolbar()?.setTraBackHead("全部冥想")
        getBToolbar()?.setBackView(R.drawable.svg_close_ffffff)
        getBToolbar()?.tvTitleHead?.setTextColor(ContextCompat.getColor(this, R.color.cffffff))

        UMUtils.event(RecordUtils.ViewDiscoverMediMainList())
    }

    //mainId 主Tab
    fun initAdapter(mainId: String) {

        // The adapter is created and attached once; later calls only update its mainId.
        if (null == myAdapter) {
            myAdapter = MeditationPagerAdapter(this, true)
            rv.setAdapter(myAdapter)
        }
        myAdapter?.mainId = mainId
    }

    override fun initData() {
        // The main tabs arrive asynchronously in onLoadMainTab.
        mPresenter.loadMainTab(0)

    }


    override fun initListener() {
        super.initListener()

    }


    override fun showContentView(data: Any?) {
    }


    override fun onLoadMainTab(t: Optional<MediationTabBean>) {
        val list = t.data.list
        xCFlowLayout.removeAllViews()
        labelListViews.clear()
        // May be null when the activity was started without the extra.
        var stringExtra = intent.getStringExtra(KEY_LABEL_ID)
        for (item in list) {
            val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT)
            layoutParams.rightMargin = UIUtils.dip2px(applicationContext,8f)
            layoutParams.bottomMargin = UIUtils.dip2px(applicationContext,8f)
            val itemLabel = View.inflate(this, R.layout.layout_all_meditation_label, null)
            val labelItem = itemLabel.findViewById<TextView>(R.id.labelText)
            labelItem.text = item.title
            labelItem.tag = item.id.toString()
            itemLabel.layoutParams = layoutParams
            // A label is selected only when the extra is non-empty and equals its id. For example,
            // extra "12" with items 7 and 12 selects only the second.
            var status =!TextUtils.isEmpty(stringExtra) && stringExtra == item.id.toString()
            labelItem.setSelected(status)

            xCFlowLayout.addView(itemLabel)
            labelListViews.put(labelItem, item.id.toString())
        }
        // Listeners are attached after every label exists, so addLabelClick works over the
        // finished map.
        for (item in labelListViews.keys) {
            addLabelClick(item)
        }




        // Any non-null extra triggers the initial page load, whether or not a label matched it.
        if (stringExtra != null) {
            mPresenter.loadSubPageData(stringExtra!!)
        }

    }


    override fun onLoadSubPageData(t: Optional<ConfigPageListBean>, mainId: String) {
        // Ensures the adapter exists before the first result is shown.
        initAdapter(mainId)
        dataList.clear()
        dataList.addAll(t.data.list)
        myAdapter?.replaceList(dataList)
    }

    private fun addLabelClick(item: TextView) {
        item.setOnClickListener(object : KYClickListener() {
            override  fun dealClick(v: View?) {
                // Tapping the already selected label does nothing, which avoids a repeated
                // request.
                if (item.isSelected){
                    return
                }
                clearSelectorStatus()
                item.isSelected=true
                // Pushing an empty list clears the previous label's items while the new page
                // loads.
                dataList.clear()
                initAdapter(item.tag.toString())
                myAdapter?.replaceList(dataList)
                //mainId 主Tab
                mPresenter.loadSubPageData(labelListViews!!.get(item)!!)
                UMUtils.event(RecordUtils.ClkPracticeMediListTag(item.tag.toString()))
            }
        })
    }

    // Used before selecting a tapped label, so at most one label looks selected after a tap.
    fun clearSelectorStatus() {
        for (item in labelListViews.keys) {
            item.isSelected = false
        }
    }
}
