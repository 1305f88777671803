/*
 * A topic-detail list fragment built on KYCommunityListFra. The init method stores the topic id
 * and flags, then builds the request parameter map. The initView override tags the inherited list
 * adapter with topic-detail tracking values.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend

import com.dalnotra.kotlin.commom.enums.Records

/**
 * description : 社区主题热度最新
 */
class KYCommunityTopicHotFra : KYCommunityListFra() {

    /**
     * Call this before the list loads, because the fresh map replaces any earlier parameters. If
     * presnenter is still null, the map is not handed over here and stays only in the inherited
     * map field.
     */
    fun init(id:String,showTop:Boolean = false,mbtiList:Boolean = false){
        this.id = id
        this.showTop = showTop
        this.mbtiList = mbtiList
        map = mutableMapOf<String, Any>()
            .apply {
                set("limit", 10)
                set("subject_id",id)
                set("sort",30)
                set("pick",false)
                set("search_page","subject")
            }
        presnenter?.map = map
    }

    override fun initView() {
        super.initView()
        adapter?.pt3AllTabName = Records.PT3AllTabname.HuaTiXiangQingYeZuiXin
        adapter?.ptUserpageEntranceInPage = Records.PTUserpageEntranceInPage.HuaTiXiangQingYe
        adapter?.page = Records.PTCommunityPage.HuaTiXiangQingYe
        adapter?.ptCommunityPage = Records.PTCommunityComplaintEntrancePag.HuaTiXiangQingYe
    }




}
