/*
 * Room status choices for the filter group, exposing desc and value as the IFilterItem text and
 * mId.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.enum_

import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.view.widgets.TeaPartyFilterGroupView

enum class PartyRoomStatusSort(val desc:String,val value:Int,val show:Boolean=true): TeaPartyFilterGroupView.IFilterItem {
    KE_JIA_RU("可进入",1),
    BAO_MING("报名中",2),
    YU_YUE("可预约",3),
    /**
     * ALL is the only entry with show set to false.
     */
    ALL("全部",0,false);




    override val text: String get() = desc

    override val mId: Int get() = value


}
