package com.dalnotra.kotlin.notice

/**
 * @Description: 命运卡次数变化
 */
class FortuneCardUpdated //命运卡次数变化
