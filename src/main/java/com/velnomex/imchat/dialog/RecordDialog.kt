/*
 * Shows a bottom dialog with four record tabs and, when a record is tapped, sends it as an IM
 * custom event to anotherUserId and closes itself. A horizontal tab list and a ViewPager are kept
 * in step through selectedTab, which onPageSelected sets and the tab adapter reads when it
 * redraws. Each page selection starts a RecordListRequest for that tab's type string. The request
 * result fills the matching page's RecyclerView and empty view. The index order of tabBeans is
 * shared by the pager, the empty-text choice and the per-row binding branches.
 */
package com.velnomex.imchat.dialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.component.AppKey
import com.app.component.app.AppManager
import com.app.component.appitemkey.AppItemKey
import com.app.component.constant.ColorConstant
import com.velnomex.imchat.R
import com.velnomex.imchat.api.RecordListRequest
import com.velnomex.imchat.bean.RecordItemBean
import com.velnomex.imchat.databinding.LayoutItemRecordTabBinding
import com.velnomex.imchat.databinding.LayoutPageItemListRecyclerBinding
import com.velnomex.imchat.databinding.LayoutPageItemRecordBinding
import com.velnomex.imchat.databinding.LayoutRecordDialogBinding
import com.velnomex.imchat.imbean.Event_4001_Bean
import com.kotlin.login.AppCache
import com.kotlin.net.LogUtils
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.kotlin.ui.widget.adapter.BaseDataBindingAdapter
import com.kotlin.ui.widget.dialog.BottomDialog
import com.kotlin.ui.widget.recycleView.RecyclerItemIDDecoration
import com.message.im.enums.IMMsgType
import com.message.im.util.IMCloudJsonUtils
import com.message.im.util.IMSendUtils

class RecordDialog(val fa: FragmentActivity,val anotherUserId:String) : BottomDialog(fa) , ViewPager.OnPageChangeListener{


    /**
     * Inflated once with the activity's inflater; init installs it as the dialog's content view
     * before any child view is touched.
     */
    val binding = LayoutRecordDialogBinding.inflate(LayoutInflater.from(fa))

    data class TabBean(
        val tabName:String,
        val tabRes:Int,
        val type:String,
    )

    /**
     * Positions 0 to 3 here must match the hard-coded branches in onPageSelected and
     * PageRecyclerItemAdapter.bindData. Each type string is both the request filter and the type
     * sent in the IM event.
     */
    val tabBeans = mutableListOf<TabBean>()

    /**
     * Index of the highlighted tab; TabRecyclerAdapter compares it with each row's position when
     * rebinding.
     */
    private var selectedTab = 0

