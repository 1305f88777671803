/*
 * Space detail hot tab: init asks for ten items of the given space with sort 30, which the code
 * labels hot, and search_page "space". initView tags the adapter with the hot-tab record values.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend

import com.dalnotra.kotlin.commom.enums.Records

//小组最热
class KYCommunitySpaceHotFra : KYCommunityListFra() {
    fun init(id: String) {
        this.id = id
        map = mutableMapOf<String, Any>()
        map!!["limit"] = 10
        map!!["space_id"] = id
        map!!["sort"] = 30 //热门
        map!!["search_page"] = "space"
        // Covers both orders: it updates a presenter that already exists, or leaves map for
        // createPresenter to use.
        presnenter?.map = map!!
    }

    override fun initView() {
        super.initView()
        adapter?.pt3AllTabName = Records.PT3AllTabname.SpaceXiangQingYeReMen
        adapter?.ptUserpageEntranceInPage = Records.PTUserpageEntranceInPage.SpaceXiangQingYeReMen
        adapter?.page = Records.PTCommunityPage.SpaceXiangQingYeReMen
        adapter?.ptCommunityPage = Records.PTCommunityComplaintEntrancePag.SpaceXiangQingYeReMen
    }
}
