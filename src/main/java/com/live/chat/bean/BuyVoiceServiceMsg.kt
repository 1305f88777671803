package com.live.chat.bean

/**
 * @param nickName ： 昵称
 * @param roomId ： 直播间id
 * @param userId ： 用户id
 * @param avatar：用户头像
 * @param productName ： 商品名称
 * @param productIds ： 商品Id
 */
data class BuyVoiceServiceMsg(val nickName: String, val roomId: String, val userId: String, val avatar: String, val productName: String, val productIds: List<ProductIdItem>, val appItemKey: String)
