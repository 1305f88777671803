/*
 * Room type choices for the filter group, exposing desc as text and value as mId.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.enum_

import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.view.widgets.TeaPartyFilterGroupView

enum class PartyRoomTypeSort(val desc:String,val value:Int): TeaPartyFilterGroupView.IFilterItem{
    ALL("全部房间",0),
    /**
     * The values do not follow declaration order: this entry is 2 and the last is 1.
     */
    GONG_KAI("公开房",2),
    FEI_GONG_KAI("私密房",1)

    ;

    override val text: String get() = desc
    override val mId: Int get() = value


}
