/*
 * Space detail newest tab: init asks for ten items of the given space with sort 13, which the code
 * labels newest, and search_page "space". initView tags the adapter with the newest-tab record
 * values.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend

import com.dalnotra.kotlin.commom.enums.Records

//小组最新
class KYCommunitySpaceNewFra : KYCommunityListFra() {
    fun init(id: String) {
        this.id = id
        map = mutableMapOf<String, Any>()
        map!!["limit"] = 10
        map!!["space_id"] = id
        map!!["sort"] = 13 //最新
        map!!["search_page"] = "space"
        // Covers both orders: it updates a presenter that already exists, or leaves map for
        // createPresenter to use.
        presnenter?.map = map!!
    }

    override fun initView() {
        super.initView()
        adapter?.pt3AllTabName = Records.PT3AllTabname.SpaceXiangQingYeZuiXin
        adapter?.ptUserpageEntranceInPage = Records.PTUserpageEntranceInPage.SpaceXiangQingYe
        adapter?.page = Records.PTCommunityPage.SpaceXiangQingYe
        adapter?.ptCommunityPage = Records.PTCommunityComplaintEntrancePag.SpaceXiangQingYeZuiXin
    }
}
