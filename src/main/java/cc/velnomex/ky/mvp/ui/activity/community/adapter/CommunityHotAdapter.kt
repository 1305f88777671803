/*
 * Each TopicDetailItemBean becomes one row, built by putting a fresh widget into the row's
 * LinearLayout (R.id.ll). onBindViewHolder stores the position, the item and that container in
 * fields, and the init helpers read those fields, so a helper only works right after those fields
 * are set in the same bind. An item with an ad always goes to initDynamicAd. Otherwise listType
 * picks the widget: 0 branches again on topic_type, 46 is a hot topic, 48 is the empty-follow view
 * and 2 is a banner ad. Any other listType adds nothing and leaves the container as it was.
 */
package cc.velnomex.ky.mvp.ui.activity.community.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.FraCommunityFollowNullBinding
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityDynamicPublishView
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityDynamicView
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityFeelingView
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.DynamicAdItemView
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.TopicHotView
import cc.velnomex.ky.mvp.ui.widget.NestedScrollableHost

import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.community.DynamicAdBean
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.BaseView
import com.dalnotra.kotlin.widget.banners.AdLayout
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.tools.device.DeviceTools

/**
 *社区推荐
 */
class CommunityHotAdapter(cxt: Context?,val space:Boolean = false) : BaseRecyclerAdapter<TopicDetailItemBean>(cxt) {

    /**
     * topic_type value that selects initDynamic, compared next to FEELING (7) and PUBLISH (6).
     */
    val RECOMMEND = 0  //推荐
    /**
     * Item of the current bind, overwritten on every onBindViewHolder call and read by all init
     * helpers.
     */
    private var bean:TopicDetailItemBean?= null

    override fun onCreateViewLayoutID(viewType: Int): Int = R.layout.item_community_follow

    override fun onBindViewHolder(
        baseHolder: BaseViewHolder?,
        position: Int
    ) {
        // Kept for initDynamic and initPublish, which pass it on to the widget's setData.
        pos = position
        bean = mList[position]
        // A null holder leaves container null, so both addView overloads then do nothing.
        container = baseHolder?.get(R.id.ll) as LinearLayout?
        val listType = bean?.listType
        // A non-null ad wins over listType; the elvis run block only runs when ad is null.
        bean?.ad?.apply {
            baseHolder?.let {
                initDynamicAd(bean?.ad,position)
            }
        } ?: run {

            // A null listType matches no branch, so nothing is added.
            when (listType){
                0->{
                    baseHolder?.let {
                        // topic_type values other than 0, 7 and 6 add nothing.
                        when(bean?.topic_type){
                            RECOMMEND->{
                                initDynamic()
                            }
                            //心情
                            FEELING->{
                                initFeeling()
                            }
                            //发布
                            PUBLISH->{
                                initPublish()
                            }
                        }
                    }
                }
                46->{//热门话题
                    baseHolder?.let {
                        initHotTopic()
                    }
                }
                48->{//无关注内容
                    baseHolder?.let {
                        initNull()
                    }
                }
                2->{//广告轮播
                    baseHolder?.let {
                        initAd()
                    }

                }
            }
        }
    }


    /**
     * Holds only the binding from the latest initNull call.
     */
    private var dataBindingNull: FraCommunityFollowNullBinding? = null
    private var container : LinearLayout?= null
    /**
     * Sets a 20dp top offset, the hot flag and tracking enums before setData; with a null bean
     * nothing is added.
     */
    private fun initDynamic(){
        val mView = CommunityDynamicView(mContext).apply {
            mFstPaddingTop = mContext.resources.getDimensionPixelOffset(R.dimen.dp_20)
            isHot = true
            ptUserpageEntranceInPage = Records.PTUserpageEntranceInPage.QiTa
            page = Records.PTCommunityPage.SheQuZiDingYiDaoHangTab
            ptCommunityPage = Records.PTCommunityComplaintEntrancePag.Other
        }
        bean?.let {
            // space comes from the constructor and is the same for every row.
            mView.setData(it,pos,space)
            addView(mView)
        }
    }

    private fun initPublish(){
        val mView = CommunityDynamicPublishView(mContext).apply {
            mFstPaddingTop = mContext.resources.getDimensionPixelOffset(R.dimen.dp_20)
            isHot = true
            ptUserpageEntranceInPage = Records.PTUserpageEntranceInPage.QiTa
            page = Records.PTCommunityPage.SheQuZiDingYiDaoHangTab
            ptCommunityPage = Records.PTCommunityComplaintEntrancePag.Other
        }
        bean?.let {
            mView.setData(it,pos,space)
            addView(mView)
        }
    }

    private var pos: Int = 0

    val FEELING= 7

    val PUBLISH= 6
    /**
     * Mood items get no position, unlike initDynamic and initPublish.
     */
    private fun initFeeling(){
        val widget = CommunityFeelingView(mContext)
        bean?.let {
            widget.setData(it,space)
            addView(widget)
        }
    }

    /**
     * Adds the widget only when the item carries a non-null topicBean.
     */
    private fun initHotTopic(){
        val mCommunityTopicHot = TopicHotView(mContext)
        bean?.let {
            it.topicBean?.let {
                topicBean->
                mCommunityTopicHot.setData(topicBean)
                addView(mCommunityTopicHot)
            }
        }
    }


    /**
     * The AdLayout goes inside a NestedScrollableHost, and that host is what the row container
     * holds; the banner id may be null when adBean is absent.
     */
    private fun initAd(){
        val mHost = NestedScrollableHost(mContext)
        val adView = AdLayout(mContext).apply {
            setAdId(bean?.adBean?.id)
            setPtBannerName(Records.PTBannerName.SheQuGuangChangReMenHuaTiLunBoWei)
        }
        mHost.addView(adView)
        addView(mHost)
    }




    /**
     * Inflated with a null parent and attachToParent false, so it is attached only by addView
     * below.
     */
    private fun initNull(){
        dataBindingNull = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fra_community_follow_null,
            null,
            false
        )
        dataBindingNull?.tvInto?.setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View?) {
            }
        })

        dataBindingNull?.let {
            val rootView = it.root
            rootView?.let {
                addView(it)
            }
        }
    }

    /**
     * This overload is picked for arguments typed as BaseView and calls init() before attaching;
     * other views take the plain overload.
     */
    private fun addView(view: BaseView){
        view.init()
        // Recycled rows still hold the previous widget, so clearing keeps exactly one child per
        // container.
        container?.removeAllViews()
        container?.addView(view)
    }

    private fun addView(view: View){
        container?.removeAllViews()
        container?.addView(view)
    }



    /**
      * 初始化动态广告
      */
    private fun initDynamicAd(ad: DynamicAdBean?, pos :Int) {
        // The ad widget's top padding is 20dp in row 0 and 26dp in all other rows.
        val view =  DynamicAdItemView(mContext)
        view?.let {model->
            view.addPageName(Records.PTCommunityPage.SheQuZiDingYiDaoHangTab)
            ad?.let {
                model.addData(ad)
            }
            if (pos==0){
                view.setPadding(0,DeviceTools.dip2px(20f),0,0)
            }else{
                view.setPadding(0,DeviceTools.dip2px(26f),0,0)
            }

            //添加view
            addView(view)
            // Logs an exposure event on every bind, with the ad id as a string, or null when ad is
            // null.
            UMUtils.event(RecordUtils.CommunityPlogAdExpo(Records.PTCommunityPage.SheQuZiDingYiDaoHangTab,ad?.id?.toString()))
        }
    }
}
