/*
 * Space featured tab: init asks for ten items of the space with sort 30 and is_top_selected 1. The
 * fragment reports its state over the event bus. An empty result posts KYPickListFraNullData after
 * the empty view is shown. Each fresh first page posts KYPickListFraShowData after the list is
 * filled. Subscribers can therefore react to whether featured posts exist.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend

import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean

import org.greenrobot.eventbus.EventBus

//精华
class KYCommunitySpacePickFra : KYCommunityListFra() {
    fun init(id: String) {
        this.id = id
        map = mutableMapOf<String, Any>()
        map!!["limit"] = 10
        map!!["space_id"] = id
        map!!["sort"] = 30 //热门
        map!!["is_top_selected"] = 1
        presnenter?.map = map!! //置顶精华！
    }

    /**
     * Unlike the hot and newest tabs, no complaint entrance page is set on the adapter here.
     */
    override fun initView() {
        super.initView()
        adapter?.pt3AllTabName = Records.PT3AllTabname.SpaceXiangQingYeJingHua
        adapter?.ptUserpageEntranceInPage = Records.PTUserpageEntranceInPage.SpaceXiangQingYe
        adapter?.page = Records.PTCommunityPage.SpaceXiangQingYeJingHua
    }

    override fun nullData() {
        super.nullData()
        EventBus.getDefault().post(Event.KYPickListFraNullData())
    }

    /**
     * The event is posted after super, so the list is already filled and visible by then.
     */
    override fun refreshAdapterUI(result: ArrayList<TopicDetailItemBean>) {
        super.refreshAdapterUI(result)
        EventBus.getDefault().post(Event.KYPickListFraShowData())
    }
}
