/*
 * A fragment page that shows the list for one sub-category. Each resume clears the adapter and
 * asks the presenter to load data for subId; the presenter answers through onLoadSubPageData,
 * which passes the result to addData to fill the list. Pull-to-refresh follows the same path but
 * with the loading flag off. addPresent, addInfoSubId and addInfoMainId must be called before the
 * page resumes, or the load is skipped or sent the string "null".
 */
package cc.velnomex.ky.mvp.ui.activity.meditation.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.velnomex.ky.R
import cc.velnomex.ky.adapter.MeditationPagerAdapter
import cc.velnomex.ky.mvp.presenter.meditation.NewMeditationActivityPresenter

import com.dalnotra.kotlin.entity.bean.meditation.ConfigPageListBean
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView

class ConfigListPage(val type: Int?=0):INewMeditationPager() {
    override fun addPagerView(inflater:LayoutInflater,container:ViewGroup?):View {
        var inflate=inflater.inflate(R.layout.layout_config_list,null)
        recy=inflate.findViewById(R.id.rv)
        refreshLayout=inflate.findViewById(R.id.refreshLayout)
        // A pull clears the current rows before reloading, so the old list is never shown mixed
        // with the new one.
        refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //刷新
                mMeditationAdapter?.removeAll()
                loadData(false)
            }
        })
        return inflate
    }
    var recy:MRecyclerView?=null
    var refreshLayout:MRefreshLayout?=null
    var mMeditationAdapter:MeditationPagerAdapter?=null
    fun addData(t: Optional<ConfigPageListBean>) {
        // The refresh animation is stopped first, whether the load came from a pull or from a
        // resume.
        refreshLayout?.finishRefresh()
        // The adapter is created on the first result, so until then mMeditationAdapter is null and
        // the removeAll calls do nothing.
        if (recy?.adapter==null){
            mMeditationAdapter= MeditationPagerAdapter(requireContext())
            recy?.adapter=mMeditationAdapter
        }
        // The ids are copied onto the adapter before each list swap, so the adapter always has the
        // current ids when it binds rows.
        mMeditationAdapter?.subId=subId.toString()
        mMeditationAdapter?.mainId=mainId.toString()
        mMeditationAdapter?.replaceList(t.data.list)
    }

    override fun onResume() {
        super.onResume()
        mMeditationAdapter?.removeAll()
        loadData()
    }

    var subId: String? = null//附属Id
    var mainId: String? = null//主页面Id
    var presenter:NewMeditationActivityPresenter?=null
    /**
     * With no presenter this call does nothing; otherwise the result arrives later through
     * onLoadSubPageData.
     */
    fun loadData(loading:Boolean=true){
        presenter?.loadSubPageData(subId.toString(),this,loading)
    }
    //添加必要信息
    fun addInfoSubId(subId: String) {
        this.subId=subId
    }
    fun addInfoMainId(mainId:String){
        this.mainId=mainId
    }
    fun addPresent(presenter:NewMeditationActivityPresenter?){
        this.presenter=presenter
    }

    fun onLoadSubPageData(t: Optional<ConfigPageListBean>) {
        addData(t)
    }
}
