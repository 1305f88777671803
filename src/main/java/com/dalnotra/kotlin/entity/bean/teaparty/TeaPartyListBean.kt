package com.dalnotra.kotlin.entity.bean.teaparty

import com.dalnotra.kotlin.base.BaseBean

import java.util.ArrayList

/**
 * 列表
 */
data class TeaPartyListBean<T>(
    val list: ArrayList<T>
) : BaseBean()
