/*
 * Builds a POST to room/admin/create from a RoomSetting. Only the non-null settings become request
 * parameters, under the same names as the RoomSetting properties.
 */
package com.live.chat.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi
import com.live.chat.bean.RoomSetting

class HttpCreateTalentRoomApi(private val room:RoomSetting):HttpChatRoomApi{
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    /**
     * Each call returns a new map, so callers may change it without touching later requests.
     */
    override fun obtainHttpParam(): MutableMap<String, Any?>? {
        // only the settings that are present are sent
        return mutableMapOf<String,Any?>().apply {
            // A setting that is present is sent as is, even an empty title. A room with only title
            // and seat set yields the two-entry map {title, seat}.
            room.title?.let{
                this["title"] = it
            }
            room.seat?.let{
                this["seat"] = it
            }
            room.backgroundImage?.let{
                this["backgroundImage"] = it
            }
            room.background?.let{
                this["background"] = it
            }
            room.mainType?.let{
                this["mainType"] = it
            }
            // productIds is put in the map without conversion, in whatever form RoomSetting holds
            // it.
            room.productIds?.let{
                this["productIds"] = it
            }
            room.type?.let{
                this["type"] = it
            }
            room.startTime?.let{
                this["startTime"] = it
            }
            room.subscribeId?.let{
                this["subscribeId"] = it
            }
            room.assistant?.let{
                this["assistant"] = it
            }
        }
    }


    /**
     * HttpCreateVoiceRoomImpl uses the same path but builds its parameters from its own
     * constructor values.
     */
    override fun apiName(): String {
        return "room/admin/create"
    }
}
