/*
 * Shows meditation courses grouped by category tabs, in a paged list with pull-to-refresh and
 * load-more. initData fetches the categories and hands their titles to the indicator. Selecting a
 * tab calls changePageData, which fetches one page of that tab's courses and either replaces or
 * extends the adapter's list. nowTabInfo and nowPage hold the last selected tab and the last page
 * that loaded, so the refresh and load-more listeners know what to request next.
 */
package cc.velnomex.ky.psycho.featHome.view.fragment

import android.view.LayoutInflater
import android.view.View

import cc.velnomex.ky.adapter.MeditationPagerAdapter
import cc.velnomex.ky.databinding.FragmentPsychoFeatMeditationHomeBinding
import cc.velnomex.ky.psycho.featHome.api.PsychoFeatHomeApi
import cc.velnomex.ky.psycho.featHome.bean.PsychoFeatHomeMeditationBean
import cc.velnomex.ky.psycho.featHome.bean.PsychoFeatMeditationTab
import cc.velnomex.ky.psycho.featHome.bean.PsychoFeatMeditationTabBean
import cc.velnomex.ky.psycho.featHome.iview.IPsychoFeatHomeView
import cc.velnomex.ky.psycho.featHome.presenter.PsychoFeatHomePre

import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.kotlin.net.callback.HttpCallBack
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils

/**
 * @Description 冥想
 */

class PsychoFeatMeditationFra:BModuleMVPFragment<IPsychoFeatHomeView, PsychoFeatHomePre>() {

    private lateinit var binding: FragmentPsychoFeatMeditationHomeBinding

    private val mAdapter: MeditationPagerAdapter by lazy { MeditationPagerAdapter(requireContext()) }
    /**
     * Null until a tab has been selected. While it is null, refresh reloads the categories
     * instead, and load-more does nothing.
     */
    private var nowTabInfo:PsychoFeatMeditationTab? = null
    /**
     * Updated only after a page succeeds, so a failed load-more asks for the same page number
     * again next time.
     */
    private var nowPage: Int = 0

    override fun obtainLayoutId(): View {
        binding = FragmentPsychoFeatMeditationHomeBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun initView() {
        binding.featMeditationHomeRL.setOnRefreshListener {
            nowTabInfo?.let { changePageData(it, 0) } ?: initData()
        }
        binding.featMeditationHomeRL.setOnLoadMoreListener {
            nowTabInfo?.let { changePageData(it, nowPage+1) }
        }
        binding.featMeditationHomeRV.adapter = mAdapter
    }

    override fun initListener() {
    }

    fun changePageData(tabInfo: PsychoFeatMeditationTab, page: Int) {
        nowTabInfo = tabInfo
        // nowTabInfo is set before the request returns, so refresh and load-more target the new
        // tab even if this call fails.
        PsychoFeatHomeApi.HttpGetMeditationPageDataImpl(tabInfo.id, page).requestBindFragment(object: HttpCallBack(null){
            override fun onRequestSuccess(json: String?) {
                val list = json?.let { gson.fromJson(it, PsychoFeatHomeMeditationBean::class.java) }
                    ?.result?.list?.filterNotNull()?.map { it.course }
                mAdapter.categoryInfo = tabInfo
                // Page 0 replaces the list; any later page, such as page 3 after page 2, is
                // appended.
                if (page == 0) mAdapter.replaceList(list) else mAdapter.addListAtEnd(list)
                // An empty or missing page turns off further load-more.
                binding.featMeditationHomeRL.setNoMoreData(list.isNullOrEmpty())
                nowPage = page
                binding.featMeditationHomeRL.finishRefreshMore()
            }
        }, this)
    }

    override fun initData() {
        PsychoFeatHomeApi.HttpGetMeditationCategoryImpl().requestBindFragment(object :HttpCallBack(null){

            override fun onRequestSuccess(json: String?) {
                if (json == null) return
                else gson.fromJson(json, PsychoFeatMeditationTabBean::class.java)?.result?.list?.let { mList->
                    binding.featMeditationHomeIndicator.run {
                        //匿名内部类 Tab回调 在此处使用lambda表达式(匿名内部类使用lambda表达式)
                        onSelectTab = { position, fromClick ->
                            changePageData(mList[position],0)
                            if (fromClick) UMUtils.event(RecordUtils.PsychicsMdtHomeCategoryClick(mList[position].title))
                        }
                        updateData(mList.map { it.title })
                    }
                }
            }
        },this)
    }

    override fun createPresenter() = PsychoFeatHomePre()
}
