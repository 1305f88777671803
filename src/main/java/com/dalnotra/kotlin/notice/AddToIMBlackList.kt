package com.dalnotra.kotlin.notice

/**
 * @Description: 小黑屋
 */
class AddToIMBlackList //拉入小黑屋
