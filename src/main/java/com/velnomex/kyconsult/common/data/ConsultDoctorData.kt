/*
 * Wraps a consultant profile from an older endpoint and derives display prices and availability
 * from it. Coin prices are stored in hundredths, so they are divided by 100 before being formatted
 * for display. An availability check passes only when a channel's bit is set both in
 * allowed_flags, which marks what is permitted, and in flags, which marks what is switched on.
 * Products are grouped by exact matches on their flags and type.
 */
package com.velnomex.kyconsult.common.data

import com.dalnotra.kotlin.commom.bean.DoctorUserArchives
import com.dalnotra.kotlin.commom.bean.VipBean
import com.velnomex.kyconsult.module.order.data.ConsultProduct
import com.bralevex.biz_kit.common.utils.AppUtil

@Deprecated("聊愈师个人信息老接口模型")
data class ConsultDoctorData(
    val id: String,
    val user_id: Long,
    var flags: Int,
    val allowed_flags: Int,
    val order_status: Int,//咨询师接诊状态：1无需接诊，2请假中，3接单中，4人群分配暂停中
    @Deprecated("书信需要删掉") var max_receive_limit: Int,//最大可接信数
    @Deprecated("书信需要删掉") var today_letter_count: Int,//今日聊信数
    val user_data: UserData,
    val tag: List<String>,//标签名称
    val identity: Int,//身份：1普通用户，2咨询师，3管理员，4已解约咨询师，99系统用户
    val room_id: Int,//关联的业务规则编号
    val chat_discount: Int,//是否给用户折扣
    val introduce: ConsultDoctorIntroduce?,//咨询师个人介绍
    val user_report: Boolean,//是否可举报用户
    val to_user_id: Long,//分配订单咨询师的ID
    val service_count: Int,//服务数量
    val product: List<ConsultProduct>,//服务列表
    var letter_min_dot: String,//即时书信单价(点)，指会员优惠的价格
    var chat_min_dot: String,//最低每分钟聊天价格(点)
    val letter_vb_min_dot: Long,//即时书信单价(眼睛币)
    val chat_vb_min_dot: Long,//每分钟聊天价格(眼睛币)
    val call_vb_min_dot: Long,//每分钟语音聊天价格(眼睛币)
    var end_time: Long,//到期时间
    var subsidy_desc: String,//补贴期描述
    val subsidy: List<SubsidyItem>,//补贴期列表
    val user_archives: DoctorUserArchives?,//聊愈师编辑的用户档案信息
) {

    data class UserData(
        val avatar: String,//头像url
        val nickname: String,//昵称
        var vip: VipBean,//VIP信息
    )

    data class SubsidyItem(
        val summary: String,//描述
        val start_date: String,//开始生效时间
        val end_date: String,//结束时间
        val price: Int,//价格
    )

    /**
     * Example: a chat_vb_min_dot of 250 becomes 2.5f before it is formatted.
     */
    val chatMinDot: String
        get() = AppUtil.formatNumber(chat_vb_min_dot.toFloat() / 100)

    /**
     * This is half of the per-minute chat price, so 250 gives 1.25 before formatting.
     */
    val chatHalfDot: String
        get() = AppUtil.formatNumber(chat_vb_min_dot.toFloat() / 100 / 2)

    val callMinDot: String
        get() = AppUtil.formatNumber(call_vb_min_dot.toFloat() / 100)

    val letterMinDot: String
        get() = AppUtil.formatNumber(letter_vb_min_dot.toFloat() / 100)

    fun isDiscountDoctor() = chat_discount == 1

    //咨询师是否接受即时聊天
    fun canInstant(): Boolean {
        // Bit 1 must be set in both masks, and order_status must equal 3; any other status, such
        // as 2, blocks instant chat.
        return hasInstantPermission() && realHasInstant() && order_status == 3
    }

    //咨询师是否接受书信
    fun canMail(): Boolean {
        // Even when mail is permitted and enabled, it is refused once today's count reaches the
        // limit. A limit of 0 means the box is always full.
        return hasMailPermission() && !mailBoxIsFull() && realHasMail()
    }

    //信箱满
    fun mailBoxIsFull(): Boolean {
        //今日接收聊信数达到上限就已满
        return today_letter_count >= max_receive_limit
    }

    //是否真的接受即时聊天
    fun realHasInstant() = (flags and 1) == 1

    fun hasInstantPermission() = (allowed_flags and 1) == 1

    //是否真的可以接书信
    fun realHasMail() = (flags and 2) == 2

    fun hasMailPermission() = (allowed_flags and 2) == 2

    //是否是解约咨询师
    fun hasResign() = identity == 4

    /**
     * These filters compare flags with == rather than a bit test, so a product whose flags is 3
     * falls into none of these groups.
     */
    val consultProducts get() = product.filter { it.flags == 1 && it.type == 0 }

    fun getConsultAddTimeProducts() = product.filter { it.flags == 1 && it.type == 1 }

    fun getMailProducts() = product.filter { it.flags == 2 && it.type == 0 }

    /**
     * Null when no product has both consult_type 1 and recommend 1.
     */
    val recommendConsultProduct get() =
        product.filter { it.consult_type == 1 && it.recommend == 1 }.firstOrNull()

    val voiceProducts get() = product.filter { it.flags == 4 && it.type == 0 }
}
