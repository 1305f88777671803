/*
 * Immutable holder for room setup data: categories, default backgrounds, a provision link and
 * optional saved settings.
 */
package com.live.chat.bean

data class RoomInitInfoBean(
    val category: List<ItemCategory>, //房间分类列表
    val images: List<String>, //默认房间背景
    val provisionUrl: String,
    val provisionUrlTitle: String,
    val subscribeCount: Int = 1,
    val roomSetting: RoomSetting?
)
