/*
 * Holds one sellable plan and turns its raw seconds timestamps and price strings into display
 * text; the raw time and price fields are private and read only through the computed properties
 * below.
 */
package cc.velnomex.ky.psycho.examHome.bean

import java.text.SimpleDateFormat

data class PsychoPlanSellBean(val id:String?,//计划id
                              val name:String?,//活动名字
                              private val camp_btime:Long?,//开营时间
                              private val camp_etime:Long?,//结营时间
                              val plan_sell_pay_num:Int?,//购买数量
                              val plan_sell_pay_users: List<cc.velnomex.ky.psycho.home.bean.PlanSellUser>?,//购买用户头像
                              private val min_dot_show:String?,//最低展示价格
                              private val min_origin_dot_show:String?,//原价
                              val tag:String?,//标签
                              val index_img:String?,//圈子封面图
                              val vb_count:Long,//素材数
                              val sale:Boolean,
                              val is_bought:Boolean,
) {
    val timeScope: String
        get() {
            return SimpleDateFormat("yyyy.MM.dd").let {
                // Timestamps are in seconds, so they are multiplied by 1000 for milliseconds; a
                // null becomes 0, which formats as the epoch date in the default time zone.
                val btime = (camp_btime ?: 0L) * 1000
                it.format(btime) + "-" +
                        it.format((camp_etime ?: 0L) * 1000)
            }
        }

    fun hasRemark(): Boolean {
        return !tag.isNullOrEmpty()
    }

    val dotShow: String
        get() {
            min_dot_show?.removeSuffix(".00")?.let {
                if (it.contains(".")) {
                    // Trims trailing zeros: "12.50" gives "12.5" and "12.0" gives "12", while
                    // "12.00" already lost ".00" above; a null price gives "".
                    return it.removeSuffix("0").removeSuffix("00").removeSuffix(".")
                }
                return it
            }
            return ""
        }

    val originDotShow: Int?
        get() {
            return min_origin_dot_show?.toDouble()?.toInt()
        }
}
