/*
 * Builds each row of a community feed list by filling the row's single LinearLayout with one
 * widget, chosen from the fields of the item at that position. onBindViewHolder saves the item,
 * its position and the row's container in adapter fields, then calls one init method. Each init
 * method builds a widget, feeds it the saved item and passes it to addView, which clears the
 * container and inserts the widget. Those fields are overwritten on every bind, so the init
 * methods must run inside the same bind call. An item carrying an ad is shown as that ad whatever
 * its listType.
 */
package cc.velnomex.ky.mvp.ui.activity.community.adapter

import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityDynamicPublishView
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityDynamicView
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityFeelingView
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.DynamicAdItemView
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.RecommendSpaceView
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.SpaceHotView
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.TopicHotView
import cc.velnomex.ky.mvp.ui.widget.NestedScrollableHost

import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.community.DynamicAdBean
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.BaseView
import com.dalnotra.kotlin.widget.banners.AdLayout
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.tools.device.DeviceTools

/**
 * The space flag is passed to the setData calls of the dynamic, publish and feeling widgets.
 */
class CommunityHomeAdapter(cxt: FragmentActivity,
                           val space: Boolean = false)
    : BaseRecyclerAdapter<TopicDetailItemBean>(cxt) {

    private var act: FragmentActivity
    /**
     * Compared against topic_type only when listType is 0; a topic_type matching none of these
     * three leaves the row empty.
     */
    val RECOMMEND = 0
    val FEELING = 7
    val PUBLISH = 6

    init {
        this.act = cxt
    }

    /**
     * Scratch state for the row being bound: set at the top of onBindViewHolder and read by the
     * init methods, so it never describes any other row.
     */
    private var bean: TopicDetailItemBean? = null
    private var container: LinearLayout? = null
    private var pos = 0

    /**
     * Every row uses the same layout; rows differ only in what is put into its container.
     */
    override fun onCreateViewLayoutID(viewType: Int): Int {
        return R.layout.item_community_home
    }

    override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
        pos = position
        bean = mList[position]
        container = baseHolder?.get<LinearLayout>(R.id.ll)
        // Clearing first removes widgets left in a recycled row, so an item matching no branch
        // shows an empty row rather than stale content.
        container?.removeAllViews()
        // initDynamicAd returns Unit, so the elvis branch runs only when ad is null; an item with
        // an ad and listType 45 still shows the ad.
        bean?.ad?.let {
            initDynamicAd(it, position)
        } ?: when (bean?.listType) {
            0 -> {
                // With a null holder the container is also null, so skipping the init call changes
                // nothing visible.
                baseHolder?.let {
                    when (bean?.topic_type) {
                        RECOMMEND -> initDynamic()
                        PUBLISH -> initPublish()
                        FEELING -> initFeeling()
                    }
                }
            }
            45 -> {//顶部圈子
                baseHolder?.let {
                    initTopSpace()
                }
            }
            41 -> {//推荐圈子
                baseHolder?.let {
                    initHotSpace()
                }
            }
            46 -> {//推荐话题
                baseHolder?.let {
                    initHotTopic()
                }
            }
            2 -> {//广告
                baseHolder?.let {
                    initAd()
                }
            }
            else -> {

            }
        }
    }

    private fun initDynamicAd(dynamicAd: DynamicAdBean, position: Int) {
        val view = DynamicAdItemView(mContext)
        // The first row gets 20dp of top padding and every later row 26dp.
        if (position == 0)
            view.setPadding(0, DeviceTools.dip2px(20f), 0, 0)
        else
            view.setPadding(0, DeviceTools.dip2px(26f), 0, 0)
        view.addPageName(Records.PTCommunityPage.SheQuGuangChang)
        view.addData(dynamicAd)
        addView(view)
        // Runs on every bind, so a row that scrolls away and is bound again logs another exposure
        // event.
        UMUtils.event(RecordUtils.CommunityPlogAdExpo(Records.PTCommunityPage.SheQuGuangChang, dynamicAd.id.toString()))
    }

    private fun initDynamic() {
        val v = CommunityDynamicView(mContext)
        v.mFstPaddingTop = mContext.resources.getDimensionPixelOffset(R.dimen.dp_20)
        v.pt3AllTabName = Records.PT3AllTabname.GuangChang
        v.ptUserpageEntranceInPage = Records.PTUserpageEntranceInPage.SheQuGuangChang
        v.page = Records.PTCommunityPage.SheQuGuangChang
        v.ptCommunityPage = Records.PTCommunityComplaintEntrancePag.SheQuGuangChang
        // With no saved item the widget is built but never added.
        bean?.let {
            v.setData(it, pos, space)
            addView(v)
        }
    }

    private fun initPublish() {
        val v = CommunityDynamicPublishView(mContext)
        v.mFstPaddingTop = mContext.resources.getDimensionPixelOffset(R.dimen.dp_20)
        v.pt3AllTabName = Records.PT3AllTabname.GuangChang
        v.ptUserpageEntranceInPage = Records.PTUserpageEntranceInPage.SheQuGuangChang
        v.page = Records.PTCommunityPage.SheQuGuangChang
        v.ptCommunityPage = Records.PTCommunityComplaintEntrancePag.SheQuGuangChang
        bean?.let {
            v.setData(it, pos, space)
            addView(v)
        }
    }

    private fun initFeeling() {
        val view = CommunityFeelingView(mContext)
        bean?.let {
            view.setData(it, space)
            addView(view)
        }
    }

    private fun initTopSpace() {
        val view = RecommendSpaceView(mContext)
        bean?.let {
            // The widget is added only when the item carries a topSpaceBean; otherwise the row
            // stays empty.
            it.topSpaceBean?.let {
                act?.let { act ->
                    view.setData(it, act)
                }
                addView(view)
            }
        }
    }

    private fun initHotSpace() {
        val view = SpaceHotView(mContext)
        bean?.let {
            it.hotSpaceBean?.let {
                view.setData(it)
                addView(view)
            }
        }
    }

    private fun initHotTopic() {
        val view = TopicHotView(mContext)
        bean?.let {
            it.topicBean?.let {
                view.setData(it)
                addView(view)
            }
        }
    }

    /**
     * The ad banner is wrapped in a NestedScrollableHost before insertion, and bean.adBean is
     * passed even when null.
     */
    private fun initAd() {
        val nsh = NestedScrollableHost(mContext)
        val layout = AdLayout(mContext)
        layout.setAdsInfo(bean?.adBean)
        nsh.addView(layout)
        addView(nsh)
    }

    /**
     * Widgets whose static type is BaseView resolve to this overload and get init() called before
     * they are inserted.
     */
    private fun addView(view: BaseView) {
        view.init()
        container?.let {
            it.removeAllViews()
            it.addView(view)
        }
    }

    /**
     * Used for plain views such as the NestedScrollableHost wrapper; no init() is called here.
     */
    private fun addView(view: View) {
        container?.let {
            it.removeAllViews()
            it.addView(view)
        }
    }
}
