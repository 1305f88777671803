/*
 * Lists the topics of one space in a pull-to-refresh RecyclerView that is fed by TopicHotListPre.
 * initData, refresh, autoRefresh and the refresh listener ask the presenter for the first page,
 * and onLoadMore asks for the next one. The presenter answers through replaceList,
 * addListAtEndAndNotify, nullData and the load-more callbacks. Every request and every analytics
 * event uses id_2, and every analytics event also uses spaceTitle. An empty result swaps the list
 * for emptyView and posts an EventBus event, and arriving data swaps back and posts another.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.FraTopicListBinding
import cc.velnomex.ky.mvp.presenter.topic.TopicHotListPre
import cc.velnomex.ky.mvp.ui.activity.community.iview.ITopicHotListView

import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.dalnotra.kotlin.commom.bean.TopicBean
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.TagView.TagTextView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder

import org.greenrobot.eventbus.EventBus

open class KYTopicListFra : BModuleMVPFragment<ITopicHotListView, TopicHotListPre>(),
    ITopicHotListView {
    lateinit var binding: FraTopicListBinding
    var list: List<TopicBean>? = null
    /**
     * Only the first request, made from initData, uses this flag. Every later request passes
     * false.
     */
    var showLoading: Boolean = true
    /**
     * Java callers set this through setId. The value goes with every getData call and with every
     * click and exposure event.
     */
    @set:JvmName("setId")
    var id_2: String = ""

    var spaceTitle: String? = null
    var adapter: BaseRecyclerAdapter<TopicBean>? = null

    override fun obtainLayoutId(): View {
        binding = FraTopicListBinding.inflate(LayoutInflater.from(lifecycleActivity as Context))
        return binding.root
    }

    override fun initView() {
        adapter =
            object : BaseRecyclerAdapter<TopicBean>(context) {
                override fun onCreateViewLayoutID(viewType: Int): Int {
                    return R.layout.item_topic_list_fra
                }

                // Binding tags the row with its position as a string and fills the title tags and
                // the pv count text. It also wires the click to open the topic detail screen by
                // class name with bean.id.
                override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
                    val bean: TopicBean = mList[position]

                    baseHolder?.get<View>(R.id.ll)?.tag = "" + position

                    baseHolder?.get<TagTextView>(R.id.label)
                        ?.setTagEndTopic(bean.tag_show, bean.title, "", -1, "")

                    baseHolder?.get<TextView>(R.id.tv)?.text = bean.pv.toString() + "位月食er在聊"

                    baseHolder?.get<View>(R.id.ll)?.setOnClickListener {
                        JumpUtil.jumpWithId(
                            this@KYTopicListFra.context,
                            "cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct",
                            bean.id.toString()
                        )
                        UMUtils.event(RecordUtils.SpaceDetailTopicTabTopicClick(
                            id_2,
                            spaceTitle,
                            bean.id.toString(),
                            bean.title
                        ))

                    }
                    // The exposure event fires on every bind, so a row that is scrolled out and
                    // back is counted again.
                    UMUtils.event(RecordUtils.SpaceDetailTopicTabTopicExpo(
                        id_2,
                        spaceTitle,
                        bean.id.toString(),
                        bean.title
                    ))
                }
            }
        binding.rv.adapter = adapter

    }


    override fun initData() {
        // The first argument is true for each request that starts from the top and false only in
        // onLoadMore.
        presnenter?.getData(true, showLoading, id_2)
    }

    override fun initListener() {


        binding.reLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presnenter?.getData(false, false, id_2)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Load more is switched back on before a fresh first page is requested, as
                // replaceList also does.
                binding.reLayout.setEnableLoadMore(true)
                presnenter?.getData(true, false, id_2)
            }
        })
    }

    override fun createPresenter(): TopicHotListPre {
        return TopicHotListPre(lifecycleActivity)
    }


    override fun loadMoreFinished(isFinish: Boolean) {
        binding.reLayout.loadMoreFinished(isFinish)
    }

    override fun finishRefreshMore() {
        binding.reLayout.finishRefreshMore()
    }

    /**
     * The posted event pairs with the KYTopicListFraShowData event that replaceList posts.
     */
    override fun nullData() {
        EventBus.getDefault().post(Event.KYTopicListFraNullData())
        binding.rv.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
    }

    /**
     * Unlike refresh, this also triggers the refresh layout's own autoRefresh before it requests
     * the first page.
     */
    fun autoRefresh() {
        binding.rv.scrollToPosition(0)
        binding.reLayout.autoRefresh()
        presnenter?.getData(true, false, id_2)
    }

    fun refresh() {
        binding.rv.scrollToPosition(0)
        presnenter?.getData(true, false, id_2)
    }


    //重置列表
    override fun replaceList(list: List<TopicBean>?) {
        EventBus.getDefault().post(Event.KYTopicListFraShowData())
        this.list = list
        // Any exception while updating the adapter or the views is printed and swallowed, so
        // visibility may stay as it was.
        try {

            binding.reLayout.setEnableLoadMore(true)

            adapter?.replaceList(list)

            binding.rv.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //列表尾部添加数据
    override fun addListAtEndAndNotify(list: List<TopicBean>?) {
        // This field holds only the page just received, which is the same page handed to the
        // adapter's addListAtEnd.
        this.list = list

        binding.rv.visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE

        adapter?.addListAtEnd(list)
    }

    /**
     * Must be called before rows bind for their events to carry the title; until then the title is
     * null.
     */
    fun addSpaceTitle(spaceTitle: String) {
        this.spaceTitle = spaceTitle
    }
}
