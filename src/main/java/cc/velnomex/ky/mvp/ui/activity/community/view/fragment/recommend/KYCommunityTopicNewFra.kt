/*
 * The same topic-detail list as KYCommunityTopicHotFra, without the showTop flag. It requests sort
 * 10 instead of 30 and gives the adapter a different tab name.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend

import com.dalnotra.kotlin.commom.enums.Records

/**
 * description : 社区主题热度最新
 */
class KYCommunityTopicNewFra : KYCommunityListFra() {

    /**
     * Call this before loading, because it rebuilds the whole parameter map. If presnenter is
     * null, the map lives only in the inherited field until something else passes it on.
     */
    fun init(id:String,mbtiList:Boolean = false){
        this.id = id
        this.mbtiList = mbtiList
        map = mutableMapOf<String, Any>()
            .apply {
                set("limit", 10)
                set("subject_id",id)
                set("sort",10)
                set("pick",false)
                set("search_page","subject")
            }
        presnenter?.map = map
    }

    override fun initView() {
        super.initView()
        adapter?.pt3AllTabName = Records.PT3AllTabname.HuaTiXiangQingYeReMen
        adapter?.ptUserpageEntranceInPage = Records.PTUserpageEntranceInPage.HuaTiXiangQingYe
        adapter?.page = Records.PTCommunityPage.HuaTiXiangQingYe
        adapter?.ptCommunityPage = Records.PTCommunityComplaintEntrancePag.HuaTiXiangQingYe
    }

}
