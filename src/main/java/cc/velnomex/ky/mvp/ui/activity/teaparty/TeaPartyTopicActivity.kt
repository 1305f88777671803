/*
 * Shows the topics related to one tea party, whose id arrives as the "id" intent extra. initData
 * reads that id and asks the presenter for the list. The presenter hands the list back through
 * setPublicList, which keeps it and installs an adapter on the RecyclerView. Pull-to-refresh asks
 * for the same id again. SubjectAdapter binds each row's label, pictures and texts, opens topic
 * detail or the moment screen on tap, and logs analytics events.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.contract.teaparty.TeaPartyTopicContract
import cc.velnomex.ky.mvp.presenter.teaparty.TeaPartyTopicPresenter
import cc.velnomex.share.ImageLoader

import com.dalnotra.kotlin.base.BaseRefreshAndLoadMoreActivity
import com.dalnotra.kotlin.commom.UMParams
import com.dalnotra.kotlin.entity.bean.teaparty.PartySubjectBean
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.PicSettingUtil
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.BToolbar
import com.dalnotra.kotlin.widget.XCFlowLayout
import com.dalnotra.kotlin.widget.multistateview.MultiStateView
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * showContentView is left empty because the list reaches the screen through setPublicList rather
 * than through the base class's content callback.
 */
class TeaPartyTopicActivity : BaseRefreshAndLoadMoreActivity<ApiService,CacheService,TeaPartyTopicPresenter, Any>(), TeaPartyTopicContract.ITeaPartyTopicView {

    private var adapter: BaseQuickAdapter<PartySubjectBean, *>? = null
    var partySubjectBean: List<PartySubjectBean>? = null
    /**
     * Shared with every SubjectAdapter this screen creates; initView must configure it before any
     * row is bound.
     */
    var picSettingUtil = PicSettingUtil()

    /**
     * Stays empty until initData runs, and the refresh listener reads it, so a refresh before
     * initData would send an empty id.
     */
    var id = ""
    override fun getBToolbar(): BToolbar = findViewById(R.id.bToolbar)

    override fun getRefreshView(): MRefreshLayout = findViewById(R.id.reLayout)

    override fun getMultiStateView(): MultiStateView = findViewById(R.id.msv)

    override fun getLayoutResId() = R.layout.activity_teapartytopic

    fun setAdapter(adapter: BaseQuickAdapter<PartySubjectBean, *>?) {
        this.adapter = adapter
    }

