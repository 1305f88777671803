package com.dalnotra.kotlin.entity.bean.teaparty.msgchange

import com.dalnotra.kotlin.base.BaseBean

/**
 * 修改用户信息状态列表bean
 */
data class MsgChangeUserInfoBean(
    val completed: List<Completed>,
    val incomplete: List<Incomplete>
) : BaseBean()
