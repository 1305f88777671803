package com.dalnotra.kotlin.entity.bean.userhome

// 与我有关 业务接口返回结果：
data class UserTogether (
        val article_follow_count: Int,
        val article_zan_count: Int,
        val category_follow_count: Int
)