    override fun getRecyclerView(): RecyclerView {
        return findViewById<RecyclerView>(R.id.rv)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    override fun getPresenter(): TeaPartyTopicPresenter {
        return TeaPartyTopicPresenter(this)
    }

    override fun initView() {
        super.initView()
        getRecyclerView()?.layoutManager = getLayoutManager()
        getBToolbar()?.setWhiteBackHead("相关话题")
        ImageLoader.load(this, R.mipmap.ic_topic_list, findViewById<AppCompatImageView>(R.id.ivIcon))
        // The 32dp dimension is passed in pixels, as getDimensionPixelOffset returns.
        picSettingUtil.init(this, resources.getDimensionPixelOffset(R.dimen.dp_32))
    }

    override fun initData() {
        // A missing extra makes getStringExtra return null, and toString() on null gives the
        // string "null", so id is never null.
        id = intent.getStringExtra("id").toString()
        // The first load passes true and refreshes pass false, so a change here must keep that
        // difference.
        getPresenter().getPartySubject(id, true)
        UMUtils.event(RecordUtils.ViewTeaCallRelated(id))
    }

    override fun showContentView(data: Any?) {
    }

    override fun setPublicList(bean: List<PartySubjectBean>) {
        partySubjectBean = bean
        initAdapter()
    }

    override fun initListener() {
        super.initListener()
        getRefreshView()?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resets the load-more state before requesting fresh data; onLoadMore does
                // nothing, so only refresh fetches.
                reLayout?.loadMoreFinished(false)
                getPresenter().getPartySubject(id, false)
            }
        })
    }

    fun initAdapter() {
        // getAdapter in this class returns null, so every list delivered through setPublicList
        // gets a new SubjectAdapter built from the stored partySubjectBean.
        if (getAdapter() == null) {
            findViewById<RecyclerView>(R.id.rv).setAdapter(SubjectAdapter(
                    R.layout.item_tea_part_detail, partySubjectBean, this,
                    id,picSettingUtil))
        } else {
            if (partySubjectBean != null) {
                getAdapter()?.replaceData(partySubjectBean!!)
            }
        }
    }

    override fun getAdapter(): BaseQuickAdapter<PartySubjectBean, *>? {
        return null
    }

    /**
     * Binds one row per PartySubjectBean. id is the tea party id, used for event logging.
     */
    class SubjectAdapter(layoutResId: Int, data: List<PartySubjectBean>?, val cxt: Context,val id:String,var picSettingUtil: PicSettingUtil) : BaseQuickAdapter<PartySubjectBean, BaseViewHolder>(layoutResId, data) {
        /**
         * Runs on every bind, including rebinds of recycled rows during scrolling, so the exposure
         * event at the end fires once per bind, not once per topic.
         */
        override fun convert(holder: BaseViewHolder, bean: PartySubjectBean) {
            com.dalnotra.kotlin.widget.img.ImageLoader.load(cxt, R.drawable.svg_jinghao,holder.getView<AppCompatImageView>(R.id.iv))
            val subject = bean.subject
            if (subject != null) {
                UIUtils.setLabel(holder.getView<XCFlowLayout>(R.id.xFlow), subject.title, subject.tag_show)
            }
            // The picture area is reset before the images check, so a recycled row without images
            // does not keep the state left by a row that had them.
            holder.setGone(R.id.llPic,false)
            val images = bean.images

            if (!CollectionUtil.isEmpty(images)) {
                val size = images?.size
                // Old picture views are cleared before setPic adds new ones; without this, a
                // reused holder would pile up pictures from earlier rows. Each setPic call also
                // gets the total count, for example 3 for indexes 0, 1 and 2.
                holder.getView<LinearLayout>(R.id.llPic).removeAllViews()
                holder.setVisible(R.id.llPic,true)
                if (size != null) {
                    for (i in 0 until size) {
                        picSettingUtil.setPic(holder.getView(R.id.llPic), size, i, images)
                    }
                }
            }

            // 标题
            holder.getView<LinearLayout>(R.id.llTitle).setOnClickListener {
                val intent = Intent()
                // When subject is null the extra holds null, and the detail screen is still
                // opened.
                intent.putExtra("id", bean.subject?.id)
                JumpUtil.jump(cxt, "cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct",
                        intent.extras)
                UMUtils.onEvent(cxt,UMParams.clk_tea_detail_theme,UMUtils.getMap(UMParams.tea_id,id,UMParams.theme_id,bean.subject?.id))
                // String concatenation turns a null subject id into "null", not an empty value.
                UMUtils.event(RecordUtils.ClickTeaCallRelatedTopic(id, bean.subject?.id.toString() + ""))
            }
            holder.getView<LinearLayout>(R.id.llContent).setOnClickListener {
                val intent = Intent()
                // toInt() throws NumberFormatException when the row's moment id is not a decimal
                // integer, so this tap needs a numeric id.
                intent.putExtra("KEY_DYNAMIC_ID", bean.id.toString().toInt())
                JumpUtil.jump(cxt, "cc.velnomex.ky.mvp.ui.activity.community.view.activity.KYDynamicActivity",
                        intent.extras)
                // Both an exposure and a click event for the moment are logged on the tap itself,
                // not when the row appears.
                UMUtils.event(RecordUtils.ExpoTeaCallRelatedMoments(id, subject?.id.toString() + "", bean.id))
                UMUtils.event(RecordUtils.ClickTeaCallRelatedMoments(id, subject?.id.toString() + "", bean.id))
            }
            // Null and empty titles are treated alike: the name view is hidden, and only real text
            // is set and shown.
            if (bean.title.isNullOrEmpty()) {
                holder.setGone(R.id.tvName, false)
            } else {
                holder.setText(R.id.tvName, bean.title)
                holder.setGone(R.id.tvName, true)
            }
            if (bean.desc.isNullOrEmpty()) {
                holder.setGone(R.id.tvSub, false)
            } else {
                holder.setText(R.id.tvSub, bean.desc)
                holder.setGone(R.id.tvSub, true)
            }
            UMUtils.event(RecordUtils.ExpoTeaCallRelatedTopic(id, subject?.id.toString() + ""))
        }
    }


}
