package com.dalnotra.kotlin.entity.bean.teaparty

import com.dalnotra.kotlin.base.BaseBean
import com.dalnotra.kotlin.entity.bean.community.BizContent

/**
 * 活动详情
 */
data class TeaPartyDetailBean(
    val admin_id: Long,
    val attend_num: Int,
    val begin_time: Long,
    val biz_content: List<BizContent>,
    val created_at: String,
    val desc: String,
    val dot: Int,
    val dot_show: String,
    val end_time: Long,
    val end_time_expect: Long,
    val end_time_e: Long,
    val head_image: String,
    val id: Int,
    val identity: Int,
    val is_me: Boolean,
    val material: List<Material>,
    val max_limit: Int,
    val notice: String,
    val origin_dot: Int,
    val origin_dot_show: String,
    val pay_num: Int,
    val status: Int,
    val title: String,
    val min_limit : Int,
    val updated_at : String,
    val square_image : String,
    val is_debar : Int,//是否禁言1是0否
    val info_recommend : InfoRecommend,
    val flow_path:String,
    val desc_text:String,
    val notice_text:String,
    val sub_title:String

) : BaseBean()
