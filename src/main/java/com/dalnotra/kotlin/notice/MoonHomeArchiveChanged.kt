package com.dalnotra.kotlin.notice

/**
 * @Description: 档案页 数据回显
 */
data class MoonHomeArchiveChanged(
    val dataId: String,
    val bean: RecordChangeBean
)
