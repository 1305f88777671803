/*
 * User action states for a party, each with a label and a numeric code.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.enum_

enum class PartyUserSatus(val desc:String,val value:Int) {

    /**
     * Codes 0 to 15 each appear once but out of declaration order, so an entry's ordinal differs
     * from its value.
     */
    PARTY_STATUS_NONE("空状态",0),
    LI_JI_BAO_MING("立即报名",1),
    LI_JI_HOU_BU("立即候补",4),
    YU_YUE_WEI_GUAN("预约围观",5),
    LI_JI_JIN_RU("立即进入",6),
    LI_JI_ZHU_CHI("立即主持",8),
    YI_BAO_MING("已报名",2),
    YI_BAO_MAN("已报满",3),
    YI_JIE_SHU("已结束",7),
    YI_YU_YUE("已预约",9),
    YI_HOU_BU("已候补",14),
    YI_YOU_ZHU_CHI_REN("已有主持人",13),
    WEI_BAO_MING("未报名无法进入",10),
    QU_XIAO_BAO_MING("取消报名",11),
    WU_FA_QU_XIAO("无法取消报名",12),
    JIN_XING_ZHONG("进行中",15),

}
