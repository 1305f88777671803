package com.dalnotra.kotlin.notice

/**
 * @Description: 塔罗更新告知
 */
class AITarotAskTimesUpdated //塔罗卡次数更新
