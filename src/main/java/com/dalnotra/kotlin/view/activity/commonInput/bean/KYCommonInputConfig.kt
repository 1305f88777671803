package com.dalnotra.kotlin.view.activity.commonInput.bean

/**
 *  Description : 底部评论面板配置数据
 */
data class KYCommonInputConfig(
    val identity: String,   // 识别码
    val hint: String = "",          // 弹键盘时的hint文本
    val input: String = "",         // 已有文本
    val previewLocalPath: String = "")       // 本地预览图路径
