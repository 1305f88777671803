/*
 * Mutable, nullable room settings; every field defaults to null except assistant, so partial
 * settings can be filled in step by step.
 */
package com.live.chat.bean

data class RoomSetting(
    var title: String? = null,
    var seat: Int? = null,
    var backgroundImage: String? = null,
    var background: String? = null,
    var mainType: String? = null,
    var productIds: List<String>? = null,
    var type: String? = null,
    var startTime: Long? = null,
    var subscribeId: String? = null,
    var assistant:Int? =1
)
