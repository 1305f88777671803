/*
 * Renders a recycler list of TopicDetailItemBean rows, each bound into one shared item layout
 * whose LinearLayout container is emptied and then refilled with a view built for that row.
 * onBindViewHolder stores the row, its position and the container in fields, then picks a builder:
 * ad rows first, then listType, and for listType 0 also topic_type. The builders read those fields
 * rather than taking parameters, so the fields must be set before any builder runs. Each builder
 * that adds something does so through addView, which clears the container again first. The
 * tracking fields are copied onto the dynamic and publish views as they are built.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.FraCommunityFollowNullBinding
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityDynamicPublishView
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityDynamicView
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityFeelingView
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.DynamicAdItemView
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.RecommendSpaceView
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.RecommendUserView

import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.community.DynamicAdBean
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.BaseView
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.tools.device.DeviceTools

/**
 * space is passed to the publish, dynamic and feeling views, while showTop and mbtiList reach only
 * the dynamic view; cxt is kept in act for views whose setData needs an activity.
 */
class CommunityListAdapter(cxt: FragmentActivity?,val space: Boolean=false,val showTop: Boolean=false,val mbtiList: Boolean=false ) : BaseRecyclerAdapter<TopicDetailItemBean>(cxt) {

    /**
     * Container of the holder being bound right now; it is overwritten on each bind, so builders
     * only ever touch the latest holder.
     */
    private var ll: LinearLayout? = null
    private var dataBindingNull: FraCommunityFollowNullBinding? = null
    private var lastEnd: LinearLayout? = null
    var ptCommunityPage: Records.PTCommunityComplaintEntrancePag? = null
    var ptUserpageEntranceInPage: Records.PTUserpageEntranceInPage? = null
    /**
     * Values of topic_type used when listType is 0; any other topic_type adds nothing, leaving the
     * row empty.
     */
    val RECOMMEND = 0
    val PUBLISH = 6
    val FEELING = 7
    private var act: FragmentActivity? = null;
    private var bean: TopicDetailItemBean? = null
    private var pos = 0

    //收藏进入 解决UI问题
    var isCollect = false;
    var page  // 埋点入参spm 来源页面class
            : Records.PTCommunityPage? = null
    var pt3AllTabName  // 埋点入参tab Name
            : Records.PT3AllTabname? = null
    init {
        this.act = cxt
    }

    /**
     * Every viewType maps to the same layout, so rows differ only in what is put into ll.
     */
    override fun onCreateViewLayoutID(viewType: Int): Int {
        return R.layout.item_community_follow
    }

    override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
        pos = position
        bean = mList[position]
        ll = baseHolder?.get<LinearLayout>(R.id.ll)
        // Clearing children and padding resets a recycled holder, so content or padding left from
        // its previous row cannot show through.
        ll?.removeAllViews()
        ll?.setPadding(0, 0, 0, 0)
        // Ad rows win over listType, and the early return also skips the collect padding below.
        if (bean?.ad != null) {
            initDynamicAd(bean?.ad!!, position)
            return
        }
        if (isCollect && position == 0) { //收藏进来 第一个字体行间距 40
            // Raw pixel value, not converted from dp, applied only to the first row.
            ll?.setPadding(0, -40, 0, 0)
        }


        if (bean?.listType == 0) {
            baseHolder?.let {
                //显示动态
                if (bean?.topic_type == RECOMMEND) {
                    initDynamic()
                } else if (bean?.topic_type == PUBLISH) {
                    initPublish()
                } else if(bean?.topic_type == FEELING){  //写的随笔
                    initFeeling()
                }
            }
        } else if (bean?.listType == 45) {
            baseHolder?.let {
                initTopSpace()
            }
        } else if (bean?.listType == 44) {
            baseHolder?.let {
                initRecommendTitle()
            }
        } else if (bean?.listType == 6) {
            baseHolder?.let {
                initRecommendUser()
            }
        } else if (bean?.listType == 48) {
            baseHolder?.let {
                initNull()
            }
        }
    }

    private fun initTopSpace() {
        val view = RecommendSpaceView(mContext)
        val topSpaceBean = bean?.topSpaceBean
        if (topSpaceBean != null) {
            // When act is null the view is still added, just without data.
            if (act != null) {
                view.setData(topSpaceBean,act!!)
            }
            addView(view)
        }

    }

    private fun initPublish() {
        val view = CommunityDynamicPublishView(mContext)
        // The dp_20 dimension is handed to the view as its first-item top padding.
        view.mFstPaddingTop = mContext.resources.getDimensionPixelOffset(R.dimen.dp_20)
        view.pt3AllTabName = pt3AllTabName
        view.ptUserpageEntranceInPage = ptUserpageEntranceInPage
        view.page = page
        if (bean != null) {
            view.setData(bean!!,pos,space)
            addView(view)
        }
    }

    private fun initDynamic() {
        val view = CommunityDynamicView(mContext)
        view.pt3AllTabName = pt3AllTabName
        view.mFstPaddingTop = mContext.resources.getDimensionPixelOffset(R.dimen.dp_20)
        view.ptUserpageEntranceInPage = ptUserpageEntranceInPage
        view.page = page
        if (bean != null) {
            view.setData(bean!!,pos,space,showTop,mbtiList)
            addView(view)
        }
    }

    //随笔
    private fun initFeeling() {
        val view = CommunityFeelingView(mContext)
        if (bean != null) {
            view.setData(bean!!,space)
            addView(view)
        }
    }


    /**
     * Inflated with no parent, then placed into ll by the View overload of addView.
     */
    private fun initRecommendTitle() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_community_follow_title, null)
        val tv = view.findViewById<TextView>(R.id.tv)
        tv.text = bean?.recommend_label_title
        addView(view)
    }

    private fun initRecommendUser() {
        val view = RecommendUserView(mContext)
        val userRecommend = bean?.userRecommend
        if (userRecommend != null) {
            if (act != null) {
                view.setData(userRecommend,bean?.userRecommendCount,act!!)
            }
            addView(view)
        }
    }

    private fun initDynamicAd(ad: DynamicAdBean, position: Int) {
        val view = DynamicAdItemView(mContext)
        //自身间距
        if (position == 0) {
            view.setPadding(0, DeviceTools.dip2px(20F), 0, 0)
        } else {
            view.setPadding(0, DeviceTools.dip2px(26F), 0, 0)
        }
        view.addData(ad)
        addView(view)
    }

    //社区关注人数为0
    private fun initNull() {
        // Null parent with attachToRoot false, so the root is attached by hand through addView.
        dataBindingNull = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fra_community_follow_null,
            null,
            false
        )

        dataBindingNull?.tvInto?.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {

            }
        })
        dataBindingNull?.root?.let { addView(it) }
    }

    /**
     * Overload for BaseView objects: init() runs before insertion, and clearing again keeps ll at
     * exactly one child.
     */
    private fun addView(view: BaseView) {
        view.init()
        ll?.removeAllViews()
        ll?.addView(view)
    }

    /**
     * Overload for plain inflated views, which get no init() call.
     */
    private fun addView(view: View) {
        ll?.removeAllViews()
        ll?.addView(view)
    }
}
