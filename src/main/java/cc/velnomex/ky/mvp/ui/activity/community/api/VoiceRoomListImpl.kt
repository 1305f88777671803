/*
 * Describes a HttpTeapartyApi request for the joined voice-room list, overriding the HTTP method
 * to POST and the endpoint path.
 */
package cc.velnomex.ky.mvp.ui.activity.community.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

/**
 * 加入过的语音房列表
 */
class VoiceRoomListImpl : HttpTeapartyApi {

    override fun obtainMethod(): HttpMethod = HttpMethod.POST
    override fun apiName(): String = "voice-room/index"

}