    init {
        setContentView(binding.root)
        tabBeans.add(TabBean("星盘",R.mipmap.record_tab_xingpan,"astrology"))
        tabBeans.add(TabBean("合盘",R.mipmap.record_tab_hepan,"fateCombination"))
        tabBeans.add(TabBean("MBTI",R.mipmap.record_tab_mbti,"mbti"))
        tabBeans.add(TabBean("MBTI合盘",R.mipmap.record_tab_mbtihepan,"mbtiCombination"))
        binding.tabRecyclerView.adapter = TabRecyclerAdapter(tabBeans)
        binding.tabRecyclerView.addItemDecoration(RecyclerItemIDDecoration(0,0,0,10))
        binding.recordPage.addOnPageChangeListener(this)
        // With a limit equal to the tab count (4), every page stays instantiated and remains a
        // child of the pager, which onPageSelected looks up by index.
        binding.recordPage.offscreenPageLimit = tabBeans.size
        binding.recordPage.adapter = RecordPageAdapter()
        binding.dismissImg.setOnClickListener { dismiss() }
        // Called directly so the first tab is highlighted and its records are requested as soon as
        // the dialog is built.
        onPageSelected(0)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        selectedTab = position
        // Redraws every tab row so that only the new selectedTab gets the highlight colours.
        binding.tabRecyclerView.adapter?.notifyDataSetChanged()
        // A new request is issued on every selection, including a return to an already loaded tab.
        // The callback captures position, so the result goes to the page that was selected when
        // the request started.
        RecordListRequest(tabBeans[position].type).requestNewDomain(object :NewDomainArrayHttpCallBack<RecordItemBean>(RecordItemBean::class.java){
            override fun onRequestSuccess(datas: List<RecordItemBean>) {
                val findViewById = binding.recordPage.getChildAt(position) as View
                val findViewByIdRV = findViewById.findViewById<RecyclerView>(R.id.recordRecyclerView)
                val emptyView = findViewById.findViewById<View>(R.id.emptyView)
                val tv = findViewById.findViewById<TextView>(R.id.emptyTextView)
                // Selecting a page again reuses the same RecyclerView, so the spacing decoration
                // is added only once instead of stacking up.
                if (findViewByIdRV.itemDecorationCount <=0)
                    findViewByIdRV.addItemDecoration(RecyclerItemIDDecoration(0,12,0,0))
                // The list adapter is replaced on each load. pagePosition decides which fields
                // each row shows and which type its click sends.
                findViewByIdRV.adapter = PageRecyclerItemAdapter(position,datas.toMutableList())
                if (position == 0) tv.text = "暂无星盘档案"
                if (position == 1) tv.text = "暂无缘分合盘记录"
                if (position == 2) tv.text = "暂无Mbti档案"
                if (position == 3) tv.text = "暂无Mbti合盘记录"
                // An empty result shows the empty view with the tab-specific text set above;
                // otherwise the list alone is visible.
                if (datas.isEmpty()){
                    emptyView.visibility = View.VISIBLE
                }else{
                    emptyView.visibility = View.GONE
                }
            }
        })
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Inner so that bindData can read selectedTab and drive the dialog's pager.
     */
    inner class TabRecyclerAdapter(tabBeans: MutableList<TabBean>) : BaseDataBindingAdapter<TabBean,LayoutItemRecordTabBinding>(fa,tabBeans){
        override fun getItemLayoutBinding(viewType: Int, parent: ViewGroup): LayoutItemRecordTabBinding {
            return LayoutItemRecordTabBinding.inflate(LayoutInflater.from(this@RecordDialog.context),parent,false)
        }

        override fun bindData(
            binding: LayoutItemRecordTabBinding,
            itemData: TabBean,
            itemViewType: Int,
            position: Int
        ) {
            binding.tabName.text = itemData.tabName
            binding.tabImage.setImageResource(itemData.tabRes)
            if (selectedTab == position){
                binding.outerView.delegate.strokeColor = ColorConstant._3B3FBD
                binding.outerView.delegate.backgroundColor = Color.parseColor("#80F0F1FA")
                binding.tabName.setTextColor(ColorConstant._3B3FBD)
            }else{
                binding.outerView.delegate.strokeColor = Color.WHITE
                binding.outerView.delegate.backgroundColor = Color.parseColor("#80FFFFFF")
                binding.tabName.setTextColor(Color.parseColor("#CC1A1B29"))
            }
            // Changing currentItem makes the pager call onPageSelected, which updates the
            // highlight and loads that tab.
            binding.root.setOnClickListener { this@RecordDialog.binding.recordPage.currentItem=position }
        }
    }

    inner class RecordPageAdapter : PagerAdapter(){
        override fun getCount(): Int {
            return tabBeans.size
        }

        /**
         * Each page is a freshly inflated list layout. Its root view is also the key object, so
         * isViewFromObject matches pages by identity.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemBinding = LayoutPageItemListRecyclerBinding.inflate(LayoutInflater.from(fa))
            container.addView(itemBinding.root)
            return itemBinding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

    }


    inner class PageRecyclerItemAdapter(val pagePosition: Int,data: MutableList<RecordItemBean>) : BaseDataBindingAdapter<RecordItemBean,LayoutPageItemRecordBinding>(
        AppManager.getAppContext(),
        data
    ){
        override fun getItemLayoutBinding(
            viewType: Int,
            parent: ViewGroup
        ): LayoutPageItemRecordBinding {
            return LayoutPageItemRecordBinding.inflate(LayoutInflater.from(AppManager.getAppContext()), parent, false)
        }

        override fun bindData(
            binding: LayoutPageItemRecordBinding,
            itemData: RecordItemBean,
            itemViewType: Int,
            position: Int
        ) {
            // The click builds the cloud JSON from the current user's avatar and name. It sends a
            // talentArchive event carrying the record tagged with this page's type, then closes
            // the dialog.
            binding.root.setOnClickListener {
                val imyyfCloudJson = IMCloudJsonUtils.getIMYYFCloudJson(AppKey.yyf.value, AppItemKey.yyf.appItemKey,AppCache.getInstance().curUser.avatar,AppCache.getInstance().curUser.name, null, false)
                IMSendUtils.sendIMCustomEvent(
                    anotherUserId,
                    IMMsgType.talentArchive.value,
                    Event_4001_Bean(itemData.addType(tabBeans[pagePosition].type),tabBeans[pagePosition].type),
                    true,
                    imyyfCloudJson
                )
                dismiss()
            }
            // Any exception thrown while filling the row is logged, and the row keeps whatever was
            // set before the failure.
            try {
                when(pagePosition){
                    0->{
                        // Single-person tabs (0 and 2) show one avatar and name. The pair tabs (1
                        // and 3) show advocate and customer side by side.
                        binding.imGroupHeader.addHeaderAndTitle(itemData.avatar,null,itemData.name,null)
                        binding.recordContentText.text = itemData.birthday+" / "+itemData.province+" "+itemData.city
                    }
                    1->{
                        binding.imGroupHeader.addHeaderAndTitle(itemData.advocate?.avatar,itemData.customer?.avatar,itemData.advocate?.nickName,itemData.customer?.nickName)
                        binding.recordContentText.text = "合拍指数："+(itemData.score.toString())
                    }
                    2->{
                        binding.imGroupHeader.addHeaderAndTitle(itemData.avatar,null,itemData.name,null)
                        binding.recordContentText.text = itemData.mbti +" (${itemData.classMean})"
                    }
                    3->{
                        binding.imGroupHeader.addHeaderAndTitle(itemData.advocate?.avatar,itemData.customer?.avatar,itemData.advocate?.nickName,itemData.customer?.nickName)
                        // For example, advocate INTJ, customer ENFP and score 85 render as
                        // "(INTJ与ENFP) : 85". A missing side renders as "null" through the string
                        // template.
                        binding.recordContentText.text = "(${itemData.advocate?.mbti}与${itemData.customer?.mbti}) : ${itemData.score}"
                    }
                }
            }catch (e:Exception){
                // The full stack trace is logged under the "recordDialog" tag.
                LogUtils.e("recordDialog", e.stackTraceToString())
            }
        }
    }

}
