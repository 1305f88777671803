/*
 * Binds community follow-feed rows, each a single LinearLayout into which one child view is put
 * per row. onBindViewHolder stores the row's bean, position and container in fields, then picks a
 * builder: an ad row if the bean has an ad, otherwise by listType, and for listType 0 by
 * topic_type. The builders read those fields rather than taking parameters, so they are only valid
 * during the bind that set them. Both addView overloads clear the container first, so a row never
 * shows more than one child.
 */
package cc.velnomex.ky.mvp.ui.activity.community.adapter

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
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.RecommendUserView

import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.community.DynamicAdBean
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.BaseView
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.tools.device.DeviceTools

/**
 * 社区关注列表适配器
 */
class CommunityFollowAdapter(cxt: FragmentActivity?, val space: Boolean = false) : BaseRecyclerAdapter<TopicDetailItemBean>(cxt) {
    /**
     * Matched against topic_type only inside the listType 0 branch. PUBLISH and listType 6 are
     * separate fields, so sharing the number 6 does not clash.
     */
    val RECOMMEND = 0
    val FEELING = 7
    val PUBLISH = 6
    /**
     * Per-bind state shared with the init helpers. It is overwritten on every bind.
     */
    private var bean: TopicDetailItemBean? = null
    private var ll: LinearLayout? = null
    private var dataBindingNull: FraCommunityFollowNullBinding? = null
    private var pos = 0

    /**
     * Only used to hand an activity to RecommendUserView.
     */
    private var act: FragmentActivity? = cxt

    override fun onCreateViewLayoutID(viewType: Int): Int {
        return R.layout.item_community_follow
    }

    override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
        pos = position
        this.bean = mList[position]
        ll = baseHolder?.get<LinearLayout>(R.id.ll)
        // Clears the views left by whatever row this holder showed before it was recycled.
        ll?.removeAllViews()

        val lable = bean?.listType
        // An ad wins over listType: a bean with an ad and listType 6 shows the ad.
        if (bean?.ad != null) {
            baseHolder?.let {
                initDynamicAd(bean?.ad, position)
            }
        } else {
            // Any listType other than 0, 6, 44 or 48, or a topic_type other than 0, 6 or 7, leaves
            // the row empty.
            when (lable) {
                0 -> {
                    baseHolder?.let {
                        when (bean?.topic_type) {
                            RECOMMEND -> {
                                initDynamic()
                            }
                            FEELING -> {
                                initFeeling()
                            }
                            PUBLISH -> {
                                initPublish()
                            }
                        }
                    }

                }
                //大家都在关注
                6 -> {
                    baseHolder?.let {
                        initRecommendUser()
                    }
                }

                //推荐标签
                44 -> {
                    baseHolder?.let {
                        initRecommendTitle()
                    }
                }

                48 -> {
                    baseHolder?.let {
                        initNull()
                    }
                }
            }
        }
    }

    //动态
    private fun initDynamic() {
        this.let {
            val dynamicView = CommunityDynamicView(mContext).apply {
                // The top padding and the Records values tag the view as belonging to the follow
                // tab for its own click and report handling.
                mFstPaddingTop = mContext.resources.getDimensionPixelOffset(R.dimen.dp_20)
                pt3AllTabName = Records.PT3AllTabname.GuanZhu
                ptUserpageEntranceInPage = Records.PTUserpageEntranceInPage.SheQuGuanZhu
                page = Records.PTCommunityPage.SheQuGuanZhu
                ptCommunityPage = Records.PTCommunityComplaintEntrancePag.SheQuGuanZhu
                isFollow = true
            }
            // With no bean nothing is added and the row stays empty.
            bean?.let {
                dynamicView.setData(it, pos, space)
                addView(dynamicView)
            }
        }
    }

    //发布者
    private fun initPublish() {
        this.let {
            val publishView = CommunityDynamicPublishView(mContext).apply {
                mFstPaddingTop = mContext.resources.getDimensionPixelOffset(R.dimen.dp_20)
                pt3AllTabName = Records.PT3AllTabname.GuanZhu
                ptUserpageEntranceInPage = Records.PTUserpageEntranceInPage.SheQuGuanZhu
                page = Records.PTCommunityPage.SheQuGuanZhu
                ptCommunityPage = Records.PTCommunityComplaintEntrancePag.SheQuGuanZhu
            }
            bean?.let {
                publishView.setData(it, pos, space)
                addView(publishView)
            }
        }
    }

    //感悟
    private fun initFeeling() {
        this.let {
            val feelingView = CommunityFeelingView(mContext)
            bean?.let {
                feelingView.setData(it, space)
                addView(feelingView)
            }
        }
    }

    //推荐标签
    private fun initRecommendTitle() {

        // Inflated without a parent, so the layout params from its XML root are not applied.
        var title: View = LayoutInflater.from(mContext).inflate(R.layout.item_community_follow_title, null)
        val tv = title.findViewById<TextView>(R.id.tv)
        tv.text = bean?.recommend_label_title
        addView(title)
    }

    private fun initRecommendUser() {
        this.let {
            val view = RecommendUserView(mContext).apply {
                communityPage = Records.PTCommunityPage.SheQuGuanZhu
            }

            // The view is added whenever userRecommend is present, but setData runs only if act is
            // non-null.
            bean?.userRecommend?.let {
                act?.let { activity ->
                    view.setData(it, bean?.userRecommendCount, activity)
                }
                addView(view)
            }
        }


    }

    private fun initNull() {
        // Inflated detached; addView attaches it below.
        dataBindingNull = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fra_community_follow_null, null, false)

        dataBindingNull?.apply {
            tvInto?.setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View?) {

                }
            })
        }
        // root is a plain View, so the overload without init() is used.
        dataBindingNull?.root?.apply {
            addView(this)
        }
    }


    /**
     * 动态广告位
     */
    private fun initDynamicAd(ad: DynamicAdBean?, position: Int) {
        this.let {
            val view = DynamicAdItemView(mContext).apply {
                ad?.let {
                    addData(ad)
                }
                // The first row gets 20dp of top padding and later rows 26dp, converted to pixels.
                if (position == 0) {
                    setPadding(0, DeviceTools.dip2px(20f), 0, 0)
                } else {
                    setPadding(0, DeviceTools.dip2px(26f), 0, 0)
                }
                addPageName(Records.PTCommunityPage.SheQuGuangChang)
            }
            addView(view)
            //曝光
            UMUtils.event(RecordUtils.CommunityPlogAdExpo(Records.PTCommunityPage.SheQuGuangChang, ad?.id?.toString()))
        }
    }

    /**
     * Kotlin picks this overload when the argument's static type is a BaseView, so those views get
     * init() before being shown.
     */
    private fun addView(view: BaseView) {
        view.init()
        ll?.removeAllViews()
        ll?.addView(view)
    }

    private fun addView(view: View) {
        ll?.removeAllViews()
        ll?.addView(view)
    }
}
